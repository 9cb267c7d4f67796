/*
 * Product description screen for the weight device. The activity registers itself as click
 * listener on the header back button and four layouts, then routes clicks in onClick by view id.
 * Choices are to close, open the purchase screen, open the weight connect screen, or open one of
 * two local HTML tip pages in HtmlSpanActivity.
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
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_act_product_desc)
public class ProductDescWeightActivity extends BaseActivity implements View.OnClickListener {
    @ViewById
    protected LinearLayout weightTipLayout;
    @ViewById
    protected LinearLayout whatBmiLayout;
    @ViewById
    protected LinearLayout whyWeightLayout;
    @ViewById
    protected LinearLayout buyLayout;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ProductDescWeightActivity_.class));
    }

    @Override
    public String getPageName() {
        return "体重产品说明";
    }

    @AfterViews
    protected void getText() {
        // Clearing the text leaves the right button with no label.
        header.setRightButtonText("");
        header.setHeaderTitle("产品说明");
        // Every view registered here shares one listener, so onClick must tell them apart by id; a
        // registered view whose id matches no case does nothing.
        header.setBackOnClickLinstener(this);
        whyWeightLayout.setOnClickListener(this);
        weightTipLayout.setOnClickListener(this);
        whatBmiLayout.setOnClickListener(this);
        buyLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.baseheader_back:
                finish();
                break;
            // Opens a local HTML page through HtmlSpanActivity, with the shared tip title and
            // why_weight.html as the file.
            case R.id.why_weight: {
                Bundle mBundle = new Bundle();
                mBundle.putString("title", getString(R.string.tip_sweet));
                mBundle.putString("filename", "why_weight.html");
                HtmlSpanActivity.start(this, mBundle);
            }
            break;
            case R.id.weight_tip: {
                // Unlike the other tip entries, this one opens the weight connect screen and not
                // an HTML page.
                WeightConnectActivity.start(this);
            }
            break;
            case R.id.what_bmi: {
                Bundle mBundle = new Bundle();
                mBundle.putString("title", getString(R.string.tip_sweet));
                mBundle.putString("filename", "weight_tips.html");
                // Extra entries map image file names to asset URLs and are passed to
                // HtmlSpanActivity with weight_tips.html.
                mBundle.putString("img_jh_ts02@2x.png", "file:///android_asset/img_jh_ts02_new.png");
                mBundle.putString("ico_jh_ts@2x.png", "file:///android_asset/ico_jh_ts_2x.png");
                HtmlSpanActivity.start(this, mBundle);
            }
            break;
            // Opens the same purchase screen that the heart description page opens.
            case R.id.buy:
                BluetoothShowActivity.start(this);
                break;
            default:
                break;
        }
    }
}
