/*
 * An OkHttp interceptor that passes each request's URL through rewrite before sending it on down
 * the chain. rewrite reads the property on every call, so a change applies from the next request
 * on.
 */
package com.app.net;

import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.regex.Pattern;

/**
 * Sends the requests for the app's server hosts (the example hosts, the upload and RPC hosts,
 * WeChat, Cloopen and the fixed IP address) to the server named by the system property
 * "bm.server", for example http://127.0.0.1:8080. Without the setting the hosts stay.
 */
public class ServerHostInterceptor implements Interceptor {
    public static final String SETTING = "bm.server";

    /**
     * matches() needs the whole host to match. 'api.weixin.qq.com' matches but
     * 'x.api.weixin.qq.com' does not; only the '.*\\.example' branch allows a prefix.
     */
    private static final Pattern SERVER_HOSTS = Pattern.compile(
            ".*\\.example|api\\.weixin\\.qq\\.com|api\\.mch\\.weixin\\.qq\\.com|app\\.cloopen\\.com|203\\.0\\.113\\.10");

    @Override
    public Response intercept(Chain chain) throws IOException {
        HttpUrl url = rewrite(chain.request().httpUrl());
        return chain.proceed(chain.request().newBuilder().url(url).build());
    }

    public static HttpUrl rewrite(HttpUrl url) {
        String setting = System.getProperty(SETTING);
        // A setting that HttpUrl cannot parse gives null, which leaves URLs unchanged, just like a
        // missing setting.
        HttpUrl server = setting == null ? null : HttpUrl.parse(setting);
        if (server == null || !SERVER_HOSTS.matcher(url.host()).matches()) {
            return url;
        }
        return url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
    }
}
