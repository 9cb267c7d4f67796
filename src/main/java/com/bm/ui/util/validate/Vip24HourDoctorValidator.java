/*
 * Supplies the notification title and the 24-hour-doctor non-VIP message that BaseValidator loads
 * into its dialog.
 */
package com.bm.ui.util.validate;

import android.app.Activity;

import com.bm.data.entity.UserInfo;
import com.example.beautifulmumu.R;

public class Vip24HourDoctorValidator extends BaseValidator {

	public Vip24HourDoctorValidator(Activity activity, UserInfo userInfo) {
		super(activity, userInfo);
	}

	@Override
	public boolean validate() {
		boolean ret=false;
		
		return ret;
	}

	@Override
	protected int getTitleResId() {
		return R.string.notification;
	}

	@Override
	protected int getMessageResId() {
		return R.string.tip_24hdoctor_novip;
	}

	@Override
	protected boolean isCancelable() {
		return true;
	}
}
