/*
 * Picks a DateUtils pattern by distance from now: the full date beyond OLD_THRESHOLD,
 * month-day-time beyond one day, and hour-minute otherwise. A parse failure falls back to the
 * epoch and so to the full date.
 */
package com.bm.e.time;

import android.content.Context;

import com.bm.util.DateUtils;

import java.util.Date;

/**
 * 更人性化的日期显示
 * */
public class SmartDateFormatter implements Formatter{
	private SmartDateFormatter(){}
	private static Context appContext;

	private static SmartDateFormatter instance = new SmartDateFormatter();
	
	private static final long ONE_DAY = 24 * 60 * 60 * 1000; //1day
	private static final long OLD_THRESHOLD = 1471228928L; //约17天
	
	public static SmartDateFormatter getInstance(Context context){
		if(appContext == null){
			appContext = context;
		}
		return instance;
	}

	@Override
	public Object format(Object obj) {
		//入参校验
		if(obj==null){
			return "";
		}

		Date d;
		try {
			d = DateUtils.parseDateTime(obj.toString());
		} catch (Exception e) {
			d = new Date(0);
		}

		// Taking the absolute value ranks future times by distance just like past ones.
		long time = Math.abs(System.currentTimeMillis() - d.getTime());
		
		boolean old = time > OLD_THRESHOLD;
		boolean onedayBefore = time > ONE_DAY;
		
		if (old) {
			obj = DateUtils.formatDate(d);
        } else if (onedayBefore) {
        	obj = DateUtils.formatMonthDayTime(d);
         } else {
        	obj = DateUtils.formatHourMinute(d);
        }
		return obj;
	}
	
}
