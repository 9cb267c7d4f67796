/*
 * Presenter for a photo upload screen: uploadAlbum sends the category, description, user fields
 * and image files through the PageApi, with optional progress listeners, and wires view callbacks
 * around the request. The other public methods relay menu and picker events to the
 * UploadPhotoView, and onUploadResult and showUploadError report the outcome.
 */
package com.bm.presentation.album;

import com.bm.app.api.PageApi;
import com.bm.callback.ProgressListener;
import com.bm.common.CommonUtils;
import com.bm.data.entity.UniResult;
import com.bm.data.repository.AlbumRepository;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.view.album.UploadPhotoView;
import com.bm.util.Util2;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class UploadAlbumPresenter extends BasePresenter {

    private static final String TAG = "UploadAlbumPresenter";

    @Bean(AlbumRepository.class)
    protected PageApi dataService;

    @Override
    protected void onViewSet(Object view) {
        bindView((UploadPhotoView) view);
    }

    protected void bindView(UploadPhotoView uploadView) {

    }

    public void showUploadProgress() {
        ((UploadPhotoView) view).showPhotoMenu();
    }

    public void uploadAlbum(String cate, String desc, String uid, String username, String[] imageFiles, ProgressListener... listeners) {
        // doOnSubscribe shows progress as the request starts, and doOnTerminate calls onSubmit on
        // success or error. doOnError shows the failure message before ErrorPrinter receives the
        // throwable.
        Util2.applyAsyncSchedulers(dataService.uploadAlbum(cate, desc, uid, username, imageFiles, listeners))
                .doOnSubscribe(UploadStartAction.create((UploadPhotoView) view))
                .doOnTerminate(UploadEndAction.create((UploadPhotoView) view))
                .doOnError(UploadErrorHandler.create(this))
                .subscribe(ShareResultConsumer.create(this), ErrorPrinter.get());
    }

    void showUploadError(Throwable throwable) {
        ((UploadPhotoView) view).showMessage("发布失败");
    }

    void onUploadResult(UniResult uniResult) {
        // Success needs a non-null result with code 601; the view then gets a success message and
        // onCancel.
        if (uniResult != null && 601 == uniResult.code) {
            ((UploadPhotoView) view).showMessage("发布成功");
            ((UploadPhotoView) view).onCancel();
        } else {
            ((UploadPhotoView) view).showMessage("发布失败");
        }
    }

    public void hideUploadProgress() {
        ((UploadPhotoView) view).onCameraPicked();
    }

    public void showUploadSuccess() {
        ((UploadPhotoView) view).onAlbumPicked();
    }

    public void showUploadRetry() {
        ((UploadPhotoView) view).onMenuCancelled();
    }

    public void showUploadMessage(String message) {
        // Blank messages are skipped, so no empty thumbnail is added.
        if (!CommonUtils.isBlank(message)) {
            ((UploadPhotoView) view).addPhotoThumbnail(message);
        }
    }
}
