/*
 * Forwards clicks on dialog list items to the fragment. The factory wraps a
 * SelectHeadIconFragment, and each click passes the dialog and the chosen index to its
 * onChooseItem.
 */
package com.bm.ui.setting.headicon;

import android.content.DialogInterface;

final class HeadIconClickListener implements DialogInterface.OnClickListener {
    private final SelectHeadIconFragment fragment;

    private HeadIconClickListener(SelectHeadIconFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(SelectHeadIconFragment fragment) {
        return new HeadIconClickListener(fragment);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.onChooseItem(dialog, which);
    }
}
