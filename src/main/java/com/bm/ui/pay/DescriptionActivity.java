/*
 * Shows the service description of a privilege sub item passed as an Intent extra. An empty-state
 * tip stays visible only when that content is empty. The @AfterViews method binds the text and the
 * tip visibility, onDestroy unsubscribes both, and the back button finishes the screen.
 */
package com.bm.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bm.presentation.model.IPrivilegeSubItemModel;
import com.bm.presentation.model.impl.PrivilegeSubItemModel;
import com.bm.ui.BaseActivity;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

@EActivity(R.layout.layout_act_description)
public class DescriptionActivity extends BaseActivity {

    public static final String KEY_DATA = "data";
    @Extra(KEY_DATA)
    protected IPrivilegeSubItemModel model = new PrivilegeSubItemModel();
    @ViewById
    protected TextView descriptionText;
    @ViewById
    protected TextView emptyTip;

    /**
     * Starts true so the tip shows by default; it is checked only once, right after binding.
     */
    protected RxProperty<Boolean> hintVisible = RxProperty.of(true);
    private Subscription subscription;

    @AfterViews
    protected void getText() {
        header.setHeaderTitle("服务说明");
        header.showBackButton();
        subscription = Subscriptions.from(RxView.of(descriptionText).bind(model.getContent(), RxActions.<String>setText()),
                RxView.of(emptyTip).bind(hintVisible, RxActions.<Boolean>setVisibility()));
        // Reads the content value once: null or empty content leaves the tip shown, while any text
        // hides it.
        if (!TextUtils.isEmpty(model.getContent().get())) {
            hintVisible.set(false);
        }
    }

    @Click(R.id.baseheader_back)
    protected void findRootView(View view) {
        switch (view.getId()) {
            case R.id.baseheader_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return "服务说明";
    }

    public static void start(Context context,IPrivilegeSubItemModel model){
        Intent intent = new Intent(context, DescriptionActivity_.class);
        intent.putExtra(KEY_DATA, model);
        context.startActivity(intent);
    }
}
