/*
 * Holds one doctor schedule slot as eight public String fields, each with a plain getter and
 * setter. Values are stored exactly as given, and nothing here parses the datetimes or the amount.
 * The field names match the keys in the sample comment, so mapping by field name lines up with
 * that data.
 */
package com.bm.data.entity;

import java.io.Serializable;

/**
 * 代理医生排班实体类
 * */
public class DoctorTimepartProxy implements Serializable {
	/**
	 * { "dtp_id": "17", --医生排班ID 
	 * "u_id": "98", --医生ID 
	 * "vis_startdatetime": "2014-09-17 09:00", --开始看诊时间 
	 * "vis_enddatetime": "2014-09-17 10:00", --结束看诊时间 
	 * "is_status": "1", --当前状态 1可用 0冻结 
	 * "paypoint": "100.00", --支付点 "createdatetime": "2014-09-17 11:32:48" --创建时间
	 * }
	 */

	public String dtp_id;

	public String u_id;

	public String vis_startdatetime;

	public String vis_enddatetime;

	/**
	 * is_buy is not in the sample above. Like every field here, it is plain text that this class
	 * gives no meaning.
	 */
	public String is_buy;
	
	public String is_status;

	/**
	 * A decimal amount kept as text, for example "100.00", so callers must parse it before doing
	 * arithmetic.
	 */
	public String paypoint;

	/**
	 * Creation time as text, for example 2014-09-17 11:32:48 in the sample, with seconds where the
	 * visit times have none.
	 */
	public String createdatetime;
	
	
	public String getDtp_id() {
		return dtp_id;
	}

	public void setDtp_id(String dtp_id) {
		this.dtp_id = dtp_id;
	}

	public String getU_id() {
		return u_id;
	}

	public void setU_id(String u_id) {
		this.u_id = u_id;
	}

	public String getVis_startdatetime() {
		return vis_startdatetime;
	}

	public void setVis_startdatetime(String vis_startdatetime) {
		this.vis_startdatetime = vis_startdatetime;
	}

	public String getVis_enddatetime() {
		return vis_enddatetime;
	}

	public void setVis_enddatetime(String vis_enddatetime) {
		this.vis_enddatetime = vis_enddatetime;
	}

	public String getIs_buy() {
		return is_buy;
	}

	public void setIs_buy(String is_buy) {
		this.is_buy = is_buy;
	}

	public String getIs_status() {
		return is_status;
	}

	public void setIs_status(String is_status) {
		this.is_status = is_status;
	}

	public String getPaypoint() {
		return paypoint;
	}

	public void setPaypoint(String paypoint) {
		this.paypoint = paypoint;
	}

	public String getCreatedatetime() {
		return createdatetime;
	}

	public void setCreatedatetime(String createdatetime) {
		this.createdatetime = createdatetime;
	}	
}
