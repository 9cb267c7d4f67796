/*
 * Calls the VIP category endpoint synchronously through Retrofit and logs the response bodies as
 * JSON. The second test parses that JSON into a UniResult, requires code 601, takes the first
 * category's class id and builds a paged list call with it.
 */
package com.bm.test;

import android.test.AndroidTestCase;
import android.util.Log;

import com.app.net.ApiClient;
import com.app.net.VipApi;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.VipCategory;
import com.bm.data.parser.VipCategoryTypes;
import com.google.gson.Gson;

import retrofit.Call;
import retrofit.Response;

public class VipSetServiceTest extends AndroidTestCase {
    private static final String TAG = "DepartServiceTest";

    @Override
    protected void setUp() throws Exception {
        System.out.println("setUp-----------------------------------------------");
        super.setUp();

    }

    @Override
    protected void tearDown() throws Exception {
        System.out.println("tearDown---------------------------------------------");
        super.tearDown();
    }


    public void testVipSetClassList() throws Exception {
        Log.wtf(TAG, "testGetVipSetClassList-------------------------------------start");
        VipApi vipApi = ApiClient.getDefaultRetrofit().create(VipApi.class);
        Call<?> vipSetServiceListCall = vipApi.getVipSetClassList();
        // execute runs the request on the calling thread and blocks until it finishes. A
        // non-success response leaves body null, which the assertion then reports.
        Response<?> response = vipSetServiceListCall.execute();
        Object result = response.body();
        assertNotNull(result);
        // Gson re-serializes the already parsed body so that it can be logged, and in the second
        // test parsed again by VipCategoryTypes.
        String json = new Gson().toJson(result);
        Log.wtf(TAG, "" + json);
        Log.wtf(TAG, "testGetVipSetClassList--------------------------------------end");
    }


    public void testVipSetListByClassId() throws Exception {
        Log.wtf(TAG, "testGetVipSetListByClassId-------------------------------------start");
        VipApi vipApi = ApiClient.getDefaultRetrofit().create(VipApi.class);
        Call<?> vipSetServiceListCall = vipApi.getVipSetClassList();
        Response<?> response = vipSetServiceListCall.execute();
        Object result = response.body();
        assertNotNull(result);
        String json = new Gson().toJson(result);
        Log.wtf(TAG, "" + json);
        UniResult uniResult = new VipCategoryTypes().parseUniResult(json);
        assertNotNull(uniResult);
        // Any code other than 601 fails here, before the data list is inspected.
        assertEquals(601, uniResult.code);
        // A missing or empty list ends the test as passed, since the code check has already
        // succeeded.
        if (uniResult.data == null || uniResult.data.size() == 0) {
            Log.wtf(TAG, "类型数据为空，不继续进行测试");
            return;
        }
        // Only the first category is used, and its class id drives the next call.
        VipCategory testResponseBodyVipCategory = (VipCategory) uniResult.data.get(0);
        assertNotNull(testResponseBodyVipCategory);

        String class_id = testResponseBodyVipCategory.getClass_id();


        Log.wtf(TAG, "testGetVipSetListByClassId-------------------------------------start");
        vipApi = ApiClient.getDefaultRetrofit().create(VipApi.class);

        // The arguments after the class id, 1, 1 and 10, are passed as given.
        Call<Object> responseCall = vipApi.getVipSetListByClassId(class_id, 1, 1, 10);

        assertNotNull(responseCall);
        Log.wtf(TAG, "" + new Gson().toJson(responseCall));
        Log.wtf(TAG, "testGetVipSetListByClassId--------------------------------------end");
    }
}
