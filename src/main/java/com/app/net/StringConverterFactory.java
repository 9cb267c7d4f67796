/*
 * Retrofit converter factory for the exact type String only. Response bodies are decoded as UTF-8
 * text, and String request values are sent as raw text bodies labeled application/json.
 */
package com.app.net;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit.Converter;

/**
 * String类型请求体与响应体的转换
 */
public class StringConverterFactory extends Converter.Factory {

    private StringConverterFactory() {

    }

    @Override
    public Converter<ResponseBody, ?> fromResponseBody(Type type, Annotation[] annotations) {
        // Any other type, including subtypes and parameterized types, gets the base Factory's
        // result.
        return type == String.class ? new StringResponseConverter() : super.fromResponseBody(type, annotations);
    }

    @Override
    public Converter<?, RequestBody> toRequestBody(Type type, Annotation[] annotations) {
        return type == String.class ? new StringRequestConverter() : super.toRequestBody(type, annotations);
    }

    public static Converter.Factory create() {
        return new StringConverterFactory();
    }

    static class StringResponseConverter implements Converter<ResponseBody, String> {

        @Override
        public String convert(ResponseBody value) throws IOException {
            return readString(value);
        }

        public String readString(ResponseBody body) throws IOException {
            // Decodes as UTF-8 whatever charset the response's Content-Type declares.
            return new String(body.bytes(), "utf-8");
        }
    }


    static class StringRequestConverter implements Converter<String, RequestBody> {
        private static final MediaType MEDIA_TYPE = MediaType.parse("application/json;charset=utf-8");

        @Override
        public RequestBody convert(String value) throws IOException {
            return toRequest(value);
        }

        public RequestBody toRequest(String obj) throws IOException {
            return RequestBody.create(MEDIA_TYPE, obj);
        }

    }
}
