/*
 * @EViewGroup makes AndroidAnnotations inflate components_ttcb_inner and bind the two @ViewById
 * fields. It then runs the @AfterViews method, so updateViews runs both from each setter and once
 * after binding. Whichever comes first, the latest title and content end up in the views.
 */
package com.dalneto.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.common.CommonUtils;
import com.example.beautifulmumu.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * Card with a title above its content, e.g. "已孕" over "12周3天". Title and content may be set
 * before the inner views are bound; they are shown once the views exist.
 */
@EViewGroup(R.layout.components_ttcb_inner)
public class LabeledItemView extends LinearLayout {

    @ViewById(android.support.design.R.id.title)
    protected TextView titleView;

    @ViewById(R.id.content)
    protected TextView contentView;

    protected LayoutInflater layoutInflater;

    /**
     * The last values set, held so that they outlast the window before the views are bound.
     */
    private String title;
    private String content;

    public LabeledItemView(Context context) {
        super(context);
    }

    public LabeledItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The resource is resolved with the view's own context and must name a string.
     */
    public void setTitle(int resId) {
        setTitle(getContext().getString(resId));
    }

    public void setTitle(String title) {
        this.title = title;
        updateViews();
    }

    public void setContent(String content) {
        this.content = content;
        updateViews();
    }

    @AfterViews
    protected void updateViews() {
        // The views are still null when a setter runs before binding, so each one is only filled
        // once it exists; the text goes through CommonUtils.nullToEmpty.
        if (titleView != null) {
            titleView.setText(CommonUtils.nullToEmpty(title));
        }
        if (contentView != null) {
            contentView.setText(CommonUtils.nullToEmpty(content));
        }
    }
}
