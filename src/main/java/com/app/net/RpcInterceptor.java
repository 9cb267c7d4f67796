/*
 * OkHttp interceptor that answers requests whose method is rpc itself instead of sending them on.
 * The URL without its query is the Hprose service address, and the first _method header names the
 * remote method. Each query parameter value becomes one argument, in order; values that look like
 * JSON are parsed unless the _translate_ignore header names them. The call's result is turned into
 * text and wrapped in a 200 JSON response.
 */
package com.app.net;

import com.bm.common.Debugger;
import com.google.gson.Gson;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import hprose.client.HproseHttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Turns requests with the method "rpc" into Hprose calls: the _method header
 * names the remote method, the query parameters are its arguments, and the
 * result is returned as a JSON http response.
 */
public class RpcInterceptor implements Interceptor {

    /**
     * Both patterns need the whole value to start and end with the brackets. Since . skips line
     * breaks by default, a multi-line value stays a string.
     */
    private static final Pattern ARRAY_PATTERN = Pattern.compile("^\\[.*\\]$");
    private static final Pattern OBJECT_PATTERN = Pattern.compile("^\\{.*\\}$");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String requestMethod = request.method();

        if ("rpc".equalsIgnoreCase(requestMethod)) {
            String urlString = request.urlString();
            if (urlString != null && urlString.contains("?")) {
                urlString = urlString.substring(0, urlString.indexOf("?"));
            }

            List<String> methodString = request.headers("_method");

            String responseJson = null;
            List<String> ignoredParams = getIgnoredParams(request);

            if (methodString != null && methodString.size() > 0) {
                String methodName = methodString.get(0);

                if (methodName != null) {
                    Collection<Object> args = new ArrayList<>();

                    HttpUrl url = request.httpUrl();

                    // Example: ?id=5&list=[1,2] gives the args "5" and the list [1.0, 2.0], since
                    // Gson reads untyped numbers as doubles. A repeated name adds one argument per
                    // occurrence.
                    for (int i = 0, size = url.querySize(); i < size; i++) {
                        Object arg = url.queryParameterValue(i);
                        if (ignoredParams.contains(url.queryParameterName(i))) {
                            // 利用_translate_ignore:["param1", "param1"]来表述不变参数名字列表
                            // do nothing, preserve the string in quotes: "param1": "{a: 1}" to "param1": "{a: 1}"
                        } else {
                            Debugger.print("arg:" + arg + "  type:" + arg.getClass().getName());
                            arg = translateArg(arg);
                            Debugger.print("after translate arg:" + arg + "  type:" + arg.getClass().getName());
                            // convert the [] to array, and convert the {} to json object
                            // for example: "param1": "[{a: 1}, {a: 1}]" to "param1": [{a:1}, {a:1}]
                        }

                        args.add(arg);
                    }

                    Debugger.print("请求地址:" + urlString);
                    Debugger.print("调用方法:" + methodName);
                    Debugger.print("参数列表:" + request.url().getQuery());
                    try {
                        // Created for each rpc call. useService points it at this request's URL.
                        HproseHttpClient hproseClient = new ConnectionCloseHttpClient();

                        hproseClient.useService(urlString);

                        Object result = hproseClient.invoke(methodName, args.toArray(new Object[args.size()]));
                        // String concatenation turns a null result into the text null.
                        responseJson = "" + result;
                        hproseClient.close();

                        Debugger.print("返回结果:" + responseJson);

                        return new Response.Builder()
                                .request(request)
                                .body(ResponseBody.create(MediaType.parse("application/json;charset=utf-8"), responseJson))
                                .addHeader("Accept", "application/json")
                                .addHeader("Content-Type", "application/json;charset=utf-8")
                                .protocol(Protocol.HTTP_1_1)
                                .code(200)
                                .build();
                    } catch (Throwable e) {
                        e.printStackTrace();
                        // Any failure, errors included, is rethrown as an IOException that carries
                        // only the message.
                        throw new IOException(e.getMessage());
                    }
                }
            }
        }

        // Non-rpc requests, and rpc requests without a _method header value, continue down the
        // chain unchanged.
        return chain.proceed(request);
    }

    /**
     * Reads the first _translate_ignore header as a JSON string list, e.g. ["filter"]. A missing
     * header or bad JSON gives an empty list, so every value is translated.
     */
    private List<String> getIgnoredParams(Request request) {
        List<String> ignoredParams = new ArrayList<>();

        List<String> translateIgnoreParams = request.headers("_translate_ignore");
        if (translateIgnoreParams != null && translateIgnoreParams.size() != 0) {
            try {
                ignoredParams = new Gson().fromJson(translateIgnoreParams.get(0), new IgnoredParamsType().getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ignoredParams;
    }

    private Object translateArg(Object arg) {
        if (arg instanceof String) {
            try {
                String argString = (String) arg;
                if (ARRAY_PATTERN.matcher(argString).matches() || OBJECT_PATTERN.matcher(argString).matches()) {
                    // Gson parses into untyped Java values (lists, maps, strings, doubles); a
                    // parse error leaves the original string.
                    arg = new Gson().fromJson("" + arg, Object.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return arg;
    }
}
