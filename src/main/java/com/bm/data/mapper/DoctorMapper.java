/*
 * Maps a Doctor entity to a DoctorDetailEntity, copying most fields as they are and deriving
 * imageUrl with buildImageUrl from doctoridimg and u_img_filename; a null Doctor yields null.
 * buildImageUrl does not depend on map and can be called on its own.
 */
package com.bm.data.mapper;

import com.bm.common.CommonUtils;
import com.bm.common.mapper.BaseListMapper;
import com.bm.data.entity.Doctor;
import com.bm.app.model.DoctorDetailEntity;

import org.androidannotations.annotations.EBean;

@EBean
public class DoctorMapper extends BaseListMapper<Doctor, DoctorDetailEntity> {

    @Override
    public DoctorDetailEntity map(Doctor doc) {
    	DoctorDetailEntity dto = null;
    	
    	if (doc == null) {
    		dto = null;
    	} else {
    		dto = new DoctorDetailEntity();
    		dto.doctorid = doc.doctorid;
    		dto.hid = doc.hid;
    		dto.did = doc.did;
    		dto.doctormail = doc.doctormail;
    		dto.doctorname = doc.doctorname;
    		dto.technical = doc.technical;
    		dto.sex = doc.sex;
    		dto.visitingTime = doc.visitingTime;
    		dto.goodAt = doc.goodAt;
    		dto.descr = doc.descr;
    		dto.type = doc.type;
    		dto.telphone = doc.telphone;
    		dto.mobilephone = doc.mobilephone;
    		// The only derived field: doctoridimg "img" with u_img_filename "d.png" gives the host
    		// followed by "/img/d.png", while imageName keeps the bare file name.
    		dto.imageUrl = buildImageUrl(doc.doctoridimg, doc.u_img_filename);
    		dto.imageName = doc.u_img_filename;
    		dto.doctortechnicalimg = doc.doctortechnicalimg;
    		dto.score = doc.score;
    		dto.remarks = doc.remarks;
    		dto.VirtualMoney = doc.VirtualMoney;
    		dto.unit = doc.unit;
    		dto.createtime = doc.createtime;
    		dto.deptname = doc.deptname;
    		dto.hospitalname = doc.hospitalname;
    		dto.voipAccount = doc.voipAccount;
    		
    		dto.m_hprovince = doc.m_hprovince;
    		dto.m_hprovinceid = doc.m_hprovinceid;
    		dto.m_hcity = doc.m_hcity;
    		dto.m_hcityid = doc.m_hcityid;
    		dto.m_technicalnameid = doc.m_technicalnameid;
    		dto.m_ranknum = doc.m_ranknum;
    		dto.relationState = doc.relationState;
    		dto.groupName = doc.groupName;
    		dto.states = doc.states;
    		dto.sub_uid = doc.sub_uid;
    	}

        return dto;
    }

	/**
	 * Joins the file host, the image path and the file name; joins only the host
	 * and the path when the path already ends with the file name.
	 */
	public String buildImageUrl(String image, String image2) {
		StringBuffer sb = new StringBuffer();
		sb.append("http://files.example");
		
		// A missing leading slash is added, so "img" and "/img" both give the host followed by
		// "/img"; with a null image and image2 "d.png" the result is the host followed by
		// "/d.png".
		if (!CommonUtils.isBlank(image)) {
			sb.append(image.startsWith("/") ? image : "/" + image);
		}

		if (!CommonUtils.isBlank(image2)) {
			// The check uses image2 before any slash is added, so image "img/d.png" with image2
			// "/d.png" also matches and returns here.
			if (image != null && image.endsWith(image2)) {
				// The file name is not appended again. For example, image "img/d.png" with image2
				// "d.png" gives the host followed by "/img/d.png".
				return sb.toString();
			} else {
				if (!image2.startsWith("/")) {
					image2 = "/" + image2;
				}
				sb.append(image2);
			}
		}
		// When both parts are blank the result is the host alone.
		return sb.toString();
	}

}
