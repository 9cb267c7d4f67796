/*
 * Order list shown in a RecyclerView through MyOrderAdapter and driven by orderPresenter.
 * setupViews hides the header, sets the empty state, adds item spacing, binds refreshMode to the
 * refresh layout, registers on the event bus and gives the presenter this view. Pull and push
 * gestures and RefreshOrderEvent all ask the presenter for a page, and the presenter reports back
 * through the OrderView methods below. onDestroyView unregisters from the bus and drops the
 * binding.
 */
package com.bm.ui.pay;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bm.data.entity.event.RefreshOrderEvent;
import com.bm.presentation.model.IOrderEntityModel;
import com.bm.presentation.order.OrderPresenter;
import com.bm.presentation.view.adapter.MyOrderAdapter;
import com.bm.presentation.view.adapter.RxRecycleBaseAdapter;
import com.bm.presentation.view.adapter.decoration.ItemSpacingDecoration;
import com.bm.presentation.view.order.OrderView;
import com.bm.ui.BindableRecyclerFragment;
import com.dalneto.ui.components.CircleRefreshLayout;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;

import rx.Subscription;

/**
 * 订单列表
 */
@EFragment
public class OrderListFragment extends BindableRecyclerFragment<IOrderEntityModel> implements OrderView {

	/**
	 * Value reported by getOrderCount; starts at 1 and changes only through setPage.
	 */
	private int page = 1;
	private int pageSize = 0;
    private ItemSpacingDecoration itemDecoration;

    @Bean
	protected OrderPresenter orderPresenter;

	/**
	 * Loading flag handed to the presenter through getLoadingFlag; each change reaches
	 * applyRefreshMode through OrderListRefreshActionA, so true gives mode 3 and false gives mode
	 * 1.
	 */
	private RxProperty<Boolean> refreshMode = RxProperty.of(false);
	/**
	 * Binding from bindRefreshMode, kept so onDestroyView can unsubscribe it.
	 */
	private Subscription subscription11;

    @Override
    protected RxRecycleBaseAdapter<IOrderEntityModel, ? extends RecyclerView.ViewHolder> createBindingAdapter() {
        return new MyOrderAdapter(getActivity());
    }

	@AfterViews
	protected void setupViews() {
		header.setVisibility(View.GONE);
		setEmptyDrawableRes(R.drawable.none_tel);
		setEmptyText("暂无订单");
        // The decoration is built and added only once per fragment instance, spacing items by 10dp
        // converted to pixels.
        if (itemDecoration == null) {
            itemDecoration = new ItemSpacingDecoration(Util2.dipToPixels(getActivity(), 10));
            recyclerView.addItemDecoration(itemDecoration);
        }

		this.bindRefreshMode();
		Util2.registerBus(this);	// 注册事件监听
		// The presenter receives this view after the binding and bus registration are in place.
		orderPresenter.setView(this);
    }

	private void bindRefreshMode() {
        subscription11 = RxView.of(refreshLayout).bind(this.refreshMode,
                OrderListRefreshActionA.getInstance());
    }

    // Switches the layout's mode while the loading flag is set.
    static void applyRefreshMode(final CircleRefreshLayout layout, final Boolean fresh) {
		if (fresh)
		{
		    layout.setMode(3);
		}
		else
		{
            layout.setMode(1);
		}
    }

    /**
     * Bus callback; reloads with false, the same request a pull gesture makes.
     */
    public void onEvent(RefreshOrderEvent event) {
		// 刷新
		orderPresenter.loadOrderPage(false);
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

    @Override
    protected void dispatchRefresh(CircleRefreshLayout.Direction direction) {

        // PULL requests loadOrderPage(false) and PUSH loadOrderPage(true); any other direction
        // does nothing.
        switch (direction) {
            case PULL:
                orderPresenter.loadOrderPage(false);
                break;
            case PUSH:
                orderPresenter.loadOrderPage(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected String getPageName() {
        return "电话预约";
    }

	@Override
	public String getText() {
		return getApp().getUid();
	}

	@Override
	public int getOrderCount() {
		return page;
	}

	@Override
	public void showLoading4() {
        requestLoad();
	}

	@Override
	public void hideLoading5() {
        onRefresh(CircleRefreshLayout.Direction.PULL);
    }

	@Override
	public int getOrderStatus() {
		// Reports the number of items currently held by the adapter.
		return adapter.size();
	}


	@Override
	public void showOrders(List<IOrderEntityModel> items, boolean clear) {
		// When clear is true the items are appended with addAll; otherwise setItems replaces the
		// list.
		if (clear) {
            adapter.addAll(items);
		} else {
            adapter.setItems(items);
		}
	}

	@Override
	public void updateOrder(int position, IOrderEntityModel item) {
		OrderDetailAcitivityNew.start(getActivity(), item);
	}

	@Override
	public RxProperty<Boolean> getLoadingFlag() {
		return this.refreshMode;
	}

    @Override
    public void onItemClick(View itemView, int position, IOrderEntityModel item) {
        super.onItemClick(itemView, position, item);
        // The click is first handled by the superclass, then passed to the presenter with its
        // position.
        orderPresenter.updateItem(position, item);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering and unsubscribing here stops bus events and flag changes from reaching a
        // destroyed view.
        Util2.unregisterBus(this);
        if (subscription11 != null && !subscription11.isUnsubscribed()) {
            subscription11.unsubscribe();
        }
    }
}
