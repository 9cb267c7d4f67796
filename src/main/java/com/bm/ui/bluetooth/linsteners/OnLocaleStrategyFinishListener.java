/*
 * Plain counterpart of OnStrategyFinishListener, with no Binder and no RemoteException.
 */
package com.bm.ui.bluetooth.linsteners;

/**
 * Told in the app when a connection's strategy has finished.
 */
public interface OnLocaleStrategyFinishListener {
    void onStrategyFinish();
}
