/*
 * Hooks RecommendHospitalFragment into the AndroidAnnotations lifecycle and times its view
 * creation. onCreate makes a private notifier current while initBeans registers the fragment and
 * binds a hospital-level presenter to the activity. onCreateView traces the call that inflates the
 * root view and stores it. After onViewCreated fires the notifier, onViewChanged resolves the
 * refresh layout, list and empty view from that root, then calls initViews and setupViews. New
 * instances come from builder() with the builder's arguments set.
 */
package com.bm.ui.communication.fragments;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.booking.HospitalLevelPresenterBinder;
import com.bm.util.DateUtils;
import com.dalneto.ui.components.CircleRefreshLayout;
import com.example.beautifulmumu.R;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RecommendHospitalFragmentNew extends RecommendHospitalFragment implements HasViews, OnViewChangedListener {
   /**
    * Built once in the static initializer; onCreateView turns it into a join point on each call so
    * the trace can read the signature.
    */
   private static JoinPoint.StaticPart createViewStaticPart = null;
   /**
    * Holds the view from onCreateView so that findViewById can search it, and is reset in
    * onDestroyView.
    */
   private View rootView;
   private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

   static {
      initStaticPart();
   }

   private static void initStaticPart() {
      Factory factory = new Factory("RecommandHospitalFragmentNew_.java", RecommendHospitalFragmentNew.class);
      createViewStaticPart = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onCreateView", "com.bm.ui.communication.fragment.RecommandHospitalFragmentNew_",
            "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
            "inflater:container:savedInstanceState", "", "android.view.View"), 47);
   }

   public static RecommendHospitalFragmentNew.RecommendHospitalFragmentNewBuilder builder() {
      return new RecommendHospitalFragmentNew.RecommendHospitalFragmentNewBuilder();
   }

   private View callSuperOnCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return super.onCreateView(inflater, container, savedInstanceState);
   }

   @Override
   public View findViewById(int id) {
      // Null is returned while no root view exists, that is before onCreateView or after
      // onDestroyView.
      return this.rootView == null?null:this.rootView.findViewById(id);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Because the current notifier is static, it is replaced only for the duration of initBeans,
      // which registers this fragment on viewChangedNotifier; the earlier notifier is restored
      // afterwards.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
      // The presenter is assigned ahead of super.onCreate.
      this.initBeans(savedInstanceState);
      super.onCreate(savedInstanceState);
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      JoinPoint joinPoint = Factory.makeJP(createViewStaticPart, this, this, new Object[]{inflater, container, savedInstanceState});
      ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint)joinPoint;
      // traceCreateView logs before and after calling createRootView and returns that view.
      return (View)traceCreateView(this, inflater, container, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), proceedingJoinPoint);
   }

   @Override
   public void onDestroyView() {
      // Clearing the root view first stops the destroyed hierarchy from being held and makes later
      // lookups return null.
      this.rootView = null;
      super.onDestroyView();
   }

   private void initBeans(Bundle savedInstanceState) {
      OnViewChangedNotifier.registerOnViewChangedListener(this);
      this.presenter = HospitalLevelPresenterBinder.of(this.getActivity());
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Fires onViewChanged on this fragment, registered in initBeans; onCreateView has already
      // set rootView by then, so lookups resolve.
      this.viewChangedNotifier.notifyViewChanged(this);
   }

   @Override
   public void onViewChanged(HasViews views) {
      this.refreshLayout = (CircleRefreshLayout) views.findViewById(R.id.circleRefreshLayout);
      this.recyclerView = (RecyclerView) views.findViewById(R.id.mRecyclerView);
      this.emptyView = views.findViewById(R.id.tipsView);
      // The views have to be assigned before setupViews, which adds a divider to recyclerView and
      // sets refreshLayout's mode.
      initViews();
      setupViews();
   }

   private static final View createRootView(RecommendHospitalFragmentNew fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint joinPoint) {
      fragment.rootView = fragment.callSuperOnCreateView(inflater, container, savedInstanceState);
      return fragment.rootView;
   }

   private static final Object traceCreateView(RecommendHospitalFragmentNew fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint joinPoint, CreateTrackAspect traceHelper, ProceedingJoinPoint proceedingJoinPoint) {
      // The name logged is the declaring type string given in initStaticPart.
      String methodName = proceedingJoinPoint.getSignature().getDeclaringTypeName();
      String indent = CreateTrackAspect.indentFor(traceHelper, CreateTrackAspect.depth);
      // The shared depth goes up for the nested creation and comes back down after it, so traced
      // creations inside it log one indent deeper.
      ++CreateTrackAspect.depth;
      Date start = new Date();
      Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", new Object[]{indent, methodName, DateUtils.formatDateTimeMillisAlt(start)}), 6);
      View view = createRootView(fragment, inflater, container, savedInstanceState, proceedingJoinPoint);
      Date end = new Date();
      // Logs end minus start in milliseconds: 500 and 540 give 40.
      Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", new Object[]{indent, methodName, DateUtils.formatDateTimeMillisAlt(end), Long.valueOf(end.getTime() - start.getTime())}), 6);
      --CreateTrackAspect.depth;
      return view;
   }

   public static class RecommendHospitalFragmentNewBuilder extends FragmentBuilder {
      @Override
      public Object build() {
         return this.buildFragment();
      }

      public RecommendHospitalFragment buildFragment() {
         RecommendHospitalFragmentNew fragment_ = new RecommendHospitalFragmentNew();
         // The builder's collected arguments become the new fragment's arguments.
         fragment_.setArguments(this.args);
         return fragment_;
      }
   }
}
