/*
 * Shows one hospital's information in a refreshable list whose rows can be the hospital itself or
 * its departments. HospitalDepartListPresenter reads the hospital through getHospital, loads on
 * every refresh and hands rows back through showHospitals. A tapped row is routed by its runtime
 * type, either to the hospital description or to HospitalDoctorListActivity for that department,
 * together with this hospital.
 */
package com.bm.ui.communication;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bm.presentation.model.IHospitalDepartModel;
import com.bm.presentation.model.IHospitalModel;
import com.bm.presentation.model.impl.HospitalModel;
import com.bm.presentation.booking.HospitalDepartListPresenter;
import com.bm.presentation.view.adapter.HospitalAdapter;
import com.bm.presentation.view.adapter.RxRecycleBaseAdapter;
import android.support.v7.widget.DividerItemDecoration;
import com.bm.presentation.view.doctor.HospitalView;
import com.bm.ui.BindableRecyclerActivity;
import com.dalneto.ui.components.CircleRefreshLayout;
import com.example.beautifulmumu.R;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * The item type is Object because the list mixes hospital and department rows, and onItemClick
 * tells them apart with instanceof.
 */
@EActivity
public class HospitalInfoActivity extends BindableRecyclerActivity<Object> implements HospitalView {

    public static final String DATA_KEY = "data";

    /**
     * Filled from the DATA_KEY extra that start() writes. The presenter reads it through
     * getHospital.
     */
    @Extra(DATA_KEY)
    protected IHospitalModel hospital = new HospitalModel();

    @Bean
    protected HospitalDepartListPresenter searchService;

    @AfterViews
    protected void initHospitalInfo() {
        header.setHeaderTitle(getString(R.string.title_hospitalinfo));
        header.showBackButton();
        setEmptyText("获取医院信息失败");
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // The presenter is attached last, after the header, empty text and divider are set up.
        searchService.setView(this);
    }

    @Override
    protected RxRecycleBaseAdapter<Object, ? extends RecyclerView.ViewHolder> createBindingAdapter() {
        return new HospitalAdapter(this);
    }

    @Override
    protected void dispatchRefresh(CircleRefreshLayout.Direction direction) {
        // Every refresh direction, push included, triggers the same full load; there is no paging
        // here.
        searchService.load();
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
    public void showHospitals(List<Object> hospitals) {
        // Always replaces the list, which matches the non-paged load.
        adapter.setItems(hospitals);
    }

    @Override
    public IHospitalModel getHospital() {
        return hospital;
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
    public void onItemClick(View view, int position, Object item) {
        super.onItemClick(view, position, item);
        // The hospital row opens its description. A department row opens its doctor list, and this
        // hospital is passed along so that screen can show the hospital name. Any other row only
        // gets the base class's handling.
        if (item instanceof IHospitalModel) {
            HospitalDescActivity.start(this, (IHospitalModel) item);
        } else if (item instanceof IHospitalDepartModel) {
            HospitalDoctorListActivity.start(this, (IHospitalDepartModel) item, hospital);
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

    public static void start(Context context, IHospitalModel data) {
        Intent intent = new Intent(context, HospitalInfoActivityNew_.class);
        intent.putExtra(DATA_KEY, data);
        context.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "医生查询--医院信息";
    }
}
