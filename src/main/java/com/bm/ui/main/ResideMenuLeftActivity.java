/*
 * Hosts a ResideMenuLeftFragmentHelper in its container, keeps a reference to it so activity
 * results can be passed on, and ignores the back key. onCreate runs through aroundOnCreate, which
 * logs entry and exit with the elapsed time, indented by the nesting depth kept in
 * CreateTrackAspect. onActivityResult depends on onCreate having already created the fragment.
 */
package com.bm.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.util.DateUtils;
import com.example.beautifulmumu.R;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ResideMenuLeftActivity extends FragmentActivity {
	
	private static JoinPoint.StaticPart onCreateStaticPart = null;
	
	static {
		initOnCreateJoinPoint();
	}
	
	private static void initOnCreateJoinPoint(){
		Factory factory = new Factory("ResideMenuLeftActivity.java", ResideMenuLeftActivity.class);
		// The recorded signature is the protected onCreate of this class with one Bundle argument
		// and a void return.
		onCreateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.bm.ui.main.ResideMenuLeftActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 25);
	}
	
	
	/**
	 * Set by initContentFragment during each onCreate and null before that; onActivityResult
	 * dereferences it.
	 */
	private Fragment contentFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
		ResideMenuLeftActivity.aroundOnCreate(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
	}
	
	// Logs when onCreate starts and ends, with the time it took.
	private static final java.lang.Object aroundOnCreate(ResideMenuLeftActivity ajc$target, android.os.Bundle savedInstanceState, JoinPoint jp, CreateTrackAspect ajc$aspectInstance, ProceedingJoinPoint ajc$aroundClosure) {
		String signature = ajc$aroundClosure.getSignature().getDeclaringTypeName();
		// The indent is read before depth is raised, so an onCreate nested inside another timed
		// one logs one level deeper.
		String indent = CreateTrackAspect.indentFor(ajc$aspectInstance, CreateTrackAspect.depth);
		CreateTrackAspect.depth++;
		Date before = new Date();
		Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, signature, DateUtils.formatDateTimeMillisAlt(before)), 6);
		// The logged duration covers super.onCreate, layout inflation and the scheduling of the
		// fragment transaction; for example, 2000 ms then 2030 ms reports 30.
		ajc$target.onCreateBody(savedInstanceState, ajc$aroundClosure);
		Date after = new Date();
		Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent, signature, DateUtils.formatDateTimeMillisAlt(after), (after.getTime() - before.getTime())), 6);
		// Restoring depth keeps the indentation correct for later timed onCreate calls.
		CreateTrackAspect.depth--;
		return null;
	}
	
	private void onCreateBody(Bundle savedInstanceState, JoinPoint jp){
		super.onCreate(savedInstanceState);
		// The layout comes first so that the container the fragment goes into exists.
		setContentView(R.layout.layout_act_residemenu_left_content);
		initContentFragment();
	}
	
	private void initContentFragment(){
		// A new instance is made on each creation, and replace swaps out any restored fragment, so
		// contentFragment is the one being shown.
		contentFragment = Fragment.instantiate(this, ResideMenuLeftFragmentHelper.class.getName()); 
		getSupportFragmentManager().beginTransaction()
		.replace(com.alibaba.openim.kit.R.id.container, contentFragment)
		.commit();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Key code 4, the back key, returns false without calling super; all other keys reach
		// FragmentActivity.
		return keyCode != 4 && super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// After the activity's own handling, the fragment receives every result with the request
		// and result codes unchanged.
		contentFragment.onActivityResult(requestCode, resultCode, data);
	}
}
