/*
 * Hosts the feedback screen. initViews sets up the header and asks FeedbackAPI asynchronously for
 * the feedback fragment, passing a WxCallbackAdapter built from two bindings on this activity.
 * onFeedbackSuccess places the first returned element in R.id.root if it is a support Fragment,
 * and onFeedbackError shows the message as a toast.
 */
package com.bm.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.alibaba.mobileim.FeedbackAPI;
import com.bm.net.im.wx.WxCallbackAdapter;
import com.bm.ui.BaseActivity;
import com.bm.ui.util.KeyboardResizer;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.layout_act_feed_back)
public class FeedbackLauncher extends BaseActivity {

    @AfterViews
    protected void initViews() {
        header.setHeaderTitle(R.string.feedback);
        header.setBackButtonText("");
        header.showBackButton();

        WxCallbackAdapter callback = new WxCallbackAdapter(ArrayListenerBinding.wrap(this), IntStringListenerBinding.wrap(this));
        FeedbackAPI.asyncGetFeedbackFragmentIntent(callback);

        // Translucent status, the header's hidden view and the keyboard resizer are applied only
        // on API 19 and above.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Util2.setTranslucentStatus(getWindow(),true);
            header.showHiddenView(this);
            KeyboardResizer.attach(this);
        }
    }

    void onFeedbackSuccess(Object[] fragments){
        // A null result, an empty result or a result whose first element is not a Fragment is
        // ignored, which leaves the root container as inflated.
        if(fragments != null && fragments.length > 0 && fragments[0] instanceof Fragment){
            Fragment f = (Fragment)fragments[0];
            replaceFragment(f);
        }
    }

    void onFeedbackError(int code, String msg){
        // Only msg is shown; code is not used.
        showToast(msg);
    }

    private void replaceFragment(Fragment fragment){
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.root, fragment);
        // The commit must run before the activity saves its state, or the support FragmentManager
        // throws IllegalStateException.
        ft.commit();
    }

    @Click({R.id.baseheader_back})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.baseheader_back:
                // Routed through onBackPressed so that the header button behaves like the system
                // back key.
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reapplied on every resume, not only once in initViews.
        header.setHeaderTitle(R.string.feedback);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, FeedbackActivity_.class);
        context.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "反馈界面";
    }
}
