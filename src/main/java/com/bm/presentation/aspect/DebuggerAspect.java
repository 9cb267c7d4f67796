/*
 * Replaces the bodies of the annotated Debugger.print and Debugger.write methods. Print routes
 * messages to Android's log or to standard output by level, and only while Debugger is enabled.
 * Write adds a timestamped line to a per-day file under the log directory. Neither advice calls
 * proceed, and both return null, so the original method bodies never run. A static initializer
 * builds the single instance, and getInstance reports any construction error.
 */
package com.bm.presentation.aspect;

import android.util.Log;

import com.bm.common.AppConstants;
import com.bm.common.Debugger;
import com.bm.common.io.IoUtils;
import com.bm.util.DateUtils;

import java.io.File;
import java.util.Date;

import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.NoAspectBoundException;

/**
 * 调试日志器的切面
 */
@Aspect
public class DebuggerAspect {
    public static DebuggerAspect INSTANCE = null;
    /**
     * The argument list must be exactly String, String, int for the advice's casts to match.
     */
    private static final String printPointcut = "execution(@com.bm.common.AspectInject * com.bm..*.Debugger.print(String,String,int))";
    private static final String writePointcut = "execution(@com.bm.common.AspectInject * com.bm..*.Debugger.write(String))";

    public static DebuggerAspect getInstance() {
        if (INSTANCE == null) {
            throw new NoAspectBoundException("com.bm.presentation.aspect.DebuggerAspect", initError);
        }
        return INSTANCE;
    }

    public static boolean hasInstance() {
        return INSTANCE != null;
    }

    private static void createInstance() {
        INSTANCE = new DebuggerAspect();
    }

    private static Throwable initError;

    static {
        try {
            createInstance();
        } catch (Throwable t) {
            initError = t;
        }
    }

    @org.aspectj.lang.annotation.Pointcut(value = printPointcut)
    void pointPrintLog() {
    }

    @org.aspectj.lang.annotation.Pointcut(value = writePointcut)
    void pointWriteLog() {
    }

    @Around(value = "pointPrintLog()")
    public Object aroundPrint(org.aspectj.lang.ProceedingJoinPoint pjp) throws Throwable {
        // When disabled, nothing is printed, and the null result is still returned.
        if (Debugger.isEnabled()) {
            try {
                Object[] args = pjp.getArgs();

                String tag = (String) args[0];
                String message = (String) args[1];
                // Unboxing the third argument; a cast or index failure is caught below and only
                // printed.
                int level = (Integer) args[2];

                // Levels 1 to 6 go to Logcat; 0, negatives and values above 6 are written to
                // standard output without the tag.
                if (level > 0 && level <= 6) {
                    Log.println(toAndroidPriority(level), tag, message);
                } else {
                    System.out.println(message);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Maps 2 to INFO, 3 to DEBUG, 4 to WARN, 5 to ERROR and 6 to ASSERT; any other value,
     * including 1, becomes VERBOSE.
     */
    public int toAndroidPriority(int priority) {
        int androidPriority;
        switch (priority) {
            case 2: {
                androidPriority = Log.INFO;
                break;
            }
            case 3: {
                androidPriority = Log.DEBUG;
                break;
            }
            case 4: {
                androidPriority = Log.WARN;
                break;
            }
            case 5: {
                androidPriority = Log.ERROR;
                break;
            }
            case 6: {
                androidPriority = Log.ASSERT;
                break;
            }
            default: {
                androidPriority = Log.VERBOSE;
                break;
            }
        }
        return androidPriority;
    }

    @Around(value = "pointWriteLog()")
    public Object aroundWrite(org.aspectj.lang.ProceedingJoinPoint pjp) throws Throwable {
        try {
            Object[] params = pjp.getArgs();
            String log = (String) params[0];
            // A null message writes nothing.
            if (log != null) {
                Date currentDate = new Date(System.currentTimeMillis());
                // The date alone names the file, so all lines from one day share a file.
                String logFileName = DateUtils.formatDate(currentDate);
                File logFile = new File(AppConstants.LOG_DIR + "/" + logFileName + ".log");
                // Writing happens only when ensureFile reports the file usable.
                if (IoUtils.ensureFile(logFile.getPath())) {
                    // Each entry is prefixed with the formatted date-time and a colon.
                    String timeAndLevel = DateUtils.formatDateTime(currentDate) + ":";
                    IoUtils.writeText(logFile, timeAndLevel + log, true);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return null;
    }
}
