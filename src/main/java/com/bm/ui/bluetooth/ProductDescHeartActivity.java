/*
 * Product description screen for the fetal-heart device. Its header shows a fixed title with the
 * right button text cleared. Clicks on the listed ids all reach findRootView, which can close the
 * page, open the purchase screen or open one of three local HTML tip pages in HtmlSpanActivity.
 */
package com.bm.ui.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.bm.ui.BaseActivity;
import com.bm.ui.weight.HtmlSpanActivity;
import com.example.beautifulmumu.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_act_product_desc_heart)
public class ProductDescHeartActivity extends BaseActivity {

    @ViewById
    protected LinearLayout howUseLayout;
    @ViewById
    protected LinearLayout heartTipLayout;
    @ViewById
    protected LinearLayout imageKnowledgeLayout;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ProductDescHeartActivity_.class));
    }

    @Override
    public String getPageName() {
        return "胎心产品说明";
    }


    @AfterViews
    protected void getText() {
        // Clearing the text leaves the right button with no label.
        header.setRightButtonText("");
        header.setHeaderTitle("产品说明");
    }

    /**
     * The annotation binds each listed id to this method, and the ProductDescHeartClickListener
     * classes forward clicks here; the view's id selects the action.
     */
    @Click({R.id.heart_tip, R.id.how_use, R.id.image_knowledge, R.id.baseheader_back, R.id.buy})
    protected void findRootView(View v) {
        switch (v.getId()) {
            case R.id.baseheader_back:
                finish();
                break;
            case R.id.buy:
                BluetoothShowActivity.start(this);
                break;
            // Each tip case builds a Bundle with the same title and a different asset HTML file
            // name for HtmlSpanActivity.
            case R.id.heart_tip: {
                Bundle mBundle = new Bundle();
                mBundle.putString("title", getString(R.string.tip_sweet));
                mBundle.putString("filename", "what_is_heart_jh.html");
                HtmlSpanActivity.start(this, mBundle);
            }
            break;
            case R.id.how_use: {
                Bundle mBundle = new Bundle();
                mBundle.putString("title", getString(R.string.tip_sweet));
                mBundle.putString("filename", "how_use_heart_jh.html");
                HtmlSpanActivity.start(this, mBundle);
            }
            break;
            case R.id.image_knowledge: {
                Bundle mBundle = new Bundle();
                mBundle.putString("title", getString(R.string.tip_sweet));
                mBundle.putString("filename", "heart_tips.html");
                // Extra entries are keyed by image file names and hold asset URLs;
                // HtmlSpanActivity receives them with the page.
                mBundle.putString("img_jh_ts01@2x.png", "file:///android_asset/img_jh_ts_new.png");
                mBundle.putString("ico_jh_ts@2x.png", "file:///android_asset/ico_jh_ts_2x.png");
                HtmlSpanActivity.start(this, mBundle);
            }
            break;
            // Any id not listed above is ignored.
            default:
                break;
        }
    }
}
