/*
 * Runs a press-and-hold voice recorder: pressing the record button creates a cache file, starts
 * the subclass's recorder, launches an amplitude poller and shows a level popup, while
 * GroupTouchListener on the root view decides on release whether to stop or abort. Subclasses
 * supply the recorder itself through the abstract hooks. Context, inflater, root view and handler
 * are static, so every subclass instance shares them, and initContext must run before the panel is
 * shown. A finished recording reaches the callback after 500 ms, and the button is reattached 100
 * ms after each popup reset.
 */
package com.bm.ui.util.audio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bm.callback.ClickListener;
import com.bm.callback.SelectionListener;
import com.bm.common.Debugger;
import com.bm.common.io.IoUtils;
import com.dalneto.ui.components.SplitBarDrawable;
import com.bm.util.AsyncTaskExecutor;
import com.bm.util.DateUtils;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;

import java.io.File;
import java.util.Date;

public abstract class VoiceRecordPanel implements View.OnTouchListener
{

   private static final float cancelDistance = -60;
   /**
    * Level bands in decibels of the raw amplitude (20 * log10, so 32767 is about 90): [0,20) picks
    * the first drawable, [20,30) the second, up to [85,100) the sixth.
    */
   private static final int[] amplitudeThresholds = new int[] { 0, 20, 30, 45, 60, 85, 100 };
   /**
    * One drawable per band: six entries for the seven thresholds, so index i matches band i.
    */
   private static final int[] levelDrawables = new int[] { R.drawable.voice_interphone01, R.drawable.voice_interphone02, R.drawable.voice_interphone03, R.drawable.voice_interphone04, R.drawable.voice_interphone05,
         R.drawable.voice_interphone06 };
   protected static Context appContext;

   private static View rootView;
   protected static LayoutInflater inflater;
   /**
    * Created when the class loads, so it posts to that thread's looper; all delayed tasks run
    * there.
    */
   protected static Handler handler = new Handler();

   protected SelectionListener callback;
   protected long recordStartTime;
   ImageView recordButton;
   private ImageView indicatorView;
   private SplitBarDrawable indicatorDrawable;
   private TextView tipText;

   TextView cancelText;
   ImageView dialogImage;
   View cancelIcon;
   private View loadingView;
   private View recordingView;
   private View tooShortView;
   private PopupWindow popup;

   /**
    * Written on the UI thread and read by the poller on a background thread, hence volatile;
    * clearing it ends the poll loop.
    */
   volatile boolean recording = false;

   private ClickListener viewListener;

   abstract protected long computeDuration(long startTime);

   abstract protected void startRecorder(String filePath) throws Exception;

   abstract protected void releaseRecorder();

   abstract protected long getAmplitude();

   abstract protected String getFileExtension();

   abstract protected boolean shouldSaveFile();

   /**
    * Polls the recorder every 100 ms while recording and publishes the amplitude and elapsed
    * milliseconds to the UI thread. An exception is printed and polling continues.
    */
   class VolumeMonitorTask extends AsyncTask<Void, Long, Void>
   {

      @Override
      protected Void doInBackground(Void... params)
      {
         while (recording)
         {
            try
            {
               long amplitude = getAmplitude();
               // recordStartTime comes from System.currentTimeMillis, the same clock as Date, so
               // this is elapsed milliseconds.
               long duration = new Date().getTime() - recordStartTime;
               publishProgress(new Long[] { amplitude, duration });
               Thread.sleep(100);
            }
            catch (Exception e)
            {
               e.printStackTrace();
            }
         }
         return null;
      }

      protected void onProgressUpdate(Long... values)
      {
         Long amplitude = values[0];
         // The raw amplitude fills the bar against the max set in setupIndicator, and the elapsed
         // time becomes its label.
         indicatorDrawable.setProgress(amplitude.intValue());
         indicatorDrawable.setLabel(DateUtils.formatMinuteSecond(new Date(values[1])));
         updateAmplitude(amplitude);
         super.onProgressUpdate(values);
      }

   }

   @SuppressLint("InflateParams")
   private View createRootView()
   {
      // The popup views are built first so they exist before any touch reaches the group listener.
      initPopupViews();
      return inflater.inflate(R.layout.component_talkpanel_item_audio, null);
   }

   void stopRecording(File audioFile)
   {
      Debugger.print("停止录音");
      // Cleared first so the poll loop ends. If releaseRecorder throws, the popup is reset and no
      // callback fires.
      recording = false;

      try
      {
         releaseRecorder();
         resetPopup();

         notifyRecordFinished(audioFile);
      }
      catch (Exception e)
      {
         e.printStackTrace();
         resetPopup();
      }

   }

