/*
 * Declares the hospital, area, doctor, diagnosis and account-relation endpoints as Retrofit calls.
 * Every method sends the custom "rpc" HTTP method to a path, and the _method header chooses the
 * operation. Several methods therefore share /common/area, /common/hospital, /app/composition,
 * /app/subscribe or /app/accountrelation and differ only in that header and their query
 * parameters.
 */
package com.bm.data.datasource.hospital;

import com.bm.data.entity.AreaEntity;
import com.bm.data.entity.DiagnosisInfo;
import com.bm.data.entity.Doctor;
import com.bm.data.entity.HospitalDepart;
import com.bm.data.entity.HospitalEntity;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;

import java.util.Map;

import retrofit.http.HTTP;
import retrofit.http.Headers;
import retrofit.http.Query;

import rx.Observable;

/**
 * Map arguments go out as one query value named "params", which the data sources build as a
 * JsonHashMap keyed by server field names. Scalar arguments are separate query parameters whose
 * names need not match the Java names; for example, departName is sent as name and a hospital-rank
 * limit as num.
 */
public interface HospitalService {
    /**
     * @desc 获取省份列表
     */
    @HTTP(method = "rpc", path = "/common/area")
    @Headers("_method:getProvinces")
    Observable<UniResult<AreaEntity>> listProvinces();

    /**
     * @desc 获取热门医院
     */
    @HTTP(method = "rpc", path = "/common/hospital")
    @Headers("_method:hospitalrank")
    Observable<UniResult<HospitalEntity>> listHospitalRank(@Query("num") int num);

    /**
     * @desc 获取城市列表
     */
    @HTTP(method = "rpc", path = "/common/area")
    @Headers("_method:getCitys")
    Observable<UniResult<AreaEntity>> listCities(@Query("pid") String pid);

    /**
     * @desc 获取医院列表
     */
    @HTTP(method = "rpc", path = "/common/hospital")
    @Headers("_method:getList")
    Observable<UniResult<HospitalEntity>> listHospitals(@Query("pid") String provinceId, @Query("cid") String cityId);

    /**
     * @desc 获取科室信息
     */
    @HTTP(method = "rpc", path = "/app/composition")
    @Headers("_method:hospitalDeptCount")
    Observable<UniResult<HospitalDepart>> listHospitalDepartments(@Query("hid") String hid, @Query("name")String departName);

    /**
     * @desc 获取医生列表
     */
    @HTTP(method = "rpc", path = "/app/composition")
    @Headers("_method:getFriendsByID")
    Observable<UniResult<Doctor>> listDoctors(@Query("groupName") String groupId, @Query("params") Map<String, Object> ext, @Query("page") int page, @Query("pageSize") int size);

    /**
     * @desc 预约咨询
     */
    @HTTP(method = "rpc", path = "/app/subscribeorder")
    @Headers("_method:saveX")
    Observable<UniResult<Object>> createDiagnosisOrder(@Query("publishId") String registerId, @Query("did") String doctorId, @Query("uid") String patientId, @Query("params") Map<String, Object> diagnosis);

    /**
     * @desc 获取问题
     */
    @HTTP(method = "rpc", path = "/app/subscribe")
    @Headers("_method:searchDt")
    Observable<UniResult<DiagnosisInfo>> searchDiagnosis(@Query("params") Map<String, Object> params);

    /**
     * @desc 添加医生
     */
    @HTTP(method = "rpc", path = "/app/accountrelation")
    @Headers("_method:subscribe")
    Observable<UniResultSingleData<Object>> subscribeAccount(@Query("fromUid") String fromUid, @Query("toUid") String toUid, @Query("params") Map<String, Object> params);

    /**
     * @desc 解除关联医生
     */
    @HTTP(method = "rpc", path = "/app/accountrelation")
    @Headers("_method:unsubscribed")
    Observable<UniResult<Object>> unsubscribeAccount(@Query("params") Map<String, Object> params);
}
