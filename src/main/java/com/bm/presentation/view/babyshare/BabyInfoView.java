/*
 * Pure interface: the presenter reads the edited fields through these getters and pushes results
 * back through setModel, the progress calls, showToast and showShareDialog.
 */
package com.bm.presentation.view.babyshare;

import com.bm.callback.ProgressListener;
import com.bm.presentation.model.IBabyShareModel;

/**
 * The baby profile screen as BabyInfoPresenter drives it: the values being edited, the saved
 * baby, the avatar upload and the share that follows a valid, unchanged profile.
 */
public interface BabyInfoView {
    /** The signed-in user's id. */
    String getText();
    /** The saved baby's id; blank until the baby is saved. */
    String getUid();
    String getName();
    /** The date and time of birth. */
    String onSubmit();
    /** "1" for a boy, "0" for a girl. */
    String getSexCode();
    /**
     * Height and weight come back as text, so any parsing or range check happens outside this
     * interface.
     */
    String getHeight();
    String getWeight();
    String getHeadPath();
    void setHeadPath(String path);
    /** Checks the network, telling the user when it is down. */
    boolean isNetworkConnected();
    ProgressListener getShareView();
    void setModel(IBabyShareModel model);
    void showProgress();
    void hideProgress();
    void showShareDialog();
    void showToast(String message);
}
