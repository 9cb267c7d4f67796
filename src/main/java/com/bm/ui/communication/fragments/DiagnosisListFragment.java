/*
 * Lists diagnoses in a refreshable recycler and opens a detail screen from a row. setupViews hides
 * the header, sets the empty text, takes the shared ViewTransitionManager and registers itself
 * with the presenter. Each refresh asks the presenter to loadDiagnosis, and the presenter calls
 * back through showProgress, showDiagnoses and hideProgress. A tap goes through
 * DiagnosisItemClickListener to onDoctorItemClick, which opens DoctorInfoDetailAcitityNew_ with
 * views shared in the transition. A long press goes through DiagnosisItemActionListener to
 * onContactClick, which starts DiagnosisDetailActivity with the row and sourceTitle.
 */
package com.bm.ui.communication.fragments;

import android.os.Bundle;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bm.presentation.booking.DiagnosisPresenter;
import com.bm.presentation.model.IDiagnosisModel;
import com.bm.presentation.view.adapter.DiagnosisRecyclerAdapter;
import com.bm.presentation.view.adapter.RxRecycleBaseAdapter;
import com.bm.presentation.view.doctor.DiagnosisListView;
import com.bm.ui.BindableRecyclerFragment;
import com.bm.ui.communication.DiagnosisDetailActivity;
import com.bm.ui.communication.DoctorInfoDetailAcitityNew_;
import com.dalneto.ui.components.CircleRefreshLayout;
import com.dalneto.ui.components.ViewTransitionManager;
import com.example.beautifulmumu.R;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

@EFragment
public class DiagnosisListFragment extends BindableRecyclerFragment<IDiagnosisModel> implements DiagnosisListView{

    /**
     * The argument fields default to 0, null and 0; getPage returns dtpClass and getTotalPages
     * returns isCheck.
     */
    @FragmentArg
    protected int dtpClass = 0;
    @FragmentArg
    protected String sourceTitle;
    @FragmentArg
    protected int isCheck = 0;
    @Bean
    protected DiagnosisPresenter presenter;

    /**
     * Fetched in setupViews and used only by openDoctorDetail.
     */
    private ViewTransitionManager pageHolder;

    @AfterViews
    protected void setupViews() {
        header.setVisibility(View.GONE);
        setEmptyText("今日医生很忙，没有专家门诊");
        pageHolder = ViewTransitionManager.getInstance();
        presenter.setView(this);
    }

    @Override
    public void showProgress() {
        this.requestLoad();
    }

    @Override
    public void hideProgress() {
        this.onRefresh(CircleRefreshLayout.Direction.PULL);
    }

    @Override
    public int getCount() {
        // The current row count held by the adapter.
        return adapter.size();
    }

    @Override
    public void showDiagnoses(List<IDiagnosisModel> diagnoses) {
        adapter.setItems(diagnoses);
    }

    @Override
    public int getPage() {
        return dtpClass;
    }

    @Override
    public int getTotalPages() {
        return isCheck;
    }
    @Override
    protected RxRecycleBaseAdapter<IDiagnosisModel, ? extends RecyclerView.ViewHolder> createBindingAdapter() {
        // Taps and long presses are routed back to this fragment's package-private handlers.
        return new DiagnosisRecyclerAdapter(getActivity())
                .setOnItemClickListener(DiagnosisItemClickListener.create(this))
                .setOnItemLongClickListener(DiagnosisItemActionListener.create(this));
    }

    void onDoctorItemClick(View view, IDiagnosisModel item) {
        // The five views are looked up inside the tapped row; an id missing from the row gives
        // null, which is passed on unchanged.
        View dHeadView = view.findViewById(R.id.doc_head);
        View dNameView = view.findViewById(R.id.contact_name);
        View dDutyView = view.findViewById(R.id.d_duty);
        View dDepart = view.findViewById(R.id.d_department);
        View dHospital = view.findViewById(R.id.hospital);
        // The row's code property is the doctor id handed to the detail screen.
        openDoctorDetail(item.getCodeProperty().get(), dHeadView, dDutyView, dDepart, dHospital, dNameView);
    }

    void onContactClick(View view, IDiagnosisModel item) {
        // The title from the arguments goes along with the row, and is null when no title argument
        // was given.
        DiagnosisDetailActivity.start(getActivity(), item, sourceTitle);
    }
    @Override
    protected void dispatchRefresh(CircleRefreshLayout.Direction direction) {
        // Every refresh direction triggers the same full load.
        presenter.loadDiagnosis();
    }

    /**
     * The manager's visible list is cleared first, so views from an earlier tap don't carry over.
     * Each row view is paired with its target id on the detail screen. Only the doctor id is passed,
     * under "diagnosis".
     */
    private void openDoctorDetail(String item, View dHeadView, View dDutyView, View dDepart, View dHospital, View nameView) {
        Bundle args = new Bundle();
        args.putString("diagnosis", item);
        startWithTransition(
                buildIntent(DoctorInfoDetailAcitityNew_.class, args),
                pageHolder.clearVisibleViews()
                        .addVisibleView(Pair.create(dHeadView, R.id.d_head))
                        .addVisibleView(Pair.create(dDutyView, R.id.d_duty))
                        .addVisibleView(Pair.create(dDepart, R.id.d_depart))
                        .addVisibleView(Pair.create(dHospital, R.id.d_hospital))
                        .addVisibleView(Pair.create(nameView, R.id.contact_name)).getVisibleViews());
    }

    @Override
    protected String getPageName() {
        return "专家门诊";
    }
}
