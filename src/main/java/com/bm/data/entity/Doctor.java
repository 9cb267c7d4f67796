/*
 * Holds a doctor's profile as Gson-bound public fields, most renamed from prefixed server keys
 * such as m_doctorname, and exposes name and head image through HasNameAndHead. The head image is
 * stored in two parts: a directory prefix in doctoridimg and a filename in u_img_filename.
 * setDoctoridimg splits a full path at its last slash, and getDoctoridimg joins the parts back, so
 * getHead yields a joined path. The other accessors each read or write one field.
 */
package com.bm.data.entity;

import com.bm.common.CommonUtils;
import com.bm.data.entity.interfaces.HasNameAndHead;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/*
 * 医生对象
 * */
public class Doctor implements HasNameAndHead, Serializable {
	@SerializedName("u_id")
	public String doctorid; // 主键

	public String hid; // 主键

	public String did; // 主键

	@SerializedName("m_doctormail")
	public String doctormail;

	@SerializedName("m_doctorname")
	public String doctorname;

	@SerializedName("m_technicalname")
	public String technical;

	// 性别
	@SerializedName("m_sex")
	public String sex;

	// 出诊时间
	@SerializedName("m_visitingTime")
	public String visitingTime;

	@SerializedName("m_goodAt")
	public String goodAt;

	@SerializedName("m_descr")
	public String descr;

	@SerializedName("m_type")
	public String type;

	@SerializedName("m_telphone")
	public String telphone;

	@SerializedName("m_mobilephone")
	public String mobilephone;

	@SerializedName("u_img_url")
	public String doctoridimg;// 头像

	@SerializedName("m_doctortechnicalimg")
	public String doctortechnicalimg;// 医生资格证

	@SerializedName("m_hname")
	public String hospitalname;// 医院名字

	// 医生相关
	@SerializedName("m_dname")
	public String deptname;// 科室名字

	@SerializedName("u_state")
	public String userStatus;// 0表示在线,1表示下线，2表示忙碌,-1表示离开

	public String getDoctorid() {
		return doctorid;
	}

	public void setDoctorid(String doctorid) {
		this.doctorid = doctorid;
	}

	public String getHid() {
		return hid;
	}

	public void setHid(String hid) {
		this.hid = hid;
	}

	public String getDid() {
		return did;
	}

	public void setDid(String did) {
		this.did = did;
	}

	public String getDoctormail() {
		return doctormail;
	}

	public void setDoctormail(String doctormail) {
		this.doctormail = doctormail;
	}

	public String getDoctorname() {
		return doctorname;
	}

	public void setDoctorname(String doctorname) {
		this.doctorname = doctorname;
	}

	public String getTechnical() {
		return technical;
	}

