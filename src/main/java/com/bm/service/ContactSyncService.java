/*
 * Keeps the local friend list in step with the server, one page at a time. A
 * ContactSynchronizeEvent triggers syncContacts, which asks the API for the friend count and fills
 * taskQueue with one SyncTask per page of BATCH_SIZE. SyncQueueThread, started in onCreate, drains
 * the queue into ThreadPool as SyncRetryRunnable jobs, then waits on lock until more tasks arrive
 * or running turns false. A page fetched successfully posts ContactSynchronizedEvent. A failed
 * page grows its task's delay and is put back on the queue through handler after that delay.
 */
package com.bm.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import com.app.shell.BmApplication;
import com.bm.app.api.ContactApi;
import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.entity.event.ContactSynchronizeEvent;
import com.bm.data.entity.event.ContactSynchronizedEvent;
import com.bm.data.repository.ContactDoctorRepository;
import com.bm.util.Util2;
import com.bm.util.ThreadPool;

import de.greenrobot.event.EventBus;

import java.util.Map;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingDeque;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EService;

@EService
public class ContactSyncService extends Service {
	@App
	protected BmApplication app;
	private static final int BATCH_SIZE=100;
	@Bean(ContactDoctorRepository.class)
	protected ContactApi syncService;
	/**
	 * Shared by syncContacts, the queue thread and requeue; every add, clear and drain happens
	 * inside synchronized(taskQueue).
	 */
	private final Queue<SyncTask> taskQueue = new LinkedBlockingDeque<SyncTask>();
	private final Object lock = new Object();
	//线程运行标识
	private boolean running = false;
	private Handler handler = new Handler();

	@Override
	public IBinder onBind(Intent intent) {
		return new LocalBinder();
	}

	@Override
	public void onCreate() {
		// 注册监听
		Util2.registerBus(this);
		running = true;
		new SyncQueueThread().start();
		super.onCreate();
	}

	/**
	 * 同步好友请求
	 */
	public void onEvent(ContactSynchronizeEvent event) {
		syncContacts();
	}

	/**
	 * 同步联系人
	 */
	@Background
	public void syncContacts() {
		String uid = app.getUid();
		if(CommonUtils.isBlank(uid)){
			return;
		}
		//计算需要同步的
		int count=countFriends(uid);
		Debugger.print("好友数量:"+count);
		if(count==0){
			Debugger.print("不需要进行好友同步");
			return;
		}
		//按照100来分批
		int taskCount = (count / BATCH_SIZE + 1);
		Debugger.print("同步任务数量:"+taskCount);
		//放入队列
		synchronized (taskQueue){
			// Clearing first drops pages still queued from an earlier sync, so a new request
			// starts again from page 1. Retries already waiting on handler still requeue later.
			taskQueue.clear();
			for(int i=1;i<=taskCount;i++){
				SyncTask st=new SyncTask(uid,i,BATCH_SIZE);
				taskQueue.add(st);
			}
		}
		synchronized (lock) {
			lock.notify();
		}
	}

	@Override
	public void onDestroy() {
		Util2.unregisterBus(this);
		// The queue thread checks this flag before it waits on lock and after it wakes.
		synchronized (lock) {
			running = false;
			lock.notify();
		}
		super.onDestroy();
	}

	/**
	 * 计算朋友的数量
	 */
	private int countFriends(String uid) {
		//RxJava
		return syncService
				.countContacts(uid)
				.filter(SuccessResultFilter.getInstance())
				.map(ResultDataMapper.getInstance())
				.filter(HasCountFilter.getInstance())
				.map(CountMapper.getInstance())
				.onErrorReturn(ErrorToZeroMapper.getInstance())
				.firstOrDefault(0)
				.toBlocking()
				.first();
	}
	/**
	 * These static helpers back the singleton filter and mapper classes used in countFriends. A
	 * reply with code 601 is kept and its data read as a Map, and a Map holding "count" yields
	 * that Integer. Any error or empty stream becomes 0, which makes syncContacts return without
	 * queuing tasks.
	 */
	static Boolean isSuccess(UniResultSingleData result) {
		return result != null && 601 == result.code;
	}

	static Map extractData(UniResultSingleData result) {
		return (Map) result.data;
	}

	static Boolean hasCount(Map map) {
		return map != null && map.containsKey(COUNT_KEY);
	}

