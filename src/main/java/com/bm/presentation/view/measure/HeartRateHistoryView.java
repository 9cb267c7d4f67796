/*
 * Contract for a heart-rate history list exposing a uid, record lists with a refresh flag, single
 * records and an RxProperty loading flag.
 */
package com.bm.presentation.view.measure;

import com.bm.presentation.model.IHeartRateModel;
import com.ogaclejapan.rx.binding.RxProperty;

import java.util.List;

public interface HeartRateHistoryView {
    void showRecords(List<IHeartRateModel> records, boolean isRefresh);

    int getCount();

    void showMessage(String message);

    RxProperty<Boolean> getLoadingState();

    String getUid();

    void refresh();

    void getText();

    void showPosition(int position);

    /**
     * Argument order is record then position, the reverse of the position-first updateItem and
     * updatePackage methods.
     */
    void updateRecord(IHeartRateModel heartRateRecord, int position);

    void showRecord(IHeartRateModel heartRateRecord);
}
