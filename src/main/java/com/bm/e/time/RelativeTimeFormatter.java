/*
 * Shows a "yyyy-MM-dd HH:mm:ss" string as elapsed hours, elapsed minutes or the just-now text when
 * it is within a day of now; any other value comes back unchanged. Call getInstance with a context
 * before format, because it loads the three localized suffixes.
 */
package com.bm.e.time;

import android.content.Context;

import com.example.beautifulmumu.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 相对时间日期显示格式器
 * */
public class RelativeTimeFormatter implements Formatter {
	private RelativeTimeFormatter(){}
	private static Context appContext;
	private static RelativeTimeFormatter instance = new RelativeTimeFormatter();
	
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss", Locale.getDefault());
	
	private static final long ONE_HOUR = 60 * 60 * 1000;  //1h
	private static final long ONE_MINUTE = 60 * 1000;   	//1min
	private static final long ONE_DAY = 24 * 60 * 60 * 1000; //1day
	
	private static String anHourAgoText = null;
	private static String oneMinuteAgoText = null;
	private static String justNowText = null;
	
	public static RelativeTimeFormatter getInstance(Context context){
		// Only the first context is kept, and each text is loaded only once.
		if(appContext == null){
			appContext = context;
		}
		loadStrings();
		return instance;
	}
	
	private static void loadStrings(){
		if(anHourAgoText == null){
			anHourAgoText =appContext.getString(R.string.anhourago);
		}
		if(oneMinuteAgoText == null){
			oneMinuteAgoText =appContext.getString(R.string.oneminuteago);
		}
		if(justNowText == null){
			justNowText =appContext.getString(R.string.justnow);
		}
	}

	@Override
	public Object format(Object obj) {
		//入参校验
		if(obj==null){
			return "";
		}

		//转换为Date对象
		Date d = null;
		try {
			d = DATE_FORMAT.parse(obj.toString());
		} catch (Exception e) {
			// Unparsable input becomes the epoch, which is far more than a day away, so the input
			// is returned unchanged.
			d = new Date(0);
		}

		//计算时间差
		long deltaMax = Math.abs(new Date().getTime() - d.getTime());
		
		//按照格式显示时间差
		long delta = deltaMax;
		
		//超过1天不处理
		if(delta <= ONE_DAY){
			// Boundaries drop to the lower unit: exactly one hour is not > ONE_HOUR, so it yields
			// 60 plus the minute text; 3h30m yields 3 plus the hour text.
			if(delta > ONE_HOUR){
				obj = ((int)(deltaMax/ONE_HOUR))+anHourAgoText;
			}else if(delta > ONE_MINUTE){
				obj = ((int)(deltaMax/ONE_MINUTE))+oneMinuteAgoText;
			}else{
				obj = justNowText;
			}
		}

		return obj;
	}

	
}
