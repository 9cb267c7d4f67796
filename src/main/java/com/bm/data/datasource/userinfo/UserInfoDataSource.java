/*
 * Sends the user's profile edits and head image to the account service through AccountApi,
 * creating a fresh proxy from the default Retrofit for each call. updateUserInfo builds two
 * JsonHashMaps, one with the new values and one with a where clause keyed by u_id. getUserInfo
 * sends a file as a FileRequestBody in a map keyed by a wrapped field name. Both return the
 * Retrofit Observables unchanged.
 */
package com.bm.data.datasource.userinfo;

import com.app.net.ApiClient;
import com.app.net.FileRequestBody;
import com.bm.callback.ProgressListener;
import com.bm.common.JsonHashMap;
import com.bm.common.ValueWrapper;
import com.bm.data.datasource.account.AccountApi;
import com.bm.data.datasource.stub.EmptyCityDataSource;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.entity.UserInfo;
import com.squareup.okhttp.MediaType;

import java.io.File;
import java.util.IdentityHashMap;
import java.util.Map;

import rx.Observable;

/**
 * Web side of the user info: saves the profile through /app/accountinfo and uploads the head
 * image. The city list comes from the disk source ahead of this one.
 */
public class UserInfoDataSource extends EmptyCityDataSource {

    @Override
    public Observable<UniResultSingleData<Object>> updateUserInfo(String userId, String province, String city,
                                                                  String district, String weight, String height, String dueDate) {
        // Null arguments go into the map as null values, and nothing is dropped or validated here.
        Map<String, Object> values = new JsonHashMap<>();
        values.put("u_province", province);
        values.put("u_city", city);
        values.put("u_district", district);
        values.put("u_weight", weight);
        // Keys are sent exactly as written, including u_hight, so changing a spelling changes the
        // field the service receives.
        values.put("u_hight", height);
        // dueDate is sent under the baby_birthday key.
        values.put("baby_birthday", dueDate);
        Map<String, Object> where = new JsonHashMap<>();
        where.put("u_id", userId);
        return ApiClient.getDefaultRetrofit().create(AccountApi.class).accountInfoUpdate(userId, values, where);
    }

    /**
     * Uploads the head image at filePath and answers with the updated user.
     */
    @Override
    public Observable<UniResultSingleData<UserInfo>> getUserInfo(String userId, String filePath, ProgressListener... listeners) {
        // The body is always typed image/jpeg, whatever the file holds.
        FileRequestBody body = new FileRequestBody(MediaType.parse("image/jpeg"), new File(filePath));
        // Only the first listener is attached, and any others in the varargs are ignored.
        if (listeners != null && listeners.length > 0) {
            body.setProgressListener(listeners[0]::onProgress);
        }
        // An IdentityHashMap compares keys by reference, so the wrapped key stays its own entry
        // even if another key equals it.
        Map<Object, FileRequestBody> files = new IdentityHashMap<>();
        files.put(ValueWrapper.wrap("AvatarFileInput[]"), body);
        return ApiClient.getDefaultRetrofit().create(AccountApi.class).uploadHeadFile(userId, files);
    }
}
