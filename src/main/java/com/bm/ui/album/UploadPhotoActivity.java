/*
 * Builds an album post from a title and up to nine photos and hands it to UploadAlbumPresenter for
 * upload. initViews sets up the header, picker, menu and presenter, then sends the starting photo
 * path to the presenter; thumbnails come back through addPhotoThumbnail into photoGrid, which
 * keeps one fixed last child that is not a photo. The header's upload button checks the network
 * and content, then publish gathers the grid paths, turns non-JPEG files into .jpg copies and
 * calls uploadAlbum with this activity as the progress listener. Progress reaches the dialog on
 * the UI thread, and going back always returns RESULT_OK.
 */
package com.bm.ui.album;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.bm.callback.ContactActions;
import com.bm.callback.ProgressListener;
import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.common.io.FileTypeChecker;
import com.bm.presentation.album.UploadAlbumPresenter;
import com.bm.presentation.view.album.UploadPhotoView;
import com.bm.ui.BaseActivity;
import com.dalneto.ui.components.DimmingPopupWindow;
import com.bm.ui.util.ImagePicker;
import com.bm.util.DateUtils;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_act_uploadalbum)
public class UploadPhotoActivity extends BaseActivity
        implements ContactActions, ProgressListener, UploadPhotoView {

    private static final String LOG_TAG = null;
    private static final String PHOTO_PATH_KEY = "photo_path";
    /**
     * The photoimg check writes this limit as 10 grid children: nine photos plus the fixed last
     * child.
     */
    private static final int MAX_PHOTO_COUNT = 9;
    /**
     * Bits combined by validatePublishContent: text alone gives 1, photos alone give 2, both give
     * 3, and nothing gives FLAG_NONE.
     */
    private static final int FLAG_TEXT_PRESENT = 1;
    private static final int FLAG_IMAGE_PRESENT = (1 << 1);
    private static final int FLAG_NONE = 0;
    private ImagePicker imagePicker;
    private ProgressDialog progressDialog;

    private DimmingPopupWindow menuWindow;
    private View menuView;

    @ViewById(R.id.photoimg)
    protected ImageView photoImage;
    @ViewById(R.id.phototitle)
    protected EditText titleEdit;
    @ViewById
    protected GridLayout photoGrid;
    @SystemService
    protected InputMethodManager inputMethodManager;
    @Bean
    protected UploadAlbumPresenter presenter;

    /**
     * Filled from the intent extra set by start or startForResult2; it becomes the first photo
     * through presenter.showUploadMessage.
     */
    @Extra(PHOTO_PATH_KEY)
    protected String photoPath;

    /**
     * Rejects a null path before building the intent, so the screen never opens without a starting
     * photo.
     */
    public static void start(Context context, String photoPath) {
        CommonUtils.requireNonNull(photoPath, "待发布的图片路径不可为空");
        Intent intent = new Intent(context, UpLoadPhotoActivity_.class);
        intent.putExtra(PHOTO_PATH_KEY, photoPath);
        context.startActivity(intent);
    }

    /**
     * Same as start but started for result, letting the caller react when this screen finishes.
     */
    public static void startForResult2(Activity activity, String photoPath, int requestCode) {
        CommonUtils.requireNonNull(photoPath, "待发布的图片路径不可为空");
        Intent intent = new Intent(activity, UpLoadPhotoActivity_.class);
        intent.putExtra(PHOTO_PATH_KEY, photoPath);
        activity.startActivityForResult(intent, requestCode);
    }

    @AfterViews
    protected void initViews() {
        header.setHeaderTitle("发布相册");
        header.setBackIcon(null, 0, 0);
        header.setBackButtonText(R.string.cancel);
        header.setRightButtonText(R.string.upload);
        // LayoutTransition needs API level 11, so on older devices grid changes happen without
        // animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            LayoutTransition transition = new LayoutTransition();
            photoGrid.setLayoutTransition(transition);
        }
        initImagePicker();
        initMenu();
        presenter.setView(this);
        // The initial photo goes through the presenter like later picks, so it reaches the grid
        // through addPhotoThumbnail.
        presenter.showUploadMessage(photoPath);
    }

    private void initImagePicker() {
        imagePicker = new ImagePicker(this);
        imagePicker.setImageMode(ImagePicker.ImageMode.IMAGE_NORMAL);
        imagePicker.setPickSource(ImagePicker.PickSource.NONE);
        imagePicker.setFileName(getUserToken());
        imagePicker.setPickCallback(this);
    }

    /**
     * Menu buttons only tell the presenter; the presenter then calls back into the view methods
     * that drive the picker or close the menu.
     */
    private void initMenu() {
        menuView = View.inflate(this, R.layout.layout_act_themepublish_menu, null);
        menuView.findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCameraClicked(view);
            }
        });
        menuView.findViewById(R.id.album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAlbumClicked(view);
            }
        });
        menuView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onGuideDismissed(view);
            }
        });
        menuWindow = new DimmingPopupWindow(menuView, LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, true);
    }

    private void onCameraClicked(View view) {
        presenter.hideUploadProgress();
    }

    private void onAlbumClicked(View view) {
        presenter.showUploadSuccess();
    }

    private void onGuideDismissed(View view) {
        presenter.showUploadRetry();
    }

    private void showMenu() {
        if (menuWindow != null) {
            menuWindow.showAtLocation(menuView, Gravity.BOTTOM, 0, 0);
        }
    }

    private void hideMenu() {
        // Dismisses only while the window is showing, so it can be called after every activity
        // result.
        if (menuWindow != null && menuWindow.isShowing()) {
            menuWindow.dismiss();
        }
    }

    /**
     * Each picked image uri goes to the presenter, which adds it to the grid the same way as the
     * starting photo.
     */
    @Override
    public void addContact(String uri) {
        presenter.showUploadMessage(uri);
    }

    @Override
    public void addPhotoThumbnail(String path) {
        // Inserting at childCount - 1 keeps the fixed child last: with 1 child the photo goes to
        // index 0, and with 3 children to index 2.
        int lastIndex = photoGrid.getChildCount();
        final ImageView imageView = createThumbnailView();
        Uri uri = Uri.fromFile(new File(path));
        loadThumbnail(uri.toString(), imageView);
        // collectImagePaths reads this tag back to find the file to upload.
        imageView.setTag(R.id.tag_image_data, path);
        photoGrid.addView(imageView, lastIndex - 1);
        // Tapping a thumbnail removes it from the grid, so the photo count drops and it is left
        // out of the upload.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                photoGrid.removeView(view);
            }
        });
    }

    /**
     * Makes a square 67dp image view, centred in its grid cell, that stretches the picture to fill
     * it.
     */
    public ImageView createThumbnailView() {
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.setGravity(Gravity.CENTER);
        params.width = Util2.dipToPixels(this, 67);
        params.height = Util2.dipToPixels(this, 67);
        imageView.setLayoutParams(params);
        return imageView;
    }

    private void loadThumbnail(String uri, ImageView imageView) {
        com.bm.presentation.Util.ImageLoader.load2(this, uri, imageView);
    }

    /**
     * Handles the header back button, the header upload button and the add-photo image.
     */
    @Click({ R.id.baseheader_back, R.id.baseheader_func, R.id.photoimg }) protected void
    findRootView(View v) {
        switch (v.getId()) {
            case R.id.baseheader_back:
                onBackPressed();
                break;
            case R.id.baseheader_func:
                // Checks run in order: network first, then title or photo present, then at least
                // one photo. A title with no photo passes the second check (flags 1) but stops at
                // the third with a message.
                if (!Util2.ensureNetworkAvailable(this)) return;
                if (validatePublishContent() == FLAG_NONE) return;
                if (photoGrid.getChildCount() <= 1) {
                    showMessage("请选择待发布的相片");
                    return;
                }
                publish();
                break;
            case R.id.photoimg:
                // Ten children mean nine photos and the fixed child, so a tenth photo is refused.
                if (photoGrid.getChildCount() >= 10) {
                    showToast("最多可以添加9张图片");
                    return;
                }
                // Hides the keyboard over the title field before the presenter opens the photo
                // menu flow.
                inputMethodManager.hideSoftInputFromWindow(titleEdit.getWindowToken(), 0);
                presenter.showUploadProgress();
                break;
        }
    }

    @Override
    public void onCameraPicked() {
        imagePicker.showPicker();
        imagePicker.onClick(null, 0);
    }

    @Override
    public void onAlbumPicked() {
        imagePicker.showPicker();
        imagePicker.onClick(null, 1);
    }

    @Override
    public void onMenuCancelled() {
        hideMenu();
    }

    /**
     * Example: an empty title with one photo gives 2 children and returns FLAG_IMAGE_PRESENT; an
     * empty title with only the fixed child returns FLAG_NONE after a toast.
     */
    private int validatePublishContent() {
        int flags = FLAG_NONE;
        if (!TextUtils.isEmpty(Util2.getTrimmedText(titleEdit))) {
            flags |= FLAG_TEXT_PRESENT;
        }
        if (photoGrid.getChildCount() >= 2) {
            flags |= FLAG_IMAGE_PRESENT;
        }
        if (flags == FLAG_NONE) {
            showToast("请输入内容或者选择待发布的相片");
        }
        return flags;
    }

    /**
     * Closes the menu first, then the picker turns camera or gallery results into picked images.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        hideMenu();
        imagePicker.handleActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called when submission finishes; dismisses the progress dialog if one was shown.
     */
    @Override public void onSubmit() {
        if (progressDialog != null) progressDialog.dismiss();
    }

    @Override public void showProgress() {
        // The dialog is kept in a field so updateProgressUi and onSubmit can reach it later.
        progressDialog = Util2.showProgressDialog(this, "正在发布,请稍候...",new int[]{1});
    }

    @Override
    public void showMessage(String errorMessage) {
        showToast(errorMessage);
    }

    @Override
    public void onProgress(long uploaded, long total) {
        Debugger.log("上传进度:" + uploaded + "/" + total, LOG_TAG);
        updateProgressUi(uploaded, total);
    }

    /**
     * The dialog takes int values, so both long counts are narrowed before setMax and setProgress;
     * nothing happens before showProgress has created the dialog.
     */
    @UiThread protected void updateProgressUi(long uploaded, long total) {
        if (progressDialog != null) {
            progressDialog.setMax((int) total);
            progressDialog.setProgress((int) uploaded);
        }
    }

    @Override public void deleteContact(String message) {}

    @Override public void updateContact(String message) {}

    @Override public void renameContact(String filePath) {
        showMessage(filePath);
    }

    @Override public void showPhotoMenu() {
        showMenu();
    }

    /**
     * Sends the user id, trimmed title, today's formatted date, pregnancy weeks as a string and
     * the collected file paths, with this activity receiving progress.
     */
    @Override public void publish() {
        List<String> filePaths = collectImagePaths();
        presenter.uploadAlbum(getUserInfo().getId(),Util2.getTrimmedText(titleEdit),DateUtils.formatDate(new Date()),getApp().getPregnancyWeeks() + "",filePaths.toArray(new String[filePaths.size()]),this);
    }

    @Override
    public void onCancel() {
        onBackPressed();
    }

    /**
     * Stops at childCount - 1 to skip the fixed last child, and skips files that no longer exist.
     * A non-JPEG such as /a/b.png is compressed to /a/b.jpg; if compression fails the original
     * path is kept. A path without a dot makes substring throw.
     */
    @NonNull private List<String> collectImagePaths() {
        List<String> filePaths = new ArrayList<>();
        int childCount = photoGrid.getChildCount();
        for (int i = 0, count = childCount - 1; i < count; ++i) {
            View item = photoGrid.getChildAt(i);
            String path = (String) item.getTag(R.id.tag_image_data);
            File file = new File(path);
            if (file.exists()) {
                if (!FileTypeChecker.isJpeg(file)) {
                    String newPath = path.substring(0, path.lastIndexOf("."))
                            + ".jpg";
                    if (Util2.compressImage(path, newPath)) {
                        path = newPath;
                    }
                }
                filePaths.add(path);
            }
        }
        return filePaths;
    }

    /**
     * Always reports RESULT_OK, even on cancel, so AlbumListActivity reloads whenever this screen
     * closes.
     */
    @Override public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public String getPageName() {
        return "发布相册";
    }
}
