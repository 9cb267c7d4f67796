/*
 * Lists doctors passed in as a serialized List<Doctor> under the data extra, and shows emptyView
 * instead when that list is missing or empty. Tapping a row turns that Doctor into a detail model
 * with DoctorMapper and DoctorDetailConverter, then opens DoctorDetailActivity. The header's back
 * button finishes the screen.
 */
package com.bm.ui.communication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.data.entity.Doctor;
import com.bm.data.mapper.DoctorMapper;
import com.bm.presentation.model.mapper.DoctorDetailConverter;
import com.bm.presentation.view.adapter.DoctorListAdapter;
import com.bm.ui.BaseActivity;
import com.example.beautifulmumu.R;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_act_doctorsearchlist)
public class DoctorSearchListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	public static final String EXTRA_DATA = "data";

	@ViewById
	protected TextView emptyView;

	@ViewById(R.id.search_doctor_list)
	protected ListView doctorList;

	private DoctorListAdapter adapter;

	/**
	 * Stays null when the intent carries no data extra.
	 */
	private List<Doctor> doctors;

	@AfterViews
	protected void getText() {

		header.setHeaderTitle("查询结果");
		header.setBackOnClickLinstener(this);
		header.showBackButton();

		Bundle bundle = getIntent().getExtras();

		if (null != bundle && bundle.containsKey(EXTRA_DATA)) {
			// getSerializable returns the list as it was stored; the unchecked cast assumes it
			// holds Doctor objects.
			doctors = (List<Doctor>) bundle.getSerializable(EXTRA_DATA);
		}

		// The adapter and click listener are attached even when there is nothing to show, so the
		// list is set up the same way in both cases.
		adapter = new DoctorListAdapter(this);
		doctorList.setOnItemClickListener(this);
		doctorList.setAdapter(adapter);

		if (null != doctors && doctors.size() > 0) {
			emptyView.setVisibility(View.GONE);

			adapter.setItems(doctors);
			adapter.notifyDataSetChanged();

		} else {
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.baseheader_back:
			finish();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The item is read back from the adapter, so it is the Doctor that sits at that position
		// in the list.
		Doctor doctor = (Doctor) parent.getAdapter().getItem(position);

		// The detail screen reads a doctor model, made here from the doctor as the repositories do.
		DoctorDetailActivity.launch(this, new DoctorDetailConverter().map(new DoctorMapper().map(doctor)));
	}

	@Override
	public String getPageName() {
		return "查询医生列表";
	}

}
