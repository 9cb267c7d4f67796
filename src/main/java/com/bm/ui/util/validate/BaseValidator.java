/*
 * Base for dialog-backed validators: a subclass decides whether a check passes and, on failure,
 * shows the shared dialog. The constructor fills the dialog's title and message from the
 * subclass's resource ids. The chainable setters add buttons before validate shows it.
 */
package com.bm.ui.util.validate;

import android.app.Activity;
import android.content.DialogInterface;

import com.bm.data.entity.UserInfo;
import com.bm.util.Util2.AlertDialogConfig;

public abstract class BaseValidator implements Validator{
	protected Activity activity;
	protected UserInfo userInfo;
	protected AlertDialogConfig dialog=new AlertDialogConfig();

	public BaseValidator(Activity activity,UserInfo userInfo){
		this.activity=activity;
		this.userInfo=userInfo;

		dialog.context=activity;
		// These abstract methods run during super construction, before subclass fields exist, so
		// implementations must return constants.
		dialog.messageId=getMessageResId();
		dialog.titleId=getTitleResId();
	}

	protected abstract boolean isCancelable();

	protected abstract int getMessageResId();

	protected abstract int getTitleResId();


	/**
	 * Returns this so button setters can be chained straight after construction.
	 */
	public BaseValidator setPositiveButton(int textResId,DialogInterface.OnClickListener listener){
		dialog.hasPositiveButton=true;
		dialog.positiveTextId=textResId;
		dialog.positiveListener=listener;
		return this;
	}

	public BaseValidator setNegativeButton(int textResId,DialogInterface.OnClickListener listener){
		dialog.hasNegativeButton=true;
		dialog.negativeTextId=textResId;
		dialog.negativeListener=listener;
		return this;
	}

	
}
