/*
 * Declares the pregnancy-check endpoints: a multipart POST that uploads images with the user id as
 * its own part, and three "rpc" calls on /app/Pregnancytest whose _method header selects fetching
 * all weekly checks, fetching one week, or saving one week.
 */
package com.bm.data.datasource.pregnancy;

import com.app.net.FileRequestBody;
import com.bm.data.entity.CheckItem;
import com.bm.data.entity.FileInfo;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;

import java.util.Map;

import retrofit.http.HTTP;
import retrofit.http.Headers;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.PartMap;
import retrofit.http.Query;

import rx.Observable;

public interface PregnancyTestService {

    /**
     * Each map entry becomes a part named by its key, which lets several files share the part name
     * pregnancypic[].
     */
    @Multipart
    @POST("/app/pregnancytest/upload")
    Observable<UniResult<FileInfo>> uploadFiles(@Part("u_id") String uid, @PartMap Map<Object, FileRequestBody> files);

    @HTTP(method = "rpc", path = "/app/Pregnancytest")
    @Headers("_method:getaAllWeeklyCheck")
    Observable<UniResult<CheckItem>> getAllWeeklyCheck(@Query("uid") String uid);

    @HTTP(method = "rpc", path = "/app/Pregnancytest")
    @Headers({
            "_method:getX"
    })
    Observable<UniResultSingleData<CheckItem>> getCheckItem(
            @Query("uid") String uid,
            @Query("time") int week
    );

    /**
     * The week goes out as the time query parameter, as in getCheckItem, and a second header names
     * the data parameter.
     */
    @HTTP(method = "rpc", path = "/app/Pregnancytest")
    @Headers({
            "_method:saveOrUpdateX",
            "_translate_ignore:['data']",
    })
    Observable<UniResultSingleData<Object>> saveOrUpdateCheckItem(
            @Query("uid") String uid,
            @Query("time") int week,
            @Query("data") String data
    );
}
