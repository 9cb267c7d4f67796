/*
 * Extends MainActivity so that its onCreate is timed and its views are wired up once a layout is
 * set. onCreate builds an AspectJ join point from the static part prepared when the class loads.
 * aroundOnCreate then logs, runs onCreateBody and logs again with the elapsed time. onCreateBody
 * fills the repository and converter fields, runs MainActivity.onCreate and sets the main layout;
 * every setContentView override fires the notifier, which calls onViewChanged and so initTabs. The
 * nested builder starts this activity from a context or a fragment.
 */
package com.bm.ui.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.bm.common.Debugger;
import com.bm.data.repository.DefaultDoctorRepository;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.model.mapper.ContactDoctorConverterBean;
import com.bm.util.DateUtils;
import com.example.beautifulmumu.R;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainActivity_
    extends MainActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Describes the execution of this class's onCreate; it is set once by the static block and
     * shared by the join point of every instance.
     */
    private static JoinPoint.StaticPart onCreateStaticPart = null;
    /**
     * The listener registered during onCreate attaches to this per-instance notifier, and each
     * setContentView override fires it.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    static {
        MainActivity_.initResideMenu();
    }

    private static void initResideMenu() {
        Factory factory = new Factory("MainActivity_.java", MainActivity_.class);
        // The recorded signature is onCreate on this class, taking one Bundle and returning void,
        // which matches the override below.
        onCreateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.bm.ui.main.MainActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 33);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The join point carries this activity as both this and target, with the bundle as its
        // only argument.
        JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        // The cast relies on makeJP returning an object that is also a ProceedingJoinPoint; the
        // shared CreateTrackAspect instance supplies the indentation.
        MainActivity_.aroundOnCreate(this, savedInstanceState, joinPoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    // Logs when onCreate starts and ends, with the time it took.
    private static final java.lang.Object aroundOnCreate(MainActivity_ ajc$target, android.os.Bundle savedInstanceState, JoinPoint jp, CreateTrackAspect ajc$aspectInstance, ProceedingJoinPoint ajc$aroundClosure) {
        // The name that gets logged is the declaring type of the signature, here
        // com.bm.ui.main.MainActivity_.
        String signature = ajc$aroundClosure.getSignature().getDeclaringTypeName();
        // The indent is taken from depth before the increment, so a timed onCreate nested inside
        // another is printed one level deeper, and both of its lines share the same indent.
        String indent = CreateTrackAspect.indentFor(ajc$aspectInstance, CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        // The elapsed time is after minus before in milliseconds; for example, 1000 ms then 1042
        // ms logs 42.
        Date before = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate before call@%s", indent, signature, DateUtils.formatDateTimeMillisAlt(before)), 6);
        ajc$target.onCreateBody(savedInstanceState, ajc$aroundClosure);
        Date after = new Date();
        Debugger.printLevel("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", indent, signature, DateUtils.formatDateTimeMillisAlt(after), (after.getTime() - before.getTime())), 6);
        // Lowering depth again lets the next timed onCreate start at the outer indentation level.
        CreateTrackAspect.depth--;
        return null;
    }

    private void onCreateBody(Bundle savedInstanceState, JoinPoint jp) {
        // Makes this instance's notifier the current one and keeps the old one, so the
        // registration in initInjectedFields lands on this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        initInjectedFields(savedInstanceState);
        // Runs after injection, so MainActivity.onCreate already sees contactService and
        // contactDoctorBean.
        super.onCreate(savedInstanceState);
        // The previous notifier is put back only after super.onCreate, so nothing registered
        // afterwards attaches to this activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Goes through the override below, so onViewChanged and therefore initTabs run once the
        // layout's views exist.
        setContentView(R.layout.layout_act_main);
    }

    private void initInjectedFields(Bundle bundle) {
        // Both collaborators are built with this activity as their context; the bundle is not
        // used.
        contactService = DefaultDoctorRepository.create(this);
        contactDoctorBean = ContactDoctorConverterBean.create(this);
        // Registers on whichever notifier is current, and that is this activity's notifier only
        // while onCreateBody has it installed.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification comes after the super call so that listeners can find the new views;
        // the two overloads below follow the same order.
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    public static MainActivity_.MainActivityIntentBuilder intentFor(Context context) {
        return new MainActivity_.MainActivityIntentBuilder(context);
    }

    public static MainActivity_.MainActivityIntentBuilder intentFor(Fragment fragment) {
        return new MainActivity_.MainActivityIntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Tab setup waits for this callback, so it never runs before a content view has been set.
        initTabs();
    }

    public static class MainActivityIntentBuilder
        extends ActivityIntentBuilder<MainActivity_.MainActivityIntentBuilder>
    {

        private Fragment fragment;

        public MainActivityIntentBuilder(Context context) {
            super(context, MainActivity_.class);
        }

        public MainActivityIntentBuilder(Fragment fragment) {
            // The fragment must already be attached, because its activity becomes the context the
            // Intent is built with.
            super(fragment.getActivity(), MainActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // When the builder was made from a fragment, the result returns to that fragment's
            // onActivityResult.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                // An Activity context can receive a result and gets lastOptions; any other context
                // cannot, so the activity is started without a request code.
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
        }

    }

}
