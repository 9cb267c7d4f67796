/*
 * Presenter behind a BabyInfoView that validates and saves a baby's details and uploads its
 * avatar. save checks the fields and then commits them through the repository; reset runs the same
 * check but only opens the share dialog. Both network calls keep only responses with code 601 and
 * unwrap their data. Results and errors come back through static bridge methods that the package's
 * Rx callback classes call. Every method casts the shared view field to BabyInfoView, so a view of
 * that type must be set first.
 */
package com.bm.presentation.babyinfo;

import com.bm.app.api.SearchApi;
import com.bm.app.model.BabyShareDto;
import com.bm.common.CommonUtils;
import com.bm.common.mapper.Mapper;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.repository.BabyShareRepository;
import com.bm.presentation.model.IBabyShareModel;
import com.bm.presentation.model.mapper.BabyShareConverter;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.view.babyshare.BabyInfoView;
import com.bm.util.Util2;

import java.util.Map;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

/**
 * 孩子信息presenter
 */
@EBean
public class BabyInfoPresenter extends BasePresenter {
    /**
     * 数据服务
     */
    @Bean(BabyShareRepository.class)
    protected SearchApi babyModel;
    /**
     * 转换器
     */
    @Bean(BabyShareConverter.class)
    protected Mapper<BabyShareDto, IBabyShareModel> shareModel;


    @Override
    protected void onViewSet(Object view) {
        // Narrows the untyped view. Any other view type fails with ClassCastException.
        this.onViewAttached((BabyInfoView) view);
    }

    protected void onViewAttached(BabyInfoView view) {
    }

    /**
     * 保存
     */
    public void save() {
        // Invalid input has already shown a toast inside validateInput, and nothing is sent.
        if (validateInput()) {
            submitBabyInfo();
        }
    }

    /**
     * 校验通过后通知视图
     */
    public void reset() {
        // Same check as save, but a pass only opens the share dialog and sends nothing.
        if (validateInput()) {
            ((BabyInfoView) view).showShareDialog();
        }
    }

    /**
     * 验证输入
     */
    private boolean validateInput() {
        String weight = ((BabyInfoView) view).getWeight();
        String height = ((BabyInfoView) view).getHeight();
        String name = ((BabyInfoView) view).getName();
        String birthday = ((BabyInfoView) view).onSubmit();
        String gender = ((BabyInfoView) view).getSexCode();
        String birthType = ((BabyInfoView) view).getText();

        // allOK starts true and turns false only when the view is online and a field is blank.
        // Example: an empty name while online returns false.
        boolean allOK = true;
        // Without a network (the view has told the user), the fields are not checked.
        if(((BabyInfoView) view).isNetworkConnected()) {
            if (CommonUtils.isBlank(birthday) || CommonUtils.isBlank(gender)
                    || CommonUtils.isBlank(weight) || CommonUtils.isBlank(height)
                    || CommonUtils.isBlank(name) || CommonUtils.isBlank(birthType)) {
                ((BabyInfoView) view).showToast("请输入完整的宝贝信息");
                allOK = false;
            }
        }

        return allOK;
    }

    /**
     * 提交保存宝贝信息
     */
    private void submitBabyInfo() {
        // Fields are read from the view again at submit time. A response whose code is not 601 is
        // filtered out, so neither the success message nor the failure message appears.
        // commitShare takes (user id, name, birthday, sex, height, weight, baby id, image).
        Util2.applyAsyncSchedulers(babyModel.commitShare(((BabyInfoView) view).getText(),
                        ((BabyInfoView) view).getName(), ((BabyInfoView) view).onSubmit(),
                        ((BabyInfoView) view).getSexCode(), ((BabyInfoView) view).getHeight(),
                        ((BabyInfoView) view).getWeight(), ((BabyInfoView) view).getUid(),
                        ((BabyInfoView) view).getHeadPath()))
                .filter(ValidSaveFunc.get())
                .map(ExtractBabyInfoFunc.get())
                .doOnError(SaveErrorConsumer.create(this))
                .subscribe(SaveResultConsumer.create(this), SaveErrorPrinter.get());
    }

    /**
     * 上传头像
     */
    public void uploadAvatar(String avatar) {
        // The single path goes in a one-element array. doOnSubscribe shows progress at the start,
        // and doOnTerminate hides it after completion or error. A non-601 response is dropped, so
        // no toast appears.
        Util2.applyAsyncSchedulers(babyModel.uploadShareFiles(new String[]{avatar}, ((BabyInfoView) view).getShareView()))
                .filter(IsSaveSuccessFunc.get())
                .map(ExtractAvatarMapFunc.get())
                .doOnError(UploadErrorConsumer.create(this))
                .doOnSubscribe(ShowSaveViewAction.create((BabyInfoView) view))
                .doOnTerminate(ResetViewAction.create((BabyInfoView) view))
                .subscribe(AvatarConsumer.create(this), AvatarErrorPrinter.get());
    }

    static Boolean isUploadSuccess(UniResultSingleData x) {
        return x != null && 601 == x.code;
    }

    static Map extractAvatarMap(UniResultSingleData x) {
        // Unchecked cast. Data that is not a Map throws in the map step, and the error then
        // reaches UploadErrorConsumer.
        return (Map) x.data;
    }

    private void showUploadError(Throwable thr) {
        ((BabyInfoView) view).showToast("上传头像失败");
    }

    private void showAvatar(Map info) {
        // The response map must carry baby_img. If it is absent, the upload counts as failed and
        // the head path stays unchanged.
        if (info.containsKey("baby_img")) {
            String url = (String) info.get("baby_img");
            ((BabyInfoView) view).setHeadPath(url);
        } else {
            ((BabyInfoView) view).showToast("上传头像失败");
        }
    }

    static Boolean isSaveSuccess(UniResultSingleData x) {
        return x != null && 601 == x.code;
    }

    static BabyShareDto extractBabyInfo(UniResultSingleData x) {
        // Unchecked cast. Data of another type throws in the map step, and the error then reaches
        // SaveErrorConsumer.
        return (BabyShareDto) x.data;
    }

    private void showSaveError(Throwable thr) {
        ((BabyInfoView) view).showToast("保存失败");
    }

    private void showSaveResult(BabyShareDto share) {
        // A 601 response with null data reaches here and shows the failure toast.
        if (share != null) {
            ((BabyInfoView) view).setModel(shareModel.map(share));
            ((BabyInfoView) view).showToast("保存成功");
        } else {
            ((BabyInfoView) view).showToast("保存失败");
        }
    }

    /**
     * These static bridges let the package-private callback classes reach the private handlers.
     */
    static void onSaveResult(BabyInfoPresenter presenter, BabyShareDto share) {
        presenter.showSaveResult(share);
    }

    static void onSaveError(BabyInfoPresenter presenter, Throwable thr) {
        presenter.showSaveError(thr);
    }

    static void onAvatarUploaded(BabyInfoPresenter presenter, Map info) {
        presenter.showAvatar(info);
    }

    static void onUploadError(BabyInfoPresenter presenter, Throwable thr) {
        presenter.showUploadError(thr);
    }
}
