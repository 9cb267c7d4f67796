/*
 * Shows the doctors of one department, passed in as a DoctorDepart extra, in a refreshable
 * recycler list and lets the user add a doctor as a contact. Once the views are ready, the
 * activity registers itself with DoctorAddPresenterB, which drives it through the DoctorDetailView
 * callbacks: requesting refreshes, pushing pages of doctors into the adapter and toggling the
 * shared enabled property. Pull and push gestures go back to the presenter as page loads.
 * showDoctor forwards a chosen doctor to OpenImManager as an "add" contact action.
 */
package com.bm.ui.communication;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bm.common.CommonUtils;
import com.bm.data.entity.DoctorDepart;
import com.bm.presentation.booking.DoctorAddPresenterB;
import com.bm.presentation.model.IDoctorDetailModel;
import com.bm.presentation.view.adapter.DoctorRecommendAdapter;
import com.bm.presentation.view.adapter.RxRecycleBaseAdapter;
import com.bm.presentation.view.doctor.DoctorDetailView;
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

/**
 * 科室医生列表
 */
@EActivity
public class DepartDoctorListActivityNew extends BindableRecyclerActivity<IDoctorDetailModel> implements
        DoctorDetailView {

    public static final String DEPART_KEY = "depart";
    @Bean
    protected DoctorAddPresenterB doctorPresenter;

    @Bean
    protected OpenImManager doctorService;

    @Extra(DEPART_KEY)
    protected DoctorDepart depart;

    /**
     * Holds the refresh-mode binding so onDestroy can release it; it is created in initViews7
     * before anything is bound to it.
     */
    private SerialSubscription subscription4;
    /**
     * Shared with the presenter through getLoadingState; each value it takes is pushed into the
     * refresh layout's mode by the binding made in bindEnabled.
     */
    private RxProperty<Boolean> enabled = RxProperty.of(true);

    @AfterViews
    protected void initViews7() {
        subscription4 = new SerialSubscription();
        header.setHeaderTitle(R.string.doctor_list);
        header.showBackButton();
        setEmptyTextRes(R.string.tips_depart_nodoctors);
        bindEnabled();
        // Registering with the presenter last means the header, empty text and refresh binding are
        // already set up when it starts calling back.
        doctorPresenter.setView(this);
    }

    private void bindEnabled() {
        subscription4.set(Subscriptions.from(RxView.of(refreshLayout).bind(enabled,
                DepartDoctorListActivityNew::setRefreshMode)));
    }

    /**
     * Converts the bound boolean into a layout mode: true selects mode 3 and false selects mode 1.
     */
    private static void setRefreshMode(CircleRefreshLayout layout, Boolean pushEnabled) {
        int to = pushEnabled ? 3 : 1;
        layout.setMode(to);
    }

    @Override
    protected RxRecycleBaseAdapter<IDoctorDetailModel, ? extends RecyclerView.ViewHolder> createBindingAdapter() {
        return new DoctorRecommendAdapter(this)
                .setOnItemClickListener((view, model) -> onItemClick(view, model));
    }

    /**
     * A row click through the adapter listener asks the presenter to add that doctor as a friend.
     */
    private void onItemClick(View view, IDoctorDetailModel model) {
        doctorPresenter.addFriend(model);
    }

    @Override
    protected void dispatchRefresh(CircleRefreshLayout.Direction direction) {
        // PULL asks the presenter for a page with false and PUSH with true; any other direction
        // does nothing.
        switch (direction) {
            case PULL:
                doctorPresenter.loadFriendPage(false);
                break;
            case PUSH:
                doctorPresenter.loadFriendPage(true);
                break;
        }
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
    protected void onDestroy() {
        super.onDestroy();
        // Ends the refresh-mode binding so the layout no longer follows the enabled property once
        // the activity is gone.
        if (!subscription4.isUnsubscribed()) subscription4.unsubscribe();
    }

    @Override
    public String getPageName() {
        return "科室医生列表";
    }


    @Override
    public void getText() {
        refresh();
    }

    @Override
    public void hideProgress() {
        // Starts a pull-direction refresh through the base class, the same path a pull gesture
        // takes.
        onRefresh(CircleRefreshLayout.Direction.PULL);
    }

    @Override
    public int getCount() {
        return adapter.size();
    }

    @Override
    public void showDoctors(List<IDoctorDetailModel> doctorModels, boolean more) {
        // With more set, the page is appended: a first page of 10 followed by a second of 10 shows
        // 20 rows. Without it, the list is replaced, so a fresh load of 10 shows 10.
        if (more)
            adapter.addAll(doctorModels);
        else
            adapter.setItems(doctorModels);
    }

    @Override
    public RxProperty<Boolean> getLoadingState() {
        return enabled;
    }

    @Override
    public String getName() {
        return getApp().getUid();
    }

    @Override
    public String getDepartName() {
        return depart.getName();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showPosition(int resId) {
        showStringToast(resId);
    }


    @Override
    public void showDoctor(IDoctorDetailModel docotr) {
        // The contact action runs from the current user's uid to the doctor's id, with the user
        // name as the remark. Both remark and token are looked up through
        // CommonUtils.callOrDefault with null given as the fallback.
        String to = docotr.getDoctorIdProperty().get();
        String from = getApp().getUid();
        String remark = getUserName();
        String token = getToken();
        doctorService.handleContactAction("add", to, from, remark, token);
    }


    private String getToken() {
        return (String) CommonUtils.callOrDefault(this::loadToken, null);
    }

    /**
     * Supplies the token argument from Util2.getUserAvatarUrl applied to the current user info.
     */
    String loadToken() throws Throwable {
        return Util2.getUserAvatarUrl(getUserInfo());
    }

    private String getUserName() {
        return (String) CommonUtils.callOrDefault(this::getUsername2, null);
    }

    String getUsername2() throws Throwable {
        return getApp().getCurrentUser().getUsername();
    }

    @Override
    public void onItemClick(View view, int i, IDoctorDetailModel item) {
        // Runs the base item handling first, then opens the detail screen for that doctor.
        super.onItemClick(view, i, item);
        DoctorDetailActivity.launch(this, item);
    }

    public static void start(Context context, DoctorDepart depart, Boolean... flags) {
        // Targets the generated DepartDoctorListActivityNew_ subclass so the depart extra is
        // injected into the annotated field.
        Intent to = new Intent(context, DepartDoctorListActivityNew_.class);
        to.putExtra(DEPART_KEY, depart);
        context.startActivity(to);
    }
}
