/*
 * Shows an area's cities and then its hospitals inside one activity by stacking fragments in a
 * single container. launch passes the IAreaModel as the "data" extra, and initViews titles the
 * header with the area name and adds CityListFragmentNew. onAreaSelected adds
 * HospitalListFragmentNew on the back stack, and onHospitalSelected leaves for
 * HospitalInfoActivity. The header back button pops one fragment at a time and finishes the
 * activity once nothing is left to pop.
 */
package com.bm.ui.communication;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.bm.callback.TextHolder;
import com.bm.callback.ValueCallback;
import com.bm.presentation.model.IAreaModel;
import com.bm.presentation.model.IHospitalModel;
import com.bm.ui.BaseActivity;
import com.bm.ui.BaseFragment;
import com.bm.ui.communication.fragments.CityListFragment;
import com.bm.ui.communication.fragments.CityListFragmentNew;
import com.bm.ui.communication.fragments.HospitalListFragment;
import com.bm.ui.communication.fragments.HospitalListFragmentNew;
import com.example.beautifulmumu.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.layout_act_citylist)
public class CityListActivity extends BaseActivity implements View.OnClickListener, TextHolder, CityListFragment.OnAreaSelectedListener, HospitalListFragment.OnHospitalSelectedListener {
    public static final String EXTRA_DATA = "data";

    @Extra(EXTRA_DATA)
    protected IAreaModel areaModel;

    @AfterViews
    protected void initViews() {
        header.setHeaderTitle((String) areaModel.getNameProperty().get());
        header.hideRightButton();

        // The first fragment is kept off the back stack, so a back press while it is showing
        // finishes the activity.
        showFragment(CityListFragmentNew.class, areaModel, false);
    }

    /**
     * Fragment.instantiate needs clazz to have a public no-argument constructor, and the cast
     * needs a BaseFragment subclass. A ValueCallback fragment receives holder through onValue
     * before the transaction runs.
     */
    private <T> void showFragment(Class<?> clazz, T holder, boolean addToBack) {
        BaseFragment fragment = (BaseFragment) Fragment.instantiate(this, clazz.getName());

        if (fragment instanceof ValueCallback) {
            ((ValueCallback<T>) fragment).onValue(holder);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (addToBack) {
            transaction.addToBackStack(clazz.getName());
        }

        // Uses add rather than replace, so earlier fragments stay in the container beneath the new
        // one.
        transaction.add(com.alibaba.openim.kit.R.id.container, fragment).commit();
    }

    @Override
    @Click(2131690165)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.baseheader_back:
                // popBackStackImmediate returns false on an empty stack. For example, choosing an
                // area adds the hospital list; back pops it, and a second back finishes the
                // activity.
                if (!getSupportFragmentManager().popBackStackImmediate()) {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onHospitalSelected(IHospitalModel hospitalModel) {
        HospitalInfoActivity.start(this, hospitalModel);
    }

    @Override
    public void onAreaSelected(IAreaModel areaModel) {
        showFragment(HospitalListFragmentNew.class, areaModel, true);
    }

    public static void launch(Context context, IAreaModel areaModel) {
        Intent launcher = new Intent(context, CityListActivity_.class);
        launcher.putExtra(EXTRA_DATA, areaModel);
        context.startActivity(launcher);
    }

    @Override
    public void setText(String text) {
        header.setHeaderTitle(text);
    }

    @Override
    public String getText() {
        // Always returns the area's name, even after setText has changed the header.
        return (String) areaModel.getNameProperty().get();
    }

    @Override
    public String getPageName() {
        return "医生查询--城市列表";
    }
}