	private static final String COUNT_KEY = "count";

	static Integer getCount(Map map) {
		return (Integer) map.get(COUNT_KEY);
	}
	static Integer zeroOnError(Throwable e) {
		return 0;
	}
	public class LocalBinder extends Binder {
		public ContactSyncService getService() {
			return ContactSyncService.this;
		}
	}

	/**
	 * 同步任务
	 *
	 */
	class SyncTask {
		public SyncTask(String uid, int page, int knum) {
			this.payload = uid;
			this.page = page;
			this.pageSize = knum;
		}

		public int page;
		public int pageSize;
		public String payload;
		/**
		 * Cumulative retry wait in milliseconds. Every failure adds to it and nothing resets it.
		 */
		public int delay=0;
	}

	/**
	 * 同步队列线程，有数据的时候运行，没有数据的时候停止
	 *
	 */
	class SyncQueueThread extends Thread {
		@Override
		public void run() {
			while (running) {
				SyncTask task;
				synchronized (taskQueue) {
					while (null != (task = taskQueue.poll())) {
						SyncRetryRunnable retryRunnable = new SyncRetryRunnable(task);
						ThreadPool.execute(retryRunnable);
					}
				}

				try {
					synchronized (lock) {
						// The thread waits only while the queue is empty, so tasks added between
						// the drain and this check are picked up without needing a notify.
						while (running && taskQueue.isEmpty()) {
							lock.wait();
						}
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			super.run();
		}
	}

	class SyncRetryRunnable implements Runnable {
		private SyncTask task;
		/**
		 * Each failure adds 5 minutes, and a 210 code adds 30. A task that fails twice and then
		 * gets 210 waits 5, then 10, then 40 minutes.
		 */
		private static final long SHORT_RETRY_DELAY_MS =5*60*1000;
		private static final long LONG_RETRY_DELAY_MS = 30*60*1000;

		public SyncRetryRunnable(SyncTask task) {
			this.task = task;
		}

		@Override
		public void run() {
			//调用RxJava来实现
			syncService
					.listContacts(app.getUid(), task.page, task.pageSize, true)
					.subscribe(UniResult->handleResult(UniResult),throwable->handleError(throwable));
		}

		private void handleError(Throwable throwable) {
			task.delay+=SHORT_RETRY_DELAY_MS;
			Debugger.print("同步任务发生错误-1,插入任务到队列并延迟:"+task.delay);
			//插入到队列, 稍后处理
			scheduleDelayed(task.delay);
		}

		private void handleResult(UniResult uniResult) {
			if(uniResult==null){
				task.delay+=SHORT_RETRY_DELAY_MS;
				Debugger.print("同步任务发生错误-1,插入任务到队列并延迟:"+task.delay);
				//插入到队列, 稍后处理
				scheduleDelayed(task.delay);
				return;
			}
			switch (uniResult.code){
				// 601 is the same success code isSuccess checks. Each completed page posts its own
				// ContactSynchronizedEvent, so a 3-page sync posts three.
				case 601:
					Debugger.print("同步任务执行完毕:" + Util2.toJson2(task));
					//应该更新
					EventBus.getDefault().post(new ContactSynchronizedEvent());
					break;
				// Only code 210 gets the 30-minute step; any other code, a null reply or a stream
				// error adds 5 minutes.
				case 210:
					task.delay+=LONG_RETRY_DELAY_MS;
					Debugger.print("同步任务发生错误210,插入任务到队列并延迟:"+task.delay);
					//插入到队列, 稍后处理
					scheduleDelayed(task.delay);
					break;
				default:
					task.delay+=SHORT_RETRY_DELAY_MS;
					Debugger.print("同步任务发生错误-1,插入任务到队列并延迟:"+task.delay);
					//插入到队列, 稍后处理
					scheduleDelayed(task.delay);
					break;
			}

		}

		private void scheduleDelayed(long delay) {
			handler.postDelayed(()->requeue(),delay);
		}

		/**
		 * Runs on handler's thread once the delay has passed. It puts the same task object, with
		 * its grown delay, back on the queue and wakes the queue thread.
		 */
		void requeue() {
			synchronized (taskQueue){
				taskQueue.add(task);
			}
			synchronized (lock){
				lock.notify();
			}
		}
	}
}
