/*
 * VIP service introduction page that highlights one introduction item chosen by the caller and
 * offers a call button. initViews reads the optional position extra, moves the scroll container
 * into a new HighlightLayout and points the highlight at the matching child of introContainer.
 * Clicks either close the page or start a phone call to the service number.
 */
package com.bm.ui.pay;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.bm.ui.BaseActivity;
import com.bm.ui.communication.HighlightLayout;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 服务介绍页面
 */
@EActivity(R.layout.layout_act_serviceintroduction)
public class ServiceIntroductionActivity extends BaseActivity {

    /**
     * Index of the item to highlight, counted among the direct children of introContainer.
     */
    public static final String EXTRA_POSITION = "position";

    @ViewById
    protected Button callButton;

    @ViewById(R.id.intro_container)
    protected ViewGroup introContainer;

    @ViewById(R.id.intro_scroll_container)
    protected ViewGroup introScrollContainer;

    private int selectedPosition;

    @AfterViews
    protected void initViews() {
        header.setHeaderTitle("VIP尊享服务");
        header.showBackButton();

        Bundle extra = getIntent().getExtras();
        // Without the extra, selectedPosition keeps its default of 0, so the first item is
        // highlighted.
        if (extra != null && extra.containsKey(EXTRA_POSITION)) {
            selectedPosition = extra.getInt(EXTRA_POSITION);
        }
        // 用高亮布局包裹滚动容器，并高亮选中的条目
        HighlightLayout highlightLayout = new HighlightLayout(this);
        // The scroll container has to leave its parent before it is added to highlightLayout,
        // because a view can have only one parent.
        Util2.replaceView(introScrollContainer, highlightLayout, true);
        highlightLayout.addView(introScrollContainer);
        // getChildAt returns null for a position outside the child count.
        View selectedItem = introContainer.getChildAt(selectedPosition);
        highlightLayout.setHighlightView(selectedItem);
    }


    @Click({R.id.baseheader_back, R.id.btnCall})
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.baseheader_back:
                finish();
                break;
            case R.id.btnCall:
                dial("400-000-0000");
                break;
        }
    }

    @Override
    public String getPageName() {
        return "VIP尊享服务";
    }

    @SuppressWarnings("all")
    private void dial(String number) {
        // ACTION_CALL needs the CALL_PHONE permission; without it startActivity throws
        // SecurityException, and the fallback opens the dialer with the number filled in rather
        // than calling.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + number));
        try {
            startActivity(intent);
        } catch (SecurityException e) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
        }
    }

}
