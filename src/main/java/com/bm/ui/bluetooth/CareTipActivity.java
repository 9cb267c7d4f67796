/*
 * Shows a tip page whose text and image come from the launching Intent's extras, keyed by
 * EXTRA_CONTENT and EXTRA_RES_IMAGE, then sets the header title, hides its right button and sets
 * its background.
 */
package com.bm.ui.bluetooth;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.ui.BaseActivity;
import com.example.beautifulmumu.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.apache.http.util.TextUtils;

@EActivity(R.layout.layout_act_care_tip)
public class CareTipActivity extends BaseActivity {
    @ViewById
    protected TextView contentText;
    @ViewById
    protected ImageView resImage;

    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_RES_IMAGE = "res_image";

    @Override
    public String getPageName() {
        return "小贴士";
    }

    @AfterViews
    protected void getText() {
        Intent mIntent = getIntent();
        String content = mIntent.getStringExtra(EXTRA_CONTENT);
        // -1 is the fallback when no image extra was sent; in that case the layout's own
        // background stays.
        int res = mIntent.getIntExtra(EXTRA_RES_IMAGE, -1);
        // A missing or empty content string leaves the layout's default text unchanged.
        if (!TextUtils.isEmpty(content)) {
            contentText.setText(content);
        }
        if (res != -1) {
            resImage.setBackgroundResource(res);
        }
        header.setHeaderTitle(R.string.tip_sweet);
        header.hideRightButton();
        header.setBackgroundResource(R.color.tab_one_header_bg);
    }

}
