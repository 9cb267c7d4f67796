/*
 * Shows a swipeable, zoomable gallery of album images with a header that counts pages and slides
 * in and out on touch. onCreate goes through the timing wrapper to onCreateInternal, which sets
 * the layout and calls initViews. initViews binds the header, pager and progress bar, attaches
 * this activity as touch, page and back-click listener, and then calls loadData, which reads the
 * album model and start position from the intent extras. The model's directory and image names
 * become one zoomable page each, and onPageSelected keeps the header title in step. A press shows
 * the header, and every touch reschedules the runnable held in hideHeaderRunnable one second
 * later.
 */
package com.bm.ui.album;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ProgressBar;

import com.bm.common.AppConstants;
import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.presentation.Util.ImageLoader;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.presentation.model.IAlbumModel;
import com.bm.presentation.view.adapter.BannerPagerAdapter;
import com.dalneto.ui.components.DefaultHeader;
import com.bm.util.DateUtils;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ViewImageActivity
  extends Activity
  implements ViewPager.OnPageChangeListener, View.OnClickListener, View.OnTouchListener
{
  /**
   * Extra keys that loadData reads as literals; callers must put the model under "data" and the
   * start index under "position".
   */
  public static final String EXTRA_POSITION = "position";
  public static final String EXTRA_DATA = "data";
  private static JoinPoint.StaticPart onCreateStaticPart = null;
  protected boolean animating;
  private ViewPager viewPager;
  private BannerPagerAdapter imageAdapter;
  /**
   * Zero-based page to open with; it stays zero when the extra is absent.
   */
  private int currentPosition;
  private IAlbumModel albumModel;
  /**
   * Replaced by a new list on each buildPageViews call, and that same list is handed to the
   * adapter.
   */
  private List<View> pageViews;
  private ProgressBar progressBar;
  DefaultHeader header;
  /**
   * Bound to the looper of the constructing thread; onTouch uses it to hold the single pending
   * hide task.
   */
  private Handler handler = new Handler();
  private Runnable hideHeaderRunnable = new ViewImageRunnable(this);
  /**
   * Any non-zero value lets a press call showHeader; at zero a press does not show the header, but
   * the delayed task is still rescheduled.
   */
  int autoHide = 1;
  
  static
  {
    initJoinPoints();
  }
  
  // Builds the static join point that describes onCreate for the tracking aspect
  private static void initJoinPoints()
  {
    Factory localJoinPointFactory = new Factory("ViewImageActivity.java", ViewImageActivity.class);
    // Signature of onCreate taking a Bundle named savedInstanceState, used for every traced
    // creation of this activity.
    onCreateStaticPart = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onCreate", "com.bm.ui.album.ViewImageActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 63);
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    JoinPoint localJoinPoint = Factory.makeJP(onCreateStaticPart, this, this, paramBundle);
    traceOnCreate(this, paramBundle, localJoinPoint, CreateTrackAspect.getInstance(), (ProceedingJoinPoint)localJoinPoint);
  }
  
  // Logs when onCreate starts and ends and how long it took
  private static final Object traceOnCreate(ViewImageActivity paramActivity, Bundle paramBundle, JoinPoint paramJoinPoint, CreateTrackAspect paramAspect, ProceedingJoinPoint paramProceedingJoinPoint)
  {
    String str1 = paramProceedingJoinPoint.getSignature().getDeclaringTypeName();
    // The indent uses the depth before the increment, so nested tracked creations log one level
    // further in.
    String str2 = CreateTrackAspect.indentFor(paramAspect, CreateTrackAspect.depth);
    CreateTrackAspect.depth++;
    Date localDate1 = new Date();
    Debugger.log("CreateTrackAspect", String.format("%s%s onCreate before call@%s", str2, str1, DateUtils.formatDateTime(localDate1)), 6);
    paramActivity.onCreateInternal(paramBundle, paramProceedingJoinPoint);
    Date localDate2 = new Date();
    // Logs the end time and the elapsed milliseconds, the difference of the two Date readings.
    Debugger.log("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", str2, str1, DateUtils.formatDateTime(localDate2), Long.valueOf(localDate2.getTime() - localDate1.getTime())), 6);
    CreateTrackAspect.depth--;
    return null;
  }
  
  private void onCreateInternal(Bundle paramBundle, JoinPoint paramJoinPoint)
  {
    // The parent onCreate must run before setContentView, and initViews must run after it so
    // findViewById can locate the views.
    super.onCreate(paramBundle);
    setContentView(R.layout.layout_act_imageview);
    initViews();
  }
  
  private void initViews()
  {
    this.header = ((DefaultHeader)findViewById(R.id.header));
    this.header.hideRightButton();
    // Placeholder until loadData finds images; it stays "0/0" when the intent carries none.
    this.header.setHeaderTitle("0/0");
    this.header.setBackOnClickLinstener(this);
    this.viewPager = ((ViewPager)findViewById(R.id.image_view_pager));
    this.progressBar = ((ProgressBar)findViewById(R.id.image_view_progress));
    // The touch listener drives the header's show and hide timing; it returns false, so paging
    // gestures still reach the pager.
    this.viewPager.setOnTouchListener(this);
    this.imageAdapter = new BannerPagerAdapter();
    this.viewPager.setAdapter(this.imageAdapter);
    this.viewPager.setOnPageChangeListener(this);
    loadData();
  }
  
  private void loadData()
  {
    // With no extras, the pager stays empty and the header keeps its placeholder.
    Bundle localBundle = getIntent().getExtras();
    if (localBundle != null)
    {
      if (localBundle.containsKey("data")) {
        this.albumModel = ((IAlbumModel)localBundle.getParcelable("data"));
      }
      if (localBundle.containsKey("position")) {
        this.currentPosition = localBundle.getInt("position");
      }
      Util2.logObject(this.albumModel);
      // Requires a model with non-blank image names; otherwise no pages are built.
      if ((this.albumModel != null) && (!CommonUtils.isBlank((String)this.albumModel.getImageNamesProperty().get())))
      {
        String str1 = (String)this.albumModel.getDirectoryProperty().get();
        String str2 = (String)this.albumModel.getImageNamesProperty().get();
        // A single name without the separator stays a one-element array.
        String[] arrayOfString = { str2 };
        if (str2.contains(AppConstants.IMAGE_SEPARATOR)) {
          // The separator is wrapped in a character class, so each of its characters splits on its
          // own; if it were ",", then "a.jpg,b.jpg" would give two names.
          arrayOfString = str2.split("[" + AppConstants.IMAGE_SEPARATOR + "]");
        }
        if (!CommonUtils.isArrayEmpty((Object[])arrayOfString))
        {
          this.imageAdapter.setPages(buildPageViews(str1, arrayOfString));
          this.imageAdapter.notifyDataSetChanged();
          // The start position is applied only after the pages are set, so the pager has items to
          // select.
          this.viewPager.setCurrentItem(this.currentPosition);
          // Numeric addition runs before concatenation, so position 0 with three names shows
          // "1/3".
          this.header.setHeaderTitle(this.currentPosition + 1 + "/" + arrayOfString.length);
        }
      }
    }
  }
  
  private List<View> buildPageViews(String paramString, String... paramVarArgs)
  {
    this.pageViews = new ArrayList<>();
    if (!CommonUtils.isArrayEmpty((Object[])paramVarArgs))
    {
      int i = paramVarArgs.length;
      for (int j = 0; j < i; j++)
      {
        uk.co.senab.photoview.PhotoView localZoomImageView = new uk.co.senab.photoview.PhotoView(this);
        // -1 is MATCH_PARENT in both directions, so each zoomable page fills the pager.
        localZoomImageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        // Each address joins a fixed base, the shared directory and one name; every page uses the
        // same directory.
        String str = "http://images.example/" + paramString + "/" + paramVarArgs[j];
        Debugger.print("图片路径:" + str);
        // Loading goes through the app's ImageLoader into each view as it is created, before the
        // list reaches the adapter.
        ImageLoader.load2(this, str, localZoomImageView);
        this.pageViews.add(localZoomImageView);
      }
    }
    return this.pageViews;
  }
  
  @Override
  public void onPageScrollStateChanged(int paramInt) {}
  
  @Override
  public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {}
  
  @Override
  public void onPageSelected(int paramInt)
  {
    // The index is zero-based and the total comes from the adapter, so selecting index 2 of 5
    // pages shows "3/5".
    this.header.setHeaderTitle(paramInt + 1 + "/" + this.imageAdapter.getCount());
  }
  
  @Override
  public void onClick(View paramView)
  {
    // Only the header's back button, wired in initViews, finishes the activity; any other id falls
    // to default and does nothing.
    switch (paramView.getId())
    {
    default: 
      break;
    case R.id.baseheader_back: 
      finish();
    }
  }
  
  @Override
  @SuppressLint({"ClickableViewAccessibility"})
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    // Only the first pointer going down counts as a press; moves and lifts skip showHeader.
    if ((this.autoHide != 0) && (paramMotionEvent.getActionMasked() == MotionEvent.ACTION_DOWN)) {
      showHeader();
    }
    // Removing the pending task before posting leaves at most one scheduled, one second after the
    // latest event. Returning false lets the pager still handle the touch.
    this.handler.removeCallbacks(this.hideHeaderRunnable);
    this.handler.postDelayed(this.hideHeaderRunnable, 1000L);
    return false;
  }
  
  private void showHeader()
  {
    // Type 1 is RELATIVE_TO_SELF, so Y runs from minus one header height to zero. The header
    // slides down into place over 500 ms, and fillAfter keeps it at its end position.
    TranslateAnimation localTranslateAnimation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, -1.0F, 1, 0.0F);
    localTranslateAnimation.setFillAfter(true);
    localTranslateAnimation.setDuration(500L);
    localTranslateAnimation.setAnimationListener(new ViewImageAnimationListener(this));
    this.header.startAnimation(localTranslateAnimation);
  }
  
  final void hideHeader()
  {
    // The reverse of showHeader: Y moves from zero to minus one header height, sliding the header
    // up out of view. fillAfter keeps it there, because the animation moves only the drawing and
    // not the view itself.
    TranslateAnimation localTranslateAnimation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 0.0F, 1, -1.0F);
    localTranslateAnimation.setFillAfter(true);
    localTranslateAnimation.setAnimationListener(new ViewImageAnimationListener2(this));
    localTranslateAnimation.setDuration(500L);
    this.header.startAnimation(localTranslateAnimation);
  }
}
