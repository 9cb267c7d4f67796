/*
 * Shows one doctor's details by binding the name, title, department, hospital, specialty, intro
 * and photo views to the properties of an IDoctorDetailModel that arrives as an extra. When a
 * diagnosis extra is present, DoctorFieldsPresenter is asked to load the doctor. After the views
 * are injected, onSubmit sets up the header, the binding subscription and the presenter, then
 * starts the entry transition. Below API 21 that runs through ViewTransitionManager and
 * TransitionCompat, with DoctorInfoViewBinder as the listener; otherwise it uses the window's
 * enter transition. Back plays the matching exit transition, and onDestroy releases the listener
 * and the bindings.
 */
package com.bm.ui.communication;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.common.CommonUtils;
import com.bm.presentation.Util.CustomActions;
import com.bm.presentation.booking.DoctorFieldsPresenter;
import com.bm.presentation.model.IDoctorDetailModel;
import com.bm.presentation.model.impl.DoctorDetailModel;
import com.bm.presentation.view.doctor.DoctorInfoView;
import com.bm.ui.BaseActivity;
import com.dalneto.ui.components.ViewTransitionManager;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;
import com.kale.activityoptions.transition.TransitionCompat;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

@EActivity(R.layout.layout_act_doctorinfodetail)
@TargetApi(21)
public class DoctorInfoDetailActivity extends BaseActivity implements DoctorInfoView {

    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_DIAGNOSIS = "diagnosis";

    /**
     * DoctorInfoViewBinder uses these ids as switch case labels, so they have to stay compile-time
     * constants.
     */
    public static final int HEAD_IMAGE_ID = R.id.d_head;
    public static final int CONTACT_NAME_ID = R.id.contact_name;
    public static final int HOSPITAL_ID = R.id.d_hospital;
    public static final int DUTY_ID = R.id.d_duty;
    public static final int DEPART_ID = R.id.d_depart;

    @ViewById(R.id.d_head)
    protected ImageView headImage;

    @ViewById(R.id.contact_name)
    protected TextView contactName;
    @ViewById(R.id.d_duty)
    protected TextView dutyText;
    @ViewById(R.id.d_depart)
    protected TextView departText;
    @ViewById(R.id.d_info)
    protected TextView infoText;
    @ViewById(R.id.d_good)
    protected TextView goodText;
    @ViewById(R.id.d_hospital)
    protected TextView hospitalText;


    @Extra(EXTRA_DIAGNOSIS)
    protected String diagnosis;
    @Extra(EXTRA_DATA)
    protected IDoctorDetailModel doctorModel = new DoctorDetailModel();

    @Bean
    protected DoctorFieldsPresenter presenter;

    /**
     * Shared with DoctorInfoTransitionListener and DoctorInfoViewBinder; it is registered with
     * ViewTransitionManager only below API 21, and removed both on exit and in onDestroy.
     */
    ViewTransitionManager.ItemVisibilityListener transitionCallback = new DoctorInfoViewBinder(this);

    private SerialSubscription subscription;

    @AfterViews
    protected void onSubmit() {

        // Created first, because loadData binds the views into it and onDestroy unsubscribes it.
        subscription = new SerialSubscription();

        header.setHeaderTitle("");
        header.setBackIcon(R.drawable.nav_menu_back2, Util2.dipToPixels(this, 30), Util2.dipToPixels(this, 30));
        header.setBackButtonText("");
        header.showBackButton();

        header.setBackgroundColor(Color.TRANSPARENT);

        onVisibilityChanged(View.VISIBLE);

        // The presenter gets this view before loadData, which may call presenter.loadDoctor.
        presenter.setView(this);

        loadData();

        // LOLLIPOP is API 21, so this branch runs only on older devices, which lack the window
        // enter transition used in the else branch.
        if (Build.VERSION_CODES.LOLLIPOP > Build.VERSION.SDK_INT) {// 4.4 or before
            ViewTransitionManager.addItemListener(transitionCallback);
            TransitionCompat.startTransition(this, R.layout.layout_act_doctorinfodetail);
        } else {
            getWindow().getEnterTransition().addListener(new DoctorInfoTransitionListener(this));
        }
    }

    private void loadData() {

        bindViews();

        // With no diagnosis, nothing is fetched and the screen shows only what the passed-in model
        // already holds.
        if (!TextUtils.isEmpty(diagnosis)) {
            presenter.loadDoctor();
        }
    }

    private void bindViews() {
        // SerialSubscription.set unsubscribes any earlier value, so all seven bindings live in one
        // composite that onDestroy can release. Each binding pushes its property's value into its
        // view, and the photo goes through CustomActions.defaultAvatar.
        subscription.set(Subscriptions.from(
                        RxView.of(contactName).bind(doctorModel.getDoctorNameProperty(), RxActions.setText()),
                        RxView.of(dutyText).bind(doctorModel.getTitleProperty(), RxActions.setText()),
                        RxView.of(departText).bind(doctorModel.getDeptProperty(), RxActions.setText()),
                        RxView.of(hospitalText).bind(doctorModel.getHospitalProperty(), RxActions.setText()),
                        RxView.of(goodText).bind(doctorModel.getSpecialtyProperty(), RxActions.setText()),
                        RxView.of(infoText).bind(doctorModel.getIntroProperty(), RxActions.setText()),
                        RxView.of(headImage).bind(doctorModel.getPhotoProperty(), CustomActions.defaultAvatar())
                )
        );
    }

    @Click(R.id.baseheader_back)
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.baseheader_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {

        if (Build.VERSION_CODES.LOLLIPOP > Build.VERSION.SDK_INT) {
            // Below API 21 the exit runs through TransitionCompat in finishWithTransition, wrapped
            // in CommonUtils.runSilently. On 21 and up, the platform's finishAfterTransition
            // reverses the enter transition.
            CommonUtils.runSilently(this::finishWithTransition);
        } else {
            finishAfterTransition();
        }
    }

    final void finishWithTransition() {
        TransitionCompat.finishAfterTransition(this);
        // The item listener is dropped here so ViewTransitionManager stops calling back into a
        // finishing activity.
        ViewTransitionManager.removeItemListener(transitionCallback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removed again here so the listener is released even when the activity ends without
        // finishWithTransition, as it does on API 21 and up.
        ViewTransitionManager.removeItemListener(transitionCallback);
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public String getPageName() {
        return "医生信息详情界面";
    }

    @Override
    public IDoctorDetailModel getText() {
        return doctorModel;
    }

    @Override
    public String getDiagnosis() {
        return diagnosis;
    }

}
