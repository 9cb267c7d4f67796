/*
 * View contract that shows a photo from a path or hides it.
 */
package com.bm.presentation.view.user;

public interface PhotoView {
    void showPhoto(String path);
    void hidePhoto();
}
