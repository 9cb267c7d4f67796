/*
 * Saves the page times gathered so far into the pending page report without closing the page. It
 * runs on PageStatistics' executor after flush() has added a record. Under the owner's lock it
 * writes endTime to two preference keys and, once per process, merges records from a report saved
 * by an earlier run. It then rebuilds the report's page array from every in-memory record, stamps
 * the report and saves it to JsonCache and the owner's pendingReport. A resume task that starts a
 * new session later moves this report out.
 */
package cn.jpush.android.notification;

import android.content.Context;

import cn.jpush.android.service.PushService;
import cn.jpush.android.util.JsonCache;
import cn.jpush.android.util.Logger;
import cn.jpush.android.util.PreferenceStore;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * flush() 和 Activity pause的唯一区别是不检查 onResume 事件（在发送page统计消息，其余操作一致）
 */
final class FlushTask implements Runnable {
    final PageStatistics owner;
    final Context context;

    FlushTask(PageStatistics paramPageStatistics, Context paramContext) {
        this.owner = paramPageStatistics;
        this.context = paramContext;
    }

    @Override
    public final void run() {
        long l1 = 0L;
        if (context != null) {
            // The resume tasks clear pendingReport and pageRecords under this same lock, so this
            // rebuild and that clearing do not interleave.
            synchronized (owner.lock) {
                // On first launch the resume tasks read the key at strings[5] to measure the gap
                // since a page last ended.
                PreferenceStore.getInstance().putLong(context,
                        PageStatistics.strings[5], owner.endTime);
                PreferenceStore.getInstance().putLong(context,
                        PageStatistics.strings[7], owner.endTime);

                // The flag is cleared before the check, so the merge is tried only once per
                // process, even when no saved report exists.
                if (owner.needsCacheLoad) {
                    owner.needsCacheLoad = false;
                    // Skipped when the latest resume began a new session, because that resume task
                    // has already moved the saved report out.
                    if ((!owner.needReport ) && (owner.loadPendingReport(context) != null)) {
                        JSONObject localJSONObject = owner.loadPendingReport(context);
                        JSONArray localJSONArray = localJSONObject.optJSONArray(PageStatistics.strings[3]);

                        //待发送信息存在,做缓存处理
                        if (localJSONArray != null) {
                            // Only the first key of each element is read, as page name with its
                            // duration in seconds. Keyless elements are skipped, and an element
                            // whose value is not a long is logged and dropped.
                            ArrayList localArrayList = new ArrayList();
                            for (int i = 0; i < localJSONArray.length(); i++) {
                                try {
                                    JSONObject localJSONObject2 = localJSONArray.optJSONObject(i);
                                    if (localJSONObject2 != null) {
                                        Iterator localIterator = localJSONObject2.keys();
                                        if (localIterator.hasNext()) {
                                            String name = (String)localIterator.next();
                                            long duration = localJSONObject2.getLong(name);
                                            localArrayList.add(new PageRecord(name, duration));
                                        }
                                    }
                                }catch (Exception localException1) {
                                    Logger.logError();
                                }
                            }

                            // Saved records go ahead of the in-memory ones in a fresh list: saved
                            // [A:5] with memory [B:12] gives [A:5, B:12].
                            localArrayList.addAll(owner.pageRecords);
                            owner.pageRecords = new ArrayList();
                            owner.pageRecords.addAll(localArrayList);

                        }
                    }
                }

                JSONObject localJSONObject1 = owner.loadPendingReport(context);
                if (localJSONObject1 == null) {
                    localJSONObject1 = new JSONObject();
                }

                // The array is rebuilt from all records on each run and replaces the old one, so
                // repeated runs do not duplicate entries.
                JSONArray localJSONArray1 = new JSONArray();
                for (int i = 0; i < owner.pageRecords.size(); i++) {
                    PageRecord localPageRecord = (PageRecord)owner.pageRecords.get(i);
                    JSONObject localJSONObject3 = new JSONObject();
                    try {
                        localJSONObject3.put(localPageRecord.name, localPageRecord.duration);
                        localJSONArray1.put(localJSONObject3);
                    } catch (JSONException localJSONException) {
                    }
                }
                if (localJSONArray1.length() > 0) {
                    try {
                        localJSONObject1.put(PageStatistics.strings[3], localJSONArray1);
                    } catch (JSONException localJSONException) {
                    }
                }

                if (localJSONObject1.length() > 0) {
                    try {
                        // Session length in seconds, counted from the start time buildReport
                        // stored. A stored 100000 ms and an endTime of 190500 ms give 90; with
                        // nothing stored it counts from 0.
                        long l2 = PreferenceStore.getInstance().getLong(context, PageStatistics.strings[4], 0);
                        l2 = (owner.endTime - l2) / 1000L;
                        localJSONObject1.put(PageStatistics.strings[8], l2);
                        long l3 = System.currentTimeMillis();
                        // serverTime plus the absolute gap in seconds between now and localTime.
                        // Example: serverTime 1000, localTime 500 and now 560000 ms give 1060.
                        localJSONObject1.put(PageStatistics.strings[10], PushService.serverTime + Math.abs(l3 / 1000L - PushService.localTime));
                        localJSONObject1.put(PageStatistics.strings[9], owner.signature);

                        // Any failure in this block is swallowed, so the report may be saved with
                        // only the fields written before it.
                        PageStatistics.addDeviceInfo(localJSONObject1);
                    } catch (Exception localException2) {
                    }

                    owner.pendingReport = localJSONObject1;
                    if (owner.pendingReport != null) {
                        try {
                            JsonCache.putRecordSize(context, owner.pendingReport.toString().getBytes(PageStatistics.strings[2]).length);
                        } catch (UnsupportedEncodingException localUnsupportedEncodingException) {
                        }
                    }
                    JsonCache.put(context, PageStatistics.strings[6], localJSONObject1);
                }
            }
        }
    }
}
