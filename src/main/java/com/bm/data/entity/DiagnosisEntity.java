/*
 * Gson-bound record of an order against a doctor's schedule entry. Annotated fields map the
 * server's JSON keys, including spellings such as accoutrname and droctorname, onto Java names.
 * getTime turns the start and end datetime strings into one display string through DateUtils and
 * keeps it in time.
 */
package com.bm.data.entity;

import com.bm.util.DateUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class DiagnosisEntity implements Serializable{
	
	
	@SerializedName("u_id")
	public String uid;// 我 的id
	
	@SerializedName("order_id")
	public String orderId;
	
	@SerializedName("accoutrname")
	public String accountName;// 创建人
	
	@SerializedName("accout_moblie")
	public String accountMoblie;// 创建人电话
	
	@SerializedName("dtp_id")
	public String dtpId;// 医生排班id
	
	@SerializedName("droctorname")
	public String droctorName;
	
	@SerializedName("doctorhospital")
	public String doctorHospital;
	
	@SerializedName("createdatetime")
	public String createDateTime;
	
	@SerializedName("vis_startdatetime")
	public String startDateTime;
	
	@SerializedName("vis_enddatetime")
	public String endDateTime;
	
	@SerializedName("paypoint")
	public String payPoint;
	
	@SerializedName("accout_id")// 孕育id
	public String accoutId;
	
	@SerializedName("dtp_class")
	public String dtpClass;

	@SerializedName("u_check")
	public String uCheck;
	
	@SerializedName("d_check")
	public String dCheck;
	
	@SerializedName("a_check")
	public String aCheck;
	
	@SerializedName("u_check_datetime")
	public String uCheckDateTime;
	
	@SerializedName("d_check_datetime")
	public String dCheckDateTime;
	
	@SerializedName("a_check_datetime")
	public String aCheckDateTime;
	
	@SerializedName("c_bewrite")
	public String cBewrite;
	
	
	
	// 为了方便展示 时间
	public String time;
	
	
	// 备注
	public String remark;
	
	/**
	 * Parses startDateTime first. If that parse fails, or the one for endDateTime does, it returns
	 * null and leaves time as it was. Otherwise it joins the formatted date, a space, the start
	 * hour-minute, "-" and the end hour-minute, stores that in time and returns it.
	 */
	public String getTime() {
		Date start = DateUtils.parseDateTime(startDateTime);
		if (start != null) {
			String date = DateUtils.formatDate(start);
			String startTime = DateUtils.formatHourMinute(start);// 时-分
			Date end = DateUtils.parseDateTime(endDateTime);
			if (end != null) {
				String endTime = DateUtils.formatHourMinute(end);// 时-分
				time = date + " " + startTime + "-" + endTime;
				return time;
			}
		}
		return null;
	}
	
	

}
