/*
 * Contains two network tests. One calls a remote sendSMS procedure over an Hprose HTTP client with
 * Basic authentication, then logs a verification code extracted from a sample message. The other
 * runs a shell ping, logs its output and resolves a host name.
 */
package com.bm.test;

import android.test.AndroidTestCase;

import com.bm.common.Debugger;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;

import hprose.client.HproseHttpClient;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class SmsPingTest extends AndroidTestCase{

    public void testSendSms() throws Throwable {
        HproseHttpClient hproseHttpClient =new HproseHttpClient();

        String userNameAndPassword = "RPC_USER:RPC_PASSWORD";
        String base64EncodedCredential =Util2.base64Encode(userNameAndPassword);
        // The credential pair is Base64-encoded and prefixed with "Basic " to form the HTTP Basic
        // header, which is set before invoke sends the request.
        String authorization = "Basic " +base64EncodedCredential;


        hproseHttpClient.setHeader("Authorization", authorization);
        String url = "http://203.0.113.10:8181/default/commumication";
        hproseHttpClient.useService(url);
        String extractedNumber = "";
        String _phone = "";
        String content =  String.format( getContext().getResources().getString(R.string.sms_content), extractedNumber, "2");

        // The code and "2" fill the sms_content format and are also passed again as the array
        // argument.
        Object result = hproseHttpClient.invoke("sendSMS", new Object[] { _phone, content, new String[] {extractedNumber, "2"}, "", ""});
        Debugger.print(result + "");

        // The %1$s and %2$s specifiers receive 123456 and "2", and the log shows what
        // extractVerificationCode takes from that text.
        Debugger.print(Util2.extractVerificationCode(String.format("欢迎您使用示例应用客户端，该验证码仅用于注册和找回密码，您的验证码是%1$s，请于%2$s分钟内正确输入", "123456", 2+"")));
    }
    public void testPing() throws Throwable {



        try {
            Process p = Runtime.getRuntime().exec("ping openfire.sample-app.example");
            InputStream inputStream = p.getInputStream();
            DataInputStream in = new DataInputStream(inputStream);
            String s = null;
            int i = 0;
            StringBuffer stringBuffer = new StringBuffer();
            // readLine blocks until ping writes a line. The counter reaches 51 after the 52nd line
            // is appended, and that is where the early return happens.
            while ((s = in.readLine()) != null) {
                stringBuffer.append(s);
                stringBuffer.append("\n");
                // more than 50 lines: leave the test without printing or resolving
                if (i > 50)
                    return;
                i++;
            }
            // 在这里将查询命令的结果显示出来就OK啦！
            Debugger.print(stringBuffer.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }



        String ip;
        try {
            // This step is reached even when ping throws IOException, because that exception is
            // only printed. A lookup failure is printed the same way and does not fail the test.
            ip = InetAddress.getByName("www.sample-app.example").getHostAddress();
            Debugger.print(ip);
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }



    }

}
