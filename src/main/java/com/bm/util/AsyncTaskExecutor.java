/*
 * Starts an AsyncTask with the given parameters, on a shared cached thread pool from Honeycomb
 * onward.
 */
package com.bm.util;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncTaskExecutor {
	
	/**
	 * A cached pool reuses idle threads and creates new ones on demand, so tasks submitted here
	 * run in parallel rather than one after another.
	 */
	private static ExecutorService executor = Executors.newCachedThreadPool();
	
	@SuppressLint("NewApi")
	public static <T> void executeAsyncTask(AsyncTask<T, ?, ?> asyncTask, T... params) {
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			asyncTask.executeOnExecutor(executor, params);
		} else {
			// Older platforms lack executeOnExecutor, so the task's own execute path is used.
			asyncTask.execute(params);
		}
	}
}
