/*
 * A test activity that hosts one fragment. Its onCreate runs through trackOnCreate, which logs
 * timestamps and elapsed milliseconds around performOnCreate; that method does the real
 * super.onCreate and layout setup. showFragment then puts a fragment into the container view.
 */
package com.bm.ui.test;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.util.DateUtils;
import com.example.beautifulmumu.R;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 用于包装Fragment进行测试用的Activity
 */
public class FragmentContainer extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Builds the join point from the static part prepared at class load and passes it to
        // trackOnCreate, which performs the actual creation.
        JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart,this,this,savedInstanceState);
        trackOnCreate(this,savedInstanceState,joinPoint,CreateTrackAspect.getInstance(),(ProceedingJoinPoint) joinPoint);
    }


    /**
     * super.onCreate must run before setContentView. This is the only place either one happens, so
     * onCreate relies on trackOnCreate calling this method.
     */
    private void performOnCreate(Bundle savedInstanceState, JoinPoint joinPoint) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_act_fragment_container_for_test);
    }

    public void showFragment(Fragment fragment) {
        // replace removes whatever fragment is in the container and adds this one; commit
        // schedules the change rather than applying it at once.
        getSupportFragmentManager().beginTransaction()
                .replace(com.alibaba.openim.kit.R.id.container, fragment)
                .commit();
    }

    /**
     * 记录创建前后的时间和耗时
     */
    private static Object trackOnCreate(FragmentContainer container, Bundle savedInstanceState, JoinPoint joinPoint, CreateTrackAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        String methodName = proceedingJoinPoint.getSignature().getDeclaringTypeName();
        String indent = CreateTrackAspect.indentFor(aspect, CreateTrackAspect.depth);
        // Shares the static depth counter with other tracked creations, so nesting deepens the log
        // indent.
        CreateTrackAspect.depth++;
        Date start = new Date();
        Debugger.log("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, methodName, DateUtils.formatTime(start)), 6);
        container.performOnCreate(savedInstanceState, proceedingJoinPoint);
        Date end = new Date();
        Debugger.log("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent, methodName, DateUtils.formatTime(end), end.getTime() - start.getTime()), 6);
        CreateTrackAspect.depth--;
        // Returns null because the tracked onCreate returns void.
        return null;
    }

    static { initJoinPoints(); }
    /**
     * Called once from the static block above when the class loads; onCreateStaticPart has no
     * initializer, so the value assigned here stays.
     */
    private static void initJoinPoints(){
        Factory factory = new Factory("FragmentContainer.java", FragmentContainer.class);
        onCreateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.bm.ui.test.FragmentContainer", "android.os.Bundle", "savedInstanceState", "", "void"), 17);
    }

    private static JoinPoint.StaticPart onCreateStaticPart;
}
