/*
 * Shows a MedicalServiceNewFragment in the activity's container and keeps the back key from
 * reaching FragmentActivity. onCreate goes through aroundOnCreate, which logs before and after
 * onCreateBody. It indents those log lines by the nesting depth held in CreateTrackAspect and
 * reports the elapsed milliseconds.
 */
package com.bm.ui.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.util.DateUtils;
import com.bm.common.Debugger;
import com.example.beautifulmumu.R;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MedicalServiceActivity extends FragmentActivity {
	
	private static JoinPoint.StaticPart onCreateStaticPart = null;
	
	static {
		initOnCreateJoinPoint();
	}
	
	private static void initOnCreateJoinPoint(){
		Factory factory = new Factory("MedicalServiceActivity.java", MedicalServiceActivity.class);
		// The recorded signature is the protected onCreate of this class with one Bundle argument,
		// so the logs name MedicalServiceActivity.
		onCreateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.bm.ui.main.MedicalServiceActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 15);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
		MedicalServiceActivity.aroundOnCreate(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
	}
	
	// Logs when onCreate starts and ends, with the time it took.
	private static final java.lang.Object aroundOnCreate(MedicalServiceActivity ajc$target, android.os.Bundle savedInstanceState, JoinPoint jp, CreateTrackAspect ajc$aspectInstance, ProceedingJoinPoint ajc$aroundClosure) {
		String signature = ajc$aroundClosure.getSignature().getDeclaringTypeName();
		// The indent comes from the shared depth before it is raised, so nested timed onCreate
		// calls print one level deeper.
		String indent = CreateTrackAspect.indentFor(ajc$aspectInstance, CreateTrackAspect.depth);
		CreateTrackAspect.depth++;
		Date before = new Date();
		Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, signature, DateUtils.formatDateTimeMillisAlt(before)), 6);
		// onCreateBody runs between the two timestamps; with 1000 ms before and 1015 ms after, the
		// log reports 15.
		ajc$target.onCreateBody(savedInstanceState, ajc$aroundClosure);
		Date after = new Date();
		Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent, signature, DateUtils.formatDateTimeMillisAlt(after), (after.getTime() - before.getTime())), 6);
		CreateTrackAspect.depth--;
		return null;
	}
	
	private void onCreateBody(Bundle savedInstanceState, JoinPoint jp){
		super.onCreate(savedInstanceState);
		// The layout is set before showFragment so that the container view exists when the
		// transaction runs.
		setContentView(R.layout.layout_act_medicalservice);
		showFragment();
	}
	
	private void showFragment(){
		// replace removes whatever the container holds, including a fragment restored after
		// recreation; commit schedules the change rather than applying it at once.
		getSupportFragmentManager().beginTransaction()
		.replace(com.alibaba.openim.kit.R.id.container, Fragment.instantiate(this, MedicalServiceNewFragment.class.getName()))
		.commit();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// For key code 4, the back key, super is skipped and false is returned; every other key
		// goes to FragmentActivity as usual.
		return keyCode != 4 && super.onKeyDown(keyCode, event);
	}

}
