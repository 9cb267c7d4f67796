/*
 * Persists page times after onPausePause has recorded a named page, running on PageStatistics'
 * single-thread executor. Holding the owner's lock, it stores endTime for later session checks.
 * Once per process, unless a new session just began, it merges records saved by an earlier run. It
 * then rebuilds the page array, stamps session length, adjusted time, signature and device fields,
 * and keeps the report as pendingReport and in JsonCache.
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

final class PauseNamedTask implements Runnable {
    final PageStatistics owner;
    final Context context;

    PauseNamedTask(PageStatistics paramPageStatistics, Context paramContext) {
        this.owner = paramPageStatistics;
        this.context = paramContext;
    }

    @Override
    public final void run() {
        long l1 = 0L;
        if (this.context != null) {
            // The resume tasks clear the saved report and the record list under this same lock, so
            // the two do not interleave.
            synchronized (this.owner.lock) {
                PreferenceStore.getInstance().putLong(this.context, PageStatistics.strings[5], this.owner.endTime);

                // Both keys get endTime. A first resume task compares the key at strings[5]
                // against the session interval.
                PreferenceStore.getInstance().putLong(this.context, PageStatistics.strings[7], this.owner.endTime);

                // Cleared before use, so only the first pause or flush task of the process
                // attempts the merge.
                if (this.owner.needsCacheLoad) {
                    this.owner.needsCacheLoad = false;
                    if ((!this.owner.needReport) && (owner.loadPendingReport(this.context) != null)){
                        JSONArray localJSONArray = this.owner.loadPendingReport(this.context)
                                .optJSONArray(PageStatistics.strings[3]);
                        if (localJSONArray != null) {
                            ArrayList localArrayList = new ArrayList();
                            // Each element holds a page name and its seconds, and only the first
                            // key is read. A keyless element is skipped, and a non-numeric one is
                            // logged and dropped.
                            for (int i = 0; i < localJSONArray.length(); i++) {
                                try {
                                    JSONObject localJSONObject = localJSONArray.optJSONObject(i);
                                    if (localJSONObject != null) {
                                        Iterator localIterator = localJSONObject.keys();
                                        if (localIterator.hasNext()) {
                                            String str = (String)localIterator.next();
                                            long l2 = localJSONObject.getLong(str);
                                            localArrayList.add(new PageRecord(str, l2));
                                        }
                                    }
                                }catch (Exception localException1) {
                                    Logger.logError();
                                }
                            }

                            // Restored records come before those recorded in this process: saved
                            // [A:5] and memory [B:12] become [A:5, B:12].
                            localArrayList.addAll(this.owner.pageRecords);
                            this.owner.pageRecords = new ArrayList();
                            this.owner.pageRecords.addAll(localArrayList);
                        }
                    }
                }

                JSONObject localJSONObject = this.owner.loadPendingReport(this.context);
                if (localJSONObject == null) {
                    localJSONObject = new JSONObject();
                }

                // The page array is built afresh from every record and overwrites the stored one,
                // so no page appears twice.
                JSONArray localJSONArray = new JSONArray();
                for (int i = 0; i < this.owner.pageRecords.size(); i++) {
                    PageRecord localPageRecord = (PageRecord)this.owner.pageRecords.get(i);
                    JSONObject localJSONObject1 = new JSONObject();
                    try {
                        localJSONObject1.put(localPageRecord.name, localPageRecord.duration);
                        localJSONArray.put(localJSONObject1);
                    } catch (JSONException localJSONException) {
                    }
                }
                if (localJSONArray.length() > 0) {
                    try {
                        localJSONObject.put(PageStatistics.strings[3], localJSONArray);
                    } catch (JSONException localJSONException) {
                    }
                }
                // A report with no earlier fields and no records is neither stamped nor saved.
                if (localJSONObject.length() > 0) {
                    try {
                        l1 = PreferenceStore.getInstance().getLong(this.context,PageStatistics.strings[4], l1);
                        // Seconds from the session start saved by buildReport to this page's end:
                        // 100000 ms and 190500 ms give 90.
                        long l2 = (this.owner.endTime - l1) / 1000L;
                        localJSONObject.put(PageStatistics.strings[8], l2);

                        l1 = System.currentTimeMillis();
                        // Adjusted time is serverTime plus the absolute gap between now in seconds
                        // and localTime, e.g. 1000 + |560 − 500| = 1060.
                        localJSONObject.put(PageStatistics.strings[10],PushService.serverTime + Math.abs(l1 / 1000L - PushService.localTime));

                        localJSONObject.put(PageStatistics.strings[9], this.owner.signature);
                        // Failures in this block are swallowed, leaving the fields written before
                        // the failure.
                        PageStatistics.addDeviceInfo(localJSONObject);
                    }catch (Exception localException2) {
                    }

                    this.owner.pendingReport = localJSONObject;

                    if (this.owner.pendingReport != null) {
                        try {
                            // Stores the report's encoded byte length in the charset named by
                            // strings[2]. An unsupported charset skips only this step.
                            JsonCache.putRecordSize(this.context, this.owner.pendingReport.toString().getBytes(PageStatistics.strings[2]).length);
                        } catch (UnsupportedEncodingException localUnsupportedEncodingException) {
                        }
                    }
                    JsonCache.put(this.context, PageStatistics.strings[6],localJSONObject);
                }
            }
        }
    }
}
