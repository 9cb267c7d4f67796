/*
 * Stores and reads string content on disk through a static FileProvider that setFileProvider must
 * set first; without it, put and get only log a warning. put runs an RxJava chain of small Func1
 * adapters that opens the provider's existing backup file and writes the content Base642-encoded.
 * get synchronously reads the provider's cache file, decodes it, parses it as JSON into the
 * requested type and reports the file's age.
 */
package com.bm.data.datasource.disk;

import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.common.io.IoUtils;
import com.bm.util.Util2;
import com.bm.weight.pay.Base642;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import rx.Observable;

public class DiskCache {
    private static final String TAG = "DiskCache";
    /**
     * Static and shared by every caller; the singleton INSTANCE carries no state of its own.
     */
    protected static FileProvider fileProvider = null;
    private static final DiskCache INSTANCE = new DiskCache();

    private DiskCache() {
    }

    public static DiskCache getInstance() {
        return INSTANCE;
    }

    public static void setFileProvider(FileProvider provider) {
        fileProvider = provider;
    }

    public void put(final String key, final String content) {
        if (fileProvider == null) {
            Debugger.printLevel(TAG, "写入缓存时,发现文件服务为空.请在使用磁盘缓存之前为磁盘缓存设置文件服务!", 5);
        } else {
            // A missing backup file is filtered out, so nothing is written or printed. A
            // RuntimeException from writeContent goes to PrintStackTraceAction, not to the caller.
            Util2.applyAsyncSchedulers(Observable.just(DiskCache.fileProvider).filter(NonNullProviderFilter.getInstance()).map(CacheFileMapper.forKey(key)).filter(ExistingFileFilter.getInstance()).map(FileOutputStreamMapper.getInstance()).map(ContentWriter.forContent(content))).subscribe(PrintlnAction.forStream(System.out), PrintStackTraceAction.getInstance());
        }
    }

    static Boolean isNonNullProvider(FileProvider provider) {
        return provider != null;
    }

    static File getCacheFile(String key, FileProvider provider) {
        return provider.getBackupFile(key);
    }

    static Boolean isExistingFile(File file) {
        return file != null && file.exists();
    }

    static FileOutputStream openOutputStream(File file) {
        // FileStreamSupplier rethrows any failure from opening the stream without wrapping it.
        return (FileOutputStream) CommonUtils.callOrThrow(FileStreamSupplier.forFile(file));
    }

    static FileOutputStream createOutputStream(File file) throws Exception {
        return new FileOutputStream(file);
    }

    static String writeContent(String content, FileOutputStream stream) {
        try {
            // Null or empty content fails before any bytes are written, and the catch block still
            // closes the stream that is already open.
            if (content == null || "".equals(content)) {
                throw new Exception("将数据写入磁盘缓存时发生错误:内容为空");
            }
            stream.write(Base642.encode(content.getBytes()).getBytes());
            stream.flush();
            stream.close();
            return "写入成功";
        } catch (Exception e) {
            // Rethrowing as a RuntimeException lets the RxJava chain deliver the failure to
            // onError.
            IoUtils.closeQuietly((Closeable) stream);
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns null when no provider is set, when the cache file is missing, or when reading,
     * decoding or parsing throws.
     */
    public <T> CacheEntry<T> get(String key, TypeToken<T> type) {
        CacheEntry<T> cacheEntry;
        if (fileProvider != null) {
            File file = fileProvider.getCacheFile(key);
            if (file == null || !file.exists()) {
                cacheEntry = null;
            } else {
                // Milliseconds since last modification; for example, a file written 5000 ms ago
                // gives 5000. get only reports this and applies no expiry.
                long age = System.currentTimeMillis() - file.lastModified();
                FileInputStream inputStream = null;
                try {
                    inputStream = new FileInputStream(file);
                    String content = IoUtils.readString(inputStream);
                    IoUtils.closeQuietly((Closeable) inputStream);
                    Gson gson = new Gson();
                    byte[] decode = Base642.decode(content);
                    T s = gson.fromJson(new String(decode), type.getType());
                    Debugger.printLevel(TAG, String.format("磁盘缓存命中:%s  expire:%d", key, Long.valueOf(age)), 6);
                    cacheEntry = CacheEntry.of(s, age);
                } catch (Exception e) {
                    e.printStackTrace();
                    IoUtils.closeQuietly((Closeable) inputStream);
                    cacheEntry = null;
                }
            }
        } else {
            cacheEntry = null;
            Debugger.printLevel(TAG, "获取缓存时,发现文件服务为空.请在使用磁盘缓存之前为磁盘缓存设置文件服务!", 5);
        }
        return cacheEntry;
    }

    public static class CacheEntry<R> {
        public long age;
        public R value;

        private CacheEntry(R value, long age) {
            this.value = value;
            this.age = age;
        }

        public static <R> CacheEntry<R> of(R value, long age) {
            return new CacheEntry<>(value, age);
        }
    }
}
