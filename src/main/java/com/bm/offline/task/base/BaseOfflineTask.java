/*
 * Base for offline tasks that upload locally stored records, each implementing HasSended, and mark
 * each uploaded record as sent. canExecute and execute both call prepare first and then act only
 * when the item list is non-null and non-empty. Subclasses supply the per-item upload and a Dao
 * data source.
 */
package com.bm.offline.task.base;

import android.content.Context;

import com.bm.common.Debugger;
import com.bm.data.dao.api.Dao;
import com.bm.data.entity.interfaces.HasSended;
import com.bm.offline.task.OfflineTask;

import java.util.List;

public abstract class BaseOfflineTask<T extends HasSended> implements OfflineTask {

    private List<T> items;

    @Override
    public boolean canExecute(Context context) {
        prepare(context);

        try {
            if (items != null && items.size() > 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void execute(Context context) {
        prepare(context);
        if (items == null || items.size() == 0) return;

        Debugger.print("执行离线任务,离线任务数量:" + items.size());

        for (T item : items) {
            uploadItem(context, item);
        }

        Debugger.print("执行离线任务完成");
    }

    /**
     * An item is marked as sent only when upload returns true, so a failed upload leaves its flag
     * unchanged.
     */
    protected void uploadItem(Context context, T item) {
        if (upload(item)) {
            Debugger.print("上传完成，更新记录状态");
            item.setSended(true);
        }
    }

    private void prepare(Context context) {
    }

    protected abstract boolean upload(T item);

    protected abstract Dao<T> createDataSource(Context context);
}
