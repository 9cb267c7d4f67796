/*
 * Handles move and release events on the panel's root view while a recording runs, sharing state
 * through the owner's package-private fields. Moves update the cancel flag and the popup's hint;
 * release stops or aborts the recording and restores the tip.
 */
package com.bm.ui.util.audio;

import android.view.MotionEvent;
import android.view.View;

import com.bm.common.Debugger;
import com.example.beautifulmumu.R;

class GroupTouchListener implements View.OnTouchListener
{

   final VoiceRecordPanel owner;

   GroupTouchListener(VoiceRecordPanel owner)
   {
      this.owner = owner;
   }

   @Override
   public boolean onTouch(View v, MotionEvent event)
   {

      int action = event.getAction();
      Debugger.print("group ontouch action:" + action);
      switch (action)
      {
         case MotionEvent.ACTION_UP:
            if (owner.recording)
            {
               Debugger.print("ACTION_UP 停止录制");
               owner.recordButton.setPressed(false);
               // The flag reflects the last move event, so sliding back down before lifting keeps
               // the recording.
               if (owner.cancelled)
               {
                  owner.abortRecording();
               }
               else
               {
                  owner.stopRecording(owner.audioFile);
               }
               owner.updateTipVisibility();
            }
            break;
         case MotionEvent.ACTION_MOVE:
            if (owner.recording)
            {

               Debugger.print("ACTION_MOVE 功能操作");
               // Example: a press at raw Y 900 with the finger now at 820 gives -80, past the -60
               // pixel limit, so release will abort.
               owner.moveDistance = event.getRawY() - owner.startY;
               System.out.println("distance:" + owner.moveDistance);
               // sliding up far enough cancels the recording
               if (owner.moveDistance < -60.0F)
               {
                  // The popup views are bound only once initPopupViews has run, hence the check.
                  if (owner.cancelText != null)
                  {
                     owner.cancelText.setText(R.string.voice_cancel_rcd_release);
                     owner.cancelIcon.setVisibility(View.VISIBLE);
                     owner.dialogImage.setVisibility(View.GONE);
                  }
                  owner.cancelled = true;

               }
               else
               {
                  if (owner.cancelText != null)
                  {
                     owner.cancelText.setText(R.string.voice_cancel_rcd);
                     owner.cancelIcon.setVisibility(View.GONE);
                     owner.dialogImage.setVisibility(View.VISIBLE);
                  }
                  owner.cancelled = false;
               }
            }
            break;

         default:
            break;
      }
      // Consuming every event keeps the later events of the gesture coming to this listener.
      return true;
   }

}
