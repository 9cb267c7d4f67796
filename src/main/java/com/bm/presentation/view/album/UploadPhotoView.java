/*
 * Method signatures only: thumbnails, the camera-or-album menu, publishing with progress, messages
 * and cancel, all carried out by the implementing screen.
 */
package com.bm.presentation.view.album;

/**
 * The photo upload screen as UploadAlbumPresenter drives it.
 */
public interface UploadPhotoView {
    void addPhotoThumbnail(String path);
    void showPhotoMenu();
    void onCameraPicked();
    void onAlbumPicked();
    void onMenuCancelled();
    void publish();
    void showProgress();
    void onSubmit();
    void showMessage(String message);
    void onCancel();
}
