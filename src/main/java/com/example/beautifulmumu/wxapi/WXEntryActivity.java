/*
 * Intercepts WeChat callback intents. An auth response carrying the app's own state value is
 * posted on the default EventBus instead of getting the library's handling, and everything else
 * goes to the superclass.
 */
package com.example.beautifulmumu.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.bm.common.Debugger;
import com.bm.data.entity.event.WxHandleIntentEvent;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import de.greenrobot.event.EventBus;

public class WXEntryActivity extends WXCallbackActivity
{
	private static final String STATE_KEY = "_wxapi_sendauth_resp_state";
	@Override
	protected void handleIntent(Intent intent)
	{
		Debugger.print("handleIntent:" + intent.toString());
		Bundle extras = intent.getExtras();
		if (null == extras || !extras.containsKey(STATE_KEY))
		{
			Debugger.print("extras为空或者不包含期望的state");
			super.handleIntent(intent);
		}
		else
		{
			Debugger.print("extra包含期望的state");
			Debugger.print("state:" + extras.getString(STATE_KEY));
			Debugger.print("expect state:app_wx_auth_state");
			// Only a state equal to this literal is republished as a WxHandleIntentEvent, and the
			// activity then finishes without calling super.
			if ("app_wx_auth_state".equals(extras.getString(STATE_KEY)))
			{
                Debugger.print("post event----------------------");
                EventBus.getDefault().post(new WxHandleIntentEvent(intent));
				finish();
			}
			else if (null == getWXApi())
			{
				finish();
			}
			else
			{
				super.handleIntent(intent);
			}
		}
	}
}
