/*
 * Order list screen for special appointments that fills in the hooks of TabbedOrderActivity.
 * getText sets up the header, onSubmit supplies the tab statuses from Util2.loadOrderStatuses with
 * the argument 2, and createTab builds one OnlineOrderListFragment per tab.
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
public class SpecialOrderActivity extends TabbedOrderActivity implements View.OnClickListener {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SpecialOrderActivity_.class));
    }

    @Override
    public void getText() {
        header.setHeaderTitle("特诊预约");
        header.setBackOnClickLinstener(this);
        header.showBackButton();
    }

    @Override
    public List<OrderStatus> onSubmit() {
        return Util2.loadOrderStatuses(this, 2);
    }

    /**
     * The arguments reach the fragment by position rather than by name: status sets the type
     * filter, funcode the status filter, buyStatus the time filter and isdoctor the sort filter,
     * while statusGroup becomes the page title.
     */
    @Override
    public BaseFragment createTab(int type, String statusGroup, int status,
                                  int funcode, int buyStatus, int isdoctor) {
        OnlineOrderListFragment f = new OnlineOrderListFragment();
        f.setPageTitle(statusGroup);
        f.setTypeFilter(status);
        f.setStatusFilter(funcode);
        f.setTimeFilter(buyStatus);
        f.setSortFilter(isdoctor);
        return f;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.baseheader_back:
                finish();
                break;
        }
    }

    @Override
    public String getPageName() {
        return "特诊预约";
    }

}
