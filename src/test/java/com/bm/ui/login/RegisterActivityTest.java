/*
 * Checks the registration and password-retrieval screens against a local AppServer, whose sentCode
 * gives the code it issued for a phone, or null before any was issued. Registration first submits
 * a wrong code, then delivers the right one as an incoming SMS broadcast built by smsReceived, and
 * lets the screen fill the code field itself. Success is judged by the screen finishing, the
 * stored phone and a sign-in with the new password. Retrieval types the issued code directly and
 * expects a login-screen start flagged forget_password, after which the new password signs in.
 * Unlike the other screen tests, setUp calls no provideServices.
 */
package com.bm.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.bm.TestApp;
import com.dalneto.ui.components.EditTextPlus;
import com.example.beautifulmumu.R;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/** Registration (the texted code read from the SMS) and password retrieval with the code the server texts. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    /**
     * Used by both registration tests; the retrieval test works on TestApp.PHONE instead.
     */
    private static final String NEW_PHONE = "13900000002";

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void registersWithTheTextedCodeAndRefusesAWrongOne() {
        Activity register = Robolectric.buildActivity(RegisterActivity_.class, new Intent()).setup().get();
        type(register, R.id.reg_phone, NEW_PHONE);
        register.findViewById(R.id.btnSendCodeSms).performClick();
        // the screen's answer to the sending comes before the code is typed
        assertTrue(TestApp.runUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())));

        type(register, R.id.reg_password, "abcdef");
        // Prefixing x to the issued code makes it wrong while still tied to the real one: for an
        // issued 123456, the field would hold x123456.
        type(register, R.id.reg_code, "x" + server.sentCode(NEW_PHONE));
        register.findViewById(R.id.btnCommit).performClick();
        // Idling the main looper runs the work the click posted, so the toast is read only after
        // the screen has answered.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        // The texted code reaches the phone; the screen reads it from the SMS.
        register.sendBroadcast(smsReceived("您的验证码是" + server.sentCode(NEW_PHONE)));
        shadowOf(Looper.getMainLooper()).idle();
        // The SMS text carries the code after a fixed prefix, and the field must hold exactly the
        // code, without that prefix.
        assertEquals(server.sentCode(NEW_PHONE), ((EditTextPlus) register.findViewById(R.id.reg_code)).getText().toString());
        register.findViewById(R.id.btnCommit).performClick();
        // Registration completes asynchronously, so finishing is polled. The stored phone and a
        // sign-in with abcdef then show the account was created with the typed password.
        assertTrue(TestApp.runUntil(register::isFinishing));
        assertEquals(NEW_PHONE, prefs(register).getString("USERPHONE", null));
        assertEquals(NEW_PHONE, TestApp.signIn(NEW_PHONE, "abcdef").usermobile);
    }

    @Test
    public void sendsTheCodeByVoice() {
        Activity register = Robolectric.buildActivity(RegisterActivity_.class, new Intent()).setup().get();
        type(register, R.id.reg_phone, NEW_PHONE);
        TextView voiceLink = (TextView) register.findViewById(R.id.btnSendCodeVoice);
        Spanned hint = (Spanned) voiceLink.getText();
        // The voice option is a clickable span inside the TextView's text, not a clickable view.
        // The test therefore takes the first ClickableSpan and calls onClick itself; the cast to
        // Spanned fails if the text is plain.
        hint.getSpans(0, hint.length(), ClickableSpan.class)[0].onClick(voiceLink);
        // Passing needs only that the server issued a code for the number; the screen's own
        // response is not checked.
        assertTrue(TestApp.runUntil(() -> server.sentCode(NEW_PHONE) != null));
    }

    @Test
    public void retrievesThePasswordWithTheTextedCode() {
        Activity retrieve = Robolectric.buildActivity(RetrieveActivity_.class, new Intent()).setup().get();
        type(retrieve, R.id.retrieve_phone, TestApp.PHONE);
        retrieve.findViewById(R.id.btnSendCodeSms).performClick();
        // Waits for the server to hold a code for the phone before typing it, since sentCode is
        // null until then.
        assertTrue(TestApp.runUntil(() -> server.sentCode(TestApp.PHONE) != null));

        type(retrieve, R.id.retrieve_code, server.sentCode(TestApp.PHONE));
        type(retrieve, R.id.retrieve_password, "654321");
        retrieve.findViewById(R.id.btnCommit).performClick();
        assertTrue(TestApp.runUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));

        Intent toLogin = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity_.class.getName(), toLogin.getComponent().getClassName());
        // The default false makes a missing forget_password extra fail the check rather than pass.
        assertTrue(toLogin.getBooleanExtra("forget_password", false));
        // Signing in with 654321 and getting id 10001 shows the server took the new password for
        // the same account.
        assertEquals("10001", TestApp.signIn(TestApp.PHONE, "654321").id);
    }

    /** The system's SMS broadcast for one text, as a UCS-2 SMS-DELIVER PDU from 1069. */
    private static Intent smsReceived(String text) {
        // The PDU is the fixed header, then one byte giving the body's length in bytes, then the
        // body. UTF-16BE uses two bytes per character here, so a 10-character text yields a length
        // byte of 20.
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        byte[] header = {0x00, 0x04, 0x04, (byte) 0x81, 0x01, (byte) 0x96, 0x00, 0x08, 0x62, 0x21, 0x41, 0x51, 0x00, 0x00, 0x00};
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        pdu.write(header, 0, header.length);
        pdu.write(body.length);
        pdu.write(body, 0, body.length);
        Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
        // The pdus extra holds one PDU per message part; a single element means the text arrives
        // as one part.
        intent.putExtra("pdus", new Object[]{pdu.toByteArray()});
        return intent;
    }

    private static void type(Activity activity, int field, String text) {
        ((EditTextPlus) activity.findViewById(field)).setText(text);
    }

    private static SharedPreferences prefs(Activity activity) {
        return activity.getSharedPreferences("USERSHARE", Context.MODE_PRIVATE);
    }
}
