/*
 * Shows a pull-to-refresh list of areas loaded by AreaListPresenter and reports a tapped area to
 * the host activity. setupViews hides the header, sets the empty-list text, adds a divider and
 * registers the fragment as the presenter's view. Each refresh calls loadAreas, and the presenter
 * drives the list back through showProgress, showDepartments and hideProgress. While the fragment
 * is attached to a TextHolder host, it swaps the host's text for the selected area's text and
 * writes the saved text back on detach.
 */
package com.bm.ui.communication.fragments;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bm.callback.TextHolder;
import com.bm.callback.ValueCallback;
import com.bm.common.CommonUtils;
import com.bm.presentation.booking.AreaListPresenter;
import com.bm.presentation.model.IAreaModel;
import com.bm.presentation.model.IInputFieldModel;
import com.bm.presentation.view.adapter.HasNameRecyclerAdapter;
import com.bm.presentation.view.adapter.RxRecycleBaseAdapter;
import android.support.v7.widget.DividerItemDecoration;
import com.bm.presentation.view.doctor.DepartmentListView;
import com.bm.ui.BindableRecyclerFragment;
import com.dalneto.ui.components.CircleRefreshLayout;
import com.example.beautifulmumu.R;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;

@EFragment
public class CityListFragment extends BindableRecyclerFragment<IInputFieldModel> implements ValueCallback<IAreaModel>, DepartmentListView {

    /**
     * A host activity implements this to learn which area row was tapped; onItemClick checks for
     * it with instanceof, so a host without it is simply not told.
     */
    public interface OnAreaSelectedListener {
        void onAreaSelected(IAreaModel areaModel);
    }

    @Bean
    protected AreaListPresenter areaPresenter;
    /**
     * Set through onValue and read by getTitle and onAttach; onAttach uses it only when it is
     * non-null.
     */
    protected IAreaModel selectedArea;
    /**
     * Host text saved in onAttach and written back in onDetach; a null value is written back as an
     * empty string through nullToEmpty.
     */
    private String selectedCode;

    @AfterViews
    protected void setupViews() {
        header.setVisibility(View.GONE);
        setEmptyTextRes(R.string.tips_nocitys);

        // Orientation 1 is DividerItemDecoration.VERTICAL, so a divider is drawn between rows
        // stacked top to bottom.
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        refreshLayout.setMode(1);
        // From here on the presenter reports back to this fragment through the DepartmentListView
        // methods below.
        areaPresenter.setView(this);
    }

    @Override
    protected String getPageName() {
        return "城市列表fragment";
    }

    @Override
    public void onValue(IAreaModel value) {
        selectedArea = value;
    }

    @Override
    protected RxRecycleBaseAdapter<IInputFieldModel, ? extends RecyclerView.ViewHolder> createBindingAdapter() {
        return new HasNameRecyclerAdapter(getActivity());
    }

    @Override
    protected void dispatchRefresh(CircleRefreshLayout.Direction direction) {
        areaPresenter.loadAreas();
    }

    @Override
    public void showProgress() {
        // Turns the presenter's start-of-loading signal into requestLoad on the base list.
        requestLoad();
    }

    @Override
    public void hideProgress() {
        // End of loading is passed on as onRefresh with the PULL direction.
        onRefresh(CircleRefreshLayout.Direction.PULL);
    }

    @Override
    public void showDepartments(List<IInputFieldModel> departments) {
        // Replaces all adapter rows with the loaded list.
        adapter.setItems(departments);
    }

    @Override
    public String getTitle() {
        // Reads the code property of the area set by onValue, not its text property.
        return selectedArea.getCodeProperty().get();
    }

    @Override
    public void onItemClick(View view, int pos, IInputFieldModel data) {
        super.onItemClick(view, pos, data);
        // The row is forwarded only when the host implements the listener and the row is an area;
        // any other row gets only the base-class handling above.
        if (getActivity() instanceof OnAreaSelectedListener
                && data instanceof IAreaModel) {
            ((OnAreaSelectedListener) getActivity()).onAreaSelected((IAreaModel) data);
        }
    }

    @Override
    public void onDetach() {
        FragmentActivity activity = getActivity();
        // Writes back the host text saved in onAttach before the base class detaches.
        if (activity instanceof TextHolder) {
            ((TextHolder) activity).setText(CommonUtils.nullToEmpty(selectedCode));
        }
        super.onDetach();
    }

    /**
     * Saves the host's current text, then replaces it with the selected area's text when an area
     * was supplied. Only hosts that implement TextHolder are touched.
     */
    @Override
    public void onAttach(Activity activity) {
        if (activity instanceof TextHolder) {
            // selectedCode is overwritten on every attach, so the next onDetach restores the text
            // from the latest attach.
            selectedCode = ((TextHolder) activity).getText();
            if (selectedArea != null) {
                ((TextHolder) activity).setText(selectedArea.getTextProperty().get());
            }
        }
        super.onAttach(activity);
    }
}
