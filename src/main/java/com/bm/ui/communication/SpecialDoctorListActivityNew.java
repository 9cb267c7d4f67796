/*
 * Recommended-doctor list built on BindableRecyclerActivity and driven by DoctorAddPresenterA,
 * with the activity acting as its DoctorFavoriteView. Refreshes ask the presenter for a page, and
 * showDoctors replaces or appends the adapter's items. An item click from DoctorItemClickListener
 * asks the presenter to add that doctor, and showDoctor sends an "add" contact action through
 * OpenImManager. pullRefreshMode, exposed through getLoadingState, is bound to the refresh
 * layout's mode.
 */
package com.bm.ui.communication;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bm.common.CommonUtils;
import com.bm.presentation.booking.DoctorAddPresenterA;
import com.bm.presentation.model.IDoctorDetailModel;
import com.bm.presentation.view.adapter.DoctorRecommendAdapter;
import com.bm.presentation.view.adapter.RxRecycleBaseAdapter;
import com.bm.presentation.view.doctor.DoctorFavoriteView;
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
public class SpecialDoctorListActivityNew extends BindableRecyclerActivity<IDoctorDetailModel> implements DoctorFavoriteView{
    public static final String EXTRA_DOCTOR_KIND = "doctor_kind";

    /**
     * Filled from the doctor_kind extra that start writes, and otherwise stays -1.
     * getFavoriteCount returns this value.
     */
    @Extra(EXTRA_DOCTOR_KIND)
    public int doctorKind = -1;

    @Bean
    protected DoctorAddPresenterA doctorPresenter;

    @Bean
    protected OpenImManager doctorService;

    /**
     * Holds the binding of pullRefreshMode to the refresh layout; each set on a SerialSubscription
     * unsubscribes the binding it replaces.
     */
    private SerialSubscription refreshModeSubscription;

    private RxProperty<Boolean> pullRefreshMode = RxProperty.of(true);

    @AfterViews
    protected void setupViews() {
        // Must exist before bindRefreshMode calls set on it. setView runs last, after the header,
        // empty text and binding are in place.
        refreshModeSubscription = new SerialSubscription();
        header.setHeaderTitle("推荐医生");
        header.hideRightButton();
        setEmptyText("暂无推荐医生");
        bindRefreshMode();
        doctorPresenter.setView(this);
    }

    private void bindRefreshMode() {
        refreshModeSubscription.set(Subscriptions.from(RxView.of(refreshLayout)
                .bind(pullRefreshMode, RefreshModeBindAction.getInstance())
        ));
    }

    /**
     * true selects layout mode 3 and false mode 1; a null canPull throws when it is unboxed.
     */
    static void setRefreshMode(CircleRefreshLayout refreshLayout, Boolean canPull) {
        if (canPull) refreshLayout.setMode(3);
        else refreshLayout.setMode(1);
    }

    @Click(2131690165)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.baseheader_back:
                finish();
                break;
        }
    }

    /**
     * These view callbacks map onto list behaviour: getText shows the loading indicator, and
     * hideProgress starts a pull refresh through onRefresh.
     */
    @Override
    public void getText() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        onRefresh(CircleRefreshLayout.Direction.PULL);
    }

    @Override
    public int getCount() {
        return adapter.size();
    }

    /**
     * With push true, the page is appended, so 10 shown plus 10 received gives 20; with false, the
     * items are replaced.
     */
    @Override
    public void showDoctors(List<IDoctorDetailModel> doctorModels, boolean push) {
        if (push) adapter.addAll(doctorModels);
        else adapter.setItems(doctorModels);
    }

    @Override
    public RxProperty<Boolean> getLoadingState() {
        return pullRefreshMode;
    }

    @Override
    public String getName() {
        return getApp().getUid();
    }

    @Override
    public int getFavoriteCount() {
        return doctorKind;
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
        return new DoctorRecommendAdapter(this).setOnItemClickListener(DoctorItemClickListener.create(this));
    }

    void onDoctorSelected(View v, IDoctorDetailModel doctorItem) {
        doctorPresenter.addFriend(doctorItem);
    }

    @Override
    protected void dispatchRefresh(CircleRefreshLayout.Direction direction) {
        // PULL passes false and PUSH passes true to loadFriendPage; any other direction is
        // ignored.
        switch (direction) {
            case PULL:
                doctorPresenter.loadFriendPage(false);
                break;
            case PUSH:
                doctorPresenter.loadFriendPage(true);
                break;
        }
    }

    @Override
    public void onItemClick(View itemView, int position, IDoctorDetailModel doctorItem) {
        super.onItemClick(itemView, position, doctorItem);
        DoctorDetailActivity.launch(this, doctorItem);
    }

    public static void start(Context context, int categoryId) {
        Intent starter = new Intent(context, SpecialDoctorListActivityNew_.class);
        starter.putExtra(EXTRA_DOCTOR_KIND, categoryId);
        context.startActivity(starter);
    }

    /**
     * The last two arguments come from CommonUtils.callOrDefault with a null default, one through
     * each supplier.
     */
    @Override
    public void showDoctor(IDoctorDetailModel doctorItem) {
        doctorService.handleContactAction("add", doctorItem.getDoctorIdProperty().get(),
                getApp().getUid(), getAddUsername(), getAddToken());
    }

    /**
     * Reads getPatientId through ParamSupplier, so that callOrDefault, not this method, deals with
     * whatever it throws.
     */
    private String getAddToken() {
        return (String) CommonUtils.callOrDefault(ParamSupplier.create(this), null );
    }

    final String getPatientId() throws Throwable {
        return Util2.getUserAvatarUrl(getUserInfo());
    }

    private String getAddUsername() {
        return (String) CommonUtils.callOrDefault(DoctorListUsernameSupplier.create(this), null);
    }

    /**
     * Package-private so DoctorListUsernameSupplier can reach it; getCurrentUser is dereferenced
     * with no null check.
     */
    final String getCurrentUsername() throws Throwable {
        return getApp().getCurrentUser().getUsername();
    }

    @Override
    public String getPageName() {
        return "推荐医生";
    }

}
