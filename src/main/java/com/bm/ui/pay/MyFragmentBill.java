/*
 * Bill list fragment that serves as the BillView of a BillListPresenter. initBillList sets up the
 * empty view, binds refreshMode to the refresh layout, then registers itself with the presenter.
 * Refresh gestures become presenter.loadBills calls, and loaded models come back through
 * showBills. An item click is passed to presenter.updateBill, and this view's updateBill opens
 * BillDetailAcitivity with the chosen model.
 */
package com.bm.ui.pay;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bm.presentation.model.IBillEntityModel;
import com.bm.presentation.order.BillListPresenter;
import com.bm.presentation.view.adapter.RxBillAdapter;
import com.bm.presentation.view.adapter.RxRecycleBaseAdapter;
import com.bm.presentation.view.order.BillView;
import com.bm.ui.BindableRecyclerFragment;
import com.dalneto.ui.components.CircleRefreshLayout;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;

import rx.Subscription;

@EFragment
public class MyFragmentBill extends BindableRecyclerFragment<IBillEntityModel> implements BillView{
	
	
	
	@Bean
	protected BillListPresenter presenter;
	
	private Subscription subscription9;
	/**
	 * Starts false and is handed out by getLoadingState; every value set on it reaches
	 * setRefreshMode through subscription9.
	 */
	private RxProperty<Boolean> refreshMode = RxProperty.of(false);
	
	@Override
	protected RxRecycleBaseAdapter<IBillEntityModel, ? extends RecyclerView.ViewHolder> createBindingAdapter() {

		RxRecycleBaseAdapter<IBillEntityModel, ? extends RecyclerView.ViewHolder> adapter = new RxBillAdapter(getActivity());

		return adapter;
	}
	@AfterViews
	protected void initBillList() {
		
		// The empty view starts hidden, and its drawable is cleared so only the text set next is
		// configured.
		emptyView.setVisibility(View.GONE);
		setEmptyDrawable((Drawable) null);
		setEmptyText("您暂无支付账单");
		// The binding is made before presenter.setView, so the presenter's first loading-state
		// change already reaches the layout.
		bindRefreshMode();
		presenter.setView(this);
	}
	
	private void bindRefreshMode() {
		subscription9 = RxView.of(refreshLayout).bind(refreshMode, RefreshModeAction.getInstance());
	}
	
	static void setRefreshMode(CircleRefreshLayout refreshLayout, Boolean expert) {

		// true selects setMode(3) and false selects setMode(1); a null Boolean throws when unboxed
		// here.
		if (expert) {
			refreshLayout.setMode(3);
		} else {
			refreshLayout.setMode(1);
		}
	}
	
	@Override
	protected void dispatchRefresh(CircleRefreshLayout.Direction direction) {

		switch (direction) {
		case PULL:
			presenter.loadBills(false);
			break;
		case PUSH:
			presenter.loadBills(true);
			break;
		}
	}
	
	@Override
	protected String getPageName() {
		return "购物/充值";
	}
	@Override
	public String getText() {
		
		return getApp().getUid();
	}
	@Override
	public void showLoading() {
		
		requestLoad();
	}

	@Override
	public void hideLoading() {
		
		onRefresh(CircleRefreshLayout.Direction.PULL);
	}
	
	@Override
	public int getBillCount() {
		
		return adapter.size();
	}
	
	@Override
	public void showBills(List<IBillEntityModel> billModels, boolean pull) {
		
		// With pull true the new models are appended, so 10 shown plus 10 loaded gives 20;
		// otherwise the list is replaced by the new models.
		if (pull) {
			adapter.addAll(billModels);
		} else {
			adapter.setItems(billModels);
		}
	}
	
	@Override
	public void updateBill(int position, IBillEntityModel billModel) {
		
		BillDetailAcitivity.start(getActivity(),  billModel);
	}
	
	@Override
	public RxProperty<Boolean> getLoadingState() {
		return refreshMode;
	}
	
	@Override
	public void onItemClick(View view, int i, IBillEntityModel billModel) {
		super.onItemClick(view, i, billModel);
		// The base handling runs first, then the presenter receives the position and the model.
		presenter.updateBill(i, billModel);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Released after the view is torn down so refreshMode no longer writes to the discarded
		// refresh layout; the null check covers a view that never reached initBillList.
		if (subscription9 != null && !subscription9.isUnsubscribed()) {
			subscription9.unsubscribe();
		}
	}
}
