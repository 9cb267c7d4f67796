/*
 * Presents the user info screen over UserInfoView and a CityApi repository. Setting the view
 * starts a listCities request that fills the view. submit() validates the input, then saves the
 * fields through completeCityInfo. uploadFile sends a file path to fetchCityUser. Each request
 * runs through Util2.applyAsyncSchedulers and reports back through callback classes in this
 * package, which call the package-private handlers here.
 */
package com.bm.presentation.userinfo;

import com.bm.app.api.CityApi;
import com.bm.common.CommonUtils;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.entity.UserInfo;
import com.bm.data.repository.AccountRepository;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.view.userinfo.UserInfoView;
import com.bm.util.Util2;

import java.io.File;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class UserInfoPresenter extends BasePresenter {

    /**
     * Declared as CityApi but injected as AccountRepository. UserInfoPresenterImpl assigns it by
     * hand instead.
     */
    @Bean(value = AccountRepository.class)
    protected CityApi userRepository;

    @Override
    protected void onViewSet(Object v) {
        loadView((UserInfoView)v);
    }

    protected void loadView(UserInfoView v) {

        loadUserInfo();
    }

    //加载用户信息并展示
    private void loadUserInfo() {
        // The reply goes to handleResult. On error the stack trace is printed and the view keeps
        // its current values.
        Util2.applyAsyncSchedulers(userRepository.listCities())
                .subscribe(
                        ResultHandler.create(this), ErrorLogger.get());
    }

    void handleResult(UniResult result) {

        // 601 is the success code that handleResult, showSaveResult and applyUserInfo all check. A
        // null result or any other code leaves the view untouched.
        if(result != null && 601 == result.code){
            ((UserInfoView)view).setUserInfo(result.data);
        }
    }

    public void submit() {
        if(validateInput()) {
            saveUserInfo();
        }
    }

    /**
     * 保存用户信息
     */
    private void saveUserInfo() {
        //获取输入测量数据
        final String weight = ((UserInfoView)view).getWeight();
        final String height = ((UserInfoView)view).getHeight();
        final String dueDate = ((UserInfoView)view).getDueDate();

        final String province = ((UserInfoView)view).getProvince();
        final String city = ((UserInfoView)view).getCity();
        final String district = ((UserInfoView)view).getDistrict();

        // The uid and the six view fields go to completeCityInfo. doOnError shows any error's
        // message, progress is dismissed on both outcomes, and a non-null reply reaches
        // showSaveResult.
        Util2.applyAsyncSchedulers(userRepository.completeCityInfo(((UserInfoView) view).getUid(), province,city,district, weight, height, dueDate).map(ResultMapper.create(this)))
                .doOnSubscribe(ShowProgressAction.create((UserInfoView) view))
                .doOnTerminate(DismissProgressAction.create((UserInfoView) view))
                .doOnError(ErrorHandler.create(this))
                .subscribe(UserInfoHandler.create(this), ErrorPrinter.get());
    }

    final UniResultSingleData checkData(UniResultSingleData result) {
        // Throwing inside map turns a null reply into onError carrying the view's error message,
        // which handleError then shows.
        if (result == null) {
            throw new RuntimeException(((UserInfoView) view).getErrorMessage());
        }
        return result;
    }

    void handleError(Throwable err) {
        ((UserInfoView)view).showMessage(err.getMessage());
    }

    void showSaveResult(UniResultSingleData data) {

        // On the save path, data has already passed checkData, so it is non-null here.
        if(601 == data.code){
            ((UserInfoView)view).showMessage("修改用户信息成功");
            ((UserInfoView)view).closePage();
        }else{
            ((UserInfoView)view).showMessage("修改用户信息失败");
        }
    }

    private boolean validateInput() {
        final String weight = ((UserInfoView)view).getWeight();
        final String height = ((UserInfoView)view).getHeight();
        final String dueDate = ((UserInfoView)view).getDueDate();

        boolean b = true;
        // Blank checks run only when the view requires validation. Otherwise the method returns
        // true even with empty fields.
        if ( ((UserInfoView)view).isValidationRequired() && (CommonUtils.isBlank(weight) || CommonUtils.isBlank(height) || CommonUtils.isBlank(dueDate))) {
            ((UserInfoView)view).showMessage("请正确输入体重、身高和预产期");
            b = false;
        }
        return b;
    }

    public void uploadFile(String filepath) {
        File uploadFile = new File(filepath);
        // A missing file returns before any request, so no loading indicator is started.
        if(!uploadFile.exists()){
            ((UserInfoView)view).showMessage("文件不存在，无法上传");
            return;
        }

        Util2.applyAsyncSchedulers(userRepository.fetchCityUser(((UserInfoView) view).getUid(), filepath))
                .doOnSubscribe(StartLoadingAction.create((UserInfoView) view))
                .doOnTerminate(HideProgressAction.create((UserInfoView) view))
                .subscribe(SuccessHandler.create(this), ThrowableLogger.get());
    }

    void applyUserInfo(UniResultSingleData data) {
        // Unlike handleResult, this casts data.data to UserInfo, so a payload of another type
        // fails with ClassCastException.
        if(data != null && 601 == data.code){
            ((UserInfoView)view).setUserInfo((UserInfo) data.data);
        }
    }
}
