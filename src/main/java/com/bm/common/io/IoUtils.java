/*
 * Helpers for streams and files: reading a whole stream as bytes or UTF-8 text, writing streams,
 * text and bytes to files, creating files along with their parent folders, and building cache
 * paths under the audio folder. Most methods catch their own exceptions and report failure by
 * returning false or null instead of throwing. The writers go through createFile, so missing
 * parent folders are made first.
 */
package com.bm.common.io;

import android.text.TextUtils;

import com.bm.common.AppConstants;
import com.bm.common.Debugger;
import com.bm.common.CommonUtils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

public class IoUtils {
	private static final String TAG = "IOUtil";

	public static byte[] readBytes(InputStream is) throws IOException {
		// Reads to the end in 1 KB chunks and then closes the given stream, so callers must not
		// reuse it.
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		int readLen;
		while ((readLen = is.read(buf))!=-1){
			os.write(buf,0,readLen);
		}
		byte[] bytes = os.toByteArray();
		is.close();
		os.close();
		return bytes;
	}


	public static String readString(InputStream is) throws IOException {
		return new String(readBytes(is),"utf-8");
	}

	public static String readFile(String filePath) {
		File file=new File(filePath);
		// A missing file or any read error gives null rather than an exception.
		if(file.exists()){
			try {
				return readString(new FileInputStream(file));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}



	public static boolean writeStream(InputStream fis,String toPath){
		boolean result=false;
		File f=new File(toPath);
		// The target file and its parent folders are created first; if that fails, nothing is
		// written and false is returned.
		if(ensureFile(f.getPath())){
			try {
				FileOutputStream fos=new FileOutputStream(f);
				byte[] buffer=new byte[1024];
				int len=0;
				while((len=fis.read(buffer))!=-1){
					fos.write(buffer,0,len);
				}
				// Closes the source stream once the copy has completed.
				fis.close();
				fos.flush();
				fos.close();
				result=true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}


	/**
	 * 新建文件夹
	 * @param name 文件夹路径
	 */
	public static void mkdirs(String name){
		try {
			File root=new File(name);
			if(!root.exists()){
				root.mkdirs();
			}
		} catch (Exception e) {}
	}


	/**
	 *
	 * @param path 绝对路径
	 * @return 文件是否创建
	 */
	public static boolean ensureFile(String path){
		Debugger.debug(TAG, "arg:" + path);
		File file=new File(path);
		return createFile(file);
	}



	public static boolean createFile(File f){
		boolean result=false;
		// An existing file counts as success and is left as it is; otherwise missing parent
		// folders are made and createNewFile's result is returned.
		if(f.exists()){
			result=true;
		}else{
			File parent = f.getParentFile();
			try {
				if(!parent.exists()){
					parent.mkdirs();
				}
				result=f.createNewFile();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 避免sd卡下的内容被加入图库
	 * @param dir 文件夹中添加.noMedia 文件
	 */
	public static void createNoMedia(String dir){
		try {
			// The root folder itself is skipped; any other folder gets an empty .noMedia marker
			// file if it has none.
			if (!AppConstants.ROOT_DIR.equals(dir)) {
				File noMedia = new File(dir, ".noMedia");
				if (!noMedia.exists()) {
					ensureFile(noMedia.getPath());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * 删除文件
	 * @param path 文件地址
	 * @return 是否成功
	 */
	public static boolean deleteFile(String path){
		boolean result = true;
		if (!TextUtils.isEmpty(path)) {
			File file = new File(path);
			// An empty path or a file that is already missing still counts as success; only a
			// failed delete returns false.
			if (file.exists() && !file.delete()) {
				result = false;
			}
		}
		return result;
	}


	/**
	 * 生成缓存文件
	 * @param name 后缀名
	 * @return 缓存文件
	 */


	public static File cacheFile(String name, boolean ensureFile) {
		File cache = null;
		// name is the suffix, so .amr gives AUDIO_DIR/<uuid>.amr. When ensureFile is false the
		// File is returned without being created; otherwise null is returned if creating it fails.
		String path = AppConstants.AUDIO_DIR+"/"+ CommonUtils.generateUuid()+name;
		cache = new File(path);
		if (!ensureFile || ensureFile(cache.getPath()) ) {
			return cache;
		}else {
			return null;
		}
	}


	/**
	 * 获取缓存的音频文件
	 * @param url 音频文件网络地址
	 * @return 音频绝对路径
	 */
	public static String getCachedAudio(String url){
		Debugger.print("getCachedAudio：" + url);
		if (!TextUtils.isEmpty(url) && url.contains("/")) {
			// The substring keeps the leading slash, so a url ending in /a/clip.mp3 maps to
			// AUDIO_DIR/clip.mp3. Null is returned unless that file already exists.
			String fileName = url.substring(url.lastIndexOf("/"));
			String localPath = AppConstants.AUDIO_DIR+fileName;
			Debugger.print("本地文件路径：" + localPath);
			File file = new File(localPath);
			if (file.exists()) {
				Debugger.print("本地文件路径存在");
				return file.getPath();
			}else {
				Debugger.print("本地文件路径不存在");
				return null;
			}
		}else {
			return null;
		}
	}






	/**
	 *
	 * @param f  目标文件
	 * @param log log
	 * @param append 是否追加
	 */
	public static void writeText(File f,String log,boolean append){
		try {
			if(!f.exists()){
				createFile(f);
			}
			// append chooses between adding to the end and replacing the content; println adds a
			// line separator after log.
			PrintWriter pw=new PrintWriter(new OutputStreamWriter(new FileOutputStream(f,append),"utf-8"));
			pw.println(log);
			pw.flush();
			pw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 *
	 * @param f  目标文件
	 * @param bytes 字节数组
	 * @param append 是否追加
	 */
	public static void writeBytes(File f,byte[] bytes,boolean append){
		try {
			if(!f.exists()){
				createFile(f);
			}
			FileOutputStream fos= new FileOutputStream(f,append);
			fos.write(bytes);
			fos.flush();
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static boolean fileExists(String path){
		if (!CommonUtils.isBlank(path)) {
			return new File(path).exists();
		} else {
			return false;
		}
	}


	public static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (Exception ignore) {
			}
		}
	}

}
