/*
 * Implements hospital, area, diagnosis and doctor-relation operations by turning each call's
 * arguments into a HospitalService request. Some methods pass arguments straight through as query
 * parameters. Others pack them into a JsonHashMap sent as the "params" query value. Each method
 * creates its own service proxy from the default Retrofit instance and returns the Observable as
 * is, so the request runs only when a caller subscribes.
 */
package com.bm.data.datasource.hospital;

import com.app.net.ApiClient;
import com.bm.common.JsonHashMap;
import com.bm.data.datasource.stub.EmptyCommunicationDataSource;
import com.bm.data.entity.AreaEntity;
import com.bm.data.entity.DiagnosisInfo;
import com.bm.data.entity.HospitalDepart;
import com.bm.data.entity.HospitalEntity;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class HospitalDataSource extends EmptyCommunicationDataSource {
    @Override
    public Observable<UniResult<Object>> buyDiagnosis(String registerId, String doctorId, String patientId, String patientName, String patientMobile, String hospitalDeptType, String mainContent,
                                                      String doctorName, String hospitalName, String diagnosisPoint) {
        // The three ids go out as separate query parameters; only the descriptive fields travel in
        // this map, under the server's field names.
        Map<String, Object> postParams = new JsonHashMap<>();
        postParams.put("droctorname", doctorName);
        postParams.put("doctorhospital", hospitalName);
        postParams.put("accoutrname", patientName);
        postParams.put("accout_moblie", patientMobile);
        postParams.put("dtp_class", hospitalDeptType);
        postParams.put("paypoint", diagnosisPoint);
        postParams.put("c_bewrite", mainContent);
        return ApiClient.getDefaultRetrofit().create(HospitalService.class).createDiagnosisOrder(registerId, doctorId, patientId, postParams);
    }

    @Override
    public Observable<UniResult<DiagnosisInfo>> listDiagnosis(int hospitalDeptType, int freeType) {
        // Both filters are sent as numbers inside the params map: hospitalDeptType becomes
        // dtp_class and freeType becomes is_check.
        JsonHashMap postObj = new JsonHashMap();
        postObj.put("dtp_class", hospitalDeptType);
        postObj.put("is_check", freeType);
        return ApiClient.getDefaultRetrofit().create(HospitalService.class).searchDiagnosis(postObj);
    }

    @Override
    public Observable<UniResultSingleData<Object>>  subscribeDoctor(String accountId, String doctorAccountId, String doctorName, String doctorImage, String doctorHospital, String doctorDepartment) {
        // Subscribing a doctor always uses group id 3 for both sides, so the "states" entry is
        // sent as [3, 3].
        return subscribeGroup(accountId, doctorAccountId, doctorName, doctorImage, doctorHospital, doctorDepartment, 3, 3);
    }

    // group ids of -1 leave the "states" entry out
    public Observable<UniResultSingleData<Object>> subscribeGroup(String accountId, String doctorAccountId, String doctorName, String doctorImage, String doctorHospital, String doctorDepartment, int groupIdAccount, int groupIdDoctor) {
        Map<String, Object> postParams = new JsonHashMap<>();
        // groupname is a two-item list, hospital first, then department.
        List<String> tempGroup = new ArrayList<>();
        tempGroup.add(doctorHospital);
        tempGroup.add(doctorDepartment);
        postParams.put("groupname", tempGroup);
        List<Integer> groupIds = new ArrayList<>();
        // Both ids must differ from -1, so a single -1 is enough to drop the entry: (3, -1) sends
        // no states, while (3, 3) sends [3, 3].
        if (groupIdAccount != -1 && groupIdDoctor != -1) {
            groupIds.add(groupIdAccount);
            groupIds.add(groupIdDoctor);
            postParams.put("states", groupIds);
        }
        return ApiClient.getDefaultRetrofit().create(HospitalService.class).subscribeAccount(accountId, doctorAccountId, postParams);
    }


    @Override
    public Observable<UniResult<Object>> unsubscribed(String accountId, String doctorAccountId) {
        // Subscribing sends the two ids as separate query parameters, but unsubscribing puts them
        // in the params map as main_uid and sub_uid.
        Map<String, Object> unsubscribedParams = new JsonHashMap<>();
        unsubscribedParams.put("main_uid", accountId);
        unsubscribedParams.put("sub_uid", doctorAccountId);
        return ApiClient.getDefaultRetrofit().create(HospitalService.class).unsubscribeAccount(unsubscribedParams);
    }

    @Override
    public Observable<UniResult<HospitalEntity>> listHotHospital(int limit) {
        // limit is sent as the num query parameter.
        return ApiClient.getDefaultRetrofit().create(HospitalService.class).listHospitalRank(limit);
    }

    @Override
    public Observable<UniResult<HospitalEntity>> listHospitals(String provinceId, String cityId) {
        return ApiClient.getDefaultRetrofit().create(HospitalService.class).listHospitals(provinceId, cityId);
    }

    @Override
    public Observable<UniResult<HospitalDepart>> listHospitalDeparts(String hid, String name) {
        return ApiClient.getDefaultRetrofit().create(HospitalService.class).listHospitalDepartments(hid, name);
    }

    @Override
    public Observable<UniResult<AreaEntity>> listAreas() {
        // Areas here are provinces; the cities of one province come from listCities with its pid.
        return ApiClient.getDefaultRetrofit().create(HospitalService.class).listProvinces();
    }

    @Override
    public Observable<UniResult<AreaEntity>> listCities(String pid) {
        return ApiClient.getDefaultRetrofit().create(HospitalService.class).listCities(pid);
    }
}