   public void showPanel()
   {
      View rootView = getRootView();
      if (viewListener != null) viewListener.onClick(rootView);
   }

   public static void initContext(Context context)
   {
      // Only the first context is kept; later calls, even from another subclass, do not replace
      // it.
      if (appContext == null) appContext = context;

      if (inflater == null) inflater = LayoutInflater.from(context);
   }

   private View getRootView()
   {
      // A view already attached to a parent is not reused: a fresh one is inflated and bound,
      // rebinding this instance's fields to it.
      if (rootView == null || rootView.getParent() != null)
      {
         rootView = createRootView();
         bindViews(rootView);
      }
      return rootView;
   }

   private void bindViews(View rootView)
   {
      recordButton = (ImageView) rootView.findViewById(R.id.audio_record);
      tipText = (TextView) rootView.findViewById(R.id.audio_tip);
      indicatorView = (ImageView) rootView.findViewById(R.id.audio_indicator);
      indicatorDrawable = new SplitBarDrawable();
      setupIndicator(indicatorDrawable);
      indicatorView.setBackgroundDrawable(indicatorDrawable);
      // The button starts recordings and the root view tracks moves and releases, so the two
      // listeners split one gesture.
      recordButton.setOnTouchListener(VoiceRecordPanel.this);
      rootView.setOnTouchListener(groupTouchListener);
   }

   private View.OnTouchListener groupTouchListener = new GroupTouchListener(this);

   float startY = 0;
   long lastTouchTime = 0;

   protected void setupIndicator(SplitBarDrawable indicatorDrawable)
   {
      indicatorDrawable.setTrackColor(Color.DKGRAY);
      indicatorDrawable.setProgressColor(Color.YELLOW);
      indicatorDrawable.setMax(0x7FFF);
      indicatorDrawable.setLabel("");
   }

   @Override
   @SuppressLint("ClickableViewAccessibility")
   public boolean onTouch(View v, MotionEvent event)
   {
      // Checks run in order: storage mounted, at least 10 MB free, then a 300 ms debounce. A
      // rejected touch inside the window moves the window forward, so with lastTouchTime at 1000,
      // touches at 1200 and 1450 are both dropped.
      if (!Util2.isExternalStorageMounted())
         Util2.showToastById(appContext, R.string.media_ejected);
      else if (Util2.getAvailableSizeMb() < 10) 
         Util2.showToastById(appContext, R.string.media_no_memory);
      else if (System.currentTimeMillis() - lastTouchTime <= 300) // 短时间内不允许反复点击
         lastTouchTime = System.currentTimeMillis();
      else
      {
         switch (event.getAction())
         {
            case MotionEvent.ACTION_DOWN:
               recordButton.setPressed(true);
               startY = event.getRawY();
               Debugger.print("ACTION_DOWN 开始录制");
               if (!recording)
               {
                  startRecording();
                  updateTipVisibility();
               }
               break;
            default:
               break;
         }
      }
      // Returning false leaves the event unconsumed so the rest of the gesture can reach the root
      // view's listener.
      return false;
   }


   public void setCallback(SelectionListener callback)
   {
      this.callback = callback;
   }

   protected void notifyRecordFinished(File recordFile)
   {
      // Delivered 500 ms later on the handler's thread, after resetPopup has dismissed the popup.
      handler.postDelayed(new RecordFinishedTask(this, recordFile), 500);
   }