	public void setTechnical(String technical) {
		this.technical = technical;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getVisitingTime() {
		return visitingTime;
	}

	public void setVisitingTime(String visitingTime) {
		this.visitingTime = visitingTime;
	}

	public String getGoodAt() {
		return goodAt;
	}

	public void setGoodAt(String goodAt) {
		this.goodAt = goodAt;
	}

	public String getDescr() {
		return descr;
	}

	public void setDescr(String descr) {
		this.descr = descr;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTelphone() {
		return telphone;
	}

	public void setTelphone(String telphone) {
		this.telphone = telphone;
	}

	public String getMobilephone() {
		return mobilephone;
	}

	public void setMobilephone(String mobilephone) {
		this.mobilephone = mobilephone;
	}

	/**
	 * Rebuilds the image path from doctoridimg and u_img_filename. A filename without a leading
	 * "/" gets one unless the prefix already ends with "/", so "img" or "img/" with "a.png" gives
	 * "img/a.png". Never returns null: with both blank
	 * the result is "".
	 */
	public String getDoctoridimg() {
		// Collects the result; because the method returns this buffer's content, the result is
		// never null.
		StringBuffer mr = new StringBuffer();
		if (!CommonUtils.isBlank(doctoridimg)) {
			mr.append(doctoridimg);
		}
		// The filename is only considered when it is not blank. Otherwise the result is just the
		// prefix, or "" if that is blank too.
		if (!CommonUtils.isBlank(u_img_filename)) {
			// Covers the case where doctoridimg already holds the full path, for example when both
			// fields are assigned directly rather than through setDoctoridimg. The path is
			// returned as is, so the name is not appended twice.
			if (doctoridimg != null && doctoridimg.endsWith(u_img_filename)) {
				return doctoridimg;
			}
			// Adds a slash only when neither side has one. "img" with "a.png" gives "img/a.png",
			// and "img/" with "/a.png" gives "img//a.png".
			mr.append(u_img_filename.startsWith("/")
					|| mr.toString().endsWith("/") ? u_img_filename : "/"
					+ u_img_filename);
		}
		return mr.toString();
	}

	/**
	 * Splits at the last slash. "img/a.png" stores "img/" in doctoridimg and "a.png" in
	 * u_img_filename, which getDoctoridimg joins back into "img/a.png". A blank value or one
	 * without any slash leaves both fields unchanged.
	 */
	public void setDoctoridimg(String doctoridimg) {
		if (CommonUtils.isBlank(doctoridimg) || !doctoridimg.contains("/"))
			return;
		try {
			// The contains check above guarantees lastIndexOf is at least 0, so both substring
			// bounds are in range. A value ending in "/" gives an empty filename.
			this.doctoridimg = doctoridimg.substring(0,
					doctoridimg.lastIndexOf("/") + 1);
			this.u_img_filename = doctoridimg
					.substring(doctoridimg.lastIndexOf("/") + 1);
		} catch (Exception e) {

		}
	}

	public String getDoctortechnicalimg() {
		return doctortechnicalimg;
	}

	public void setDoctortechnicalimg(String doctortechnicalimg) {
		this.doctortechnicalimg = doctortechnicalimg;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getVirtualMoney() {
		return VirtualMoney;
	}

	public void setVirtualMoney(String virtualMoney) {
		VirtualMoney = virtualMoney;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public String getDeptname() {
		return deptname;
	}

	public void setDeptname(String deptname) {
		this.deptname = deptname;
	}

	public String getHospitalname() {
		return hospitalname;
	}

	public void setHospitalname(String hospitalname) {
		this.hospitalname = hospitalname;
	}

	public String getVoipAccount() {
		return voipAccount;
	}

	public void setVoipAccount(String voipAccount) {
		this.voipAccount = voipAccount;
	}

	public String getM_hprovince() {
		return m_hprovince;
	}

	public void setM_hprovince(String m_hprovince) {
		this.m_hprovince = m_hprovince;
	}

	public String getM_hprovinceid() {
		return m_hprovinceid;
	}

	public void setM_hprovinceid(String m_hprovinceid) {
		this.m_hprovinceid = m_hprovinceid;
	}

	public String getM_hcity() {
		return m_hcity;
	}

	public void setM_hcity(String m_hcity) {
		this.m_hcity = m_hcity;
	}

	public String getM_hcityid() {
		return m_hcityid;
	}

	public void setM_hcityid(String m_hcityid) {
		this.m_hcityid = m_hcityid;
	}

	public String getM_technicalnameid() {
		return m_technicalnameid;
	}

	public void setM_technicalnameid(String m_technicalnameid) {
		this.m_technicalnameid = m_technicalnameid;
	}

	public String getM_ranknum() {
		return m_ranknum;
	}

	public void setM_ranknum(String m_ranknum) {
		this.m_ranknum = m_ranknum;
	}

	public String getRelationState() {
		return relationState;
	}

	public void setRelationState(String relationState) {
		this.relationState = relationState;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	/**
	 * Goes through the getter so HasNameAndHead callers see the same name as getDoctorname.
	 */
	@Override
	public String getName() {
		return this.getDoctorname();
	}

	/**
	 * Uses the rebuilt path from getDoctoridimg, not the raw prefix field.
	 */
	@Override
	public String getHead() {
		return this.getDoctoridimg();
	}

	public String score; // 医生评分

	public String remarks;// 医生个人描述 ，即签名

	@SerializedName("m_virtualmoney")
	public String VirtualMoney;// 虚拟币价格(复查)

	@SerializedName("m_unit")
	public String unit;// 虚拟币单位（瓶）

	public String createtime;

	/**
	 * states and sub_uid have no accessors and no SerializedName, so Gson reads them from keys
	 * with the same names as the fields.
	 */
	public String states;

	@SerializedName("relaction_status")
	public String relationState;// 0未关联 1：申请关联 2：关联成功 -1关联失败

	@SerializedName("groupname")
	public String groupName;

	public String sub_uid; // 子账号编号
	/**
	 * Second half of the split head-image path; setDoctoridimg fills it and getDoctoridimg appends
	 * it.
	 */
	public String u_img_filename;// 头像文件名称(包含后缀)
	@SerializedName("u_voip_account")
	public String voipAccount;// 所属电话账号
	public String m_ranknum;// 次医生咨询人数*
	public String m_hprovince;// 医院所处省
	public String m_hprovinceid;// 医院所处省ID
	public String m_hcity;// 医院所处市
	public String m_hcityid;// 医院所处市ID
	public String m_technicalnameid;// 医生职称id*

}
