/*
 * Downloads a remote URL into a local file on the calling thread. Byte progress goes to an
 * IntPairCallback and completion to a StringPairCallback. download opens the connection and picks
 * the file name, writeToFile copies in 4 KB buffers, and closeAndNotify closes the streams and the
 * connection. Streams and connection are fields so the failure path and the cancel path can close
 * them; cancel only sets a flag that the copy loop checks after each read.
 */
package com.app.net;

import android.os.Environment;

import com.bm.common.Debugger;
import com.bm.common.io.IoUtils;
import com.bm.common.io.Md5Utils;
import com.bm.net.callback.IntPairCallback;
import com.bm.net.callback.StringPairCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载，支持取消
 */
public class Downloader {
	private static final int BUFFER_SIZE = 1024 * 4;
	/**
	 * 每写入10次缓冲区发一次进度
	 */
	private final int progressStep = 10;

	private StringPairCallback listener;
	
	private boolean cancelled = false;
	
	private InputStream input;
	/**
	 * 下载到本地的输出流
	 */
	private OutputStream output;
	private HttpURLConnection connection;

	/**
	 * @param localDir
	 *            下载到的本地磁盘目录
	 * @param progressListener
	 *            进度
	 * @param booleans
	 *            第一个为true时以url的md5命名为png文件
	 * @return 是否下载成功
	 */
	public boolean download(final String localDir, final String url,
			IntPairCallback progressListener, boolean...booleans) {
		boolean ok = false;
		
		// A URL under external storage counts as local: nothing is downloaded and false is
		// returned.
		boolean local = url.startsWith(Environment.getExternalStorageDirectory().getPath());
		Debugger.print("下载文件:" + url + "  是本地文件吗:" + local);
		
		if (!local) {
			try {
				connection = (HttpURLConnection) new URL(url).openConnection();
				
				if (connection.getResponseCode() == 200) {
					input = connection.getInputStream();
					// getContentLength gives -1 when the length is unknown, and that value is
					// passed on unchanged as the progress total.
					long total = connection.getContentLength();

					String local_path = buildLocalPath(localDir, url);
					
					// 试图转成png格式
					if (booleans != null && booleans.length > 0 && booleans[0]) {
						local_path = buildPngPath(localDir, url);
					}
					
					Debugger.print("下载文件本地存放路径:" + local_path);
					
					if (IoUtils.ensureFile(local_path)) {
						ok = writeToFile(input, local_path, url, (int) total,
								progressListener);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				try {
					if (input != null)
						input.close();
				} catch (IOException ignore) {
				}
				try {
					if (output != null)
						output.close();
				} catch (IOException ignore) {
				}
				disconnect();
			}
		}

		return ok;
	}

	/**
	 * 下载到本地，取消时删除残缺文件并返回false
	 */
	private boolean writeToFile(InputStream input, String filePath,
			String url, final int total, IntPairCallback listener)
			throws IOException, FileNotFoundException {
		final File cacheFile = new File(filePath);
		output = new FileOutputStream(cacheFile);
		byte[] bytes = new byte[BUFFER_SIZE];
		int read = 0;
		int count = 0;
		int step = 0;
		while ((read = input.read(bytes)) != -1) {
			if (cancelled) {
				cleanupFile(cacheFile);
				return false;
			}
			
			step++;
			output.write(bytes, 0, read);
			count += read;

			// Reports (bytes so far, total) after every 10 reads of up to 4 KB each.
			if (step >= progressStep && listener != null) {
				listener.onPair(count, total);
				step = 0;
			}
		}
		// Any reads since the last report lead to a final (total, total) report. When the read
		// count is an exact multiple of 10, the last in-loop report stands instead.
		if (step != 0 && step < progressStep) {
			if (listener != null) {
				listener.onPair(total, total);
			}
		}

		closeAndNotify(filePath, url);

		return true;
	}

	public void setListener(StringPairCallback listener) {
		this.listener = listener;
	}

	/**
	 * 取消下载，删除残缺文件，关闭流。用于用户主动取消
	 */
	public void cancel() {
		cancelled = true;
	}

	private void cleanupFile(File cacheFile) {
		// Called with no paths, so closeAndNotify sends no completion callback for a cancelled
		// download.
		closeAndNotify();
		
		cacheFile.delete();
	}
	
	private void closeAndNotify(String...paths) {
		try {
			input.close();
			output.flush();
			output.close();

			disconnect();

			// The completion callback gets (file path, url) in that order, and it is skipped if
			// any close throws first.
			if (paths != null && paths.length > 1 && listener != null) {
				listener.onPair(paths[0], paths[1]);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	protected void disconnect() {
		try {
			if (connection != null)
				connection.disconnect();
		} catch (Exception ignore) {
		}
	}

	private String buildLocalPath(final String localDir, final String url) {
		int posLastSplash = url.lastIndexOf("/");
		return localDir + url.substring(posLastSplash);
	}
	
	private String buildPngPath(final String localDir, final String url) {
		return localDir + "/" + Md5Utils.md5WithSalt(url) + ".png";
	}
}
