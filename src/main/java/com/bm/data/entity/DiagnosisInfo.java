/*
 * Holds one schedule slot's doctor and booking data in public fields named after the keys in the
 * sample below, and exposes that data through DoctorProfile. Each DoctorProfile getter and setter
 * reads or writes one of these fields, so the snake_case accessors and the interface accessors
 * share state. For example, setPrice and setPaypoint both write paypoint. time is the one
 * interface value that nothing here derives from other fields; it stays null until setTime or a
 * direct assignment fills it.
 */
package com.bm.data.entity;

import com.bm.callback.DoctorProfile;

import java.io.Serializable;

// 义诊信息
public class DiagnosisInfo implements DoctorProfile , Serializable{
	/**
	 { 
	 "dtp_id": "17", --新建 
	 "u_id": "98", --新建 
	 "AccoutId": "0", --新建
	 "dtp_class": "2", --新建
	 "vis_startdatetime": "2014-09-17 09:00", --新建
	 "vis_enddatetime": "2014-09-17 10:00", --新建
	 "is_buy": "1", --新建
	 "is_status": "1", --新建
	 "paypoint": "100.00", --新建
	 "m_type": "0", --新建
	 "doctorhospital": "xx医院", --新建 
	 "m_department": "妇儿", --新建
	 "m_technicalname": "副主任医师", --新建
	 "droctor_img": "", --新建
	 "droctor_ability": "好呀" --新建
	 }
	 */
	

	/** 创建时间 */
	public String createdatetime;

	/** 排班分类id 1 普通 2 定制 3 义诊 默认1 */
	public String dtp_class;

	/** 审核人 */
	public String check_admin_name;

	/** 审核状态 0 未通过 1 审核通过 2未审核 */
	public String is_check;

	/**
	 * 审核时间
	 */
	public String is_check_datetime;
	
	
	

	/**
	 * Backs the same field as getPrice, so both views always agree.
	 */
	public String getPaypoint() {
		return paypoint;
	}

	public void setPaypoint(String paypoint) {
		this.paypoint = paypoint;
	}

	/**
	 * user_num is also what getPlaces returns, so the participant count and places are a single
	 * text value.
	 */
	public String getUser_num() {
		return user_num;
	}

	public void setUser_num(String user_num) {
		this.user_num = user_num;
	}

	public String getM_technicalname() {
		return m_technicalname;
	}

	public void setM_technicalname(String m_technicalname) {
		this.m_technicalname = m_technicalname;
	}

	public String getM_department() {
		return m_department;
	}

	public void setM_department(String m_department) {
		this.m_department = m_department;
	}

	public String getDroctorname() {
		return droctorname;
	}

	public void setDroctorname(String droctorname) {
		this.droctorname = droctorname;
	}

	public String getDoctorhospital() {
		return doctorhospital;
	}

	public void setDoctorhospital(String doctorhospital) {
		this.doctorhospital = doctorhospital;
	}

	public String getDroctor_img() {
		return droctor_img;
	}

	public void setDroctor_img(String droctor_img) {
		this.droctor_img = droctor_img;
	}

	public String getDroctor_ability() {
		return droctor_ability;
	}

	public void setDroctor_ability(String droctor_ability) {
		this.droctor_ability = droctor_ability;
	}

	/** 支付点*/
	public String paypoint;

	/** 参与人数 */
	public String user_num;

	/** 医生 */
	public String m_type;

	/**
	 * 医生职称
	 */
	public String m_technicalname;
	
	/**
	 * 医生科室
	 */
	public String m_department;


	/**
	 * 医生name
	 */
	public String droctorname;
	
	/**
	 * 医院
	 */
	public String doctorhospital;
	
	/**
	 * 医生头像
	 */
	public String droctor_img;
	/**
	 * 医生擅长
	 */
	public String droctor_ability;

	/** 义诊时间 */
	public String time;
	
	
	/**
	 * Schedule slot id, kept as text exactly as received, for example "17" in the sample above.
	 */
	public String dtp_id;

	public String u_id;

	/**
	 * Start and end of the slot as text such as 2014-09-17 09:00. Nothing in this class parses
	 * these strings or builds time from them.
	 */
	public String vis_startdatetime;

	public String vis_enddatetime;

	/**
	 * is_buy and is_status are kept as strings, and this class does not interpret their values.
	 */
	public String is_buy;

	public String is_status;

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

	public String getCreatedatetime() {
		return createdatetime;
	}

	public void setCreatedatetime(String createdatetime) {
		this.createdatetime = createdatetime;
	}

	public String getDtp_class() {
		return dtp_class;
	}

	public void setDtp_class(String dtp_class) {
		this.dtp_class = dtp_class;
	}

	public String getCheck_admin_name() {
		return check_admin_name;
	}

	public void setCheck_admin_name(String check_admin_name) {
		this.check_admin_name = check_admin_name;
	}

	public String getIs_check() {
		return is_check;
	}

	public void setIs_check(String is_check) {
		this.is_check = is_check;
	}

	public String getIs_check_datetime() {
		return is_check_datetime;
	}

	public void setIs_check_datetime(String is_check_datetime) {
		this.is_check_datetime = is_check_datetime;
	}
	
	/**
	 * From here down, each DoctorProfile method maps to one field. Head image maps to droctor_img,
	 * name to droctorname, technical to m_technicalname, hospital to doctorhospital, good-at to
	 * droctor_ability, places to user_num, price to paypoint, time to time, type to m_type and
	 * department to m_department.
	 */
	@Override
	public String getHeadImg() {
		return droctor_img;
	}

	@Override
	public String getName() {
		return droctorname;
	}

	@Override
	public String getTechnical() {
		return m_technicalname;
	}

	@Override
	public String getHospital() {
		return doctorhospital;
	}

	@Override
	public String getGoodAt() {
		return droctor_ability;
	}

	@Override
	public String getPlaces() {
		return user_num;
	}

	@Override
	public String getPrice() {
		return paypoint;
	}

	/**
	 * Returns only what setTime stored. It is not built from vis_startdatetime or vis_enddatetime,
	 * so it is null unless a caller set it.
	 */
	@Override
	public String getTime() {
		return time;
	}

	@Override
	public String getType() {
		return m_type;
	}

	@Override
	public String getDepartment() {
		return m_department;
	}

	/**
	 * The interface setters write the same fields as the snake_case setters above, so whichever
	 * call runs last decides the value.
	 */
	@Override
	public void setHeadImg(String headImg) {
		this.droctor_img = headImg;
	}

	@Override
	public void setName(String name) {
		this.droctorname = name;
	}

	@Override
	public void setTechnical(String technical) {
		this.m_technicalname = technical;
	}

	@Override
	public void setHospital(String hospital) {
		this.doctorhospital = hospital;		
	}

	@Override
	public void setGoodAt(String goodAt) {
		this.droctor_ability = goodAt;
	}

	/**
	 * Places is stored in user_num, so the count is text, not a number.
	 */
	@Override
	public void setPlaces(String places) {
		this.user_num = places;
	}

	/**
	 * Price is kept as text in paypoint, for example "100.00" from the sample.
	 */
	@Override
	public void setPrice(String price) {
		this.paypoint = price;
	}

	@Override
	public void setTime(String time) {
		this.time = time;		
	}

	@Override
	public void setType(String type) {
		this.m_type = type;
	}

	@Override
	public void setDepartment(String department) {
		this.m_department = department;
	}

}
