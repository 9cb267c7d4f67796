/*
 * Records mono AMR narrowband audio with the platform MediaRecorder, plugging into
 * VoiceRecordPanel's start, poll and release steps. A single eager instance is shared, so
 * mediaRecorder and stopTime belong to whichever recording ran last.
 */
package com.bm.ui.util.audio;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.Build;
import android.view.View;

import com.bm.common.Debugger;
import com.bm.util.Util2;

@TargetApi(10)
public class AmrVoiceRecorder extends VoiceRecordPanel implements View.OnTouchListener
{

   private long stopTime;
   private MediaRecorder mediaRecorder;

   private static final AmrVoiceRecorder instance = new AmrVoiceRecorder();

   public static AmrVoiceRecorder getInstance(Context context)
   {
      initContext(context);
      return instance;
   }

   @Override
   protected void startRecorder(String filePath) throws Exception
   {
      mediaRecorder = new MediaRecorder();
      // 设置用于录音的 音频源
      mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
      // Both branches pick AMR_NB, so the format does not vary with the platform level.
      if (Build.VERSION.SDK_INT >= 10)
         mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB); // 设置音频的输出格式
      else mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
      mediaRecorder.setAudioChannels(1);
      // 8000 Hz on one channel; the encoder comes from Util2.getCompatLevel, and source, format,
      // encoder and output file must all be set before prepare, which must precede start.
      mediaRecorder.setAudioSamplingRate(8000);
      mediaRecorder.setAudioEncoder(Util2.getCompatLevel());// 设置音频编码
      mediaRecorder.setOutputFile(filePath);
      mediaRecorder.prepare();
      mediaRecorder.start();
   }

   @Override
   protected long getAmplitude()
   {
      // Reports the peak since the previous call, so each 100 ms poll sees that window's maximum.
      return mediaRecorder.getMaxAmplitude();
   }

   @Override
   protected String getFileExtension()
   {
      return ".amr";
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
      // stopTime is set in releaseRecorder, so the result is meaningful only after it runs; a
      // negative difference, such as a start later than the stop, yields 0.
      long duration = stopTime - startTime;
      return duration >= 0 ? duration : 0;
   }

   @Override
   protected void releaseRecorder()
   {
      // stop() throws if no audio was captured. The recorder is still released, and the exception
      // reaches stopRecording's catch, so the popup is reset and no callback fires.
      stopTime = System.currentTimeMillis();
      try
      {
         mediaRecorder.stop();
      }
      finally
      {
         mediaRecorder.release();
      }
   }
}
