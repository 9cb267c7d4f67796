/*
 * Method signatures only: the implementing screen owns the list, the menu and the loading state,
 * and decides what the add flag of updateAlbumList changes.
 */
package com.bm.presentation.view.album;

import com.bm.presentation.model.IAlbumModel;

import java.util.List;

/**
 * The album list screen as AlbumPresenter drives it.
 */
public interface AlbumView {
    String getText();
    int getAlbumCount();
    void refreshAlbumList();
    void updateAlbumList(List<IAlbumModel> data, boolean add);
    void onItemRemoved(int position);
    void showMessage(String message);
    void hideLoading();
    void showMenu();
    void hideMenu();
    void onCameraSelected();
    void onAlbumSelected();
}
