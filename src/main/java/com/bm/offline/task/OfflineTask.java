package com.bm.offline.task;

import android.content.Context;

/**
 * A unit of deferred work; callers ask canExecute before running execute.
 */
public interface OfflineTask {

    /**
     * True when execute has items to process.
     */
    boolean canExecute(Context context);

    /**
     * 任务名称
     * @return 任务名称
     */
    String getTaskName();

    /**
     * 执行任务
     * @param context
     */
    void execute(Context context);
}
