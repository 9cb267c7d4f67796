package com.example.beautifulmumu.wxapi;

import android.app.Activity;

import com.bm.data.entity.event.WxPayEvent;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import de.greenrobot.event.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler
{

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) 
	{
		
		EventBus.getDefault().post(new WxPayEvent(resp.errCode));
		
	}

}
