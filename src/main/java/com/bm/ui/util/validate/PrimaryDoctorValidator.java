/*
 * Checks whether the user has a primary doctor by calling listFirstDoctorContacts and waiting on
 * the result. When there is none it shows the dialog with the no-primary-doctor message.
 * setService must be called before validate, or the check always fails.
 */
package com.bm.ui.util.validate;

import android.app.Activity;

import com.bm.common.Debugger;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UserInfo;
import com.bm.app.api.HealthApi;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;

import rx.Observable;

public class PrimaryDoctorValidator extends BaseValidator {
	private static final String TAG="PrimaryDoctorValidate";
	private HealthApi service;

	public PrimaryDoctorValidator(Activity activity, UserInfo userInfo) {
		super(activity, userInfo);
	}

	@Override
	public boolean validate() {
		boolean hasPrimaryDoctor=hasPrimaryDoctor(userInfo.getId());
		if (!hasPrimaryDoctor){
			Util2.showConfiguredDialog(dialog);
		}
		return hasPrimaryDoctor;
	}

	private boolean hasPrimaryDoctor(String userId){
		boolean ret=false;
		// Without a service the result stays false and the dialog is shown.
		if (null!=service){
			Observable<? extends UniResult> obs=service.listFirstDoctorContacts(userId, false);
			// Blocks the calling thread until the first result. A null result is dropped and an
			// error maps to false, and with no emission the default is false. Example: data
			// holding two entries gives true, while empty or null data gives false.
			ret=obs.doOnNext(PrimaryDoctorValidator::logResult)
			.filter(PrimaryDoctorValidator::hasResult)
			.map(PrimaryDoctorValidator::hasData)
			.onErrorReturn(e -> false)
			.toBlocking().firstOrDefault(false);
		}
		return ret;
	}
	
	static void logResult(UniResult result){
		Debugger.printLevel(TAG, "从本地获取联系人:"+Util2.toJson2(result),6);
	}
	
	static Boolean hasResult(UniResult result){
		return result!=null;
	}
	
	static Boolean hasData(UniResult result){
		return (null!=result.data && result.data.size()>0);
	}
	


	/**
	 * Returns this so it can be chained after the constructor.
	 */
	public PrimaryDoctorValidator setService(HealthApi service) {
		this.service = service;
		return this;
	}

	@Override
	protected int getTitleResId() {
		return R.string.notification;
	}

	@Override
	protected int getMessageResId() {
		return R.string.tip_no_primery_doctor;
	}

	@Override
	protected boolean isCancelable() {
		return true;
	}

}
