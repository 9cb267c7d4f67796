/*
 * Posts an XML unified-order request to the payment API synchronously and returns the response
 * body as a string.
 */
package com.app.net;

import java.io.IOException;

import retrofit.Response;
import retrofit.Retrofit;

public class WxPayClient {
    public String postUnifiedOrder(String postXml) throws IOException {
        String baseUrl = "https://api.mch.weixin.qq.com";
        Retrofit retrofit = ApiClient.getHttpRetrofit(baseUrl);
        WxPayApi service = retrofit.create(WxPayApi.class);
        // execute blocks the calling thread; for a non-success response body() is null, so callers
        // get null rather than an exception.
        Response<String> resp = service.postUnifiedOrderXml(postXml).execute();
        return resp.body();
    }
}
