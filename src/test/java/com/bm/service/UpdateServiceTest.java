/*
 * Checks that the update service shows the update dialog only once the update agent offers a newer
 * version. It runs first with nothing offered, then with a version and its notes offered. The
 * offered update is held statically on the agent, so tearDown clears it to keep it from reaching
 * other tests.
 */
package com.bm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.bm.TestApp;
import com.example.beautifulmumu.R;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Update check: no prompt while the update service offers nothing, the update dialog once it offers a newer version. */
@RunWith(RobolectricTestRunner.class)
public class UpdateServiceTest {

    @After
    public void tearDown() {
        UmengUpdateAgent.setOfferedUpdate(null);
    }

    @Test
    public void showsTheDialogForANewerVersion() {
        Robolectric.buildService(UpdateService_.class).create();
        UpdateService.checkUpdate();
        // This poll's result is not asserted; it only gives a dialog time to appear, so the next
        // assertion can show that none did.
        TestApp.runUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertNull(ShadowDialog.getLatestDialog());

        UmengUpdateAgent.setOfferedUpdate(new UpdateResponse("2.0.0", "孕期相册支持多张上传"));
        UpdateService.checkUpdate();
        assertTrue(TestApp.runUntil(() -> ShadowDialog.getLatestDialog() != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's content view must carry both the offered version and its release notes.
        String text = ((TextView) dialog.findViewById(R.id.umeng_update_content)).getText().toString();
        assertTrue(text, text.contains("2.0.0"));
        assertEquals(true, text.contains("孕期相册支持多张上传"));
    }
}
