/*
 * Runs submitted Runnables on one static pool whose threads come from a factory that names them
 * with a shared prefix, gives them normal priority and makes them non-daemon.
 */
package com.bm.util;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPool {
	private static int CORE_POOL_SIZE = 5; // 核心池的大小，默认线程池中开始时设置几个类
    private static int MAX_POOL_SIZE = 100; // 线程池最大线程数     
    /**
     * This queue has no capacity bound, so the executor never finds it full and starts no threads
     * past the five core ones; the limit of 100 and the zero keep-alive do not come into play, and
     * waiting tasks run in FIFO order.
     */
    private static BlockingQueue<Runnable> workQueue = new LinkedBlockingDeque<Runnable>(); 
    // 先进先出原则
    private static ThreadPoolExecutor executor = new ThreadPoolExecutor(CORE_POOL_SIZE, 
    		MAX_POOL_SIZE, 0, TimeUnit.MILLISECONDS, workQueue, 
    		new NamedThreadFactory(Thread.NORM_PRIORITY, "uil-pool-")); 
	
	private ThreadPool() {
	}

	public static void execute(Runnable task) {
		executor.execute(task);
	}

	private static class NamedThreadFactory implements ThreadFactory {

		/**
		 * Static, so each factory built gets its own number in its thread names.
		 */
		private static final AtomicInteger poolNumber = new AtomicInteger(1);
		private final ThreadGroup group;
		private final AtomicInteger threadNumber = new AtomicInteger(1);
		private final String namePrefix;
		private final int priority;

		NamedThreadFactory(int priority, String threadNamePrefix) {
			this.priority = priority;
			group = Thread.currentThread().getThreadGroup();
			// 设置线程名称的前缀
			namePrefix = threadNamePrefix + poolNumber.getAndIncrement() + "-thread-";
		}

		@Override
		public Thread newThread(Runnable r) {
			// Names run uil-pool-1-thread-1, uil-pool-1-thread-2 and so on for the one factory
			// here; a stack size of 0 asks for no particular size.
			Thread thread = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);
			if (thread.isDaemon()) {
				thread.setDaemon(false);
			}
			thread.setPriority(priority);
			return thread;
		}

	}
}
