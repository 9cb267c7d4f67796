/*
 * Records Speex audio through a SpeexWriter running on its own thread, started and stopped by
 * toggling its recording flag. The writer reference is static and shared by the single eager
 * instance every caller receives.
 */
package com.bm.ui.util.audio;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bm.common.Debugger;
import com.bm.presentation.Util.audio.speex.SpeexWriter;
import com.dalneto.ui.components.SplitBarDrawable;

/** Speex格式音频录制 */
public class SpeexVoiceRecorder extends VoiceRecordPanel implements View.OnTouchListener
{

   private static SpeexWriter recorder;
   private long stopTime;

   private static final SpeexVoiceRecorder instance = new SpeexVoiceRecorder();

   public static SpeexVoiceRecorder getInstance(Context context)
   {
      initContext(context);
      return instance;

   }

   @Override
   protected void releaseRecorder()
   {
      stopTime = System.currentTimeMillis();
      // Stops the writer through its flag, then drops the reference; getAmplitude must not be
      // polled afterwards, which the panel ensures by clearing recording first.
      recorder.setRecording(false);
      recorder = null;
   }

   @Override
   protected void startRecorder(String filePath) throws Exception
   {

      recorder = new SpeexWriter(filePath);
      new Thread(recorder).start();
      recorder.setRecording(true);
   }

   @Override
   protected void setupIndicator(SplitBarDrawable indicatorDrawable)
   {
      indicatorDrawable.setTrackColor(Color.DKGRAY);
      indicatorDrawable.setProgressColor(Color.YELLOW);
      // Half the base class's 0x7FFF maximum, so the bar fills at a lower amplitude.
      indicatorDrawable.setMax(0x3FFF);
      indicatorDrawable.setLabel("");
   }

   @Override
   protected long getAmplitude()
   {
      // Read from the writer on each poll; the value also drives the popup's level image.
      return recorder.getAmplitude();
   }

   @Override
   protected String getFileExtension()
   {
      return ".spx";
   }

   @Override
   protected boolean shouldSaveFile()
   {
      return true;
   }

   @Override
   protected long computeDuration(long startTime)
   {
      Debugger.print("startTime:" + startTime + "  endTime:" + stopTime);
      long duration = stopTime - startTime;
      return duration >= 0 ? duration : 0;
   }
}
