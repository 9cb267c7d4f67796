/*
 * OkHttp interceptor that logs each request and, when Debugger is enabled, the response body text.
 */
package com.app.net;

import com.bm.common.Debugger;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;

/**
 * Logs every request, and the response data when debugging is enabled.
 */
public class LoggingInterceptor implements Interceptor {
    private static final String TAG = "DebugInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Debugger.printLevel(TAG, "Debug Request:" + request.toString(), 6);

        // The response is logged after the rest of the chain has produced it.
        Response response = chain.proceed(request);

        if (Debugger.isEnabled()) {
            try {
                Response.Builder newBuilder = response.newBuilder();
                ResponseBody body = response.body();

                MediaType contentType = body.contentType();
                // string() consumes the body, so a new body with the same content type is built
                // from the text and returned in its place. On failure the response is returned as
                // it came.
                String string = body.string();

                Debugger.printLevel(TAG, "Debug Response:" + string, 6);

                body = ResponseBody.create(contentType, string);
                return newBuilder.body(body).build();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return response;
    }
}
