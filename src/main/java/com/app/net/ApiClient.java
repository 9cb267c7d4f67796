package com.app.net;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.internal.Util;

import java.util.HashMap;
import java.util.Map;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

/**
 * 访问网络服务的Restful终端，提供外部的调用方法。
 */
public class ApiClient {

    public static final String RPC_PREFIX = "rpc@";
    public static final String HTTP_PREFIX = "http@";
    /**
     * base-url与Retrofit对象的映射缓存
     **/
    private static final Map<String, Retrofit> retrofitCache = new HashMap<>();
    private static final Map<String, Retrofit> convertingCache = new HashMap<>();
    private static final OkHttpClient sharedClient = new OkHttpClient();

    static {
        // Interceptors run in the order added. Logging wraps the rpc bridge and logs its built
        // response. Multipart only sees requests that RpcInterceptor passes down the chain.
        // The server setting goes first, so the rpc bridge also calls the server it names.
        sharedClient.interceptors().add(new ServerHostInterceptor());
        sharedClient.interceptors().add(new LoggingInterceptor());
        // 把方法为rpc的请求桥接为远端Hprose调用
        sharedClient.interceptors().add(new RpcInterceptor());

        sharedClient.interceptors().add(new MultipartInterceptor());

        //初始化采用Restful协议对应的Retrofit对象
        createRetrofit(HTTP_PREFIX, "https://app.cloopen.com:8883", true);

        //初始化采用RPC协议对应的Retrofit对象
        createRetrofit(RPC_PREFIX, "http://openrpc.service.example", true);

    }

    private ApiClient() {
    }

    public static Retrofit getHttpRetrofit(String baseUrl) {
        String key = cacheKey(HTTP_PREFIX, baseUrl);

        Retrofit retrofit = convertingCache.containsKey(key) ? convertingCache.get(key) :
                createRetrofit(HTTP_PREFIX, baseUrl, true);

        return retrofit;
    }

    public static Retrofit getRpcRetrofit(String baseUrl) {
        String key = cacheKey(RPC_PREFIX, baseUrl);

        Retrofit retrofit = convertingCache.containsKey(key) ? convertingCache.get(key) :
                createRetrofit(RPC_PREFIX, baseUrl, true);

        return retrofit;
    }

    /**
     * @return 默认RPC服务的Retrofit实例
     */
    public static Retrofit getDefaultRetrofit() {
        // Uses the same RPC base URL that the static block sets up.
        return getRpcRetrofit("http://openrpc.service.example");

    }

    /**
     * The prefix is part of the key, so one URL used under both HTTP and RPC gets separate
     * entries.
     */
    private static String cacheKey(String prefix, String baseUrl) {
        return Util.md5Hex(prefix + baseUrl);
    }

    private static Retrofit createRetrofit(String prefix, String baseUrl, boolean isAddConverter) {
        String key = cacheKey(prefix, baseUrl);
        Retrofit.Builder builder = new Retrofit.Builder();

        Map<String, Retrofit> cache = retrofitCache;

        if (isAddConverter) {
            // Retrofit tries factories in order. String types use StringConverterFactory, the
            // UniResult envelopes UniResultConverterFactory, and all other types fall through to
            // Gson.
            builder.addConverterFactory(StringConverterFactory.create());
            builder.addConverterFactory(UniResultConverterFactory.create());
            builder.addConverterFactory(GsonConverterFactory.create());
            // Instances built with converters are stored in convertingCache, and the rest in
            // retrofitCache.
            cache = convertingCache;
        }

        Retrofit retrofit = builder
                .baseUrl(baseUrl)
                .client(sharedClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        cache.put(key, retrofit);

        return retrofit;
    }
}