   protected void abortRecording()
   {
      // Cleared before release so the poller stops reading the recorder; release failures are
      // printed and the popup is reset anyway, with no callback.
      recording = false;
      try
      {
         releaseRecorder();
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
      resetPopup();
   }

   File audioFile;
   boolean cancelled = false;
   float moveDistance = 0;

   private void startRecording()
   {
      // Set before the recorder starts so the poller, launched right after, enters its loop; a
      // failure in startRecorder clears it again.
      recording = true;
      recordStartTime = System.currentTimeMillis();
      audioFile = IoUtils.cacheFile(getFileExtension(), shouldSaveFile());
      if (audioFile == null) Util2.showToast(appContext, "创建音频文件失败,请检查SD卡");
      else
      {

         Debugger.print("开始录音");
         try
         {
            // Order matters: the recorder must exist before the poller calls getAmplitude, and the
            // popup is shown only once both are running.
            startRecorder(audioFile.getPath());
            AsyncTaskExecutor.executeAsyncTask(new VolumeMonitorTask(), new Void[0]);
            DisplayMetrics dm = appContext.getResources().getDisplayMetrics();
            showPopup(Util2.pxToDp(appContext, dm.heightPixels));

         }
         catch (Exception e)
         {
            e.printStackTrace();
            recording = false;
         }
      }
   }


   final void updateTipVisibility()
   {
      if (recording)
      {
         tipText.setVisibility(View.GONE);
         indicatorView.setVisibility(View.VISIBLE);
      }
      else
      {
         tipText.setVisibility(View.VISIBLE);
         indicatorView.setVisibility(View.INVISIBLE);
      }
   }

   public void setViewListener(ClickListener viewListener)
   {
      this.viewListener = viewListener;
   }

   /**
    * 显示提示信息
    * 
    * @param heightDp
    */
   public void showPopup(int heightDp)
   {
      Resources resources = appContext.getResources();
      DisplayMetrics metrics = resources.getDisplayMetrics();
      // 180 dp in pixels and a 50 dp margin: at 320 dpi these are 360 and 100, so with heightDp
      // 640 the popup's top sits at 100 + (640 - 360) / 2 = 240.
      int dialogSize = Math.round(metrics.densityDpi * 180 / 160.0F);
      int verticalOffset = dpToPx(appContext, 50);

      if (popup == null) initPopupViews();

      // Each showing starts on the loading view; the first amplitude update switches to the
      // recording view.
      loadingView.setVisibility(View.VISIBLE);
      tooShortView.setVisibility(View.GONE);
      recordingView.setVisibility(View.GONE);

      dialogImage.setVisibility(View.VISIBLE);
      dialogImage.setBackgroundResource(levelDrawables[0]);
      cancelIcon.setVisibility(View.GONE);

      popup.showAtLocation(rootView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, verticalOffset + (heightDp - dialogSize) / 2);
   }

   @SuppressLint("InflateParams")
   private void initPopupViews()
   {
      View popView = inflater.inflate(R.layout.voice_rec_dialog, null);
      popup = new PopupWindow(popView, -1, -2);
      // 录音动画
      dialogImage = (ImageView) popup.getContentView().findViewById(R.id.dialog_img);
      cancelIcon = popup.getContentView().findViewById(R.id.voice_rcd_cancle_icon);
      cancelText = (TextView) popup.getContentView().findViewById(R.id.voice_rcd_cancel);
      // 录制视图
      loadingView = popup.getContentView().findViewById(R.id.voice_rcd_hint_loading);
      recordingView = popup.getContentView().findViewById(R.id.voice_rcd_rl);

      tooShortView = popup.getContentView().findViewById(R.id.voice_rcd_tooshort);

   }


   private static int dpToPx(Context context, float dp)
   {
      DisplayMetrics metrics = new DisplayMetrics();
      WindowManager wm = ((WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE));
      wm.getDefaultDisplay().getMetrics(metrics);
      return Math.round(metrics.densityDpi * dp / 160);
   }

   /**
    * Synchronized so a reset cannot interleave with showTooShort. Restores the popup to its
    * recording layout for the next showing, then schedules ResetTouchTask, which runs even when no
    * popup exists.
    */
   public synchronized void resetPopup()
   {
      if (popup != null)
      {
         popup.dismiss();
         recordingView.setVisibility(View.VISIBLE);
         dialogImage.setVisibility(View.VISIBLE);
         cancelIcon.setVisibility(View.GONE);
         loadingView.setVisibility(View.GONE);
         tooShortView.setVisibility(View.GONE);
         cancelText.setText(R.string.voice_cancel_rcd);
      }
      handler.postDelayed(new ResetTouchTask(this), 100);
   }

   public synchronized void showTooShort()
   {
      recordButton.setEnabled(false);
      if (popup != null)
      {
         tooShortView.setVisibility(View.VISIBLE);
         loadingView.setVisibility(View.GONE);
         recordingView.setVisibility(View.GONE);
         popup.update();
      }
   }

   public void updateAmplitude(double curVoiceMaxValue)
   {

      // loadingView is null until the popup views are built, so updates before that are skipped.
      if (loadingView != null)
      {
         // Clamping at 1 avoids the log of zero: silence gives 0 dB and the first band; an
         // amplitude of 1000 gives 60 dB, band [60,85), the fifth drawable.
         double decibels = 20 * Math.log10(Math.max(curVoiceMaxValue, 1));
         recordingView.setVisibility(View.VISIBLE);
         loadingView.setVisibility(View.GONE);
         tooShortView.setVisibility(View.GONE);
         for (int i = 0; i < amplitudeThresholds.length - 1; i++)
         {
            // Values at or above 100 dB match no band and keep the previous image.
            if (decibels >= amplitudeThresholds[i] && decibels < amplitudeThresholds[i + 1])
            {
               dialogImage.setBackgroundResource(levelDrawables[i]);
               break;
            }
         }
      }

   }

}
