/*
 * Declares the Retrofit endpoints the contact data source calls, each returning an RxJava
 * Observable of the server's wrapped result. Every call uses the custom HTTP method rpc on a path
 * under /app, and the _method header names the remote operation. Several methods therefore share
 * one path and differ only in that header and their query parameters. Map parameters go out as a
 * single query value each and are not expanded into separate keys.
 */
package com.bm.data.datasource.contact2;

import com.bm.data.entity.Doctor;
import com.bm.data.entity.DoctorTimepartProxy;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;

import java.util.Map;

import retrofit.http.HTTP;
import retrofit.http.Headers;
import retrofit.http.Query;

import rx.Observable;

public interface ContactApi {
    /**
     * Takes no parameters, so the server alone decides which doctors and how many come back.
     */
    @Headers({"_method:doctorrank"}) @HTTP(method="rpc", path="/app/doctor") Observable<UniResult<Doctor>> getDoctorRank();

    @Headers({"_method:recommenddate"}) @HTTP(method="rpc", path="/app/doctor") Observable<UniResult<Doctor>> getRecommendedByDate(@Query(value="type") int type, @Query(value="page") int page, @Query(value="pageSize") int pageSize);

    /**
     * Shares the checkUser operation with checkUserPair; this form sends only uid, while the other
     * also sends otherid.
     */
    @Headers({"_method:checkUser"}) @HTTP(method="rpc", path="/app/composition")
    Observable<UniResultSingleData<Doctor>> checkUserStatus(@Query(value="uid") String uid);

    @Headers({"_method:finalHospitalDeptDesc"}) @HTTP(method="rpc", path="/app/composition") Observable<UniResult<Doctor>> getDepartDoctors(@Query(value="departName") String departName, @Query(value="page") int page, @Query(value="pageSize") int pageSize);

    @Headers({"_method:checkUser"}) @HTTP(method="rpc", path="/app/composition") Observable<UniResultSingleData<Doctor>> checkUserPair(@Query(value="uid") String uid, @Query(value="otherid") String otherId);

    @Headers({"_method:search_val"}) @HTTP(method="rpc", path="/app/doctor") Observable<UniResult<Doctor>> searchDoctors(@Query(value="keyword") String keyword, @Query(value="mode") String mode, @Query(value="page") int page, @Query(value="pageSize") int pageSize);

    @Headers({"_method:searchAppointment"}) @HTTP(method="rpc", path="/app/doctortimepart") Observable<UniResult<DoctorTimepartProxy>> searchAppointments(@Query(value="did") String doctorId, @Query(value="start") String start, @Query(value="end") String end);

    /**
     * Same getFriendsByID operation as getFriendDoctorsPage, but no page or pageSize query values
     * are sent.
     */
    @Headers({"_method:getFriendsByID"}) @HTTP(method="rpc", path="/app/composition") Observable<UniResult<Doctor>> getFriendDoctors(@Query(value="uid") String uid, @Query(value="where") Map<String, Object> where);

    @Headers({"_method:getFriendsByID"}) @HTTP(method="rpc", path="/app/composition") Observable<UniResult<Doctor>> getFriendDoctorsPage(@Query(value="uid") String uid, @Query(value="where") Map<String, Object> where, @Query(value="page") int page, @Query(value="pageSize") int pageSize);

    /**
     * The whole filter travels in one params value; there is no separate uid query here.
     */
    @Headers({"_method:unsubscribed"}) @HTTP(method="rpc", path="/app/accountrelation")
    Observable<UniResult<Object>> getUnsubscribedRelations(@Query(value="params") Map<String, Object> params);

    /**
     * Uses a different path from the doctor calls, and its result items are plain maps rather than
     * typed entities.
     */
    @HTTP(method="rpc", path="/app/cardmanager")
    @Headers(value = "_method:searchResultSet")
    Observable<UniResult<Map<String, Object>>> searchCardResults(@Query(value = "params") Map<String, Object> params, @Query(value = "page") int page, @Query(value = "pageSize") int pageSize);

    @HTTP(method = "rpc", path = "/app/composition")
    @Headers("_method:hospitalDeptDesc")
    Observable<UniResult<Doctor>> getHospitalDeptDoctors(@Query("hName") String hospitalName, @Query("dName") String departName, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Replies with a single data object that maps names to integer counts, not with a list.
     */
    @HTTP(method = "rpc", path = "/app/accountrelation")
    @Headers("_method:getCountX")
    Observable<UniResultSingleData<Map<String, Integer>>> countRelations(@Query("uid") final String uid, @Query("where") final Map<String, Object> where);
}
