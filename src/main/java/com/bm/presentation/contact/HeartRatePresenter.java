/*
 * Presents live heart rate measuring and saving for a HeartRateView. onStart and onStop start and
 * stop measuring on the view. saveRecord remembers the model, converts it with modelMapper.unmap
 * and saves it asynchronously, sending the response to a ResultConsumer created with this
 * presenter. handleSaveResult chooses one of two messages by code 601. submitRecord hands the
 * remembered model back to the view, so it depends on an earlier saveRecord call; before that call
 * the model is null.
 */
package com.bm.presentation.contact;

import com.bm.common.mapper.TwoWayMapper;
import com.bm.data.entity.UniResult;
import com.bm.data.repository.HeartRateRepository;
import com.bm.app.api.ProductApi;
import com.bm.app.model.HeartRateDto;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.model.IHeartRateModel;
import com.bm.presentation.model.mapper.HeartRateConverter;
import com.bm.presentation.view.measure.HeartRateView;
import com.bm.util.Util2;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class HeartRatePresenter extends BasePresenter<HeartRateView> {

    @Bean(HeartRateConverter.class)
    protected TwoWayMapper<HeartRateDto, IHeartRateModel> modelMapper;
    @Bean(HeartRateRepository.class)
    protected ProductApi heartRateService;
    private static final int PAGE_SIZE = 20;
    /**
     * Last non-null model accepted by saveRecord; read by submitRecord and hasModel, and never
     * cleared in this class.
     */
    private IHeartRateModel model;

    @Override
    protected void onViewSet(HeartRateView view) {
        onAttachView(view);
    }

    protected void onAttachView(HeartRateView view) {

    }

    public void onStart() {
        view.startMeasuring();
    }

    public void onStop() {
        view.stopMeasuring();
    }

    /**
     * The conversion runs on the calling thread before the save request starts; errors from the
     * request go to BaseErrorAction.
     */
    private void saveModel(IHeartRateModel model) {
        HeartRateDto heartRateDto = modelMapper.unmap(model);//bean转换
        Util2.applyAsyncSchedulers(heartRateService.saveHeartRate(heartRateDto))//线程切换
                .doOnTerminate(HeartRateResetAction.getInstance())//终止操作
                .subscribe(ResultConsumer.create(this), BaseErrorAction.getInstance());
    }

    static void resetState() {
    }

    /**
     * A null result or any code other than 601 shows the second message.
     */
    void handleSaveResult(UniResult result) {
        if (result != null && 601 == result.code) {
            view.showMessage("\u4fdd\u5b58\u80ce\u5fc3\u8bb0\u5f55\u6210\u529f");
        } else {
            view.showMessage("\u4fdd\u5b58\u80ce\u5fc3\u8bb0\u5f55\u5931\u8d25");
        }
    }

    /**
     * A null model is ignored: nothing is saved, the stored model keeps its old value and the view
     * is not called.
     */
    public void saveRecord(IHeartRateModel model) {
        if (model != null) {
            this.model = model;
            saveModel(this.model);
            view.stopMeasuring();
            view.setHeartRate(PAGE_SIZE);
        }
    }

    /**
     * Stops measuring first, then passes the stored model, which is null if saveRecord has not yet
     * accepted one.
     */
    public void submitRecord() {
        view.stopMeasuring();
        view.saveRecord(model);
    }

    public void onError() {
        view.setHeartRate(1);
    }

    /**
     * True once saveRecord has received a non-null model.
     */
    public boolean hasModel() {
        return model != null;
    }

}
