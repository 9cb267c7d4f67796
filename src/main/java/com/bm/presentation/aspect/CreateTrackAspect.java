/*
 * Logs the start and end of every Activity onCreate and support Fragment onCreateView. The static
 * depth counter shared across calls indents nested creations. Each entry and exit is logged at
 * level 6 through Debugger with a millisecond timestamp, and the exit line adds the elapsed time.
 */
package com.bm.presentation.aspect;

import com.bm.common.Debugger;
import com.bm.util.DateUtils;

import java.util.Date;

import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.NoAspectBoundException;

@Aspect
public class CreateTrackAspect {
    public static CreateTrackAspect INSTANCE = null;
    private static final String TAG = "CreateTrackAspect";
    /**
     * Nesting level, shared by all intercepted calls; raised before proceed and lowered after it.
     */
    public static int depth = 0;
    /**
     * The + suffix matches Activity and every subclass.
     */
    private static final String activityOnCreatePointcut = "execution(* android.app.Activity+.onCreate(..))";
    private static final String fragmentOnCreateViewPointcut = "execution(* android.support.v4.app.Fragment+.onCreateView(..))";

    // Static access to buildIndent used by the advice
    public static String indentFor(CreateTrackAspect aspect, int depth) {
        return aspect.buildIndent(depth);
    }

    public static CreateTrackAspect getInstance() {
        if (INSTANCE == null) {
            throw new NoAspectBoundException("com.bm.presentation.aspect.CreateTrackAspect", initError);
        }
        return INSTANCE;
    }

    public static boolean hasInstance() {
        return INSTANCE != null;
    }

    private static void createInstance() {
        INSTANCE = new CreateTrackAspect();
    }

    private static Throwable initError;

    static {
        try {
            createInstance();
        } catch (Throwable t) {
            initError = t;
        }
    }

    @org.aspectj.lang.annotation.Pointcut(value = activityOnCreatePointcut)
    public void activityOnCreate() {
    }

    @org.aspectj.lang.annotation.Pointcut(value = fragmentOnCreateViewPointcut)
    public void fragmentOnCreate() {
    }

    @Around(value = "activityOnCreate() || fragmentOnCreate()")
    public Object aroundOnCreate(org.aspectj.lang.ProceedingJoinPoint pjp) throws Throwable {
        String name = pjp.getSignature().getDeclaringTypeName();
        // The indent is taken from the depth before the increment, so a top-level call gets none
        // and the call nested inside it gets one step.
        String indent = indentFor(this,
                CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date start = new Date();
        Debugger.printLevel(
                CreateTrackAspect.TAG,
                String.format("%s%s onCreate before call@%s", indent, name,
                        DateUtils.formatDateTimeMillisAlt(start)), 6);
        // Nested onCreate calls run inside proceed and see the raised depth.
        Object result = pjp.proceed();
        Date end = new Date();
        Debugger.printLevel(
                CreateTrackAspect.TAG,
                String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent,
                        name, DateUtils.formatDateTimeMillisAlt(end),
                        end.getTime() - start.getTime()), 6);
        CreateTrackAspect.depth--;
        return result;
    }

    /**
     * Repeats four dashes per level; depth 2 yields eight dashes, and depth 0 yields an empty
     * string.
     */
    private String buildIndent(int depth) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            builder.append("----");
        }
        return builder.toString();
    }
}
