/*
 * Order screen built on TabbedOrderActivity. getText sets the header title and wires the back
 * button to this activity, onSubmit supplies the tab statuses from Util2.loadOrderStatuses with
 * argument 1, and createTab builds each tab as an OnlineOrderListFragment carrying that tab's
 * title and its type, status, time-span and sort filters. A click on the header back button
 * finishes the activity.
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

@EActivity(R.layout.layout_act_myorders)
public class MyOrdersActivity extends TabbedOrderActivity implements View.OnClickListener {

    public static void start(Context context) {
        context.startActivity(new Intent(context, FreeOrderActivity_.class));
    }

    @Override
    public void getText() {
        header.setHeaderTitle("义诊预约");
        header.setBackOnClickLinstener(this);
        header.hideRightButton();
    }

    @Override
    public List<OrderStatus> onSubmit() {
        return Util2.loadOrderStatuses(this, 1);
    }

    @Override
    public BaseFragment createTab(int index, String title, int type, int status, int timeSpan, int sort) {
        // A new fragment is created on every call, so tabs never share filter values; all filters
        // are set before the fragment is returned.
        OnlineOrderListFragment fragment = new OnlineOrderListFragment();
        fragment.setPageTitle(title);
        fragment.setTypeFilter(type);
        fragment.setStatusFilter(status);
        fragment.setTimeFilter(timeSpan);
        fragment.setSortFilter(sort);
        return fragment;
    }

	@Override
	public String getPageName() {
		return "义诊预约";
	}

	@Override
	public void onClick(View v) {
		// Only the header back button is handled; clicks from any other id do nothing.
		switch (v.getId()) {
			case R.id.baseheader_back:                // 返回
				finish();
				break;
		}
	}
}
