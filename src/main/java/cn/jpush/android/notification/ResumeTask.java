/*
 * Runs after onActivityResume to decide whether a new session has begun, and if so passes the
 * session-start report and any saved page report to JsonCache.putReports. The decision, stored in
 * needReport, steers later pause and flush tasks. Nothing happens while PushConfig.sdkEnabled is
 * false.
 */
package cn.jpush.android.notification;

import android.content.Context;

import cn.jpush.android.PushConfig;
import cn.jpush.android.service.PushService;
import cn.jpush.android.util.JsonCache;
import cn.jpush.android.util.Logger;
import cn.jpush.android.util.PreferenceStore;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

final class ResumeTask implements Runnable {
    final PageStatistics owner;
    final Context context;

    ResumeTask(PageStatistics paramPageStatistics, Context paramContext) {
        this.owner = paramPageStatistics;
        this.context = paramContext;
    }

    @Override
    public final void run()
  {
    long l;
    boolean report = false;
    if (PushConfig.sdkEnabled) {
      if (this.owner.firstLaunch) {
        this.owner.firstLaunch = false;
        Logger.logDebug();

        // A missing saved end time (-1) always starts a session. Example: interval 30, saved end
        // 100000 ms and startTime 131000 ms give 31000 > 30000, a new session.
        l = PreferenceStore.getInstance().getLong(this.context,PageStatistics.strings[5], -1L);
        if ((l == -1L) || (this.owner.startTime - l > 1000 * this.owner.sessionInterval))
          report = true;
      } else {
          // After the first run, the gap is taken from the in-memory endTime.
          if (this.owner.startTime - this.owner.endTime > 1000 * this.owner.sessionInterval)
              report = true;
      }
      this.owner.needReport = report;

      if (this.owner.needReport) {
        Logger.logDebug();
        JSONArray localJSONArray = new JSONArray();
        // buildReport also stores startTime for the pause tasks' session length; a null result is
        // left out.
        JSONObject localJSONObject1 = this.owner.buildReport(this.context, this.owner.startTime);

        if (localJSONObject1 != null) {
            localJSONArray.put(localJSONObject1);
        }

        JSONObject localJSONObject2;
        synchronized (this.owner.lock) {
            // A non-empty saved report is marked, re-stamped, cleared from cache and memory, and
            // its records dropped, all under the lock so no pause task rebuilds it meanwhile.
            localJSONObject2 = this.owner.loadPendingReport(this.context);
            if ((localJSONObject2 != null) && (localJSONObject2.length() > 0)) {
                try {
                    localJSONObject2.put(PageStatistics.strings[16], PageStatistics.strings[17]);
                    l = PushService.serverTime + Math.abs(System.currentTimeMillis() / 1000L - PushService.localTime);
                    localJSONObject2.put(PageStatistics.strings[10], l);
                } catch (Exception e) {
                }

                JsonCache.put(this.context, PageStatistics.strings[6], null);
                this.owner.pendingReport = null;
                this.owner.pageRecords = new ArrayList<PageRecord>();
            }
        }
        if ((localJSONObject2 != null) && (localJSONObject2.length() > 0)) {
            localJSONArray.put(localJSONObject2);
        }

        // Session-start report first, then the previous report if one existed.
        JsonCache.putReports(this.context, localJSONArray);
      } else {
        // Same session: keep the signature from its start so later pause reports carry it.
        this.owner.signature = PreferenceStore.getInstance().getString(this.context, PageStatistics.strings[9], null);
      }
    }
  }
}
