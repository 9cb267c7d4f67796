/*
 * Builds the non-cancelable update prompt and reports the user's choice back to the update agent.
 * setUpdateInfo must run before show, since it inflates and wires the content view that show then
 * attaches. Ticking the checkbox flows through CheckChangeListener into the checked property,
 * whose subscriber swaps the visible buttons and the pending status code. A click on any of the
 * four wired views dismisses the dialog, and onDismiss hands that code, the response and the file
 * to the agent through reflection.
 */
package com.bm.ui.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dalneto.ui.components.BaseDialogBuilder;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxProperty;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

import java.io.File;
import java.lang.reflect.Method;

public class UpdateDialog extends BaseDialogBuilder implements DialogInterface.OnDismissListener,
		View.OnClickListener {
	private Context context;
	private AlertDialog dialog2;
	/**
	 * When true, the window gets the system alert type so the prompt can appear outside an
	 * activity.
	 */
	private boolean useAlertWindow;

	private UpdateResponse updateResponse;
	private String apkPath;
	private File apkFile;
	private View contentView;
	// 是否隐藏复选框
	private boolean hideCheckBox;

	public RxProperty<Boolean> checked = RxProperty.of(false);
	// status code handed to the update agent when the dialog is dismissed
	private int updateAction = 6;

	public UpdateDialog(Context context, boolean useAlertWindow) {
		super(context);
		this.context = context;
		this.useAlertWindow = useAlertWindow;
		setCancelable(false);
	}

	@Override
	public void onDialogCreated(AlertDialog dialog) {
		this.dialog2 = dialog;
		dialog.setOnDismissListener(this);
		if (useAlertWindow) {
			dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		}
	}

	public UpdateDialog setUpdateInfo(UpdateResponse updateResponse, String apkPath,
			boolean hideCheckBox) {
		this.updateResponse = updateResponse;
		this.apkPath = apkPath;
		this.hideCheckBox = hideCheckBox;
		setupViews();
		return this;
	}

	@Override
	public AlertDialog show() {
		setView(contentView);
		return super.show();
	}

	private void setupViews() {
		if (contentView == null) {
			contentView = View.inflate(context, R.layout.umeng_update_dialog, null);
		}
		// A reused view may still sit in an earlier dialog's layout; detaching it lets show attach
		// it again.
		if (contentView.getParent() != null) {
			((ViewGroup) contentView.getParent()).removeView(contentView);
		}

		// A non-null path yields the file later passed to the agent; otherwise apkFile stays null.
		boolean installed = apkPath != null;
		if (installed) {
			apkFile = new File(apkPath);
		}
		TextView dialogContent = (TextView) contentView.findViewById(R.id.umeng_update_content);

		View indicator = contentView.findViewById(R.id.umeng_update_wifi_indicator);
		Button okButton = (Button) contentView.findViewById(R.id.umeng_update_id_ok);
		Button cancelButton = (Button) contentView.findViewById(R.id.umeng_update_id_cancel);
		CheckBox checkBox = (CheckBox) contentView.findViewById(R.id.umeng_update_id_check);
		Button ignoreButton = (Button) contentView.findViewById(R.id.umeng_update_id_ignore);
		View closeButton = contentView.findViewById(R.id.umeng_update_id_close);

		indicator.setVisibility(u.a.a_2.k(context) ? View.GONE : View.VISIBLE);
		if (hideCheckBox) {
			checkBox.setVisibility(View.GONE);
		}

		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		ignoreButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		checkBox.setOnCheckedChangeListener(CheckChangeListener.newListener(this));
		checked.asObservable().subscribe(
				ButtonStateAction.newAction(this, okButton, cancelButton, ignoreButton));
		String updateInfo = updateResponse.a(context, installed);

		dialogContent.requestFocus();
		dialogContent.setText(updateInfo);

	}

	final void onCheckChanged(CompoundButton buttonView, boolean isChecked) {
		checked.set(isChecked);
	}

	final void updateButtons(Button okButton, Button cancelButton, Button ignoreButton,
			Boolean isChecked) {
		// Example: ticking the box emits true, leaving only the ignore button and code 7; clearing
		// it restores ok and cancel with code 6.
		if (isChecked) {
			updateAction = 7;
			okButton.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
			ignoreButton.setVisibility(View.VISIBLE);
		} else {
			updateAction = 6;
			okButton.setVisibility(View.VISIBLE);
			cancelButton.setVisibility(View.VISIBLE);
			ignoreButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		try {
			// Looks up the agent's declared method a by its exact parameter list; invoke passes
			// the class object as the receiver, which reflection ignores when the method is
			// static. Any lookup or invocation failure is printed and the dialog still closes.
			Method m2 = UmengUpdateAgent.class.getDeclaredMethod("a", new Class[] { int.class,
					Context.class, UpdateResponse.class, File.class });
			m2.setAccessible(true);
			m2.invoke(UmengUpdateAgent.class, updateAction, context, updateResponse, apkFile);
		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only ok changes the code; cancel, ignore and close keep the 6 or 7 already set, and
		// every click then dismisses, which triggers onDismiss.
		case R.id.umeng_update_id_ok:

			updateAction = 5;
			break;
		default:
			break;
		}
		if (dialog2 != null) {
			dialog2.dismiss();
		}
	}

	public void dismissDialog() {
		if (dialog2 != null) {
			dialog2.dismiss();
		}
	}
}
