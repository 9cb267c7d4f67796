package com.bm.ui.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bm.ui.BaseActivity;
import com.example.beautifulmumu.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.layout_act_weight_connect)
public class WeightConnectActivity extends BaseActivity
        implements View.OnClickListener {
    public static void start(Context context) {
        context.startActivity(new Intent(context, WeightConnectTipActivity_.class));
    }

    /**
     * Runs after the layout's views are bound. showBackButton is called only after the title and
     * background are set, and back clicks are sent to onClick.
     */
    @AfterViews
    protected void getText() {
        header.setTitleVisibility(View.VISIBLE);
        header.setHeaderTitle(R.string.connect_title);
        header.setBackgroundResource(R.color.doctor_detail_red_text);
        header.showBackButton();
        header.setBackOnClickLinstener(this);
    }


    @Override
    public void onClick(View v) {
        // Only the header back button is handled. Clicks from any other view fall through and do
        // nothing.
        switch (v.getId()) {
            case R.id.baseheader_back:
                this.onBackPressed();
                break;
        }
    }

    @Override
    public String getPageName() {
        return "体重秤连接";
    }

}
