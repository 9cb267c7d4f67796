/*
 * Screen for the user's first-diagnosis doctor, where a single button either opens that doctor or
 * starts card binding. The button is bound to bindCardState, which starts true. Each time the
 * screen resumes, UserListPresenter loads the user list, and showItems sets the state from the
 * first user's CardNum. When true, the button shows the view label and, on tap, posts two EventBus
 * switch events and goes back. When false, it shows the bind label and opens BindCardActivity. The
 * binding is released in finish.
 */
package com.bm.ui.communication;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.data.entity.event.CommunicationFormSwitchEvent;
import com.bm.data.entity.event.MainFormSwitchEvent;
import com.bm.presentation.booking.UserListPresenter;
import com.bm.presentation.view.doctor.MapListView;
import com.bm.ui.BaseActivity;
import com.bm.ui.account.BindCardActivity;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

@EActivity(R.layout.layout_act_first_diagnosis)
public class FirstDiagnosisActivity extends BaseActivity implements MapListView {

    private static final String TAG = "FirstDiagnosisActivity";
    private static final String CARD_NUM_KEY = "CardNum";

    @Bean
    protected UserListPresenter presenter;

    /**
     * Starts true, so the button offers viewing until a loaded card number says otherwise.
     */
    protected RxProperty<Boolean> bindCardState = RxProperty.of(true);

    private SerialSubscription subscription = new SerialSubscription();

    public static void start(Context context) {
        Intent intent = new Intent(context, FirstDiagnosisActivity_.class);
        context.startActivity(intent);
    }

    @AfterViews
    protected void onSubmit() {

        header.setHeaderTitle("首诊医生");
        header.showBackButton();

        bindCardButton();

        presenter.setView(this);
    }

    private void bindCardButton() {

        subscription.set(Subscriptions.from(
                        RxView.findById(this, R.id.bt_bindcard).bind(bindCardState, this::updateButton)
                )
        );

    }

    /**
     * Runs whenever bindCardState changes, swapping both the label and the click listener so the
     * two always match.
     */
    private void updateButton(View view, Boolean state) {

        Button button = (Button) view;

        boolean bind = state.booleanValue();

        String text = bind ? "查看首诊医生" : "绑定首诊医生";
        button.setText(text);

        View.OnClickListener listener = bind ? viewDiagnosisListener : bindCardListener;

        button.setOnClickListener(listener);
    }

    @Override
    public void finish() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.finish();
    }

    @Override
    public String getPageName() {
        return "首诊医生";
    }

    @Click(R.id.baseheader_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.baseheader_back:
                onBackPressed();
                break;
        }
    }

    private View.OnClickListener viewDiagnosisListener = (view) -> onGuideDismissed(view);
    private View.OnClickListener bindCardListener = (view) -> findRootView(view);

    private void onGuideDismissed(View view) {

        EventBus.getDefault().post(new MainFormSwitchEvent(2));
        EventBus.getDefault().post(new CommunicationFormSwitchEvent(1));
        onBackPressed();
    }

    private void findRootView(View view) {

        BindCardActivity.start(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on every resume lets the state change after the user comes back, for example
        // from BindCardActivity.
        presenter.loadUsers();
    }

    @Override
    public String getText() {
        return getApp().getUid();
    }

    @Override
    public void clear() {

    }

    @SuppressWarnings({"unchecked", "ConstantConditions"})
    @Override
    public void showItems(List<Map<String, Object>> result) {

        Debugger.printLevel(TAG, "onData:" + Util2.toJson2(result), 6);

        Map<String, Object> data = null;

        if (null != result && result.size() > 0) {
            data = result.get(0);
        }

        // Only the first map is looked at; with a null or empty result, or with no CardNum key,
        // the state is left as it was. For example, a 14-character non-blank card number sets
        // true, while a 13-character or blank value sets false.
        if (null != data && data.containsKey(CARD_NUM_KEY)) {
            String cardNum = (String) data.get(CARD_NUM_KEY);
            if (!CommonUtils.isBlank(cardNum) && cardNum.length() == 14)
                bindCardState.set(true);
            else
                bindCardState.set(false);
        }
    }

    @Override
    public void refresh() {

    }
}
