/*
 * Shows the doctors of one hospital department in a refreshable list and lets the user open a
 * doctor or add one as a contact. Pull and push refreshes go to
 * DoctorDetailPresenter2.loadDoctors, and the presenter answers through showDoctors, whose append
 * flag decides whether the adapter is replaced or extended. A SerialSubscription binds the refresh
 * layout's mode to loadingProperty. It is created in initDoctorList and released in onDestroy. A
 * tap on an item opens the doctor's detail screen. The adapter's own click listener asks the
 * presenter to add the doctor as a contact, and showDoctor passes that contact action to
 * OpenImManager.
 */
package com.bm.ui.communication;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bm.common.CommonUtils;
import com.bm.presentation.model.IDoctorDetailModel;
import com.bm.presentation.model.IHospitalDepartModel;
import com.bm.presentation.model.IHospitalModel;
import com.bm.presentation.model.impl.HospitalDepartModel;
import com.bm.presentation.booking.DoctorDetailPresenter2;
import com.bm.presentation.view.adapter.DoctorRecommendAdapter;
import com.bm.presentation.view.adapter.RxRecycleBaseAdapter;
import com.bm.presentation.view.doctor.DoctorSearchView;
import com.bm.service.OpenImManager;
import com.bm.ui.BindableRecyclerActivity;
import com.dalneto.ui.components.CircleRefreshLayout;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

@EActivity
public class HospitalDoctorListActivity extends BindableRecyclerActivity<IDoctorDetailModel> implements DoctorSearchView {

    public static final String DEPART_KEY = "depart";
    public static final String HOSPITAL_KEY = "hospital";
    @Extra(DEPART_KEY)
    protected IHospitalDepartModel depart = new HospitalDepartModel();

    /**
     * Unlike depart, this has no default, and getHospitalName dereferences it, so callers are
     * expected to supply it through start().
     */
    @Extra(HOSPITAL_KEY)
    protected IHospitalModel hospital;

    @Bean
    protected DoctorDetailPresenter2 presenter;

    @Bean
    protected OpenImManager doctorService;


    /**
     * Starts true, so the refresh layout begins in mode 3 once bindLoadingState runs.
     */
    private RxProperty<Boolean> loadingProperty = RxProperty.of(true);
    private SerialSubscription subscription;

    @AfterViews
    protected void initDoctorList() {
        // Must exist before bindLoadingState, which stores the binding in it.
        subscription = new SerialSubscription();
        header.setHeaderTitle(String.format("%s医生", depart.getNameProperty().get()));
        header.showBackButton();
        setEmptyText("该科室暂无医生");
        // The binding is made before the presenter is attached, so every later change to
        // loadingProperty reaches the layout.
        bindLoadingState();
        presenter.setView(this);
    }

    /**
     * The SerialSubscription holds exactly this one binding; setting a new one would unsubscribe
     * it.
     */
    private void bindLoadingState() {
        // The refresh mode follows the loading state
        subscription.set(Subscriptions.from(RxView.of(refreshLayout).bind(loadingProperty, HospitalDoctorListActivity::applyRefreshMode)));
    }

    /**
     * Maps the loading flag to a layout mode: true gives 3, false gives 1. It is static, so the
     * binding does not capture the activity.
     */
    private static void applyRefreshMode(CircleRefreshLayout layout, final Boolean state) {
        if (state) {
            layout.setMode(3);
        } else {
            layout.setMode(1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the loading binding only if it is still active.
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public String getPageName() {
        return "医院科室医生列表";
    }

    @Click(R.id.baseheader_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.baseheader_back:
                finish();
                break;
        }
    }

    @Override
    public void getText() {
        requestLoad();
    }

    @Override
    public void hideProgress() {
        onRefresh(CircleRefreshLayout.Direction.PULL);
    }

    @Override
    public int getCount() {
        return adapter.size();
    }

    @Override
    public void showDoctors(List<IDoctorDetailModel> doctors, boolean append) {
        // append true adds the page after the current items; false replaces the whole list.
        if (append) {
            adapter.addAll(doctors);
        } else {
            adapter.setItems(doctors);
        }
    }

    @Override
    public RxProperty<Boolean> getLoadingState() {
        return loadingProperty;
    }


    @Override
    public String getName() {
        return getApp().getUid();
    }

    @Override
    public String getHospitalName() {
        return hospital.getTextProperty().get();
    }

    @Override
    public String getSubtitle() {
        return depart.getNameProperty().get();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showPosition(int position) {
        showStringToast(position);
    }

    @Override
    protected RxRecycleBaseAdapter<IDoctorDetailModel, ? extends RecyclerView.ViewHolder> createBindingAdapter() {
        // This listener adds the tapped doctor as a contact through the presenter, separate from
        // onItemClick, which opens the detail screen.
        return new DoctorRecommendAdapter(this).setOnItemClickListener(this::onDoctorItemClick);
    }

    private void onDoctorItemClick(View view, IDoctorDetailModel item) {
        presenter.addContact(item);
    }

    @Override
    protected void dispatchRefresh(CircleRefreshLayout.Direction direction) {
        // PUSH asks for loadDoctors(true) and PULL for loadDoctors(false); any other direction
        // does nothing.
        switch (direction) {
            case PUSH:
                presenter.loadDoctors(true);
                break;
            case PULL:
                presenter.loadDoctors(false);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position, IDoctorDetailModel item) {
        super.onItemClick(view, position, item);
        // Runs the base class's item handling first, then opens the detail screen for the tapped
        // doctor.
        DoctorDetailActivity.launch(this, item);
    }


    public static void start(Context context, IHospitalDepartModel depart, IHospitalModel hospital) {
        Intent intent = new Intent(context, HospitalDoctorListActivityNew_.class);
        intent.putExtra(DEPART_KEY, depart);
        intent.putExtra(HOSPITAL_KEY, hospital);
        context.startActivity(intent);
    }


    @Override
    public void showDoctor(IDoctorDetailModel doctor) {
        // Sends an "add" contact action carrying the doctor id, the app's current uid and the two
        // values from getUsername and getAccessToken.
        doctorService.handleContactAction("add", doctor.getDoctorIdProperty().get(), getApp().getUid(), getUsername(), getAccessToken());
    }

    private String getAccessToken() {
        // Runs fetchAccessToken through CommonUtils.callOrDefault with null as the default and
        // casts the result to String.
        return (String) CommonUtils.callOrDefault(this::fetchAccessToken, (Object) null);
    }

    final String fetchAccessToken() {
        return Util2.getUserAvatarUrl(getUserInfo());
    }

    private String getUsername() {
        // Same pattern as getAccessToken: fetchUsername runs through callOrDefault with null as
        // the default.
        return (String) CommonUtils.callOrDefault(this::fetchUsername, (Object) null);
    }

    final String fetchUsername() {
        return getApp().getCurrentUser().getUsername();
    }
}
