/*
 * Order list menu screen: after its views load it sets the header title and back button, and
 * findRootView turns each tapped row into navigation to a specific order screen.
 */
package com.bm.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bm.ui.BaseActivity;
import com.example.beautifulmumu.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

/**
 * 订单列表
 */
@EActivity(R.layout.layout_act_orderlist)
public class OrderListActivity extends BaseActivity {

    @AfterViews
    protected void getText() {
        header.setHeaderTitle(R.string.my_order);
        header.showBackButton();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, OrderListActivity_.class);
        context.startActivity(intent);
    }

    /**
     * Handles all five ids. Back finishes the screen, and three rows open screens in this package
     * through startPage. The combo row delegates to the vip package's OrderListActivity, a
     * different class with the same simple name.
     */
    @Click({R.id.baseheader_back, R.id.rl_free, R.id.rl_special, R.id.rl_phone, R.id.container_combo_service})
    protected void findRootView(View view) {
        switch (view.getId()) {
            case R.id.baseheader_back:
                finish();
                break;
            case R.id.rl_free:
                startPage(FreeOrderActivity_.class);
                break;
            case R.id.rl_special:
                startPage(SpecialOrderActivity_.class);
                break;
            case R.id.rl_phone:
                startPage(MyOrderActivity_.class);
                break;
            case R.id.container_combo_service:
                com.bm.ui.vip.OrderListActivity.start(this);
                break;
            default:
                break;
        }
    }

    @Override
    public String getPageName() {
        return "我的预约";
    }
}
