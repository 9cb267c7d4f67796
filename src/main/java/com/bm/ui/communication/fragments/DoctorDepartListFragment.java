/*
 * Shows the layout_fragment_doctordepart page with the header hidden and turns a tap on one of
 * three department tiles into a DepartDoctorListActivityNew launch. initHeader takes the tile's
 * displayed text as the department name, wraps it in a new DoctorDepart and starts the activity.
 */
package com.bm.ui.communication.fragments;

import android.view.View;

import com.bm.data.entity.DoctorDepart;
import com.bm.ui.BaseFragment;
import com.bm.ui.communication.DepartDoctorListActivityNew;
import com.dalneto.ui.components.DescriptedImageView;
import com.example.beautifulmumu.R;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;

@EFragment
public class DoctorDepartListFragment extends BaseFragment{

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_doctordepart;
    }

    @Override
    protected void onViewBound(View rootView) {
        header.setVisibility(View.GONE);
        super.onViewBound(rootView);
    }

    @Override
    protected String getPageName() {
        return "找医生--科室列表";
    }

    @Click({R.id.vPediatrics, R.id.vGynaecology, R.id.vObstetrical})
    protected void initHeader(View view) {
        // The cast requires every bound tile to be a DescriptedImageView; the name comes from the
        // tile's text, not from its view id.
        DescriptedImageView diView = (DescriptedImageView) view;
        openDepartment(diView.getText().toString());
    }

    private void openDepartment(String name){
        DoctorDepart dt = new DoctorDepart();
        dt.setName(name);
        DepartDoctorListActivityNew.start(getActivity(), dt);
    }
}
