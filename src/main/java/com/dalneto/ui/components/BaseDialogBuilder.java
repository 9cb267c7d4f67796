/*
 * Builds the AlertDialog once and caches it, so later create or show calls reuse the same
 * instance. onDialogCreated runs only on the first build. Every call shows the dialog and makes
 * the background behind the custom view panel transparent.
 */
package com.dalneto.ui.components;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseDialogBuilder extends AlertDialog.Builder {
    protected AlertDialog dialog = null;

    public BaseDialogBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialog create() {
        if (dialog == null) {
            dialog = super.create();
            onDialogCreated(dialog);
        }
        dialog.show();
        FrameLayout customPanel = (FrameLayout) dialog.findViewById(android.R.id.custom);
        if (customPanel != null) {
            ((FrameLayout)customPanel.getParent()).setBackgroundResource(android.R.color.transparent);
        }
        return dialog;
    }

    /**
     * show 和 create 做同一件事
     */
    @Override
    public AlertDialog show() {
        return create();
    }

    /**
     * 对话框首次创建后回调，用于初始化对话框
     */
    public abstract void onDialogCreated(AlertDialog dialog);
}
