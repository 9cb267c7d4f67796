/*
 * Delivers a finished recording to the owner's callback as a SizedFile whose size is the chunk
 * count from Util2; nothing happens without a callback.
 */
package com.bm.ui.util.audio;

import com.bm.util.Util2;

import java.io.File;

class RecordFinishedTask implements Runnable
{

   final VoiceRecordPanel owner;
   final File file;

   RecordFinishedTask(VoiceRecordPanel owner, File file)
   {
      this.owner = owner;
      this.file = file;
   }

   @Override
   public void run()
   {
      if (owner.callback != null) owner.callback.onSelect(new SizedFile(this.file, Util2.getFileChunkCount(this.file.getAbsolutePath())));
   }
}
