/*
 * Implements the login data source by turning each request into a call on AccountApi, overriding
 * methods of EmptyLoginDataSource. Calls to the main server use ApiClient's default Retrofit,
 * while the OAuth, linking and voice calls build a Retrofit for a specific host. Each request
 * method creates a fresh service proxy and returns the Observable without subscribing. Only the
 * voice code path does local work: it signs a timestamp with MD5, builds a Base64 authorization
 * value, and maps the untyped reply through CodeResultMapper into a CodeResult.
 */
package com.bm.data.datasource.account;

import com.bm.common.CommonUtils;
import com.bm.common.JsonHashMap;
import com.bm.common.JsonList;
import com.bm.data.datasource.stub.EmptyLoginDataSource;
import com.bm.data.entity.CodeResult;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.entity.UserInfo;
import com.bm.data.entity.ui.WxAccessTokenResult;
import com.bm.data.entity.ui.WxUserInfo;
import com.bm.net.im.beans.VoiceCodeMessage;
import com.app.net.ApiClient;
import com.app.net.Base64Encoder;
import com.bm.util.DateUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import rx.Observable;

public class AccountDataSource extends EmptyLoginDataSource {

    @Override
    public Observable<UniResultSingleData<UserInfo>> loginCrm(String username, String password) {
        // Password login is always sent with login type 0.
        return ApiClient.getDefaultRetrofit().create(AccountApi.class).login(username, password, 0);
    }

    @Override
    public Observable<UniResultSingleData<UserInfo>> loginWx(String unionId) {
        return ApiClient.getDefaultRetrofit().create(AccountApi.class).loginWX(unionId, 0);
    }

    @Override
    public Observable<WxAccessTokenResult> wxAccessToken(String code) {
        // Only the authorization code varies between calls; grant_type is fixed to
        // authorization_code.
        return ApiClient.getHttpRetrofit("https://api.weixin.qq.com").create(AccountApi.class).getWxAccessToken("", "", code, "authorization_code");
    }

    @Override
    public Observable<WxUserInfo> wxUserInfo(String access_token, String openid) {
        return ApiClient.getHttpRetrofit("https://api.weixin.qq.com").create(AccountApi.class).getWxUserInfo(access_token, openid);
    }

    @Override
    public Observable<UniResultSingleData<UserInfo>> register(String phone, String password, String unionId) {
        // The account row carries fixed string values for class, registration class and state,
        // sent as text alongside the phone and password.
        Map<String, Object> account = new JsonHashMap<>();
        account.put("u_mobile", phone);
        account.put("u_password", password);
        account.put("u_class", "0");
        account.put("u_reg_class", "10");
        account.put("u_state", "0");
        // type starts at 0 and becomes 1 only when CommonUtils.isBlank reports unionId as not
        // blank; that branch also adds wxunionid to the account map. For example, a blank unionId
        // leaves type 0 with no wxunionid key.
        int type = 0;
        if (!CommonUtils.isBlank(unionId)) {
            account.put("wxunionid", unionId);
            type = 1;
        }
        // Profile fields start as empty strings or "0", so registerAccount always sends the full
        // set of keys that completeInfo later overwrites by u_id.
        Map<String, Object> accountInfo = new JsonHashMap<>();
        accountInfo.put("u_realname", "");
        accountInfo.put("u_hight", "0");
        accountInfo.put("u_weight", "0");
        accountInfo.put("baby_birthday", "");
        return ApiClient.getDefaultRetrofit().create(AccountApi.class).registerAccount(phone, account, accountInfo, type);
    }

    @Override
    public Observable<UniResultSingleData<Object>> phoneExists(String phone) {
        return ApiClient.getDefaultRetrofit().create(AccountApi.class).checkUnique(phone, 0);
    }

    @Override
    public Observable<CodeResult> sendCode(String phone, String code) {
        // The SMS replacement list is the code followed by the literal "2"; for example, code 1234
        // gives the list 1234, 2.
        JsonList replacement = JsonList.of(Arrays.asList(code, "2"));
        return ApiClient.getDefaultRetrofit().create(AccountApi.class).sendSms(phone, replacement, phone, "");
    }

    @Override
    public Observable<String> bridgeWxAndUid(String unionId, String uid) {
        return ApiClient.getHttpRetrofit("http://api.babycare.example").create(AccountApi.class).registerWx("", "", uid, unionId);
    }

    @Override
    public Observable<UniResultSingleData<Object>> retrieve(String phone, String password) {
        // Retrieval sets the new password directly through modifyPwd with type 0.
        return ApiClient.getDefaultRetrofit().create(AccountApi.class).modifyPwd(phone, password, 0);
    }

