/*
 * Measures how long each page stays in the foreground and queues the results for reporting. Resume
 * calls, made from an Activity or with a page name, mark a page open and record its start time.
 * Pause calls and flush() turn the time since then into whole seconds, append a PageRecord and
 * hand a task to one single-thread executor. The resume tasks decide whether a new session begins
 * and call buildReport. The pause and flush tasks merge records into pendingReport under lock,
 * with loadPendingReport restoring the saved report.
 */
package cn.jpush.android.notification;

import android.app.Activity;
import android.app.Application;
import android.app.TabActivity;
import android.content.Context;

import cn.jpush.android.PushConfig;
import cn.jpush.android.service.PushService;
import cn.jpush.android.util.DeviceInfo;
import cn.jpush.android.util.JsonCache;
import cn.jpush.android.util.Logger;
import cn.jpush.android.util.PreferenceStore;
import cn.jpush.android.util.StringUtils;
import cn.jpush.android.util.TokenUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class PageStatistics {
    /**
     * Keys and messages shared with the task classes by index, each produced by decode when the
     * class loads. Reordering entries changes what every task reads.
     */
    static final String[] strings = {
        decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""),
            decode("")
    };

    final static String TAG = PageStatistics.class.getSimpleName();

    /**
     * One worker thread, so the resume, pause and flush tasks never run at the same time and run
     * in the order they were submitted.
     */
    private ExecutorService executor;

    private static PageStatistics instance = null;

    private String currentPage = null;
    String signature = null;
    ArrayList<PageRecord> pageRecords;

    /**
     * Seconds of absence after which a resume counts as a new session. The tasks compare it, times
     * 1000, against gaps in milliseconds.
     */
    long sessionInterval = 30;

    /**
     * Wall-clock milliseconds of the latest resume, and of the latest pause or flush.
     */
    long startTime = 0L;
    long endTime = 0L;

    /**
     * Set by the resume tasks when the latest resume began a new session. The pause and flush
     * tasks then skip merging the saved report.
     */
    boolean needReport = false;

    /**
     * The first resume task clears firstLaunch and compares against the stored end time. The first
     * pause or flush task clears needsCacheLoad and alone attempts the merge.
     */
    boolean firstLaunch = true;
    boolean needsCacheLoad = true;

    private PageStatistics() {
        executor = Executors.newSingleThreadExecutor();

        pageRecords = new ArrayList<PageRecord>();
    }

    /*
     * Decodes an obfuscated string constant
     */
    private static String decode(String s) {
        // XORs each character with a key from a five-step cycle chosen by index mod 5, so index 7
        // uses the third key, then interns the result.
        char[] cs = s.toCharArray();
        int i = 0;
        do {
            int key;
            switch (i % 5) {
                case 0:
                    key = 68;
                    break;
                case 1:
                    key = 15;
                    break;
                case 2:
                    key = 18;
                    break;
                case 3:
                    key = 41;
                    break;
                default:
                    key = 118;
                    break;
            }
            cs[i] = (char) (key ^ cs[i]);
            i++;
        } while (i < cs.length);
        return new String(cs).intern();
    }

    public static PageStatistics getInstance() {
        // Creates the one instance lazily and checks again inside the class lock, so two first
        // callers do not both construct it.
        if (instance == null) {
            synchronized (PageStatistics.class) {
                if (instance == null) {
                    instance = new PageStatistics();
                }
            }
        }
        return instance;
    }

    public static boolean resumeCalled = false;
    public static boolean pauseCalled = false;

    /**
     * True between a resume and its matching pause. It turns a second resume, or a pause with no
     * resume, into a logged no-op.
     */
    private boolean pageOpen = false;
    private boolean enabled = true;

    private boolean checkCaller(Context context, String caller) {
        // Returns true only for an enabled tracker given a non-Application context whose stack
        // holds a method named caller in an Activity subclass. An Application context is logged
        // and rejected, and a disabled tracker or null context is logged as invalid. Any other
        // context that fails the stack check throws SecurityException.
        boolean result = false;
        if (!enabled) {
            Logger.logInvalid();
            return result;
        }

        if (context == null) {
            Logger.logInvalid();
            return result;
        }

        if (context instanceof Application) {
            Logger.log(TAG, new StringBuilder((strings[13])).append(caller).toString());
        } else {
            if (!isCalledFromActivity(caller)) {
                throw new SecurityException(strings[14]);
            } else {
                result = true;
            }
        }

        return result;
    }

    /*
     * Called when context refers to an activity
     */
    public final void onActivityPause(Context context) {
        if (!checkCaller(context, strings[11])) {
            return;
        }

        pauseCalled = true;

        try {
            // The caller's class is instantiated reflectively only to test for TabActivity. For a
            // tab host the page is forced open so the pause below proceeds, and a failed
            // instantiation is only printed.
            Object act = Class
                    .forName(context.getClass().getName()).newInstance();
            if (act instanceof TabActivity) {
                pageOpen = true;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        if (!pageOpen) {
            Logger.log(TAG, strings[12]);
            return;
        }
        pageOpen = false;
        // A record is kept only when the pausing class is the page last resumed; otherwise the
        // page closes with no record. Example: a resume at 10000 ms and a pause at 25500 ms give
        // 15 seconds, since the division truncates.
        if (currentPage != null && currentPage.equals(context.getClass().getName())) {
            endTime = System.currentTimeMillis();
            long duration = (endTime - startTime)/1000;
            PageRecord pagerecord = new PageRecord(currentPage, duration);
            pageRecords.add(pagerecord);

            try {
                executor.execute(new PauseTask(this, context));
            }
            catch (Exception e) {
            }
        } else {
            Logger.logInvalid();
        }
    }

    public final void flush(Context context) {
        try {
            // Records the open page's time so far but leaves pageOpen and startTime unchanged, so
            // the page stays open and a later pause measures from the same start.
            if (currentPage != null && pageOpen) {
                endTime = System.currentTimeMillis();
                long duration = (endTime - startTime)/1000;
                PageRecord pagerecord = new PageRecord(currentPage, duration);
                pageRecords.add(pagerecord);
                executor.execute(new FlushTask(this, context));
            }
        }catch (Exception e) {
        }
    }

    public final void setSessionInterval(long sessionInterval) {
        this.sessionInterval = sessionInterval;
    }

    /*
     * Called when context refers to an activity
     */
    public final void onActivityResume(Context context) {
        if (!checkCaller(context, strings[1])) {
            return;
        }

        resumeCalled = true;

        try {
            Object act = Class
                    .forName(context.getClass().getName()).newInstance();
            // For a tab host the open flag is cleared, so its resume is not ignored as a repeat.
            if (act instanceof TabActivity) {
                pageOpen = false;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        if (pageOpen) {
            Logger.log(TAG, strings[0]);
            return;
        }

        pageOpen = true;
        startTime = System.currentTimeMillis();
        currentPage = context.getClass().getName();
        try {
            executor.execute(new ResumeTask(this, context));
        }
        catch (Exception e) {
        }
    }

    /*
     * Called when pageName is set
     */
    public final void onPageResume(Context context, String pageName) {

        // Named variant with no caller check: the page name comes from the caller rather than from
        // the context's class.
        if (pageOpen) {
            Logger.log(TAG, strings[20]);
            return;
        }

        pageOpen = true;
        currentPage = pageName;
        startTime = System.currentTimeMillis();

        try {
            executor.execute(new ResumeNamedTask(this, context));
        }
        catch (Exception e) {
        }
    }

    /*
     * Called when pageName is set
     */
    public final void onPausePause(Context context, String pageName) {
        // A pause with no open page is logged and ignored. A name that differs from the open page
        // closes it without a record.
        if (!pageOpen) {
            Logger.log(TAG, strings[19]);
            return;
        }
        pageOpen = false;
        if (currentPage != null && currentPage.equals(pageName)) {
            endTime = System.currentTimeMillis();
            long duration = (endTime - startTime)/1000;
            PageRecord pagerecord = new PageRecord(currentPage, duration);
            pageRecords.add(pagerecord);

            try {
                executor.execute(new PauseNamedTask(this, context));
            }
            catch (Exception e) {
            }
        }
        else {
            Logger.log(TAG, strings[18]);
        }
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    Object lock = new Object();

    final JSONObject loadPendingReport(Context c) {
        // Reads JsonCache under strings[6] only while pendingReport is null, then reuses the
        // result. Callers hold lock, and null means nothing was saved.
        if (pendingReport == null) {
            pendingReport = JsonCache.get(c, strings[6]);
        }

        return pendingReport;
    }

    private WeakReference<JSONObject> cachedReport = null;

    JSONObject pendingReport = null;

    final JSONObject buildReport(Context context, long time) {
        // Stores startTime under strings[4], which the pause tasks use for session length, and
        // signs IMEI, then MAC address (each only if non-empty), then time. Returns null when
        // PushConfig.sdkEnabled is false or a put fails.
        JSONObject result = null;
        PreferenceStore.getInstance().putLong(context, strings[4], this.startTime);

        StringBuilder sb = new StringBuilder();
        String imei = DeviceInfo.getImei(context);
        if (!StringUtils.isEmpty(imei)) {
            sb.append(imei);
        }
        String macaddress = DeviceInfo.getMacAddress(context);
        if (!StringUtils.isEmpty(macaddress)) {
            sb.append(macaddress);
        }

        sb.append(time);

        this.signature = DeviceInfo.sign(sb.toString());
        PreferenceStore.getInstance().putString(context, strings[9], this.signature);

        JSONObject sessionjsn = new JSONObject();

        try {
            if (PushConfig.sdkEnabled == false){
                Logger.logWarning();
            }
            else{
                PageStatistics.addDeviceInfo(sessionjsn);

                // The same server-adjusted seconds as the pause tasks, but based on time rather
                // than the current clock.
                sessionjsn.put(strings[10],
                        PushService.serverTime + Math.abs(time / 1000L - PushService.localTime));
                sessionjsn.put(strings[9], signature);
                sessionjsn.put(strings[16], strings[15]);
                result = sessionjsn;
            }
        }
        catch (JSONException e) {
        }
        return result;
    }

    static void addDeviceInfo(JSONObject jsnobj) throws JSONException{
        // Splits the token from TokenUtil and writes its first two pieces under strings[21] and
        // strings[22]. A JSONException reaches the caller.
        String token = TokenUtil.getToken();
        String firstPart = token.split("")[0];
        String secondPart = token.split("")[1];
        jsnobj.put(strings[21], firstPart);
        jsnobj.put(strings[22], secondPart);
    }

    private static boolean isCalledFromActivity(String caller) {
        // Finds stack frames whose method is named caller, loads each frame's class and walks its
        // superclass chain, returning true if Activity appears there. A class extending a subclass
        // of Activity qualifies. Fewer than two frames gives false, and a class that fails to load
        // ends the scan with the result found so far.
        boolean result = false;
        StackTraceElement[] temp = new Throwable().getStackTrace();
        if (temp.length < 2)
            return result;
        try {
            for (int i = 0; i < temp.length; i++) {
                StackTraceElement temp1 = temp[i];
                if (temp1.getMethodName().equals(caller)) {
                    Class c1 = Class.forName(temp1.getClassName());
                    while (c1.getSuperclass() != null) {
                        Class superClass = c1.getSuperclass();
                        if (superClass == Activity.class) {
                            result = true;
                            break;
                        }
                        c1 = c1.getSuperclass();
                    }
                }
            }
        }
        catch (Exception e) {
        }

        return result;
    }

}
