/*
 * Submits a diagnosis booking built from the attached detail view's fields and reports the
 * server's answer back to that view. submitBooking clears the view's loading flag, sends ten
 * values read from the view to the injected OrderApi, and subscribes on Util2's async schedulers.
 * When the request ends, by success or error, ShowLoadingAction sets the flag true again through
 * showLoading. A result goes to showBookingResult, and an error is printed by PrintErrorAction.
 */
package com.bm.presentation.booking;

import com.bm.app.api.OrderApi;
import com.bm.data.entity.UniResult;
import com.bm.data.repository.HospitalRepository;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.view.doctor.DiagnosisDetailView;
import com.bm.util.Util2;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class BookingPresenter extends BasePresenter{

    @Bean(HospitalRepository.class)
    protected OrderApi bookingRepository;

    @Override
    protected void onViewSet(Object view) {
        initView((DiagnosisDetailView) view);
    }

    protected void initView(DiagnosisDetailView view) {

    }

    /**
     * The ten arguments go in a fixed order, and the five text properties are cast to String, so
     * each must hold a String or null.
     */
    public void submitBooking() {
        DiagnosisDetailView detailView = (DiagnosisDetailView) view;
        // The flag stays false while the request is in flight and is set back to true in
        // showLoading once it terminates.
        detailView.getLoadingState().set(false);
        Observable observable = bookingRepository.bookDiagnosis(
                (String) detailView.getText().getIdProperty().get(),
                (String) detailView.getText().getCodeProperty().get(),
                detailView.getName2(),
                detailView.onSubmit(),
                detailView.getTime(),
                (String) detailView.getText().getTypeProperty().get(),
                detailView.getStatus(),
                (String) detailView.getText().getNameProperty().get(),
                (String) detailView.getText().getHospitalProperty().get(),
                (String) detailView.getText().getPriceProperty().get()
        );
        Util2.applyAsyncSchedulers(observable)
                .doOnTerminate(ShowLoadingAction.create(this))
                .subscribe(BookingResultAction.create(this),
                        PrintErrorAction.getInstance());
    }

    void showLoading() {
        ((DiagnosisDetailView) view).getLoadingState().set(true);
    }

    /**
     * Three outcomes: code 601 shows a fixed success message and re-shows the view's text as the
     * diagnosis; any other code shows the server's message; a null result shows a fixed failure
     * message.
     */
    void showBookingResult(UniResult result) {
        DiagnosisDetailView detailView = (DiagnosisDetailView) view;
        if (result != null) {
            if (601 == result.code) {
                detailView.showMessage("预约成功");
                detailView.showDiagnosis(detailView.getText());
            } else {
                detailView.showMessage(result.message);
            }
        } else {
            detailView.showMessage("预约失败");
        }
    }
}
