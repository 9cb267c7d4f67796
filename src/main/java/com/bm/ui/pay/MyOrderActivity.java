/*
 * Lists the user's orders in tabs. TabbedOrderActivity asks onSubmit for the order statuses and
 * builds one tab for each through createTab, then calls getText to set up the header. Because
 * getText registers this activity as the back button's listener, header clicks arrive in onClick,
 * which closes the screen.
 */
package com.bm.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bm.data.entity.OrderStatus;
import com.bm.ui.BaseFragment;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;

import java.util.List;

import org.androidannotations.annotations.EActivity;

/**
 * 
 * 描述: 查询我的订单
 */
@EActivity(R.layout.layout_act_myorders)
public class MyOrderActivity extends TabbedOrderActivity implements View.OnClickListener {

	public static void start(Context context) {
		Intent intent = new Intent(context, MyOrderActivity_.class);
		context.startActivity(intent);
	}

	@Override
	public String getPageName() {
		return "";
	}


	@Override
	public void getText() {
		header.setHeaderTitle("");
		// Registers this activity as the back listener, so the header's back button reaches
		// onClick below.
		header.setBackOnClickLinstener(this);
        header.showBackButton();
	}

	/**
	 * 获取订单状态列表
	 */
	@Override
	public List<OrderStatus> onSubmit() {
		// Asks Util2.loadOrderStatuses for the statuses, passing 0 as the second argument. Each
		// status it returns becomes one tab.
		return Util2.loadOrderStatuses(this, 0);
	}

	@Override
	public BaseFragment createTab(int status, String title, int drawableId, int salesStatus, int transportStatus, int approvalStatus){
		NewOrderListFragment f = new NewOrderListFragment();
		// Gives the fragment the tab's order status. The title set next is what the pager adapter
		// shows as the tab label.
		f.setPage(status);
		f.setPageTitle(title);
		f.setPageSize(drawableId);
		return f;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Only the header back button is handled. Any other id does nothing.
			case R.id.baseheader_back:
				finish();
				break;
		}
	}

}
