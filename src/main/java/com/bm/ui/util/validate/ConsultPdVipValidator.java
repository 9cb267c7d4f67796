/*
 * Passes when the user's VIP level is above zero; otherwise it shows the dialog with the non-VIP
 * consultation message.
 */
package com.bm.ui.util.validate;

import android.app.Activity;

import com.bm.data.entity.UserInfo;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;

public class ConsultPdVipValidator extends BaseValidator {

	public ConsultPdVipValidator(Activity activity, UserInfo userInfo) {
		super(activity, userInfo);
	}

	@Override
	public boolean validate() {
		boolean ret=false;
		int vipLevel=0;
		try{
			// A null, empty or non-numeric level throws and leaves 0, so "2" passes while "0" or
			// "abc" fails and shows the dialog.
			vipLevel=Integer.parseInt(userInfo.getVipLevel());
		}catch(Exception e){}
		if (vipLevel>0){
			ret=true;//VIP
		}else{
			Util2.showConfiguredDialog(dialog);
		}
		
		return ret;
	}

	@Override
	protected int getTitleResId() {
		return R.string.notification;
	}

	@Override
	protected int getMessageResId() {
		return R.string.tip_no_consult_pd_novip;
	}

	@Override
	protected boolean isCancelable() {
		return true;
	}
}
