/*
 * Repeat-option picker started for a result. start puts the current option index and a tip title
 * into the intent. The setup after views lists the repeat options from a string array, with that
 * index marked. A tap marks the new row and closes with RESULT_OK, while the header back button
 * and the back key both close with RESULT_CANCELED.
 */
package com.bm.ui.notification;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.presentation.view.adapter.DateListAdapter;
import com.bm.ui.BaseActivity;
import com.example.beautifulmumu.R;

import java.util.Arrays;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.apache.http.util.TextUtils;

/**
 * Lets the user pick one repeat option and returns its position under RESULT_KEY.
 */
@EActivity(R.layout.layout_act_babyplan_repeat)
public class RepeatSetupActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	public static final String RESULT_KEY = "repeat_result";

	@ViewById
	protected ListView listView;

	@ViewById(R.id.repeat_tip)
	protected TextView tipView;

	/**
	 * This key's value must equal EXTRA_INDEX, and TITLE_KEY's must equal EXTRA_TITLE, in
	 * RepeatSetupActivity_, which reads the extras by these same strings.
	 */
	private static final String INDEX_KEY = "repeat_index";

	private static final String TITLE_KEY = "repeat_title";

	/**
	 * Stays 0 when the intent carries no index.
	 */
	@Extra(INDEX_KEY)
	protected int index = 0;

	@Extra(TITLE_KEY)
	protected String title = "";

	private DateListAdapter adapter;

	public static void start(Activity cxt, int index, String title,
			int requestCode) {
		Intent intent = new Intent(cxt, RepeatSetupActivity_.class);
		intent.putExtra(INDEX_KEY, index);
		intent.putExtra(TITLE_KEY, title);
		cxt.startActivityForResult(intent, requestCode);
	}

	@AfterViews
	protected void getText() {
		String[] reps = getResources().getStringArray(
				R.array.babyplan_notification_circle);
		header.setHeaderTitle(R.string.repeat_setup);
		header.showBackButton();
		// A null or empty title leaves the tip blank.
		tipView.setText(TextUtils.isEmpty(title) ? "" : title);

		listView.setOnItemClickListener(this);
		adapter = new DateListAdapter(this);
		listView.setAdapter(adapter);

		adapter.setSelectedPosition(index);
		adapter.setItems(Arrays.asList(reps));
	}

	@Click(R.id.baseheader_back)
	protected void findRootView(View v) {
		switch (v.getId()) {
		case R.id.baseheader_back:
			setResult(RESULT_CANCELED);
			this.onBackPressed();
			break;

		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// notifyDataSetChanged redraws the new selection before the screen closes.
		adapter.setSelectedPosition(position);
		adapter.notifyDataSetChanged();
		Intent data = new Intent();
		// The result is the item's position, the repeat type, which the caller reads under
		// RESULT_KEY.
		data.putExtra(RepeatSetupActivity.RESULT_KEY, position);
		// The result is set before onBackPressed, so it is already in place when the activity
		// finishes.
		setResult(RESULT_OK, data);
		this.onBackPressed();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(RESULT_CANCELED);
			this.onBackPressed();
			// Returning true consumes the key, so the default back handling does not also run.
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public String getPageName() {
		return "提醒重复设置";
	}

}
