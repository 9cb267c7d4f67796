package com.bm.app.api;

import com.bm.app.model.Contact2;
import com.bm.app.model.DoctorDetailEntity;
import com.bm.app.model.DoctorTimepartDto;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.entity.ui.Page;

import java.util.Map;

import rx.Observable;

public interface HealthApi {
    /**
     * Takes no arguments; the other doctor lookups add paging or ids.
     */
    Observable<UniResult<DoctorDetailEntity>> getDoctorList();

    Observable<UniResult<DoctorDetailEntity>> getDoctorsByPage(int page, int size, int type);

    /**
     * Same result type as getDoctorsByCategory, but paged by a Page object rather than two ints.
     */
    Observable<UniResult<DoctorDetailEntity>> getDoctorsPage(String doctorId, Page pageInfo);

    Observable<UniResult<DoctorDetailEntity>> getDoctorsByCategory(String doctorId, int page, int size);

    Observable<UniResult<Contact2>> getContactsByName(String nameValue, String code, boolean refresh);

    Observable<UniResult<Contact2>> getContactsByCode(String codeValue, String phone, boolean refresh);

    Observable<UniResult<Contact2>> getContactList(String token, boolean refresh);

    /**
     * Returns one record in UniResultSingleData, unlike the list calls above.
     */
    Observable<UniResultSingleData<DoctorDetailEntity>> getDoctor(String token);

    Observable<UniResultSingleData<DoctorDetailEntity>> getDoctorByCode(String familyFile, String doctorId);

    /**
     * The Contact2 lookups share one result type and differ only by argument types, so choose by
     * name.
     */
    Observable<UniResult<Contact2>> getContactsFlag(String flag, boolean flag2);

    Observable<UniResult<Contact2>> getContactsInfo(String fid, String did);

    Observable<UniResult<Contact2>> getContactsInfoFlag(String fid, boolean flag);

    /**
     * Counts arrive as a map of String keys to Integer values in a single-data wrapper.
     */
    Observable<UniResultSingleData<Map<String, Integer>>> getDoctorCount(String categoryId);

    Observable<UniResult<Map<String, Object>>> getHealthMap(String token, boolean refresh);

    Observable<UniResult<Contact2>> getContacts(String phone, int page, int size, boolean refresh);

    Observable<UniResult<Object>> bindDoctor(String doctorid, String phone);

    Observable<UniResult<DoctorDetailEntity>> searchDoctors(String dId, String name, int pageIndex, int pageSize);

    Observable<UniResult<DoctorTimepartDto>> getTimeparts(String territoryCode, String cId, String flag);
}
