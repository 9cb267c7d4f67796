/*
 * Plugs into Retrofit to parse responses whose declared type is UniResult or UniResultSingleData,
 * normalising the "data" field before Gson maps it. fromResponseBody picks a converter by raw
 * type. The UniResult converter wraps a non-array data value into a one-element array, while the
 * UniResultSingleData converter reduces an array to its first element. In both cases the JSON is
 * rebuilt from only code, message and data and then parsed by Gson into the full generic type.
 * Other response types, and every request body, are left to the base factory.
 */
package com.app.net;

import com.bm.common.CommonUtils;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Converter;

public class UniResultConverterFactory extends Converter.Factory {

    /**
     * The constructor is private, so instances come only from create(), which is what gets
     * registered with Retrofit.
     */
    private UniResultConverterFactory() {
    }

    public static Converter.Factory create() {
        return new UniResultConverterFactory();
    }

    class UniResultConverter implements Converter<ResponseBody, UniResult> {
        private final Type type;

        public UniResultConverter(Type type) {
            this.type = type;
        }

        @Override
        public UniResult convert(ResponseBody value) throws IOException {
            return parseUniResult(value);
        }

        public UniResult parseUniResult(ResponseBody responseBody) throws IOException {
            // string() consumes the body, so it is read once here and the text is reused below.
            String jsonStr = responseBody.string();
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(jsonStr);
                // Only a present, non-null data value is rewritten; when data is absent or null,
                // the original text goes to Gson unchanged.
                if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                    String tag = "data";
                    String sDataValue = jsonObject.getString(tag);
                    // For example, data {"id":1} becomes [{"id":1}], a blank string becomes [],
                    // and data that is already an array is left alone.
                    if (sDataValue != null && !sDataValue.startsWith("[")) {
                        if (!CommonUtils.isBlank(sDataValue)) {
                            sDataValue = "[" + sDataValue + "]";
                        } else {
                            sDataValue = "[]";
                        }
                        // The rebuilt object keeps only code, message and data and drops any other
                        // top-level field. Code is re-read as an int, and message is written back
                        // between quotes.
                        StringBuilder sBuilder = new StringBuilder();
                        sBuilder.append("{");
                        if (jsonObject.has("code")) {
                            sBuilder.append("\"code\":").append(jsonObject.getInt("code")).append(",");
                        }
                        if (jsonObject.has("message")) {
                            sBuilder.append("\"message\":").append("\"").append(jsonObject.getString("message")).append("\",");
                        }
                        sBuilder.append("\"data\":").append(sDataValue).append("}");
                        jsonStr = sBuilder.toString();
                    }
                }
                // Gson receives the full generic type, such as UniResult<VipServe>, so list
                // elements map to the declared element class.
                UniResult uniResult = new Gson().fromJson(jsonStr, type);
                return uniResult;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    class UniResultSingleDataConverter implements Converter<ResponseBody, UniResultSingleData> {
        private final Type type;

        public UniResultSingleDataConverter(Type type) {
            this.type = type;
        }

        @Override
        public UniResultSingleData convert(ResponseBody value) throws IOException {
            return parseSingleData(value);
        }

        public UniResultSingleData parseSingleData(ResponseBody responseBody) throws IOException {
            String jsonStr = responseBody.string();
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(jsonStr);
                if (jsonObject.has("data")) {
                    String tag = "data";
                    String sDataValue = jsonObject.getString(tag);
                    // Only array-valued data is reduced, and an object passes through untouched.
                    // For example, [{"id":1},{"id":2}] becomes {"id":1.0}, because round-tripping
                    // through an untyped List turns numbers into doubles. An empty [] becomes the
                    // literal null.
                    if (sDataValue != null && sDataValue.startsWith("[")) {
                        if (!CommonUtils.isBlank(sDataValue)) {
                            List list = new Gson().fromJson(sDataValue, List.class);
                            sDataValue = list.isEmpty() ? "null" : new Gson().toJson(list.get(0));
                        }
                        StringBuilder sBuilder = new StringBuilder();
                        sBuilder.append("{");
                        if (jsonObject.has("code")) {
                            sBuilder.append("\"code\":").append(jsonObject.getInt("code")).append(",");
                        }
                        if (jsonObject.has("message")) {
                            sBuilder.append("\"message\":").append("\"").append(jsonObject.getString("message")).append("\",");
                        }
                        sBuilder.append("\"data\":").append(sDataValue).append("}");
                        jsonStr = sBuilder.toString();
                    }
                }
                UniResultSingleData uniResult = new Gson().fromJson(jsonStr, type);
                return uniResult;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    @Override
    public Converter<ResponseBody, ?> fromResponseBody(Type type, Annotation[] annotations) {
        // The raw type drops generic arguments, so UniResult<AnyType> matches UniResult.class.
        Class<?> rawType = TypeToken.get(type).getRawType();
        if (rawType == UniResult.class) {
            return new UniResultConverter(type);
        } else if (rawType == UniResultSingleData.class) {
            return new UniResultSingleDataConverter(type);
        }
        // Any other type is deferred to the base factory, so other registered converter factories
        // can handle it.
        return super.fromResponseBody(type, annotations);
    }

    @Override
    public Converter<?, RequestBody> toRequestBody(Type type, Annotation[] annotations) {
        // Request bodies are not converted here; this method only defers to the base factory.
        return super.toRequestBody(type, annotations);
    }
}
