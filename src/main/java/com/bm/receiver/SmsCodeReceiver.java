/*
 * Listens for incoming-SMS broadcasts and rebuilds each message from the intent's pdus extra. Any
 * verification code that Util2 extracts from a message body is passed to the callback. A broadcast
 * carrying several messages can trigger the callback once for each message that yields a non-empty
 * code.
 */
package com.bm.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.util.Log;

import com.bm.callback.StringCallback;
import com.bm.common.Debugger;
import com.bm.util.Util2;

public class SmsCodeReceiver extends BroadcastReceiver
{
	public static final String TAG = "CodeReceiver";
	// 接收到短信的Intent ACTION
	public static final String SMS_RECEIVED_ACTION =
			"android.provider.Telephony.SMS_RECEIVED";

	private StringCallback listener;

	public SmsCodeReceiver(StringCallback listener){
		this.listener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		Debugger.print("CodeReceiver监听到短信==========================");
		String action = intent.getAction();
		if (SMS_RECEIVED_ACTION.equals(action))
		{

			SmsMessage[] messages = extractMessages(intent);


			for (SmsMessage msg : messages) {

				String body = msg.getDisplayMessageBody();
				// 短信内容含验证码，不写入日志
				Debugger.printLevel(TAG, "收到短信", Log.INFO);

				String verifyCode = Util2.extractVerificationCode(body);
				// Skips the callback when it is missing or when the code is null or empty.
				if (listener != null && !TextUtils.isEmpty(verifyCode)) {
					listener.onResult(verifyCode);
				}
			}
		}
	}

	// 从intent的pdus中解析出短信
	private SmsMessage[] extractMessages(Intent intent)
	{
		// Expects the pdus extra to be an array of byte arrays. Each entry is cast to byte[] and
		// becomes one SmsMessage, so the result has the same length as the extra.
		Object[] pduArray = (Object[]) intent.getSerializableExtra("pdus");
		byte[][] pdus = new byte[pduArray.length][];
		for (int i = 0; i < pdus.length; i++)
		{
			pdus[i] = (byte[]) pduArray[i];
		}

		byte[][] pdu = new byte[pdus.length][];
		int pduCount = pdu.length;
		SmsMessage[] msgs = new SmsMessage[pduCount];
		for (int i = 0; i < pduCount; i++)
		{
			pdu[i] = pdus[i];
			msgs[i] = SmsMessage.createFromPdu(pdu[i]);
		}
		return msgs;
	}

}
