/*
 * Shows a title and a block of text handed in by the caller. start() puts both strings in the
 * Intent under the same keys the @Extra fields read. After the views are bound, getText() writes
 * them into the header and the description view, showing null as empty. The header back button
 * leaves through onBackPressed.
 */
package com.bm.ui.vip;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bm.common.CommonUtils;
import com.bm.ui.BaseActivity;
import com.example.beautifulmumu.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_act_combo_service_item_desc)
public class ComboDescriptionActivity extends BaseActivity {
    private static final String DESC_KEY = "extra_desc";
    private static final String TITLE_KEY = "extra_title";

    @Extra(DESC_KEY)
    protected String desc;

    @Extra(TITLE_KEY)
    protected String title;

    @ViewById(R.id.desc)
    protected TextView descView;

    @AfterViews
    protected void getText() {
        header.setHeaderTitle(CommonUtils.nullToEmpty(title));
        header.showBackButton();
        descView.setText(CommonUtils.nullToEmpty(desc));
    }

    @Click(R.id.baseheader_back)
    protected void findRootView(View v) {
        // Only the back button is bound to this method, so any other id falls through with no
        // action.
        switch (v.getId()) {
            case R.id.baseheader_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public String getPageName() {
        return "套餐说明";
    }

    public static void start(Context context, String desc, String title) {
        Intent intent = new Intent(context, ComboServiceItemDescriptionActivity_.class);
        intent.putExtra(DESC_KEY, desc);
        intent.putExtra(TITLE_KEY, title);
        context.startActivity(intent);
    }
}
