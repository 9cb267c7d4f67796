/*
 * Extends UploadPhotoActivity with a timed onCreate, view binding, click wiring, reading of intent
 * extras and main-thread progress updates. onCreate goes through traceOnCreate, which logs around
 * onCreateInternal. onCreateInternal installs this activity's notifier, prepares the input method
 * manager, presenter and photo path, runs the parent onCreate, restores the notifier and then sets
 * the upload layout. Setting the layout fires onViewChanged, which binds the image, title and
 * grid, attaches click listeners and calls initViews. The photo path is read from the "photo_path"
 * extra at creation and whenever setIntent replaces the intent, and the nested builder sets that
 * extra.
 */
package com.bm.ui.album;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.album.ShareBabyPresenter;
import com.bm.util.DateUtils;
import com.example.beautifulmumu.R;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UpLoadPhotoActivity_
  extends UploadPhotoActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Key shared by the builder's photoPath and initImagePicker, which spells it out as a literal;
   * the two must stay equal.
   */
  public static final String PHOTO_PATH_KEY = "photo_path";
  private static JoinPoint.StaticPart onCreateStaticPart = null;
  private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Bound to the main looper at construction, so progress updates posted from worker threads land
   * on the UI thread.
   */
  private Handler mainHandler;
  
  static
  {
    initMenu();
  }
  
  public UpLoadPhotoActivity_()
  {
    this.mainHandler = new Handler(Looper.getMainLooper());
  }
  
  // Builds the static join point that describes onCreate for the tracking aspect
  private static void initMenu()
  {
    Factory localJoinPointFactory = new Factory("UpLoadPhotoActivity_.java", UpLoadPhotoActivity_.class);
    onCreateStaticPart = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onCreate", "com.bm.ui.album.UpLoadPhotoActivity_", "android.os.Bundle", "savedInstanceState", "", "void"), 45);
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    JoinPoint localJoinPoint = Factory.makeJP(onCreateStaticPart, this, this, paramBundle);
    // The activity is both this and the target, the bundle is the only argument, and the aspect
    // instance is looked up on each call.
    traceOnCreate(this, paramBundle, localJoinPoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint)localJoinPoint);
  }
  
  // Logs when onCreate starts and ends and how long it took
  private static final Object traceOnCreate(UpLoadPhotoActivity_ paramActivity, Bundle paramBundle, JoinPoint paramJoinPoint, CreateTrackAspect paramAspect, ProceedingJoinPoint paramProceedingJoinPoint)
  {
    String str1 = paramProceedingJoinPoint.getSignature().getDeclaringTypeName();
    // The indent comes from the shared depth before it is raised, so a tracked onCreate nested
    // inside this one logs one level deeper.
    String str2 = CreateTrackAspect.indentFor(paramAspect, CreateTrackAspect.depth);
    CreateTrackAspect.depth++;
    Date localDate1 = new Date();
    Debugger.log("CreateTrackAspect", String.format("%s%s onCreate before call@%s", str2, str1, DateUtils.formatDateTime(localDate1)), 6);
    paramActivity.onCreateInternal(paramBundle, paramProceedingJoinPoint);
    Date localDate2 = new Date();
    // The duration is the gap between the two Date readings in milliseconds; a start of 2000 and
    // an end of 2300 log 300.
    Debugger.log("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", str2, str1, DateUtils.formatDateTime(localDate2), Long.valueOf(localDate2.getTime() - localDate1.getTime())), 6);
    CreateTrackAspect.depth--;
    return null;
  }
  
  private void onCreateInternal(Bundle paramBundle, JoinPoint paramJoinPoint)
  {
    // The previous notifier is kept and put back after the parent onCreate, so listeners
    // registered during creation attach to this activity's notifier.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier_);
    // Runs before super.onCreate, so the presenter, input method manager and photo path already
    // exist while the parent creates itself.
    initPresenter(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
    // The layout is set after the old notifier is back, but the setContentView overrides notify
    // this activity's own notifier field, so onViewChanged still runs and binds the upload views.
    setContentView(R.layout.layout_act_uploadalbum);
  }
  
  private void initPresenter(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // "input_method" is the system service name for the input method manager, which the cast
    // relies on.
    this.inputMethodManager = ((InputMethodManager)getSystemService("input_method"));
    this.presenter = ShareBabyPresenter.create(this);
    // Reads the photo path from the launching intent, which getIntent already returns during
    // onCreate.
    initImagePicker();
  }
  
  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    this.viewChangedNotifier_.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.viewChangedNotifier_.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.viewChangedNotifier_.notifyViewChanged(this);
  }
  
  public static AlbumIntentBuilder builder(Context paramContext)
  {
    return new AlbumIntentBuilder(paramContext);
  }
  
  public static AlbumIntentBuilder builder(Fragment paramFragment)
  {
    return new AlbumIntentBuilder(paramFragment);
  }
  
  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    if ((SdkVersionHelper.getSdkInt() < 5) && (paramInt == 4) && (paramKeyEvent.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(paramInt, paramKeyEvent);
  }
  
  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    this.photoImage = ((ImageView)paramHasViews.findViewById(R.id.photoimg));
    this.titleEdit = ((EditText)paramHasViews.findViewById(R.id.phototitle));
    this.photoGrid = ((GridLayout)paramHasViews.findViewById(R.id.imageContainer));
    // The header buttons may be missing from the layout, so each is checked for null before its
    // listener is attached; the photo image gets the same check.
    View localView2 = paramHasViews.findViewById(R.id.baseheader_back);
    if (localView2 != null) {
      localView2.setOnClickListener(new UploadActionClickListener(this));
    }
    View localView1 = paramHasViews.findViewById(R.id.baseheader_func);
    if (localView1 != null) {
      localView1.setOnClickListener(new UploadFuncClickListener(this));
    }
    if (this.photoImage != null) {
      this.photoImage.setOnClickListener(new UploadImageClickListener(this));
    }
    // initViews runs last, so the bound fields and click listeners are already in place.
    initViews();
  }
  
  private void initImagePicker()
  {
    Bundle localBundle = getIntent().getExtras();
    // The path is replaced only when the extras exist and hold the key; otherwise photoPath keeps
    // whatever it held before.
    if ((localBundle != null) && (localBundle.containsKey("photo_path"))) {
      this.photoPath = localBundle.getString("photo_path");
    }
  }
  
  @Override
  public void setIntent(Intent paramIntent)
  {
    // Rereading after the new intent is stored keeps photoPath in step with it; a new intent
    // without the extra leaves the old path unchanged.
    super.setIntent(paramIntent);
    initImagePicker();
  }
  
  @Override
  public void updateProgressUi(long paramLong1, long paramLong2)
  {
    // Both counts are carried to the main looper and applied there in posting order, so two calls
    // from a worker update the UI in the order they were made.
    this.mainHandler.post(new UploadProgressRunnable(this, paramLong1, paramLong2));
  }
  
  // The posted runnable reaches the annotated method through this, not the posting override.
  void superUpdateProgressUi(long paramLong1, long paramLong2)
  {
    super.updateProgressUi(paramLong1, paramLong2);
  }
  
  public static class AlbumIntentBuilder
    extends ActivityIntentBuilder<AlbumIntentBuilder>
  {
    private Fragment fragment_;
    
    public AlbumIntentBuilder(Context paramContext)
    {
      // Targets the upload activity from the given context; the nested class name is reused, but
      // this builder launches UpLoadPhotoActivity_.
      super(paramContext, UpLoadPhotoActivity_.class);
    }
    
    public AlbumIntentBuilder(Fragment paramFragment)
    {
      // The fragment's host activity becomes the context, and the fragment is kept so results can
      // return to it.
      super(paramFragment.getActivity(), UpLoadPhotoActivity_.class);
      this.fragment_ = paramFragment;
    }
    
    @Override
    public void startForResult(int paramInt)
    {
      // The fragment route wins when one was given; next an Activity context starts with any
      // stored options; any other context starts plainly and loses the request code.
      if (this.fragment_ != null) {
        this.fragment_.startActivityForResult(this.intent, paramInt);
      } else if ((this.context instanceof Activity)) {
        ActivityCompat.startActivityForResult((Activity)this.context, this.intent, paramInt, this.lastOptions);
      } else {
        this.context.startActivity(this.intent);
      }
    }
    
    public AlbumIntentBuilder photoPath(String paramString)
    {
      // Stores the path under the key initImagePicker reads, so builder(context).photoPath(p)
      // makes the started activity take p as its photo path.
      return super.extra("photo_path", paramString);
    }
  }
}
