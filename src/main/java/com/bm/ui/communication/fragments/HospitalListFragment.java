/*
 * Lists the hospitals of one area, given earlier through onValue, and passes a tapped hospital to
 * the host activity. The area's parent code and code are offered as getTitle and getSubtitle.
 * dispatchRefresh asks the presenter to load, and the presenter fills the rows through
 * showDepartments. While the fragment is attached, a host that holds text shows the area's name,
 * and the text it held before is put back on detach.
 */
package com.bm.ui.communication.fragments;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bm.callback.TextHolder;
import com.bm.callback.ValueCallback;
import com.bm.common.CommonUtils;
import com.bm.presentation.booking.HospitalSpecialtyListPresenter;
import com.bm.presentation.model.IAreaModel;
import com.bm.presentation.model.IHospitalModel;
import com.bm.presentation.model.IInputFieldModel;
import com.bm.presentation.view.adapter.HasNameRecyclerAdapter;
import com.bm.presentation.view.adapter.RxRecycleBaseAdapter;
import android.support.v7.widget.DividerItemDecoration;
import com.bm.presentation.view.doctor.DepartmentDetailView;
import com.bm.ui.BindableRecyclerFragment;
import com.dalneto.ui.components.CircleRefreshLayout;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;

/**
 * 地区医院列表
 */
@EFragment
public class HospitalListFragment extends BindableRecyclerFragment<IInputFieldModel> implements ValueCallback<IAreaModel>, DepartmentDetailView {
    /**
     * Set by onValue and read by onAttach, getTitle and getSubtitle; onValue has to run before
     * attach, because onAttach reads the area's name without a null check.
     */
    private IAreaModel selectedArea;

    /**
     * Implemented by a host activity that wants the chosen hospital; onItemClick checks for it on
     * every click.
     */
    public interface OnHospitalSelectedListener {
        void onHospitalSelected(IHospitalModel hospital);
    }

    //providers
    @Bean
    protected HospitalSpecialtyListPresenter presenter;

    /**
     * The presenter field is an injected bean; HospitalListFragmentNew assigns it in initBeans
     * before this runs.
     */
    @AfterViews
    protected void setupViews() {
        header.setVisibility(View.GONE);
        setEmptyText("获取医院列表失败");
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        refreshLayout.setMode(1);
        presenter.setView(this);
    }

    /**
     * Holds the host's text from before attach, not an area id. With host text "A" and area name
     * "B", attach shows "B" and stores "A", and detach puts "A" back.
     */
    private String areaId;

    @Override
    public void onDetach() {
        final FragmentActivity activity = getActivity();
        // nullToEmpty writes an empty string back when the host held no text at attach time.
        if (activity instanceof TextHolder) {
            ((TextHolder)activity).setText(CommonUtils.nullToEmpty(areaId));
        }

        super.onDetach();
    }

    @Override
    public void onAttach(final Activity activity) {
        if (activity instanceof TextHolder) {
            areaId = ((TextHolder)activity).getText();
            ((TextHolder)activity).setText(selectedArea.getNameProperty().get());
        }
        super.onAttach(activity);
    }

    @Override
    protected String getPageName() {

        return "医院列表";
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
    public void showDepartments(List<IInputFieldModel> departmentDetailModels) {
        adapter.setItems(departmentDetailModels);
    }

    /**
     * Both values come from selectedArea, so they are only meaningful after onValue.
     */
    @Override
    public String getTitle() {
        return selectedArea.getParentCodeProperty().get();
    }

    @Override
    public String getSubtitle() {
        return selectedArea.getCodeProperty().get();
    }

    @Override
    public void onValue(final IAreaModel areaModel) {
        this.selectedArea = areaModel;
    }

    @Override
    protected RxRecycleBaseAdapter<IInputFieldModel, ? extends RecyclerView.ViewHolder> createBindingAdapter() {
        return new HasNameRecyclerAdapter(getActivity());
    }

    @Override
    protected void dispatchRefresh(CircleRefreshLayout.Direction direction) {
        presenter.load();
    }

    @Override
    public void onItemClick(View view, int position, IInputFieldModel hospitalDetailModel) {
        super.onItemClick(view, position, hospitalDetailModel);
        // Both checks are needed: a host without the listener, or a row that is not a hospital,
        // gets only the base click handling.
        if (getActivity() instanceof HospitalListFragment.OnHospitalSelectedListener && hospitalDetailModel instanceof IHospitalModel) {
            ((HospitalListFragment.OnHospitalSelectedListener) getActivity()).onHospitalSelected((IHospitalModel) hospitalDetailModel);
        }
    }

}
