/*
 * Lists diagnosis orders in a recycler view and acts as the DiagnosisView of a DiagnosisPresenter.
 * The presenter reads its query inputs back through the view getters: the app uid, the four filter
 * ints set from outside and the adapter size. It pushes results in through showDiagnoses. Pull
 * gestures and RefreshOrderEvent posts call loadDiagnosisPage(false), and push gestures call it
 * with true. The presenter's loading flag drives the refresh layout mode. init registers the bus
 * and attaches this view, and onDestroyView undoes both subscriptions.
 */
package com.bm.ui.pay;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bm.data.entity.event.RefreshOrderEvent;
import com.bm.presentation.model.IDiagnosisEntityModel;
import com.bm.presentation.order.DiagnosisPresenter;
import com.bm.presentation.view.adapter.DiagnosisOrderAdapter2;
import com.bm.presentation.view.adapter.RxRecycleBaseAdapter;
import com.bm.presentation.view.adapter.decoration.ItemSpacingDecoration;
import com.bm.presentation.view.order.DiagnosisView;
import com.bm.ui.BindableRecyclerFragment;
import com.dalneto.ui.components.CircleRefreshLayout;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;

import rx.Subscription;

@EFragment
public class ConsultOrderListFragment extends BindableRecyclerFragment<IDiagnosisEntityModel> implements DiagnosisView {

    @Bean
    protected DiagnosisPresenter presenter;
    /**
     * All filters start at 0 and reach the presenter unchanged through the getters; typeFilter
     * also picks the detail title, 1 for consult and 2 for special.
     */
    private int typeFilter = 0;
    private int statusFilter = 0;
    private int timeFilter = 0;
    private int sortFilter = 0;
    /**
     * Loading flag handed to the presenter by getLoadingFlag and bound to the refresh layout in
     * bindRefreshing.
     */
    private RxProperty<Boolean> refreshing = RxProperty.of(false);
    private Subscription subscription10;
    private static final int TYPE_CONSULT = 1;
    private static final int TYPE_SPECIAL = 2;

    @Override
    protected RxRecycleBaseAdapter<IDiagnosisEntityModel, ? extends RecyclerView.ViewHolder> createBindingAdapter() {
        return new DiagnosisOrderAdapter2(getActivity());
    }

    @AfterViews
    protected void init() {
        header.setVisibility(View.GONE);
        setEmptyDrawableRes(R.drawable.none_yuyue);
        setEmptyText("暂无订单");
        // Added once per fragment instance, with 10dp converted to pixels for the device density.
        if (itemDecoration == null) {
            itemDecoration = new ItemSpacingDecoration(Util2.dipToPixels(getActivity(), 10));
            recyclerView.addItemDecoration(itemDecoration);
        }
        bindRefreshing();
        // Lets onEvent receive RefreshOrderEvent posts until onDestroyView unregisters.
        Util2.registerBus(this);
        presenter.setView(this);
    }

    private void bindRefreshing() {
        subscription10 = RxView.of(refreshLayout).bind(refreshing, FragmentOrderRefreshActionA.getInstance());
    }

    /**
     * Mode 3 while the flag is true, mode 1 when it is false.
     */
    static void applyRefreshMode(CircleRefreshLayout layout, Boolean value) {
        if (value) {
            layout.setMode(3);
        } else {
            layout.setMode(1);
        }
    }

    /**
     * Any posted RefreshOrderEvent reloads through the same call a pull gesture makes.
     */
    public void onEvent(RefreshOrderEvent event) {
        presenter.loadDiagnosisPage(false);
    }

    public void setTypeFilter(int typeFilter) {
        this.typeFilter = typeFilter;
    }

    public void setStatusFilter(int statusFilter) {
        this.statusFilter = statusFilter;
    }

    public void setTimeFilter(int timeFilter) {
        this.timeFilter = timeFilter;
    }

    public void setSortFilter(int sortFilter) {
        this.sortFilter = sortFilter;
    }

    @Override
    protected void dispatchRefresh(CircleRefreshLayout.Direction pull) {
        switch (pull) {
            case PULL:
                presenter.loadDiagnosisPage(false);
                break;
            case PUSH:
                presenter.loadDiagnosisPage(true);
                break;
        }
    }

    @Override
    protected String getPageName() {
        return "义诊特诊预约";
    }

    /**
     * The view getters map the uid and the filters as follows: getDiagnosisType gives typeFilter,
     * getDiagnosisCount gives statusFilter, getSelectedPosition gives timeFilter and getPageSize
     * gives sortFilter.
     */
    @Override
    public String showProgress() {
        return getApp().getUid();
    }

    @Override
    public int getDiagnosisType() {
        return typeFilter;
    }

    @Override
    public int getDiagnosisCount() {
        return statusFilter;
    }

    @Override
    public int getSelectedPosition() {
        return timeFilter;
    }

    @Override
    public int getPageSize() {
        return sortFilter;
    }

    /**
     * showDetail triggers requestLoad, and hideDetail runs a PULL refresh.
     */
    @Override
    public void showDetail() {
        requestLoad();
    }

    @Override
    public void hideDetail() {
        onRefresh(CircleRefreshLayout.Direction.PULL);
    }

    @Override
    public int getDiagnosisStatus() {
        return adapter.size();
    }

    @Override
    public void showDiagnoses(List<IDiagnosisEntityModel> diagnoses, boolean animate) {
        // If animate is true, the items are appended; otherwise they replace the list. For
        // example, 10 shown plus 10 new gives 20 when appending and 10 when replacing.
        if (animate) {
            adapter.addAll(diagnoses);
        } else {
            adapter.setItems(diagnoses);
        }
    }

    @Override
    public void updateDiagnosis(int position, IDiagnosisEntityModel diagnosis) {
        // Stays empty for any typeFilter other than 1 or 2, including the default 0; the detail
        // screen then falls back to its own string resource title.
        String title = "";
        switch (typeFilter) {
            case TYPE_CONSULT:
                title = "义诊预约";
                break;
            case TYPE_SPECIAL:
                title = "特诊预约";
                break;
        }
        DiagnosisOrderDetailActivityNew.start(getActivity(), diagnosis, title);
    }

    @Override
    public RxProperty<Boolean> getLoadingFlag() {
        return refreshing;
    }

    private ItemSpacingDecoration itemDecoration;

    @Override
    public void onItemClick(View view, int position, IDiagnosisEntityModel data) {
        super.onItemClick(view, position, data);
        // The presenter decides what a row click does; updateDiagnosis is the callback that opens
        // the detail screen.
        presenter.updateItem(position, data);
    }

    @Override
    public void onDestroyView() {
        // Undoes init: bus registration first, then the refresh binding.
        super.onDestroyView();
        Util2.unregisterBus(this);
        if (subscription10 != null && !subscription10.isUnsubscribed()) {
            subscription10.unsubscribe();
        }
    }
}
