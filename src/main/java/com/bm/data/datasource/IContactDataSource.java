/*
 * Declares contact and doctor lookups as RxJava Observables: contact lists by user or group,
 * counts, membership checks and deletion, plus doctor searches, recommendations, profiles and
 * visit times.
 */
package com.bm.data.datasource;

import com.bm.common.DontProguard;
import com.bm.data.entity.ContactInfo;
import com.bm.data.entity.Doctor;
import com.bm.data.entity.DoctorTimepartProxy;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.entity.ui.Page;

import java.util.Map;

import rx.Observable;

public interface IContactDataSource extends DontProguard {
    Observable<UniResult<ContactInfo>> allByGroup(String groupID, String userId);

    Observable<UniResult<ContactInfo>> all(String userId);

    /**
     * Paging here uses raw pageNo and pageSize ints, whereas searchDoctor takes a Page object.
     */
    Observable<UniResult<ContactInfo>> page(String userId, int pageNo, int pageSize);

    /**
     * The counts come back as a map from string keys to integer values.
     */
    Observable<UniResultSingleData<Map<String, Integer>>> count(String userId);

    Observable<UniResult<ContactInfo>> getContact(String contactType, String contactUserId);

    Observable<UniResult<ContactInfo>> inContactList(String userId, String doctorId);

    Observable<UniResult<Object>> delete(String userId, String contactId);

    Observable<UniResult<Doctor>> listDoctorsOfDepart(String depart, String hospitalId, int pageNo, int pageSize);

    Observable<UniResult<DoctorTimepartProxy>> getDoctorVisittimes(String doctorId, String depotId, String vistitDay);

    Observable<UniResult<Doctor>> searchDoctor(String keyword, Page page);

    Observable<UniResult<Doctor>> listRecommendDoctors(int userId, int departId, int type);

    /**
     * No-argument overload, alongside the variant that filters by user, department and type.
     */
    Observable<UniResult<Doctor>> listRecommendDoctors();

    Observable<UniResultSingleData<Doctor>> getDoctorInfo(String userId, String departId);

    Observable<UniResult<Doctor>> listDoctorsFromDepart(String departId, int userId, int type);

    /**
     * Single-id overload of getDoctorInfo; the two-argument form takes userId and departId
     * instead.
     */
    Observable<UniResultSingleData<Doctor>> getDoctorInfo(String doctorId);

    Observable<UniResult<Map<String, Object>>> checkBindCard(String username);

    /**
     * Pages the doctors in a group, adding a type filter to the raw paging ints.
     */
    Observable<UniResult<Doctor>> pageByGroup(String userId, String groupId, int pageNo, int pageSize, int type);
    
}
