/*
 * Ensures the cache directory holds a .noMedia marker file and logs any listed entry whose name
 * contains it. It then deletes every external image row in the media store whose file path
 * contains the cache directory path. Finally it logs the paths of all remaining image rows,
 * ordered by modification date.
 */
package com.bm.test;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.test.AndroidTestCase;

import com.bm.common.AppConstants;
import com.bm.common.Debugger;

import java.io.File;

public class MediaCacheCleanTest extends AndroidTestCase {

    public void cleanMediaCache() throws Throwable{
        File cacheDir = new File(AppConstants.CACHE_DIR);
        // The listing is taken before the marker is created, so a marker made in this run does not
        // appear in the loop below.
        File[] files = cacheDir.listFiles();

        File noMediaFile = new File(cacheDir, ".noMedia");
        if(!noMediaFile.exists()){
            noMediaFile.createNewFile();
        }

        assertTrue(noMediaFile.exists());


        for(File file:files){
            if(file.getName().contains(".noMedia")){
                Debugger.print("");
                Debugger.print("");
                Debugger.print(file.getPath());
                Debugger.print("");
                Debugger.print("");
            }
        }
        ContentResolver resolver = getContext().getContentResolver();
        Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;


        Debugger.print("缓存路径："+AppConstants.CACHE_DIR);
        // The LIKE pattern wraps the cache path in % wildcards, so it matches that path anywhere
        // inside the stored file path; the return value is the number of rows removed.
        int deleted = resolver.delete(imageUri, MediaStore.Images.Media.DATA+" LIKE ?", new String[]{"%"+AppConstants.CACHE_DIR+"%"});
        Debugger.print("清理了"+deleted+"行数据------------------");

        Cursor cursor = resolver.query(imageUri, null, null, null, MediaStore.Images.Media.DATE_MODIFIED);
        if(cursor != null){
            while(cursor.moveToNext()){
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                Debugger.print(path);
            }
        }
    }
}
