/*
 * Declares rx Observable calls for contacts and doctors, adding to the calls inherited from
 * ContactApi. Several contact listings take a userId with an onlyRemote flag. The doctor calls
 * list recommended or department doctors, fetch one doctor's detail or visit times for a yyyyMMdd
 * date, and search by hospital name. Paging comes either as explicit page and pageSize ints or as
 * a Page object. checkBindCard2 returns its data as string-keyed maps, not a typed model.
 */
package com.bm.app.api;

import com.bm.app.model.Contact2;
import com.bm.app.model.DoctorDetailEntity;
import com.bm.app.model.DoctorTimepartDto;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.entity.ui.Page;

import java.util.Map;

import rx.Observable;

public interface HealthApi extends ContactApi {
    Observable<UniResult<Contact2>> listAllContacts(String userId, boolean onlyRemote);

    Observable<UniResult<Contact2>> listContactsByGroup(String userId, String groupName, boolean onlyRemote);

    Observable<UniResult<Contact2>> getContact2(String userId, String contactId, boolean onlyRemote);

    Observable<UniResult<Object>> deleteContact(String contactId, String accessToken);

    Observable<UniResult<DoctorDetailEntity>> listRecommendDoctors2();

    Observable<UniResult<DoctorDetailEntity>> listRecommendDoctorsPage(int hospitalId, int page, int pageSize);

    Observable<UniResult<DoctorDetailEntity>> listDepartDoctors(String departId, int hospitalId, int pageSize);

    /**
     * hospitalId is a String here, while listDepartDoctors takes it as an int, so callers convert
     * between the two.
     */
    Observable<UniResult<DoctorDetailEntity>> listDepartDoctorsPage(String departId, String hospitalId, int pageSize, int page);

    Observable<UniResultSingleData<DoctorDetailEntity>> getDoctorInfo2(String doctorId, String hospitalId);

    Observable<UniResultSingleData<DoctorDetailEntity>> getDoctorInfoById(String doctorId);

    Observable<UniResult<DoctorTimepartDto>> getDoctorVisitTimes(String doctorId, String yyyyMMdd, String hospitalId);

    Observable<UniResult<Contact2>> listFirstDoctorContacts(String userId, boolean onlyRemote);

    Observable<UniResult<Contact2>> listDoctorContacts(String userId, boolean onlyRemote);

    Observable<UniResult<Contact2>> listDoctorsInContactList(String doctorId, String accessToken);

    Observable<UniResult<DoctorDetailEntity>> searchDoctors(String hospitalName, Page page);

    Observable<UniResult<Map<String, Object>>> checkBindCard2(String userId, boolean onlyRemote);
}