    @Override
    public Observable<UniResultSingleData<Object>> completeInfo(String uid, String realName, String birthday, String height, String weight) {
        // These keys match the ones register seeds, so this update overwrites the placeholders
        // written at registration.
        Map<String, Object> accountInfo = new JsonHashMap<>();
        accountInfo.put("u_realname", realName);
        accountInfo.put("u_hight", height);
        accountInfo.put("u_weight", weight);
        accountInfo.put("baby_birthday", birthday);
        // The where map limits the update to the row whose u_id equals uid, and uid is also sent
        // as its own query parameter.
        Map<String, Object> where = new JsonHashMap<>();
        where.put("u_id", uid);
        return ApiClient.getDefaultRetrofit().create(AccountApi.class).accountInfoUpdate(uid, accountInfo, where);
    }

    @Override
    public Observable<CodeResult> sendVoiceCode(String to, String verifyCode) {
        VoiceCodeMessage voiceCodeMessage = new VoiceCodeMessage();
        voiceCodeMessage.to = to;
        voiceCodeMessage.verifyCode = verifyCode;
        // The timestamp is computed once and reused for both the signature and the Authorization
        // value, so both carry the same time.
        String timestamp = DateUtils.formatCompactDateTime(new Date());
        System.out.println("timestamp:" + timestamp);
        String sign = md5Sign("", "", timestamp);
        // A failed signature or token ends the call early with an Observable that emits a single
        // null instead of an error, and CodeResultMapper is not applied; subscribers then receive
        // a null item.
        if (sign == null) return Observable.just(null);
        String authToken = buildAuthToken("", timestamp);
        if (authToken == null) return Observable.just(null);
        return ApiClient.getHttpRetrofit("https://app.cloopen.com:8883").create(AccountApi.class).voiceVerify("", sign, authToken, voiceCodeMessage).map(CodeResultMapper.getInstance());
    }

    /**
     * The result defaults to code -1 and becomes 1 only when the map is non-null and its
     * statusCode equals the String "000000"; the message is "" in both cases. For example, a
     * statusCode of "000000" gives 1, while a null map, a missing key or a non-String value gives
     * -1.
     */
    static CodeResult toCodeResult(Map s) {
        CodeResult codeResult = new CodeResult();
        codeResult.code = -1;
        codeResult.message = "";
        if (s != null) {
            if (s.containsKey("statusCode") && "000000".equals(s.get("statusCode"))) {
                codeResult.code = 1;
                codeResult.message = "";
            }
        }
        return codeResult;
    }

    @Override
    public Observable<UniResultSingleData<Object>> bindWx(String phone, String unionId) {
        // Links the union id to the phone with type 0.
        return ApiClient.getDefaultRetrofit().create(AccountApi.class).bindWX(phone, 0, unionId);
    }

    @Override
    public Observable<String> heartBeat(String uid) {
        // The uid argument is sent as the sessionKey of updateSession, and the raw String reply is
        // passed through.
        return ApiClient.getDefaultRetrofit().create(AccountApi.class).updateSession(uid);
    }


    /**
     * Hashes master, apiToken and timestamp concatenated in that order. Any exception is printed
     * and turned into null, which sendVoiceCode checks before going on.
     */
    private static String md5Sign(String master, String apiToken, String timestamp) {
        try {
            return md5Hex(master + apiToken + timestamp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds "account:timestamp" and Base64-encodes its UTF-8 bytes; it returns null only when
     * UTF-8 encoding throws.
     */
    private static String buildAuthToken(String account, String timestamp) {
        String str = account + ":" + timestamp;
        try {
            return encodeBase64(str);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String encodeBase64(String str) throws UnsupportedEncodingException {
        Base64Encoder base64Encoder = new Base64Encoder();
        return base64Encoder.encode(str.getBytes("utf-8"));
    }

    /**
     * MD5 runs over the UTF-8 bytes of src, and toHexString renders the 16-byte digest as 32
     * upper-case hex characters.
     */
    private static String md5Hex(String src) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        String s = "MD5";
        MessageDigest md5 = MessageDigest.getInstance(s);
        byte[] b = md5.digest(src.getBytes("utf-8"));
        return toHexString(b);
    }

    /**
     * Masking with 0xFF maps signed bytes to 0 through 255, and one-digit results get a leading
     * zero, so each byte yields exactly two characters. For example, byte 10 gives "a", which is
     * padded to "0A", and byte -1 becomes 255, giving "FF".
     */
    private static String toHexString(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < b.length; i++) {
            String s = Integer.toHexString(0xFF & b[i]);
            if (s.length() == 1) {
                sb.append("0");
            }
            sb.append(s.toUpperCase());
        }
        return sb.toString();
    }

}
