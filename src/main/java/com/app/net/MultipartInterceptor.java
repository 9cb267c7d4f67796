/*
 * Rewrites multipart request bodies before they go down the chain: each part whose body is a
 * FileRequestBody gets a filename parameter in its Content-Disposition header. The body's private
 * partHeaders and partBodies lists are read by reflection and a new header list is built index by
 * index. That list then replaces the field through setPrivateField. Reflection failures are
 * printed, and the request proceeds either way.
 */
package com.app.net;

import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * 为FileRequestBody类型的part在Content-Disposition头中加上filename
 */
public class MultipartInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        RequestBody body = request.body();

        // Matching is by simple class name, so any body class whose name ends in
        // MultipartRequestBody is handled the same way.
        if (body != null && body.getClass().getSimpleName().endsWith("MultipartRequestBody")) {
            List<Headers> headers = this.<List<Headers>>getPrivateField(body, "partHeaders");
            List<RequestBody> requestBodies = this.<List<RequestBody>>getPrivateField(body, "partBodies");

            List<Headers> newHeaders = new ArrayList<>();

            if (headers != null && requestBodies != null){
                try {
                    int size = requestBodies.size();

                    // Headers and bodies are paired by index, and the loop bound comes from the
                    // body list.
                    for (int i = 0; i < size; i++) {
                        RequestBody requestBody = requestBodies.get(i);
                        Headers header = headers.get(i);

                        if (requestBody instanceof FileRequestBody) {
                            // Example: form-data; name="AvatarFileInput[]" with file name a.png
                            // becomes form-data; name="AvatarFileInput[]";filename="a.png".
                            header = header.newBuilder().set("Content-Disposition",
                                    header.get("Content-Disposition") + ";filename=\"" + ((FileRequestBody)requestBody).getFileName() + "\"").build();
                        }

                        newHeaders.add(header);
                    }

                    setPrivateField(body, "partHeaders", newHeaders);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return chain.proceed(request);
    }

    private void setPrivateField(Object body, String name, Object value) {
        try {
            Field field = body.getClass().getDeclaredField(name);

            // If the target field is final, field.set needs the FINAL bit cleared first.
            // removeFinalModifier tries that through Field's own modifiers field and returns false
            // on failure, which is not checked here.
            removeFinalModifier(field);
            field.setAccessible(true);

            field.set(body, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clearFinalFlag(Field field) {
        try {
            Field artField = Field.class.getDeclaredField("artField");
            artField.setAccessible(true);
            Object artFalt = artField.get(field);
            Field artFlt = artFalt.getClass().getDeclaredField("accessFlags");
            artFlt.setAccessible(true);
            int i = (Integer) artFlt.get(artFalt);
            i &= ~0x0010;
            artFlt.set(artFalt, i);
        } catch (Exception ex) {
        }
    }

    private boolean removeFinalModifier(Field field){
        try {
            final Field modifiersField = Field.class.getDeclaredField("modifiers");
            modifiersField.setAccessible(true);

            int modifiers = field.getModifiers();
            modifiers = modifiers & ~Modifier.FINAL; // ~0x10
            modifiersField.setInt(field, modifiers);
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * Returns null on any reflection failure. Because the cast is unchecked, a wrong type only
     * shows up where the value is used.
     */
    private <T> T getPrivateField(RequestBody body, String name) {
        T t = null;
        try {
            Field field = body.getClass().getDeclaredField(name);
            field.setAccessible(true);
            t = (T) field.get(body);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return t;
    }
}
