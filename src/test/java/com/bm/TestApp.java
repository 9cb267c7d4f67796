package com.bm;

import com.app.shell.BmApplication;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.entity.UserInfo;
import com.bm.data.repository.UserRepositoryBinder;
import com.bm.util.Util2;

import java.io.IOException;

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

    /** Starts the server replacement and points the app's hosts at it; stop it after the test. */
    public static AppServer startServer() throws IOException {
        return AppServer.start(0);
    }

    /**
     * Signs in with the login call the login screen makes, then stores the user as a good login
     * does (see storeUser). Returns the stored user.
     */
    public static UserInfo signIn(String phone, String password) {
        BmApplication app = BmApplication.getInstance();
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
        user.setPassword(password);
        app.setCurrentUser(user);
        app.setUserPassword(password);
        Util2.enableAutoLogin(app);
    }
}
