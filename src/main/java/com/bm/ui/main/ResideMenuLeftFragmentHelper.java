/*
 * Extends the menu fragment with the view creation, field injection and click wiring it needs at
 * runtime. onCreate installs this instance's notifier, registers the fragment as a view listener
 * and sets app, restoring the previous notifier after super.onCreate. onCreateView goes through an
 * AspectJ join point to traceCreateView, which logs timing around createViewWithSuper; that stores
 * the root view, inflating the layout when the superclass returns none. onViewCreated then
 * notifies onViewChanged, which looks up views, sets click handlers that all call onMenuClick, and
 * runs setupViews. New instances come from the nested builder.
 */
package com.bm.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shell.BMApplication_;
import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.util.DateUtils;
import com.example.beautifulmumu.R;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ResideMenuLeftFragmentHelper extends ResideMenuLeftFragment implements HasViews, OnViewChangedListener {

    /**
     * Static signature of onCreateView shared by every join point; set once in the static
     * initializer before any instance exists.
     */
    private static JoinPoint.StaticPart onCreateViewStaticPart = null;

    /**
     * The view built in onCreateView; findViewById searches only inside it and returns null while
     * it is unset or after onDestroyView.
     */
    private View rootView;

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ResideMenuLeftFragment_.java", ResideMenuLeftFragmentHelper.class);
        onCreateViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "com.bm.ui.main.ResideMenuLeftFragment_",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 49);
    }

    @Override
    public View onCreateView( final LayoutInflater inflater,  final ViewGroup container,  final Bundle savedInstanceState) {
        // Each call makes a fresh join point carrying this fragment and the three arguments, then
        // passes it as the proceeding join point to traceCreateView with the CreateTrackAspect
        // instance.
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onCreateViewStaticPart, this, this, new Object[]{inflater, container, savedInstanceState});
        return (View) traceCreateView(this, inflater, container, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    // Logs the time spent creating the view
    private static final Object traceCreateView( ResideMenuLeftFragmentHelper resideMenuLeftFragmentHelper,  LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle, JoinPoint joinPoint, CreateTrackAspect createTrackAspect,  org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        String name=proceedingJoinPoint.getSignature().getDeclaringTypeName();
        // The indent comes from depth before it is raised, so a view created during another one
        // logs one level deeper; depth is lowered again after the call returns. With getTime
        // values 1000 and 1045 the second log line reports 45 ms.
        String indentB = CreateTrackAspect.indentFor(createTrackAspect, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date startTime = new Date();
        Debugger.printLevel("CreateTrackAspect",String.format("%s%s onCreate before call@%s",indentB,name, DateUtils.formatDateTimeMillisAlt(startTime)),6);
        View result = createViewWithSuper(resideMenuLeftFragmentHelper, layoutInflater, viewGroup, bundle, proceedingJoinPoint);
        Date endTime=new Date();
        Debugger.printLevel("CreateTrackAspect",String.format("%s%s onCreate called@%s, 耗时:%d毫秒",indentB,name, DateUtils.formatDateTimeMillisAlt(endTime),endTime.getTime()-startTime.getTime()),6);

        CreateTrackAspect.depth--;
        return result;
    }

    @Override
    public void onCreate( Bundle bundle) {
        // The notifier swap brackets super.onCreate so listener registration during it goes to
        // this fragment's own notifier; the previous notifier is restored afterward so other
        // objects are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        initNotifier(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int paramInt) {
        if (rootView == null)
            return null;
        else
            return rootView.findViewById(paramInt);
    }

    private static final View createViewWithSuper(ResideMenuLeftFragmentHelper resideMenuLeftFragmentHelper, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle,  JoinPoint joinPoint) {
        // A non-null superclass result is kept; otherwise the menu layout is inflated against the
        // container without attaching it, since the fragment manager adds the returned view
        // itself.
        resideMenuLeftFragmentHelper.rootView = resideMenuLeftFragmentHelper.superOnCreateView(layoutInflater, viewGroup, bundle);
        if (resideMenuLeftFragmentHelper.rootView == null)
            resideMenuLeftFragmentHelper.rootView = layoutInflater.inflate(R.layout.component_mainmenu_left, viewGroup, false);
        return resideMenuLeftFragmentHelper.rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the superclass runs, so view lookups during teardown get null and not
        // stale views.
        this.rootView = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated( View view,  Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Fires after the superclass has seen the view, when rootView is set, so onViewChanged can
        // find every child through findViewById.
        this.viewChangedNotifier_.notifyViewChanged(this);
    }

    private void initNotifier(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // app is taken from the application singleton so setupViews can read user data.
        this.app = BMApplication_.getInstance();
    }

    public static ResideMenuLeftFragmentBuilder builder() {
        return new ResideMenuLeftFragmentBuilder();
    }

    @Override
    public void onViewChanged(final HasViews hasViews) {
        // Both fields must be assigned before setupViews, which binds userHeadView and lets
        // updateVipState write to vipTextView.
        this.vipTextView = (TextView) hasViews.findViewById(R.id.vip_text);
        this.userHeadView = (ImageView) hasViews.findViewById(R.id.user_head);
        // Each lookup is null-checked so a layout missing an entry just gets no handler; the ids
        // match the @Click list on onMenuClick.
        View view = hasViews.findViewById(R.id.vBeVip);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    ResideMenuLeftFragmentHelper.this.onMenuClick(view);
                }
            });
        }
        View view2 = hasViews.findViewById(R.id.vMoney);
        if (view2 != null) {
            view2.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    ResideMenuLeftFragmentHelper.this.onMenuClick(view);
                }
            });
        }
        View view3 = hasViews.findViewById(R.id.vOrder);
        if (view3 != null) {
            view3.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    ResideMenuLeftFragmentHelper.this.onMenuClick(view);
                }
            });
        }
        View view4 = hasViews.findViewById(R.id.vDeivce);
        if (view4 != null) {
            view4.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    ResideMenuLeftFragmentHelper.this.onMenuClick(view);
                }
            });
        }
        View view5 = hasViews.findViewById(R.id.vMyOrders);
        if (view5 != null) {
            view5.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    ResideMenuLeftFragmentHelper.this.onMenuClick(view);
                }
            });
        }
        View view6 = hasViews.findViewById(R.id.vMyAttation);
        if (view6 != null) {
            view6.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    ResideMenuLeftFragmentHelper.this.onMenuClick(view);
                }
            });
        }
        View view7 = hasViews.findViewById(R.id.vAddrManagement);
        if (view7 != null) {
            view7.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    ResideMenuLeftFragmentHelper.this.onMenuClick(view);
                }
            });
        }
        View view8 = hasViews.findViewById(R.id.vGoodNews);
        if (view8 != null) {
            view8.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    ResideMenuLeftFragmentHelper.this.onMenuClick(view);
                }
            });
        }
        View view9 = hasViews.findViewById(R.id.vShare);
        if (view9 != null) {
            view9.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    ResideMenuLeftFragmentHelper.this.onMenuClick(view);
                }
            });
        }
        View view10 = hasViews.findViewById(R.id.vFeedback);
        if (view10 != null) {
            view10.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    ResideMenuLeftFragmentHelper.this.onMenuClick(view);
                }
            });
        }
        View view11 = hasViews.findViewById(R.id.vSetup);
        if (view11 != null) {
            view11.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    ResideMenuLeftFragmentHelper.this.onMenuClick(view);
                }
            });
        }
        if (this.userHeadView != null) {
            this.userHeadView.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    ResideMenuLeftFragmentHelper.this.onMenuClick(view);
                }
            });
        }
        // Runs last, once every field and handler is in place, and again each time a new view is
        // created.
        this.setupViews();
    }

    /**
     * Lets the static createViewWithSuper reach the superclass's onCreateView.
     */
    private View superOnCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public static class ResideMenuLeftFragmentBuilder extends FragmentBuilder {

        @Override
        public  Object build() {
            return newFragment();
        }

        /**
         * Returns this subclass typed as the base fragment, with the builder's arguments attached.
         */
        public ResideMenuLeftFragment newFragment() {
            ResideMenuLeftFragmentHelper fragment_ = new ResideMenuLeftFragmentHelper();
            fragment_.setArguments(this.args);
            return fragment_;
        }
    }
}
