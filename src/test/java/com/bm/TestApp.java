/*
 * Helpers that the job tests share. startServer signs the package before starting the server.
 * signIn calls the login repository and then storeUser, which records the user on BmApplication
 * the way a login does. runUntil drives the main looper and real time until a condition holds. The
 * rest make a picture file, fetch a page, and bind two services to their binders.
 */
package com.bm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.os.Looper;

import com.app.shell.BmApplication;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.entity.UserInfo;
import com.bm.data.repository.UserRepositoryBinder;
import com.bm.service.CommunicationService_;
import com.bm.service.ContactSyncService_;
import com.bm.util.Util2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/**
 * Shared setup of the job tests: the server replacement, and a user signed in and stored the way
 * the app's own login stores one.
 */
public final class TestApp {
    /** The account in stubs/server/data.json. */
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "123456";

    private TestApp() {
    }

    /**
     * Signs the app's package (see sign), starts the server replacement and points the app's hosts
     * at it; stop it after the test.
     */
    public static AppServer startServer() throws IOException {
        sign();
        return AppServer.start(0);
    }

    /**
     * Gives the app's package a signing certificate, as an installed app has on a phone: a
     * self-signed one made once with keytool (app-cert.der). The analytics library reads it to
     * build its messages.
     */
    public static void sign() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // The certificate is a resource next to this class; if it is missing, getResourceAsStream
        // returns null and readAllBytes throws NullPointerException.
        try (InputStream certificate = TestApp.class.getResourceAsStream("app-cert.der")) {
            // Replaces any signatures with this single one, in the package info that Robolectric's
            // package manager holds.
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                    new Signature[] {new Signature(certificate.readAllBytes())};
        }
    }

    /**
     * Signs in with the login call the login screen makes, then stores the user as a good login
     * does (see storeUser). Returns the stored user.
     */
    public static UserInfo signIn(String phone, String password) {
        BmApplication app = BmApplication.getInstance();
        // toBlocking().first() waits for the first result of the login call and rethrows its
        // error, so signIn returns only once the server has answered.
        UniResultSingleData<UserInfo> result =
                UserRepositoryBinder.create(app).loginByCrm(phone, password).toBlocking().first();
        storeUser(result.data, password);
        return result.data;
    }

    /**
     * Stores the user as LoginActivity does after a good login (the account file and the
     * password), and turns on the auto login that the IM login sets once it succeeds.
     */
    public static void storeUser(UserInfo user, String password) {
        BmApplication app = BmApplication.getInstance();
        // The password is set on the user before it becomes the current user, and it is also
        // stored separately.
        user.setPassword(password);
        app.setCurrentUser(user);
        app.setUserPassword(password);
        Util2.enableAutoLogin(app);
    }

    /** A small picture, as the gallery would hand it back. */
    public static File picture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 40 by 30 image, written as PNG at full quality.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The page a web view was given, as the server the setting names serves it. */
    public static String fetch(String url) throws IOException {
        try (InputStream page = new URL(url).openStream()) {
            // The page is decoded as UTF-8 whatever charset the server declares, and the stream is
            // closed when done.
            return new String(page.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Has the system create the IM and contact sync services when a screen binds them, as a device does. */
    public static void provideServices() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric.setupService creates each service at this call, not when a screen binds; a
        // later bind with an equal Intent then gets its onBind binder.
        for (Class<? extends Service> type : Arrays.asList(CommunicationService_.class, ContactSyncService_.class)) {
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, type),
                    new ComponentName(app, type), Robolectric.setupService(type).onBind(null));
        }
    }

    /**
     * Lets the app run until done holds, at most ten seconds: main looper time, and real time for
     * its background threads and the server. Returns whether done came to hold.
     */
    public static boolean runUntil(BooleanSupplier done) {
        // At most 100 steps of 100 ms, so about ten seconds of looper time. done is checked before
        // each step, so a condition that is already true returns at once.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // The interrupt flag is kept, so every later sleep throws at once and the
                // remaining steps advance only the looper.
                Thread.currentThread().interrupt();
            }
        }
        // Runs what is queued on the main looper without moving its clock, so work posted by the
        // last step is done before done is read again.
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }
}
