/*
 * Declares the baby-profile endpoints as Retrofit calls returning RxJava Observables: an rpc
 * lookup of the user's babies, a multipart save of the profile fields and a multipart upload of
 * image files.
 */
package com.bm.data.datasource.web.babynews;

import com.bm.data.entity.BabyShare;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;
import com.app.net.FileRequestBody;

import java.util.Map;

import retrofit.http.HTTP;
import retrofit.http.Headers;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.PartMap;
import retrofit.http.Query;

import rx.Observable;

public interface BabyNewsApi {
    @Headers({"_method:listBabyByID"})
    @HTTP(method = "rpc", path = "/app/user")
    Observable<UniResult<BabyShare>> getBabyList(@Query("uid") String userid,
                                                 @Query("where") Object filter);

    /**
     * 创建/更新宝宝信息
     */
    @Multipart
    @POST("/sysplan/headfile/saveOrUpdateBaby")
    Observable<UniResultSingleData<BabyShare>> saveOrUpdateBaby(
            @Part("u_id") String userID,
            @Part("baby_name") String babyName,
            @Part("baby_birthday") String birthday,
            @Part("baby_sex") String sex,
            @Part("baby_hight") String height,
            @Part("baby_weight") String weight,
            @Part("b_id") String babyID,
            @Part("baby_img") String babyImgURL);

    @Multipart
    @POST("/sysplan/headfile/uploadBabyImg")
    Observable<UniResultSingleData<Map>> uploadBabyImg(@PartMap Map<Object, FileRequestBody> uploadList);
}
