/*
 * Formats and parses dates with shared pattern formatters, turns a date into the epoch seconds of
 * its week's Monday start or Sunday end, renders millisecond durations as clock-style strings, and
 * looks up weekday names from string array resources. Formatters return null for a null date, and
 * parsers print the stack trace and return null when parsing fails. The week methods call
 * getIsoDayOfWeek first and then set the shared calendar to the date again, so their day shifts
 * always start from the given date.
 */
package com.bm.util;

import android.content.Context;

import com.bm.common.CommonUtils;
import com.example.beautifulmumu.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 *
 */
public class DateUtils {

	/**
	 * Shared by getIsoDayOfWeek and the week methods; every use sets its time first, so no earlier
	 * value carries over.
	 */
	private static Calendar calendar = Calendar.getInstance(Locale.getDefault());

	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
	private static final SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
	/**
	 * Uses hh, the 12-hour clock, so a time of 14:30:05 gives hour 02 here, while
	 * compactDateTimeFormat gives 14.
	 */
	private static final SimpleDateFormat compactTimeFormat = new SimpleDateFormat("yyyyMMddhhmmss", Locale.getDefault());
	private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
	private static final SimpleDateFormat slashDateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
	
	private static final SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());//小时：分钟
	private static final SimpleDateFormat minuteSecondFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());//分钟：秒
	private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());//小时：分钟：秒
	private static final SimpleDateFormat monthDayTimeFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());//月：日  小时：分钟
	private static final SimpleDateFormat compactDateTimeFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());//YYYYMMDDHHMMSS
	private static final SimpleDateFormat dateTimeMillisFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());//YYYY-MM-DD HH:MM:SS.mSecond
	private static final SimpleDateFormat dateTimeMillisFormatAlt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
	
	private final static long MINUTE_MILLIS = 60 * 1000;// 1分钟的毫秒数
	private final static long HOUR_MILLIS = 60 * MINUTE_MILLIS;// 1小时的毫秒数
	
	public static String formatMonthDayTime(Date date) {
		if (date == null) {
			return null;
		}
		return monthDayTimeFormat.format(date);
	}
	
	public static String formatMinuteSecond(Date date) {
		if (date == null) {
			return null;
		}
		return minuteSecondFormat.format(date);
	}
	
	public static String formatTime(Date date) {
		if (date == null) {
			return null;
		}
		return timeFormat.format(date);
	}
	
	public static String formatHourMinute(Date date) {
		if (date == null) {
			return null;
		}
		return hourMinuteFormat.format(date);
	}
	
	public static String formatSlashDate(Date date) {
		if (date == null) {
			return null;
		}
		return slashDateFormat.format(date);
	}

	public static String formatDateTime(Date date) {
		if (date == null) {
			return null;
		}
		return dateTimeFormat.format(date);
	}
	/**
	 * A string that does not match yyyy-MM-dd HH:mm:ss, or a null string, ends in the catch and
	 * yields null instead of an exception.
	 */
	public static Date parseDateTime(String dateStr) {
		try {
			return dateTimeFormat.parse(dateStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String formatDate(Date date) {
		if (date == null) {
			return null;
		}
		return dateFormat.format(date);
	}

	public static Date parseDate(String dateStr) {
		try {
			return dateFormat.parse(dateStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String formatChineseDate(Date date) {
		if (date == null) {
			return null;
		}
		return chineseDateFormat.format(date);
	}
	
	public static String formatCompactDateTime12h(Date date) {
		if (date == null) {
			return null;
		}
		return compactTimeFormat.format(date);
	}
	
	public static String formatCompactDateTime(Date date) {
		if (date == null) {
			return null;
		}
		return compactDateTimeFormat.format(date);
	}

	/**
	 * 获取周一零时的时间戳（秒）
	 */
	public static long getWeekStartSeconds(Date date) {
		// A null date means now. Example: for a Wednesday getIsoDayOfWeek gives 3, so the calendar
		// moves 1 - 3 = -2 days to Monday; for a Sunday it gives 7 and moves back 6 days, so
		// Sunday belongs to the week that began the Monday before.
		if (date == null) {
			date = new Date();
		}
		int dayOfWeek = getIsoDayOfWeek(date);
		calendar.setTime(date);
		calendar.add(Calendar.DATE, 1 - dayOfWeek);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		// Milliseconds are not cleared, but dividing by 1000 drops them, so the result is the
		// second of midnight.
		return calendar.getTime().getTime() / 1000;
	}
	
	public static long getEpochSeconds(Date date) {
		if (date == null) {
			date = new Date();
		}
		return date.getTime() / 1000;
	}
	
	/**
	 * 获取周日23点59分59秒的时间戳（秒）
	 */
	public static long getWeekEndSeconds(Date date) {
		if (date == null) {
			date = new Date();
		}
		int dayOfWeek = getIsoDayOfWeek(date);
		calendar.setTime(date);
		// Moves forward 7 - day days: a Wednesday (3) moves 4 days and a Sunday (7) stays put, and
		// the time is then set to 23:59:59 of that Sunday.
		calendar.add(Calendar.DATE, 7 - dayOfWeek);
		calendar.set(Calendar.HOUR_OF_DAY, 23);
		calendar.set(Calendar.MINUTE, 59);
		calendar.set(Calendar.SECOND, 59);
		return calendar.getTime().getTime() / 1000;
	}
	
	 /** 
     * 转换ISO 8601星期几 
     * @return 1~7 依次表示星期1~7
     */  
    private static int getIsoDayOfWeek(Date date) {  
    	// Calendar numbers Sunday 1 through Saturday 7; subtracting 1 makes Monday 1 and Sunday 0,
    	// and the 0 is mapped to 7 so the week runs from Monday 1 to Sunday 7.
    	calendar.setTime(date);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if(dayOfWeek == 0)
	        	dayOfWeek = 7;
        return dayOfWeek;
    } 
    
    public static String getChineseWeekday(Context context, Date date) {
    	String xingqi = null;
    	if (date != null) {
			Calendar cal = Calendar.getInstance(Locale.getDefault());
			cal.setTime(date);
			int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
			String[] week = context.getResources().getStringArray(R.array.xingqi);
			if (week != null) {
				// The index is DAY_OF_WEEK - 1, so the xingqi array needs seven entries starting
				// with Sunday; a shorter array throws here.
				xingqi = week[dayOfWeek - 1];
			}
		}
    	
    	return xingqi;
    }
    
    public static String getWeekdayName(Context context, Date date) {
    	String weekday = null;
    	if (date != null) {
			Calendar cal = Calendar.getInstance(Locale.getDefault());
			cal.setTime(date);
			int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
			String[] week = context.getResources().getStringArray(R.array.weeks);
			if (week != null) {
				weekday = week[dayOfWeek - 1];
			}
		}
    	
    	return weekday;
    }
    
    public static Date parseHourMinute(String dateStr) {
		try {
			return hourMinuteFormat.parse(dateStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
    
    /**
     * Takes a length in milliseconds and splits it into whole hours, then minutes from the
     * remainder, then seconds, dropping leftover milliseconds. Example: 3,725,000 ms gives hour 1
     * and leaves 125,000, which gives minute 2 and leaves 5,000, which gives second 5. Hours are
     * not capped, so 100 hours gives a three-digit hour field.
     */
    public static String formatDuration(long diff) {
		int hour = 0, minute = 0, second = 0;
		
		if (diff >= HOUR_MILLIS) {
			hour = (int) (diff / HOUR_MILLIS);
			diff -= hour * HOUR_MILLIS;
		}
		
		if (diff >= MINUTE_MILLIS) {
			minute = (int) (diff / MINUTE_MILLIS);
			diff -= minute * MINUTE_MILLIS;
		}
		
		second = (int) diff / 1000;
		
		StringBuffer buffer = new StringBuffer();
		// The buffer is empty only at this first append, so a zero hour gives 00: and the later
		// fields always take the padded branch.
		buffer.append((buffer.length() == 0 && hour == 0) ? "00:" 
				: CommonUtils.padLeft((hour+""), 2, "0") + ":");//小时位数小于2的话，前面补零
		buffer.append((buffer.length() == 0 && minute == 0) ? "00:" 
				: CommonUtils.padLeft((minute+""), 2, "0") + ":");
		buffer.append((buffer.length() == 0 && second == 0) ? "00:" : 
				CommonUtils.padLeft((second+""), 2, "0") + ":");
		
		if (buffer.length() > 0) {
			// Removes the colon left after the seconds field.
			buffer.delete(buffer.length() - 1, buffer.length());
		}
		
		return buffer.toString();
	}
    
    /**
     * 格式化时间长度，时间单位只显示分，秒
     */
    public static String formatShortDuration(long duration) {
		// Splits the milliseconds into whole minutes and seconds with no hour field, marking
		// minutes with ' and seconds with ". Example, as in main: 500,000 ms gives minute 8 and
		// leaves 20,000, so second 20 and the result 8'20". One hour gives 60'0".
		int minute = 0, second = 0;
		
		if (duration >= MINUTE_MILLIS) {
			minute = (int) (duration / MINUTE_MILLIS);
			duration -= minute * MINUTE_MILLIS;
		}
		
		second = (int) duration / 1000;
		
		StringBuffer buffer = new StringBuffer();
		buffer.append((buffer.length() == 0 && minute == 0) ? "" : minute+"'");
		// With a zero minute the buffer is still empty, so zero input prints 0"; otherwise the
		// seconds count is printed as is, 0 included.
		buffer.append((buffer.length() == 0 && second == 0) ? "0\"" : second+"\"");
		
		return buffer.toString();
	}
    
    public static void main (String[] args) {
		long duration1 = 500 * 1000;
		System.out.println("500sec:"+DateUtils.formatShortDuration(duration1));
	}
    
    public static String formatDateTimeMillis(Date date) {
    	String ret = null;
    	try {
			// A null date makes format throw, which the catch turns into a null return.
			ret = dateTimeMillisFormat.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
    	return ret;
    }
    
    public static String formatDateTimeMillisAlt(Date date) {
    	String ret = null;
    	try {
			ret = dateTimeMillisFormatAlt.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
    	return ret;
    }
}
