/*
 * Declares the album endpoints as Retrofit calls returning RxJava Observables. Listing and
 * deleting go through the rpc verb with a _method header and query parameters. Uploading is a
 * multipart POST of text fields plus any number of file parts.
 */
package com.bm.data.datasource.web.album;

import com.bm.data.entity.Album;
import com.bm.data.entity.UniResult;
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

public interface AlbumApi {
    @Headers({"_method:getX"})
    @HTTP(method = "rpc", path = "/sysplan/albumfile/album")
    Observable<UniResult<Album>> getAlbum(@Query("uid") String userid,
                                          @Query("where") Object filter,
                                          @Query("page_no") int page,
                                          @Query("page_limit") int pageSize);

    @Multipart
    @POST("/sysplan/albumfile")
    Observable<UniResult<Object>> uploadAlbumFile(@Part("u_id") String userId,
                                         @Part("photo_content") String photoDesc,
                                         @Part("photo_date") String takenDate,
                                         @Part("gestational_weeks") String karmaDay,
                                         @PartMap Map<Object, FileRequestBody> uploadList);

    @Headers({"_method:delX"})
    @HTTP(method = "rpc", path = "/sysplan/albumfile/album")
    Observable<UniResult<Object>> deleteAlbum(@Query("uid") String userid,
                                             @Query("where") Map<String, Object> filter);
}
