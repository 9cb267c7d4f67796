/*
 * Retrofit declaration of a multipart POST sending a user id part and an avatar body;
 * FileRequestBody parts later gain a filename.
 */
package com.app.net;

import com.squareup.okhttp.RequestBody;

import retrofit.Call;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;

public interface UploadService {
    @Multipart
    @POST("/sysplan/headfile")
    Call<Object> uploadAvatar(@Part("u_id") String userId, @Part("AvatarFileInput[]") RequestBody files);
}
