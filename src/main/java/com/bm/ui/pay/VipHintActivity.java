/*
 * Short-lived result page shown after a VIP purchase attempt. start checks both arguments with
 * CommonUtils.requireNonNull and passes them as intent extras, which AndroidAnnotations injects
 * into isSuccess and vipTypeName. initViews then shows either a success icon with a sentence that
 * highlights the VIP type name in the main colour, or a failure icon, message and hint. In both
 * cases it schedules the page to close itself after three seconds.
 */
package com.bm.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.common.CommonUtils;
import com.bm.ui.BaseActivity;
import com.example.beautifulmumu.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 功能描述：开通vip提示
 */

@EActivity(R.layout.layout_act_viphint)
public class VipHintActivity extends BaseActivity implements View.OnClickListener {

    public static final String EXTRA_IS_SUCCESS = "is_succees";
    public static final String EXTRA_VIP_TYPE_NAME = "vip_type_name";

    @Extra(EXTRA_VIP_TYPE_NAME)
    protected String vipTypeName;

    @Extra(EXTRA_IS_SUCCESS)
    protected boolean isSuccess = false;

    @ViewById
    TextView titleView;

    @ViewById
    TextView hintView;

    /**
     * Looked up by the design support library's icon id rather than an app id, so the layout has
     * to use that id.
     */
    @ViewById(android.support.design.R.id.icon)
    ImageView iconView;

    /**
     * 打开activity
     *
     * @param context
     * @param isSuccess    是否成功
     * @param vipTypeName  vip类型
     */
    public static void start(Context context, Boolean isSuccess, String vipTypeName) {
        CommonUtils.requireNonNull(isSuccess, "是否成功不可为空");
        CommonUtils.requireNonNull(vipTypeName, "vip类型名字不可为空");

        Intent intent = new Intent(context, VipHintActivity_.class);
        intent.putExtra(EXTRA_IS_SUCCESS, isSuccess);
        intent.putExtra(EXTRA_VIP_TYPE_NAME, vipTypeName);

        context.startActivity(intent);
    }

    @AfterViews
    protected void initViews() {
        header.setBackOnClickLinstener(this);
        header.showBackButton();
        header.setHeaderTitle("开通VIP");

        if (isSuccess) {
            iconView.setBackgroundResource(R.drawable.vip_2x);
            // Index 12 is the character length of the fixed prefix before vipTypeName, so the span
            // covers exactly the name: a three-character name spans indices 12 to 15.
            SpannableStringBuilder ssb = new SpannableStringBuilder("恭喜您成功开通了暖芽宝贝" + vipTypeName + "，您可以享受所有会员特权服务");
            // 高亮vip类型名字
            ssb.setSpan(new ForegroundColorSpan(
                            getResources().getColor(R.color.main_color)),
                    12, 12 + vipTypeName.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleView.setText(ssb);

            // The hint belongs only to the failure case, so it is hidden on success.
            hintView.setVisibility(View.GONE);
        } else {
            iconView.setBackgroundResource(R.drawable.icon_wrong);
            titleView.setText(R.string.vip_fail);
            hintView.setVisibility(View.VISIBLE);
        }


        scheduleFinish();
    }

    @Override
    public String getPageName() {
        return "开通VIP";
    }


    // 3秒后自动关闭页面
    private void scheduleFinish() {
        // The Handler binds to the looper of the thread running initViews, so closeActivity runs
        // on the UI thread 3000 ms later.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                closeActivity();
            }
        }, 3000);
    }

    private void closeActivity() {
        finish();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.baseheader_back:
                finish();
                break;
        }
    }
}
