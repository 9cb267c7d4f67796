/*
 * Walks the pregnancy album from end to end against the test server with a signed-in user, in
 * Robolectric's native graphics mode. The album starts empty. The header menu's album entry asks
 * for a picked photo, and the returned picture is passed on to the upload screen. Once the upload
 * finishes, its result is handed back to the album, which then lists the photo, opens it in the
 * viewer and deletes it.
 */
package com.bm.ui.album;

import static com.bm.ui.Screens.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bm.TestApp;
import com.example.beautifulmumu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/** Pregnancy album: pick a photo, upload it with a title, see it listed, view it and delete it; in the start command's graphics mode. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumListActivityTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        TestApp.signIn(TestApp.PHONE, TestApp.PASSWORD);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void uploadsViewsAndDeletesAPhoto() throws Exception {
        Activity album = Robolectric.buildActivity(AlbumActivity_.class, new Intent()).setup().get();
        RecyclerView list = (RecyclerView) album.findViewById(R.id.mRecyclerView);
        // The tips view becoming visible marks the empty first load as done.
        assertTrue(TestApp.runUntil(() -> album.findViewById(R.id.tipsView).getVisibility() == View.VISIBLE));

        album.findViewById(R.id.baseheader_func).performClick();
        // The header button opens a popup menu; its album entry starts a picker for a result.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(album).getNextStartedActivityForResult();
        // Answers the picker with a file URI; the album then starts the upload screen for a
        // result, and that intent is taken next.
        shadowOf(album).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(TestApp.picture("picked.png"))));
        Intent uploadIntent = shadowOf(album).getNextStartedActivityForResult().intent;

        Activity upload = Robolectric.buildActivity(UpLoadPhotoActivity_.class, uploadIntent).setup().get();
        // The image grid holds two children once the picked photo is in it.
        assertEquals(2, ((GridLayout) upload.findViewById(R.id.imageContainer)).getChildCount());
        ((EditText) upload.findViewById(R.id.phototitle)).setText("第20周");
        upload.findViewById(R.id.baseheader_func).performClick();
        assertTrue(TestApp.runUntil(upload::isFinishing));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // Robolectric does not deliver the result back by itself, so the upload's result code is
        // handed to the album here; the poll then waits for the single listed photo.
        shadowOf(album).receiveResult(uploadIntent, shadowOf(upload).getResultCode(), null);
        assertTrue(TestApp.runUntil(() -> list.getAdapter().getItemCount() == 1));
        // The list is laid out by hand so that its first row view exists and can be read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.getChildAt(0);
        assertEquals("第20周", ((TextView) row.findViewById(R.id.content)).getText().toString());
        ImageView photo = (ImageView) ((GridLayout) row.findViewById(R.id.images)).getChildAt(0);
        // The image arrives asynchronously, so the test polls for its drawable.
        assertTrue(TestApp.runUntil(() -> photo.getDrawable() != null));

        ((GridLayout) row.findViewById(R.id.images)).getChildAt(0).performClick();
        Activity viewer = Robolectric.buildActivity(ViewImageActivity.class,
                shadowOf(album).getNextStartedActivity()).setup().get();
        // The viewer title shows position over count, so it reads as the first of one photo.
        assertEquals("1/1", ((TextView) viewer.findViewById(R.id.baseheader_title)).getText().toString());

        row.findViewById(R.id.btnDelete).performClick();
        // Deleting asks for confirmation; after the positive button, the list empties and a toast
        // is shown.
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(TestApp.runUntil(() -> list.getAdapter().getItemCount() == 0));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }
}
