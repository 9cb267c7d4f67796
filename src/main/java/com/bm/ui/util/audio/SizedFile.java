/*
 * A File that also carries a caller-set size, which RecordFinishedTask fills with a chunk count
 * rather than a byte length.
 */
package com.bm.ui.util.audio;

import java.io.File;
import java.net.URI;

public class SizedFile extends File
{

   private static final long serialVersionUID = 1L;

   /**
    * Stays 0 unless set by the file-and-size constructor or setSize; it is not derived from the
    * file.
    */
   private long size = 0;


   public SizedFile(File file)
   {
      super(file.getPath());
   }

   public SizedFile(File file, long size)
   {
      super(file.getPath());
      this.size = size;
   }

   public SizedFile(File dir, String name)
   {
      super(dir, name);
   }

   public SizedFile(String path)
   {
      super(path);
   }

   public SizedFile(String dirPath, String name)
   {
      super(dirPath, name);
   }

   public SizedFile(URI uri)
   {
      super(uri);
   }

   public long getSize()
   {
      return size;
   }

   public void setSize(long size)
   {
      this.size = size;
   }

}
