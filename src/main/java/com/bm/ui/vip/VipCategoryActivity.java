/*
 * Shows combo categories and services in a three-column staggered grid loaded by
 * ComboServicePresenter. Item clicks go through the presenter, which calls back showService to
 * open ComboSubItemActivity or showCategory to open ServeListActivity. The screen also listens for
 * the combo-close broadcast that ComboPayActivity sends after a successful payment, so it finishes
 * along with the purchase flow.
 */
package com.bm.ui.vip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.bm.presentation.model.IComboServiceCategoryModel;
import com.bm.presentation.model.IComboServiceModel;
import com.bm.presentation.combo.ComboServicePresenter;
import com.bm.presentation.view.adapter.ComboServiceAdapter2;
import com.bm.presentation.view.adapter.RecyclerDataAdapter;
import com.bm.presentation.view.adapter.RxRecycleBaseAdapter;
import com.bm.presentation.view.combo.ComboView;
import com.bm.receiver.ActivityFinishReceiver;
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
public class VipCategoryActivity extends BindableRecyclerActivity<Object>
		implements 
		View.OnClickListener,
		RecyclerDataAdapter.OnItemClickListener<Object>,
		ComboView {
	@Bean
	protected ComboServicePresenter categoryService;
	public static final int SPAN_COUNT = 3;
	/**
	 * Registered in init, and unregistered in both finish and onDestroy.
	 */
	private BroadcastReceiver closeReceiver;
	
	public static void start(Context context) {
		Intent intent = new Intent(context, VipCategoryActivity_.class);
		context.startActivity(intent);
	}
	
	@AfterViews
	protected void init() {
		header.setHeaderTitle("母婴汇");
		header.showBackButton();
		setEmptyText("暂时还没有相关的套餐类目");
		setEmptyDrawableRes(R.drawable.nonetc_2x);
		recyclerView.setLayoutManager(new StaggeredGridLayoutManager(SPAN_COUNT,
				StaggeredGridLayoutManager.VERTICAL));
		recyclerView.setBackgroundColor(0xffffffff);
		
		// Finishes this activity when ComboPayActivity broadcasts the close action after a
		// successful payment.
		closeReceiver = new ActivityFinishReceiver(this, "com.lanbelor.bm.action.combo.close");
		IntentFilter filter = new IntentFilter("com.lanbelor.bm.action.combo.close");
		registerReceiver(closeReceiver, filter);
		
		requestLoad();
		categoryService.setView(this);
	}
	
	@Override
	public void finish() {
		super.finish();
		Util2.unregisterReceiverSafely(this, closeReceiver);
	}

	@Override
	protected void onDestroy() {
		Util2.unregisterReceiverSafely(this, closeReceiver);
		super.onDestroy();
	}

	/**
	 * The header back button finishes the screen directly, without confirmation.
	 */
	@Click(R.id.baseheader_back)
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.baseheader_back:
			finish();
			break;
		}
	}

	@Override
	public void getText() {
		onRefresh(CircleRefreshLayout.Direction.PULL);
	}
	
	@Override
	protected RxRecycleBaseAdapter<Object, ? extends RecyclerView.ViewHolder> createBindingAdapter() {
		return new ComboServiceAdapter2(this);
	}
	
	/**
	 * The direction is ignored, so a push reloads the same way a pull does.
	 */
	@Override
	protected void dispatchRefresh(CircleRefreshLayout.Direction direction) {
		categoryService.loadComboServices(false);
	}
	
	/**
	 * The presenter works out the item's kind and calls either showService or showCategory.
	 */
	@Override
	public void onItemClick(View view, int position, Object item) {
		categoryService.onItemClicked(position, item);
	}

	/**
	 * append is ignored; every result replaces the whole list.
	 */
	@Override
	public void showItems(List<Object> items, boolean append) {
		adapter.setItems(items);
	}
	
	@Override
	public void showService(int position, IComboServiceModel service) {
		ComboSubItemActivity.start(this, service);
	}
	
	@Override
	public void showCategory(int position, IComboServiceCategoryModel item) {
		ServeListActivity.start(this,
				item.getCategoryCode().get(),
				item.getCategoryName().get());
	}

	@Override
	public String getPageName() {
		return "母婴汇";
	}
}
