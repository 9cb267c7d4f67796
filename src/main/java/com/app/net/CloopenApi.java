/*
 * Declares three Retrofit POST calls to the cloopen REST service. Each puts the account in the
 * path, the signature in the sig query parameter and a value in the Authorization header, all
 * computed by the caller. Each sends a JSON body and returns an untyped Call<Object>, which the
 * caller must execute or enqueue.
 */
package com.app.net;

import com.bm.net.im.beans.RestCallbackMessage;
import com.bm.net.im.beans.RestMessage;
import com.bm.net.im.beans.VoiceCodeMessage;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.Header;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * The cloopen REST calls that RestMessageSender signs: text message, callback and voice code.
 */
public interface CloopenApi {
    /**
     * These fixed headers are the same on all three calls, so every body goes out as UTF-8 JSON
     * and a JSON answer is requested.
     */
    @Headers({"Accept:application/json", "Content-Type:application/json;charset=utf-8"})
    @POST("/2013-12-26/Accounts/{account}/IM/SendMessage")
    Call<Object> sendMessage(@Path("account") String accountSid, @Query("sig") String sig,
                             @Header("Authorization") String authorization, @Body RestMessage message);

    @Headers({"Accept:application/json", "Content-Type:application/json;charset=utf-8"})
    @POST("/2013-12-26/Accounts/{account}/Calls/Callback")
    Call<Object> sendCallback(@Path("account") String accountSid, @Query("sig") String sig,
                              @Header("Authorization") String authorization, @Body RestCallbackMessage message);

    @Headers({"Accept:application/json", "Content-Type:application/json;charset=utf-8"})
    @POST("/2013-12-26/Accounts/{account}/Calls/VoiceVerify")
    Call<Object> sendVoiceCode(@Path("account") String accountSid, @Query("sig") String sig,
                               @Header("Authorization") String authorization, @Body VoiceCodeMessage message);
}
