/*
 * Lists three devices: tapping one opens a mall web page for that device's goods path, and the
 * header back button closes the screen.
 */
package com.bm.ui.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bm.ui.BaseActivity;
import com.bm.ui.mall.MallWebActivity;
import com.example.beautifulmumu.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.layout_act_bluetooth_show)
public class BluetoothShowActivity extends BaseActivity {

    /**
     * Starts the underscore subclass, so AndroidAnnotations can inject the layout and bind the
     * click handler.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, BluetoothShowActivity_.class);
        context.startActivity(starter);
    }

    @AfterViews
    protected void afterViews() {
        header.setHeaderTitle("智能硬件");
        header.showBackButton();
    }

    @Click({R.id.baseheader_back, R.id.device_one, R.id.device_two, R.id.device_three})
    protected void onViewClick(View v) {
        // Back returns before the mall call, so only the three device ids reach it, each with its
        // own fixed goods path.
        String url = null;
        switch (v.getId()) {
            case R.id.baseheader_back:
                finish();
                return;
            case R.id.device_one:
                url = "/Home/Goods/detail/goods_id/470.html";
                break;
            case R.id.device_two:
                url = "/Home/Goods/detail/goods_id/471.html";
                break;
            case R.id.device_three:
                url = "/Home/Goods/detail/goods_id/472.html";
                break;
        }
        MallWebActivity.start(this, url);
    }

    @Override
    public String getPageName() {
        return "智能硬件";
    }
}
