/*
 * Declares the payment unified-order endpoint twice, each posting to the same path with matching
 * Accept and Content-Type headers. One sends a JSON request body and returns the raw response
 * body. The other sends an XML string and expects a String result.
 */
package com.app.net;

import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.Headers;
import retrofit.http.POST;

public interface WxPayApi {
    @Headers({
            "Accept:application/json",
            "Content-Type:application/json;charset=utf-8"
    })
    @POST("/pay/unifiedorder")
    Call<ResponseBody> postUnifiedOrderJson(
            @Body RequestBody requestBody
    );

    @Headers({
            "Accept:application/xml",
            "Content-Type:application/xml;charset=utf-8"
    })
    @POST("/pay/unifiedorder")
    Call<String> postUnifiedOrderXml(
            @Body String requestBody
    );
}
