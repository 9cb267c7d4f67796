/*
 * Shows a refreshable list of areas on the doctor-finding page and opens a city list when an area
 * row is tapped. Once setupViews links the presenter, the presenter drives the page through the
 * view callbacks. showDepartments fills the adapter, and showProgress and hideProgress reuse the
 * base class's load and pull-refresh calls. A refresh raised by the base class reaches the
 * presenter through dispatchRefresh, which asks it to load areas.
 */
package com.bm.ui.communication.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bm.common.CommonUtils;
import com.bm.presentation.booking.AreaListPresenter2;
import com.bm.presentation.model.IAreaModel;
import com.bm.presentation.model.IInputFieldModel;
import com.bm.presentation.view.adapter.HasNameRecyclerAdapter;
import com.bm.presentation.view.adapter.RxRecycleBaseAdapter;
import android.support.v7.widget.DividerItemDecoration;
import com.bm.presentation.view.doctor.DepartmentPickerView;
import com.bm.ui.BindableRecyclerFragment;
import com.bm.ui.communication.CityListActivity;
import com.dalneto.ui.components.CircleRefreshLayout;
import com.example.beautifulmumu.R;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;

@EFragment
public class AreaListFragment extends BindableRecyclerFragment<IInputFieldModel> implements DepartmentPickerView {
    /**
     * Declared as an injected bean; AreaListFragmentNew assigns it in initBeans during onCreate,
     * before any view exists.
     */
    @Bean
    protected AreaListPresenter2 presenter;

    @AfterViews
    protected void setupViews() {
        // The base list's header is hidden, so this page shows only the rows.
        header.setVisibility(View.GONE);
        setEmptyTextRes(R.string.tips_nocitys);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        refreshLayout.setMode(1);
        // Linking comes after the views are configured, so any callback the presenter makes finds
        // the list and refresh layout ready.
        presenter.setView(this);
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
    protected RxRecycleBaseAdapter<IInputFieldModel, ? extends RecyclerView.ViewHolder> createBindingAdapter() {
        return new HasNameRecyclerAdapter(getActivity());
    }

    @Override
    protected void dispatchRefresh(CircleRefreshLayout.Direction direction) {
        presenter.loadAreas();
    }

    @Override
    protected String getPageName() {

        return "找医生-地区列表";
    }

    @Override
    public void onItemClick(View view, int position, IInputFieldModel departmentModel) {
        super.onItemClick(view, position, departmentModel);
        // Only area models open the city list, and the check also guards the cast handed to
        // CityListActivity; any other item gets only the base click handling.
        if (departmentModel instanceof IAreaModel) {
            CityListActivity.launch(getActivity(), CommonUtils.cast(departmentModel));
        }
    }
}
