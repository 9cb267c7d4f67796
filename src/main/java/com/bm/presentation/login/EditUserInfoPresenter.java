/*
 * Validates and saves a user's profile edits. submit reads name, due date, height and weight from
 * the EditUserInfoView and checks them in a fixed order, so only the first problem is reported. It
 * then sends them through userModel.completeInfo; the response stream keeps the first item
 * accepted by CodeResultChecker, falls back to a result built from the view's default message, and
 * shows a loading dialog while it runs. onUpdateResult reports success and echoes the saved values
 * only for code 601. Each field's format check hands a callable to CommonUtils.callOrDefault with
 * false as the default and treats the result as a Boolean.
 */
package com.bm.presentation.login;

import com.bm.app.api.UserApi;
import com.bm.common.CommonUtils;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.repository.UserRepository;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.view.login.EditUserInfoView;
import com.bm.util.Util2;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class EditUserInfoPresenter extends BasePresenter<EditUserInfoView> {

  private static final long WEEK_MILLIS = 7L * 24L * 3600L * 1000L;
  /**
   * 280 days in milliseconds: 280 × 86,400,000 = 24,192,000,000, which exceeds the int range and
   * so needs the long literals.
   */
  private static final long MAX_DUE_MILLIS = 280L * 24L * 3600L * 1000L; // 40周

  @Bean(UserRepository.class) protected UserApi userModel;

  @Override protected void onViewSet(EditUserInfoView view) {
    bindView(view);
  }

  protected void bindView(EditUserInfoView view) {
  }

  public void submit() {
    final String userName = view.getName();
    final String dueDate = view.getDueDate();
    final String height = view.getHeight();

    final String weigth = view.getWeight();

    // isReady is checked first and && short-circuits, so no validation message appears while the
    // view is not ready.
    if (view.isReady() && validateInput(userName, dueDate, height, weigth)){
      saveUserInfo(userName, dueDate, height, weigth);
    }
  }

  private void saveUserInfo(final String userName, final String dueDate, final String height,
      final String weigth) {
    // firstOrDefault emits the first response passing CodeResultChecker; if the stream completes
    // with none passing, it emits a new UniResultSingleData made from view.getDefaultMessage(). On
    // normal completion the subscriber therefore gets exactly one value.
    Observable<UniResultSingleData> req = userModel.completeInfo(view.getUid(), userName,
        dueDate, height, weigth)
        .filter(CodeResultChecker.getInstance())
        .firstOrDefault(new UniResultSingleData(view.getDefaultMessage()));
    // The dialog opens on subscription and closes on completion or error, since doOnTerminate
    // covers both. Results go to the ResultHandlerAction built with the four submitted strings,
    // and errors go to PrintErrorAction.
    Util2.applyAsyncSchedulers(req)
        .doOnSubscribe(view::showLoadDialog)
        .doOnTerminate(view::dismissLoadDialog)
        .subscribe(ResultHandlerAction.create(this, userName, dueDate, height, weigth),
            PrintErrorAction.getInstance());
  }

  static Boolean isResultPresent(UniResultSingleData res) {
    return res != null;
  }

  final void onUpdateResult(String userName, String dueDate, String height, String weigth,
      UniResultSingleData res) {
    // Only code 601 writes the submitted values back to the view; every other code shows just the
    // failure message.
    if (601 == res.code) {
      view.showMessage("修改用户信息成功");
      view.showSavedInfo(userName, dueDate, height, weigth);
    } else {
      view.showMessage("修改用户信息失败");
    }
  }

  /**
   * The else-if chain stops at the first failing field, in the order name, due date, height,
   * weight. Each blank check runs before its format check, so the parsers never see a blank
   * string.
   */
  private boolean validateInput(final String userName, final String dueDate, final String height,
      final String weigth) {
    boolean isValid = true;
    if (CommonUtils.isBlank(userName)) {
      view.showMessage("请正确输入姓名");
      isValid = false;
    } else if (CommonUtils.isBlank(dueDate)) {
      view.showMessage("请正确输入预产期");
      isValid = false;
    }else if(!isDueDateValid(dueDate)) {
      view.showMessage("无效的预产期");
      isValid = false;
    } else if (CommonUtils.isBlank(height)) {
      view.showMessage("请正确输入身高");
      isValid = false;
    } else if (!isHeightValid(height)) {
      view.showMessage("无效的身高值");
      isValid = false;
    } else if (CommonUtils.isBlank(weigth)) {
      view.showMessage("请正确输入体重");
      isValid = false;
    } else if (!isWeightValid(weigth)) {
      view.showMessage("无效的体重值");
      isValid = false;
    }
    return isValid;
  }

  /**
   * false is the default given to callOrDefault, and the returned Object is cast to Boolean and
   * unboxed.
   */
  private boolean isWeightValid(final String weight) {
    return (Boolean) CommonUtils.callOrDefault(LoadOpenIdCallable.create(weight), false);
  }

  static Boolean isWeightInRange(String weight) throws Throwable {
    final double w = Double.parseDouble(weight);
    // Accepts 10 to 250 inclusive: "250" passes, while "250.5" and "9.9" fail. Non-numeric text
    // makes parseDouble throw NumberFormatException, hence the throws clause.
    return !(w > 250 || w < 10);
  }

  private boolean isHeightValid(final String height) {
    return (Boolean) CommonUtils.callOrDefault(LoadTokenCallable.create(height), false);
  }

  static Boolean isHeightInRange(String height) throws Throwable {
    final double h = Double.parseDouble(height);
    // Same shape as the weight check with bounds 10 to 300 inclusive, so "300" passes and "301"
    // fails.
    return !(h > 300 || h < 10);
  }

  private boolean isDueDateValid(final String dueDate) {
    return (Boolean) CommonUtils.callOrDefault(LoadUserCallable.create(dueDate), false);
  }

  static Boolean isDueDateInRange(String dueDate) throws Throwable {
    // A fresh formatter per call means no SimpleDateFormat instance, which is not thread-safe, is
    // shared. It parses leniently by default, so an out-of-range month or day rolls over instead
    // of failing, and unparseable text throws ParseException.
    final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    final long dueTime = simpleDateFormat.parse(dueDate).getTime();
    final long now = System.currentTimeMillis();
    // diff runs from the current instant to local midnight of the due day. Today's date is
    // therefore already negative and rejected, while a day up to 280 days ahead passes.
    final long diff = dueTime - now;
    return diff >= 0 && diff <= MAX_DUE_MILLIS;
  }
}
