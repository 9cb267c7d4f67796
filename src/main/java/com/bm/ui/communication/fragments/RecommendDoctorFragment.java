/*
 * Shows recommended doctors and adds a tapped doctor as a contact. A tap on a row opens the
 * doctor's detail page. The adapter's own item listener goes through DoctorClickListener to
 * handleDoctorClick and the presenter's addContact. showDoctor then sends an add action to
 * doctorService with the doctor id, the app's uid, and two values read through suppliers, the
 * current username and the user's avatar URL.
 */
package com.bm.ui.communication.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bm.common.CommonUtils;
import com.bm.presentation.booking.AddContactPresenter;
import com.bm.presentation.model.IDoctorDetailModel;
import com.bm.presentation.view.adapter.DoctorRecommendAdapter;
import com.bm.presentation.view.adapter.RxRecycleBaseAdapter;
import com.bm.presentation.view.doctor.DoctorGridView;
import com.bm.service.OpenImManager;
import com.bm.ui.BindableRecyclerFragment;
import com.bm.ui.communication.DoctorDetailActivity;
import com.bm.util.Util2;
import com.dalneto.ui.components.CircleRefreshLayout;
import com.example.beautifulmumu.R;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;

/**
 * 推荐列表页
 */
@EFragment
public class RecommendDoctorFragment extends BindableRecyclerFragment<IDoctorDetailModel> implements DoctorGridView {
    @Bean
    protected AddContactPresenter presenter;
    @Bean
    protected OpenImManager doctorService;

    /**
     * The presenter and doctorService are injected beans, and the presenter is linked only after
     * the header and empty text are set.
     */
    @AfterViews
    protected void setupViews() {
        header.setVisibility(View.GONE);
        setEmptyTextRes(R.string.tip_nodoctors_recommend);
        presenter.setView(this);
    }

    @Override
    protected String getPageName() {

        return "推荐医生列表";
    }

    @Override
    public void showProgress() {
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
    public void showDoctors(List<IDoctorDetailModel> doctors) {
        adapter.setItems(doctors);
    }

    /**
     * UiThread lets the presenter call these from any thread; the toast is shown on the main
     * thread.
     */
    @Override
    @UiThread
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    @UiThread
    public void showPosition(int res) {
        showStringToast(res);
    }

    @Override
    public String getTitle() {
        return getApp().getUid();
    }

    @Override
    protected RxRecycleBaseAdapter<IDoctorDetailModel, ? extends RecyclerView.ViewHolder> createBindingAdapter() {
        // This listener is separate from onItemClick: it routes to handleDoctorClick, while a row
        // click opens the detail page.
        return new DoctorRecommendAdapter(getActivity()).setOnItemClickListener(DoctorClickListener.create(this));
    }

    void handleDoctorClick(View view, IDoctorDetailModel data) {
        presenter.addContact(data);
    }

    @Override
    protected void dispatchRefresh(CircleRefreshLayout.Direction direction) {
        presenter.loadDetail();
    }

    @Override
    public void onItemClick(View view, int position, IDoctorDetailModel model) {
        super.onItemClick(view, position, model);
        DoctorDetailActivity.launch(getActivity(), model);
    }

    @Override
    public void showDoctor(final IDoctorDetailModel doctor) {
        // The fourth argument is the username from getAccountToken and the fifth the avatar URL
        // from getAccountId; each supplier is wrapped with null as the default.
        doctorService.handleContactAction("add", doctor.getDoctorIdProperty().get(), getApp().getUid(), getAccountToken(), getAccountId());
    }

    private String getAccountId() {
        return (String) CommonUtils.callOrDefault(DoctorCodeSupplier.create(this), null);
    }

    private String getAccountToken() {
        return (String) CommonUtils.callOrDefault(UsernameSupplier.create(this), null);
    }

    /**
     * Package-private and declared to throw, so the supplier classes can call them and
     * CommonUtils.callOrDefault receives any failure.
     */
    final String getDoctorCode() throws Throwable {
        return Util2.getUserAvatarUrl(getUserInfo());
    }

    final String getUsername5() throws Throwable {
        return getApp().getCurrentUser().getUsername();
    }
}
