/*
 * Static screen for booking instructions. start opens it, initViews titles the header and hides
 * its right button, and the header back button finishes it. The class keeps no state of its own.
 */
package com.bm.ui.communication;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bm.ui.BaseActivity;
import com.example.beautifulmumu.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.layout_act_consult_instruction)
public class ConsultInstructionActivity extends BaseActivity {
    public static void start(Context context) {
        Intent starter = new Intent(context, ConsultInstructionActivity_.class);
        context.startActivity(starter);
    }

    @AfterViews
    protected void initViews() {
        header.setHeaderTitle("预约说明");
        header.hideRightButton();
    }

    /**
     * Only the back-button id is handled; any other view id routed here does nothing.
     */
    @Click(2131690165)
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.baseheader_back:
                finish();
                break;
        }
    }

    @Override
    public String getPageName() {
        return "预约说明";
    }
}
