/*
 * Builds signed REST calls to a messaging service for text messages, callback calls and voice
 * verification codes. Each public method stamps the current time in compact form and signs the
 * account id, token and timestamp as an uppercase MD5 hex digest. It builds an authorization value
 * as Base64 of "accountSid:timestamp", creates a Retrofit service on the fixed base URL and
 * returns the unexecuted Call. If signing or encoding fails, the method returns null instead of a
 * Call, so callers must check for null before enqueueing.
 */
package com.app.net;

import com.bm.net.im.beans.RestCallbackMessage;
import com.bm.net.im.beans.RestMessage;
import com.bm.net.im.beans.VoiceCodeMessage;
import com.bm.util.DateUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

import retrofit.Call;
import retrofit.Retrofit;

public class RestMessageSender {
    public static Call<Object> sendTextMessage(String sender, String receiver, String content) {
        String baseUrl = "https://app.cloopen.com:8883";
        String accountSid = "YOUR_ACCOUNT_SID";
        String authToken = "YOUR_AUTH_TOKEN";
        String timestamp = DateUtils.formatCompactDateTime(new Date());
        RestMessage restMessage = new RestMessage();
        restMessage.msgContent = content;
        // Both sender and receiver ids get an "a_" prefix, and the receiver is sent as a
        // one-element array.
        restMessage.sender = "a_" + sender;
        restMessage.receiver = new String[]{"a_" + receiver};
        System.out.println("timestamp:" + timestamp);
        // One timestamp value feeds both the signature and the authorization, so both refer to the
        // same instant rather than two separate clock reads.
        String sig = buildSignature(accountSid, authToken, timestamp);
        if (sig != null) {
            String auth = buildAuthorization(accountSid, timestamp);
            if (auth != null) {
                Retrofit retrofit = ApiClient.getHttpRetrofit(baseUrl);
                CloopenApi service = retrofit.create(CloopenApi.class);
                // Only a Call is returned; nothing is sent until the caller executes or enqueues
                // it.
                return service.sendMessage(accountSid, sig, auth, restMessage);
            }
        }
        return null;
    }

    /**
     * Unlike the other two senders, this one takes the account id and token from the caller, and
     * it passes from and to without any prefix.
     */
    public static Call<Object> sendCallbackMessage(String accountSid, String authToken, String from, String to, String userData) {
        String baseUrl = "https://app.cloopen.com:8883";
        RestCallbackMessage restMessage = new RestCallbackMessage();
        restMessage.from = from;
        restMessage.to = to;
        restMessage.userData = userData;
        String timestamp = DateUtils.formatCompactDateTime(new Date());
        System.out.println("timestamp:" + timestamp);
        String sig = buildSignature(accountSid, authToken, timestamp);
        if (sig != null) {
            String auth = buildAuthorization(accountSid, timestamp);
            if (auth != null) {
                Retrofit retrofit = ApiClient.getHttpRetrofit(baseUrl);
                CloopenApi service = retrofit.create(CloopenApi.class);
                return service.sendCallback(accountSid, sig, auth, restMessage);
            }
        }
        return null;
    }

    public static Call<Object> sendVoiceCode(String to, String verifyCode) {
        String baseUrl = "https://app.cloopen.com:8883";
        String accountSid = "YOUR_ACCOUNT_SID";
        String authToken = "YOUR_AUTH_TOKEN";
        String timestamp = DateUtils.formatCompactDateTime(new Date());
        VoiceCodeMessage voiceCodeMessage = new VoiceCodeMessage();
        voiceCodeMessage.to = to;
        voiceCodeMessage.verifyCode = verifyCode;
        System.out.println("timestamp:" + timestamp);
        String sig = buildSignature(accountSid, authToken, timestamp);
        if (sig != null) {
            String auth = buildAuthorization(accountSid, timestamp);
            if (auth != null) {
                Retrofit retrofit = ApiClient.getHttpRetrofit(baseUrl);
                CloopenApi service = retrofit.create(CloopenApi.class);
                return service.sendVoiceCode(accountSid, sig, auth, voiceCodeMessage);
            }
        }
        return null;
    }

    /**
     * The signature is the MD5 of accountSid, authToken and timestamp joined with no separators,
     * rendered as 32 uppercase hex characters. Any exception yields null, which makes the public
     * senders return null.
     */
    private static String buildSignature(String accountSid, String authToken, String timestamp) {
        try {
            String toMd5 = accountSid + authToken + timestamp;
            return md5Hex(toMd5);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }

    }

    /**
     * Returns null only when UTF-8 encoding is reported unsupported, and the Java platform always
     * supports UTF-8.
     */
    private static String buildAuthorization(String accountSid, String timestamp) {
        String s = accountSid + ":" + timestamp;
        String auth = null;
        try {
            auth = encodeBase64(s);
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }
        return auth;
    }

    private static String encodeBase64(String s)
            throws UnsupportedEncodingException {
        // The string is converted to UTF-8 bytes before the bytes are handed to Base64Encoder.
        byte[] b = s.getBytes("utf-8");
        Base64Encoder base64Encoder = new Base64Encoder();
        return base64Encoder.encode(b);
    }

    private static String md5Hex(String data)
            throws NoSuchAlgorithmException, UnsupportedEncodingException {
        String algorithm = "MD5";
        MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
        byte[] bytes = messageDigest.digest(data.getBytes("utf-8"));
        return toHexString(bytes);
    }

    private static String toHexString(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF maps a negative byte into 0-255, so byte -1 becomes "ff". Byte 10
            // gives "a", which is padded below to "0A", so each byte yields exactly two
            // characters.
            String hex = Integer.toHexString(0xFF & bytes[i]);
            if (hex.length() == 1) {
                stringBuilder.append('0');
            }
            stringBuilder.append(hex.toUpperCase());
        }
        return stringBuilder.toString();
    }
}
