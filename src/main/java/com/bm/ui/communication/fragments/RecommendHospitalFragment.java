/*
 * Shows a refreshable list of popular hospitals and opens a hospital's info page on tap. After
 * setupViews links the presenter, dispatchRefresh asks it to load, and it hands rows back through
 * showDepartments. showProgress and hideProgress reuse the base class's load and pull-refresh
 * calls.
 */
package com.bm.ui.communication.fragments;

import android.view.View;

import com.bm.common.CommonUtils;
import com.bm.presentation.booking.HospitalLevelListPresenter;
import com.bm.presentation.model.IHospitalModel;
import com.bm.presentation.model.IInputFieldModel;
import com.bm.presentation.view.adapter.HasNameRecyclerAdapter;
import com.bm.presentation.view.adapter.RxRecycleBaseAdapter;
import android.support.v7.widget.DividerItemDecoration;
import com.bm.presentation.view.doctor.DepartmentGridView;
import com.bm.ui.BindableRecyclerFragment;
import com.bm.ui.communication.HospitalInfoActivity;
import com.dalneto.ui.components.CircleRefreshLayout;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;

/**
 * The presenter field is an injected bean that RecommendHospitalFragmentNew replaces in initBeans
 * with one bound to the activity.
 */
@EFragment
public class RecommendHospitalFragment extends BindableRecyclerFragment<IInputFieldModel> implements DepartmentGridView {
    //providers
    @Bean
    protected HospitalLevelListPresenter presenter;

    @AfterViews
    protected void setupViews() {
        // Hiding the base header leaves only the rows visible.
        header.setVisibility(View.GONE);
        setEmptyText("获取医院列表失败");
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        refreshLayout.setMode(1);
        presenter.setView(this);
    }

    @Override
    protected RxRecycleBaseAdapter createBindingAdapter() {
        return new HasNameRecyclerAdapter(getActivity());
    }

    @Override
    protected void dispatchRefresh(CircleRefreshLayout.Direction direction) {
        presenter.load();
    }

    @Override
    protected String getPageName() {

        return "找医生-热门医院列表";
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
    public void showDepartments(List<IInputFieldModel> departmentModels) {
        adapter.setItems(departmentModels);
    }

    @Override
    public void onItemClick(View view, int position, IInputFieldModel hospitalModel) {
        super.onItemClick(view, position, hospitalModel);
        // Only hospital models open the info page, and the check also guards the cast; other rows
        // get only the base click handling.
        if (hospitalModel instanceof IHospitalModel) {
            HospitalInfoActivity.start(getActivity(), CommonUtils.cast(hospitalModel));
        }
    }
}
