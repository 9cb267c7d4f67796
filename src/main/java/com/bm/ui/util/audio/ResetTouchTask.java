/*
 * Re-enables the record button, reattaches the owner as its touch listener and restarts the 300 ms
 * repeat-touch window.
 */
package com.bm.ui.util.audio;

class ResetTouchTask implements Runnable
{

   final VoiceRecordPanel owner;

   ResetTouchTask(VoiceRecordPanel owner)
   {
      this.owner = owner;
   }

   @Override
   public void run()
   {
      owner.recordButton.setEnabled(true);
      owner.recordButton.setOnTouchListener(owner);
      owner.lastTouchTime = System.currentTimeMillis();
   }

}
