/*
 * Lists the current user's combo orders in a pull-to-refresh list that can page. The
 * ServiceCategoryPresenter receives the uid and this view. Refresh directions become
 * loadCategories calls, and the pages come back through showPackages, which either replaces or
 * appends. Item clicks go to the presenter, which answers through updatePackage to open
 * MyServiceDetailActivity with that item's fields.
 */
package com.bm.ui.vip;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bm.common.CommonUtils;
import com.bm.presentation.model.IComboModel;
import com.bm.presentation.combo.ServiceCategoryPresenter;
import com.bm.presentation.view.adapter.MyServiceAdapter;
import com.bm.presentation.view.adapter.RxRecycleBaseAdapter;
import com.bm.presentation.view.adapter.decoration.ItemSpacingDecoration;
import com.bm.presentation.view.combo.ComboPackageView;
import com.bm.ui.BindableRecyclerActivity;
import com.dalneto.ui.components.CircleRefreshLayout;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity
public class OrderListActivity extends BindableRecyclerActivity<IComboModel>
		implements ComboPackageView {
	@Bean
	protected ServiceCategoryPresenter orderService;
	
	/**
	 * Opens MyServicesActivity_ with no extras.
	 */
	public static void start(Context context) {
		Intent intent = new Intent(context, MyServicesActivity_.class);
		context.startActivity(intent);
	}

	@AfterViews
	protected void init(){
		header.setHeaderTitle("母婴汇订单");
		header.showBackButton();
		setEmptyText("暂时还没有相关订单");
		setEmptyDrawableRes(R.drawable.nonetc_2x);
		recyclerView.addItemDecoration(new ItemSpacingDecoration(Util2.dipToPixels(this, 10)));
		requestLoad();
		// The current uid is passed to the presenter through setCategoryName.
		orderService.setCategoryName(getApp().getUid());
		orderService.setView(this);
	}
	
	@Override
	protected RxRecycleBaseAdapter<IComboModel, ? extends RecyclerView.ViewHolder> createBindingAdapter() {
		return new MyServiceAdapter(this);
	}

	/**
	 * Restarts a pull refresh, reloading from the top of the list.
	 */
	@Override
	public void getText() {
		onRefresh(CircleRefreshLayout.Direction.PULL);
	}
	
	/**
	 * PULL passes false and PUSH passes true to loadCategories; any other direction loads nothing.
	 */
	@Override
	protected void dispatchRefresh(CircleRefreshLayout.Direction direction) {
		switch (direction) {
		case PULL:
			orderService.loadCategories(false);
			break;
		case PUSH:
			orderService.loadCategories(true);
			break;
		}
	}
	
	/**
	 * A page of 7 sets mode 1, and a page of exactly 10 sets mode 3. So a last page holding
	 * exactly 10 still leaves one more push possible.
	 */
	@Override
	public void showPackages(List<IComboModel> data, boolean append) {
		// Paging stays on only when a full page of 10 came back
		if (CommonUtils.isCollectionEmpty(data) || data.size() < 10){
			refreshLayout.setMode(1);
		} else {
			refreshLayout.setMode(3);
		}
		if (append) {
			adapter.addAll(data);
		} else {
			adapter.setItems(data);
		}
	}

	/**
	 * Called by the presenter after an item click. Each property value is cast to String before
	 * being passed to the detail screen.
	 */
	@Override
	public void updatePackage(int position, IComboModel item) {
		MyServiceDetailActivity.start(this,
				(String) item.getNameProperty().get(), 
				(String) item.getDescriptionProperty().get(), 
				(String) item.getHintProperty().get(),
				(String) item.getUnitProperty().get(),
				(String) item.getStatusProperty().get(),
				(String) item.getTypeProperty().get(),
				item.getTag(),
				item.getLabel(),
				item.getSubItems());
		
		
	}
	
	/**
	 * The base class handles the click first, then the presenter decides what to show.
	 */
	@Override
	public void onItemClick(View view, int position, IComboModel item) {
		super.onItemClick(view, position, item);
		orderService.onItemClicked(position, item);
	}

	@Click(R.id.baseheader_back)
	protected void onBackClick(View view) {
		switch (view.getId()) {
		case R.id.baseheader_back:
			onBackPressed();
			break;
		}
	}
	
	/**
	 * Reports how many items the adapter currently holds.
	 */
	@Override
	public int getCount() {
		return adapter.size();
	}

	@Override
	public String getPageName() {
		return "母婴汇订单";
	}
}
