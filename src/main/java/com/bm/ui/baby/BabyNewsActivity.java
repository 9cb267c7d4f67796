/*
 * Screen for entering or editing a baby's name, avatar, birthday, gender, height and weight, and
 * for sharing them. The editable model arrives as an intent extra, and a snapshot of its values is
 * kept in oldModel. Each field dialog writes into the live model, whose properties are bound to
 * the text views. The properties are also combined into one stream bound to the header, so its
 * right button switches between a save label and a share icon. That button calls presenter.save or
 * presenter.reset depending on the modified flag. The presenter reads field values back through
 * this activity's view getters, and finish releases every binding.
 */
package com.bm.ui.baby;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import com.bm.callback.ProgressListener;
import com.bm.common.CommonUtils;
import com.bm.presentation.Util.CustomActions;
import com.bm.presentation.model.IBabyShareModel;
import com.bm.presentation.model.impl.BabyShareModel;
import com.bm.presentation.babyinfo.BabyInfoPresenter;
import com.bm.presentation.view.babyshare.BabyInfoView;
import com.bm.presentation.view.nickname.NicknameView;
import com.bm.ui.BaseActivity;
import com.dalneto.ui.components.DefaultHeader;
import com.dalneto.ui.components.ShareMenuPopup;
import com.dalneto.ui.components.TimePickerDialogBuilder;
import com.bm.ui.setting.headicon.SelectHeadIconFragment;
import com.bm.util.Util2;
import com.bm.util.DateUtils;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxView;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

@EActivity(R.layout.layout_act_baby_news)
public class BabyNewsActivity extends BaseActivity
        implements ProgressListener, BabyInfoView, NicknameView {


    /**
     * Injected presenter; it receives this activity as its view only at the end of init, after the
     * bindings exist.
     */
    @Bean
    protected BabyInfoPresenter presenter;

    /**
     * Live model edited by the dialogs; start passes an empty BabyShareModel, and startWithModel
     * passes an existing one.
     */
    @Extra(MODEL_EXTRA_KEY)
    protected IBabyShareModel model;

    /**
     * Current share popup, kept so a new share can dismiss the old one and so onActivityResult can
     * forward results to it.
     */
    protected ShareMenuPopup shareDialog;

    /**
     * Fragment added without a container in init; it offers the avatar picker when the head image
     * is tapped.
     */
    private SelectHeadIconFragment photoFragment;
    private String shareUrlBase = "http://api.babyshare.example/wap/Baby/?";
    /**
     * Set by updateHeader and read by findRootView to decide whether the header button saves or
     * calls reset.
     */
    private boolean modified;
    // Copy of the last saved values, used to detect edits
    private IBabyShareModel oldModel = new BabyShareModel();

    private static final String MODEL_EXTRA_KEY = "IBabyShareModel";
    private ProgressDialog progressDialog;
    /**
     * Holds all seven view bindings as one group so finish can unsubscribe them together.
     */
    private SerialSubscription subscriptions = new SerialSubscription();

    /**
     * Opens the screen with a fresh, empty model, which is the add-a-baby path.
     */
    public static void start(Context host) {
        // Targets BabyNewsActivity_ so that the annotated extra is injected into the model field.
        Intent intent = new Intent(host, BabyNewsActivity_.class);
        IBabyShareModel model = new BabyShareModel();
        intent.putExtra(MODEL_EXTRA_KEY, model);
        host.startActivity(intent);
    }

    /**
     * Opens the screen for an existing model, as the list screen does when an item is tapped.
     */
    public static void startWithModel(Context host,
                                      IBabyShareModel model) {
        Intent intent = new Intent(host, BabyNewsActivity_.class);
        intent.putExtra(MODEL_EXTRA_KEY, model);
        host.startActivity(intent);
    }

    /**
     * Adds the picker fragment, snapshots the incoming model, binds the views, and only then
     * attaches the presenter, so presenter callbacks meet bound views and a filled snapshot.
     */
    @AfterViews
    protected void init() {
        header.setHeaderTitle("一键报喜");
        photoFragment = SelectHeadIconFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .add(photoFragment, "selectHead")
                .commit();
        initModel();
        bindViews();
        presenter.setView(this);
    }

    private void initModel() {
        // A missing extra leaves the snapshot empty.
        if (model != null) {
            copyModel(model);
        }
    }

    private void bindViews() {
        // Emits whether any edited field differs from the saved copy
        Observable model$ = Observable.combineLatest(
                model.getNameProperty().asObservable(),
                model.getAvatarProperty().asObservable(),
                model.getHeightProperty().asObservable(),
                model.getWeightProperty().asObservable(),
                model.getGenderProperty().asObservable(),
                model.getBirthdayProperty().asObservable(),
                BabyInfoCombiner.create(BabyNewsActivity.this));

        // Each binding pushes property changes into one view; the avatar binding uses
        // fileOrRemoteImageAction, passing no_babypic as its drawable resource.
        Subscription s1 = RxView.findById(this, R.id.baby_head)
                .bind(model.getAvatarProperty(), CustomActions.fileOrRemoteImageAction(R.drawable.no_babypic));

        Subscription s2 = RxView.findById(this, R.id.baby_name)
                .bind(model.getNameProperty().asObservable().map(DateStringFunc.getInstance()), RxActions.setText());

        Subscription s3 = RxView.findById(this, R.id.born_date)
                .bind(model.getBirthdayProperty().asObservable().map(NameStringFunc.getInstance()),
                        RxActions.setText());

        Subscription s4 = RxView.findById(this, R.id.height)
                .bind(model.getHeightProperty().asObservable().map(ParseBabyFunc.getInstance()), RxActions.setText());

        Subscription s5 = RxView.findById(this, R.id.weight)
                .bind(model.getWeightProperty().asObservable().map(ValidateBabyFunc.getInstance()), RxActions.setText());

        Subscription s6 = RxView.findById(this, R.id.sex)
                .bind(model.getGenderProperty().asObservable().map(ValueStringFunc.getInstance()),
                        RxActions.setText());

        // The combined change stream drives HeaderVisibilityAction on the header.
        Subscription s7 = RxView.of(header)
                .bind(model$, HeaderVisibilityAction.create(BabyNewsActivity.this));
        // SerialSubscription.set unsubscribes any group it held before, so at most one set of
        // bindings stays live.
        subscriptions.set(Subscriptions.from(s1, s2, s3, s4, s5, s6, s7));
    }

    /**
     * Wraps the six values in a BabyInfoBuilder and hands it to CommonUtils.callOrDefault with
     * Boolean false as the default result.
     */
    Boolean checkFieldsChanged(String n, String h, String g,
                                       String c, String s, String d) {
        return CommonUtils.callOrDefault(BabyInfoBuilder.create(BabyNewsActivity.this, n, h, g, c, s, d),
                Boolean.valueOf(false));

    }

    /**
     * The arguments map to the snapshot as nickname→name, head→avatar, height, weight, gno→gender,
     * birthdate→birthday. Reordering them at the call site breaks the comparison without any error.
     * Evaluation stops at the first differing field.
     */
    Boolean isModelChanged(String nickname, String head, String height, String weight,
                                   String gno, String birthdate) {
        return isDifferent(nickname, (String) oldModel.getNameProperty().get()) ||
                isDifferent(head, (String) oldModel.getAvatarProperty().get()) ||
                isDifferent(height, (String) oldModel.getHeightProperty().get()) ||
                isDifferent(weight, (String) oldModel.getWeightProperty().get()) ||
                isDifferent(gno, (String) oldModel.getGenderProperty().get()) ||
                isDifferent(birthdate, (String) oldModel.getBirthdayProperty().get());
    }

    /**
     * Appends the unit; for example, "72" becomes "72cm".
     */
    static String formatHeight(String height) {
        return String.format("%scm", CommonUtils.nullToEmpty(height));
    }

    /**
     * Appends the weight unit; for example, "3.5" becomes "3.5kg".
     */
    static String formatWeight(String height) {
        return String.format("%skg", CommonUtils.nullToEmpty(height));
    }

    /**
     * Records the change state for findRootView and restyles the header: the save text when
     * modified, the share icon when not.
     */
    void updateHeader(DefaultHeader header, Boolean modify) {
        System.out.println("宝贝分享详情内容是否改变了 : " + modify);
        modified = modify;
        if (modify) {
            showSaveHeader(header);
        } else {
            showShareHeader(header);
        }
    }

    /**
     * Text button sized 50 by 44 dp, with background resource 0.
     */
    private void showSaveHeader(DefaultHeader header) {
        header.setRightButtonText("保存");
        header.setRightButtonBackgroud(0);
        header.setRightButtonSize(Util2.dipToPixels(this, 50),
                Util2.dipToPixels(this, 44));
    }

    /**
     * Clears the text and shows the share icon at 30 by 30 dp.
     */
    private void showShareHeader(DefaultHeader header) {
        header.setRightButtonText("");
        header.setRightButtonBackgroud(R.drawable.nav_menu_share);
        header.setRightButtonSize(Util2.dipToPixels(this, 30),
                Util2.dipToPixels(this, 30));
    }

    /**
     * Null-safe comparison: null against null counts as equal, null against "72" differs, and "72"
     * against "72" is equal.
     */
    private boolean isDifferent(String v1, String v2) {
        return (v1 == null) ? (v2 != null) : !v1.equals(v2);
    }

    @Override
    public void showNickname(String nickname) {
        showToast(nickname);
    }

    @Override
    public boolean isNetworkConnected() {
        return Util2.ensureNetworkAvailable(this);
    }

    /**
     * Upload progress is reported to this activity, which is itself the ProgressListener.
     */
    @Override
    public ProgressListener getShareView() {
        return this;
    }

    /**
     * The snapshot takes every field from the remote model. The live model receives only the
     * name, and its other fields keep their current values.
     */
    @Override
    public void setModel(IBabyShareModel remoteModel) {
        copyModel(remoteModel);
        model.setName((String) remoteModel.getNameProperty().get());
    }

    /**
     * Copies the baby and user ids as well as the six compared fields. The baby id later serves
     * getUid and the bid in the share link.
     */
    private void copyModel(IBabyShareModel sourceModel) {
        oldModel.setBabyId((String) sourceModel.getBabyIdProperty().get());
        oldModel.setUserId((String) sourceModel.getUserIdProperty().get());
        oldModel.setName((String) sourceModel.getNameProperty().get());
        oldModel.setBirthday((String) sourceModel.getBirthdayProperty().get());
        oldModel.setGender((String) sourceModel.getGenderProperty().get());
        oldModel.setHeight((String) sourceModel.getHeightProperty().get());
        oldModel.setWeight((String) sourceModel.getWeightProperty().get());
        oldModel.setAvatar((String) sourceModel.getAvatarProperty().get());
    }

    @Override
    public void setHeadPath(String filePath) {
        // The avatar binding then displays this path.
        model.setAvatar(filePath);
    }

    @Override
    public void setNickname(String head) {
        model.getAvatarProperty().set(Uri.fromFile(new File(head)).toString());
        presenter.uploadAvatar(head);
    }

    @Override
    public void showProgress() {
        // Made non-cancelable, so the upload dialog closes only through hideProgress.
        progressDialog = Util2.showProgressDialog(this, "正在上传头像...");
        progressDialog.setCancelable(false);
    }

    @Override
    public void hideProgress() {
        // hideProgress can run without an earlier showProgress, hence the null check.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Reads the baby id from the snapshot, which copyModel fills; the share link also uses it as
     * bid.
     */
    @Override
    public String getUid() {
        return (String) oldModel.getBabyIdProperty().get();
    }

    @Override
    public String getHeadPath() {
        // Null when no model extra arrived.
        return model == null ? null : (String) model.getAvatarProperty().get();
    }

    @Override
    public String getNickname() {
        return getUserToken();
    }

    /**
     * Returns the app's uid; showShareDialog puts it in the share link as uid.
     */
    @Override
    public String getText() {
        return getApp().getUid();
    }

    @Override
    public String getName() {
        return (String) model.getNameProperty().get();
    }

    @Override
    public String onSubmit() {
        // Returns the live birthday string, which showShareDialog places in the share text.
        return (String) model.getBirthdayProperty().get();
    }

    @Override
    public String getSexCode() {
        String gender = (String) model.getGenderProperty().get();
        // The string "男" maps to "1", and any other gender string maps to "0".
        return gender.equals("男") ? "1" : "0";
    }

    @Override
    public String getHeight() {
        return (String) model.getHeightProperty().get();
    }

    @Override
    public String getWeight() {
        return (String) model.getWeightProperty().get();
    }

    /**
     * Progress updates are ignored; only showProgress and hideProgress give feedback.
     */
    @Override
    public void onProgress(long current, long total) {
    }

    /**
     * Single click handler for the header buttons and every field row, switching on the view id.
     */
    @Click({R.id.baseheader_back, R.id.baseheader_func, R.id.baby_head, R.id.name_lay, R.id.born_date_lay, R.id.sex_lay, R.id.height_lay, R.id.weight_lay})
    protected void findRootView(final View view) {
        switch (view.getId()) {
            case R.id.baseheader_back:
                finish();
                break;
            case R.id.baseheader_func:
                // When modified, the button reads save and calls presenter.save; otherwise it
                // shows the share icon and calls presenter.reset.
                if (modified) {
                    presenter.save();
                } else {
                    presenter.reset();
                }
                break;
            case R.id.baby_head:
                photoFragment.showChooseDialog();
                break;
            case R.id.name_lay:
                showNameDialog();
                break;
            case R.id.born_date_lay:
                showBirthDialog();
                break;
            case R.id.sex_lay:
                showGenderDialog();
                break;
            case R.id.height_lay:
                showHeightDialog();
                break;
            case R.id.weight_lay:
                showWeightDialog();
                break;
        }
    }

    @Override
    public void showShareDialog() {
        // Dismisses any popup still showing before replacing it.
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
        // The URL uses the app uid and the snapshot's baby id, while the text uses the live
        // gender, birthday, height and weight.
        String shareurl = buildShareUrl(getText(), getUid());
        String sharetext = buildShareText((String) model.getGenderProperty().get(),
                onSubmit(), getHeight(), getWeight());
        // Title and icon are fixed; the URL passed here is null when either id is blank.
        shareDialog = new ShareMenuPopup(this,
                shareurl,
                sharetext,
                "报喜啦！", R.drawable.default_ico);
        shareDialog.showAtBottom();
    }

    private String buildShareText(String sex,
                                  String birthday,
                                  String height,
                                  String weight) {
        // Fills the four values in order, and the template appends cm and kg to height and weight.
        return String.format("哈哈，是个%s孩子，%s出生，身长%scm，体重%skg", sex, birthday, height, weight);
    }

    private String buildShareUrl(String userId, String babyId) {
        // For example, userId u1 and babyId b2 give the base followed by uid=u1&bid=b2; a blank id
        // on either side yields null.
        return !CommonUtils.isBlank(userId) && !CommonUtils.isBlank(babyId) ?
                shareUrlBase + "uid=" + userId + "&bid=" + babyId : null;
    }

    private void showNameDialog() {
        final AlertDialog.Builder nameDialogBuilder = new AlertDialog.Builder(this);
        View nameDialog = LayoutInflater.from(this).inflate(R.layout.dialog_input_baby_name, null);
        final EditText babyName = (EditText) nameDialog.findViewById(R.id.baby_name);
        String oldName = (String) model.getNameProperty().get();
        // Prefills only a non-blank name and places the cursor after its last character.
        if (!CommonUtils.isBlank(oldName)) {
            babyName.setText(oldName);
            Editable text = babyName.getText();
            if (text != null) {
                babyName.setSelection(text.length());
            }
        }
        // Not cancelable, so the dialog closes only through its two buttons.
        nameDialogBuilder.setTitle("宝贝姓名")
                .setView(nameDialog)
                .setCancelable(false)
                .setPositiveButton("确定", EditNameClickListener.create(this, babyName))
                .setNegativeButton("取消", OkClickListener.getInstance())
                .show();
    }

    final void saveName(EditText babyName, DialogInterface arg0, int arg1) {
        // Trims the input and rejects a blank result with a toast; a valid name goes into the name
        // property, which updates the bound view and the change check.
        String newName = Util2.getTrimmedText(babyName);
        if (!CommonUtils.isBlank(newName)) {
            model.getNameProperty().set(newName);
            System.out.println("oldModel name : " + (String) oldModel.getNameProperty().get());
        } else {
            showToast("姓名不能为空");
        }
    }

    /**
     * Negative-button handler that only closes the dialog.
     */
    static void dismissNameDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void showBirthDialog() {
        String oldDate = (String) model.getBirthdayProperty().get();
        final Calendar oldCal = Calendar.getInstance(Locale.getDefault());
        // Starts the picker at the stored birthday; a blank birthday leaves the current time, and
        // a parse failure resets to now.
        if (!CommonUtils.isBlank(oldDate)) {
            try {
                Date date = DateUtils.parseDateTime(oldDate);
                oldCal.setTime(date);
            } catch (Exception e) {
                e.printStackTrace();
                oldCal.setTime(new Date());
            }
        }

        // One-element array that lets the date-set listener pass the chosen date to the dismiss
        // listener; it stays null if the user closes without setting a date.
        final Calendar[] pickedDate = new Calendar[1];
        DatePickerDialog datePickDialog = new DatePickerDialog(this,
                BirthDateSetListener.create(pickedDate),
                oldCal.get(Calendar.YEAR),
                oldCal.get(Calendar.MONTH),
                oldCal.get(Calendar.DAY_OF_MONTH)
        );
        datePickDialog.setTitle("生日");
        datePickDialog.show();
        // Attached after show; the listener fires both after a date is set and after a cancel,
        // which is why saveBirthDate checks pickedDate.
        datePickDialog.setOnDismissListener(BabyDismissListener.create(this, pickedDate));
    }

    static void setPickedDate(Calendar[] pickedDate,
                                      DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Calendar.set changes only the date, so the hour and minute from getInstance remain and
        // the time picker opens at the present time; monthOfYear is zero-based, as Calendar
        // expects.
        Calendar pickupData = Calendar.getInstance(Locale.getDefault());
        pickupData.set(year, monthOfYear, dayOfMonth);
        pickedDate[0] = pickupData;
    }

    void saveBirthDate(Calendar[] pickedDate, DialogInterface dialog) {
        // Null means no date was set, so no time picker follows.
        if (pickedDate[0] == null) {
            return;
        }
        showBirthTimePicker(pickedDate[0]);
    }

    private void showBirthTimePicker(Calendar pickupData) {
        // The listener receives the same calendar whose hour and minute seed the picker below.
        BirthTimeSetListener birthTimeSetListener = new BirthTimeSetListener(this, pickupData);

        TimePickerDialogBuilder timePickerDialog = new TimePickerDialogBuilder(this);
        timePickerDialog.setHour(pickupData.get(Calendar.HOUR_OF_DAY));
        timePickerDialog.setMinute(pickupData.get(Calendar.MINUTE));
        timePickerDialog.setOnTimeSetListener(birthTimeSetListener);
        timePickerDialog.show();
    }

    private void showGenderDialog() {
        // Lists R.array.gender; the tapped index comes back to saveGender.
        new AlertDialog.Builder(this)
                .setItems(R.array.gender,
                        BabyDialogClickListener.create(BabyNewsActivity.this))
                .show();
    }

    final void saveGender(DialogInterface dialogInterface, int i) {
        // Looks up the gender text by position, so it relies on the dialog having shown this same
        // array.
        String result = getResources().getStringArray(R.array.gender)[i];
        model.setGender(result);
    }

    private void showHeightDialog() {
        final AlertDialog.Builder heightDialogBuilder = new AlertDialog.Builder(this);
        // Reuses an input layout, restricted below to numeric input.
        View heightDialog = getLayoutInflater().inflate(R.layout.dialog_input_baby_weight, null);
        final EditText heightInput = (EditText) heightDialog.findViewById(R.id.wieghtinput);
        heightInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        heightInput.setHint("请输入宝贝身高");
        String oldHeight = (String) model.getHeightProperty().get();
        // Prefills unless the value is empty or "0", stripping a cm suffix, so "72cm" shows as 72.
        if (!TextUtils.isEmpty(oldHeight) && !"0".equals(oldHeight)) {
            heightInput.setText(oldHeight.replace("cm", ""));
            Editable text = heightInput.getText();
            if (text != null) {
                heightInput.setSelection(text.length());
            }
        }
        heightDialogBuilder.setTitle("输入身高(cm)")
                .setView(heightDialog)
                .setPositiveButton(R.string.ok, NameEditClickListener.create(this, heightInput))
                .setNegativeButton(R.string.cancel, CancelClickListener.getInstance()).show();
    }

    void saveHeight(EditText heightInput, DialogInterface dialog, int which) {
        String str = heightInput.getText().toString();
        // Only whole numbers pass; text with a dot or sign fails here with a toast.
        if (TextUtils.isEmpty(str) || !TextUtils.isDigitsOnly(str)) {
            showToast("请正确输入身高");
            return;
        }
        int height = 0;
        // Digits-only text can still overflow int, such as "99999999999"; parseInt rejects it and
        // the catch shows the same toast.
        try {
            height = Integer.parseInt(str);
            // Accepts 1 to 500 inclusive; "0" and "501" are rejected.
            if (height > 500 || height < 1) {
                showToast("请正确输入身高");
                return;
            }
        } catch (Exception e) {
            showToast("请正确输入身高");
            return;
        }
        // Stores the text as typed, so "075" keeps its leading zero even though it was checked as
        // 75.
        model.getHeightProperty().set(str);
        dialog.dismiss();
    }

    static void dismissHeightDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void showWeightDialog() {
        final AlertDialog.Builder weightDialogBuilder = new AlertDialog.Builder(this);
        View heightDialog = getLayoutInflater().inflate(R.layout.dialog_inputweight, null);
        final EditText weightInput = (EditText) heightDialog.findViewById(R.id.wieghtinput);
        // Unsigned input, with a decimal point allowed.
        weightInput.setKeyListener(new DigitsKeyListener(false, true));
        weightInput.setHint("请输入宝贝体重");
        String oldWeight = (String) model.getWeightProperty().get();
        // Prefill skips an empty value or "0" and removes a kg suffix.
        if (!TextUtils.isEmpty(oldWeight) && !"0".equals(oldWeight)) {
            weightInput.setText(oldWeight.replace("kg", ""));
            Editable text = weightInput.getText();
            if (text != null) {
                weightInput.setSelection(text.length());
            }
        }
        weightDialogBuilder.setTitle("输入宝贝体重(kg)")
                .setView(heightDialog)
                .setPositiveButton(R.string.ok, SaveNameClickListener.create(this, weightInput))
                .setNegativeButton(R.string.cancel, DismissClickListener.getInstance()).show();
    }

    void saveWeight(EditText weightInput, DialogInterface dialog, int which) {
        String str = weightInput.getText().toString();
        // Rejects empty or non-decimal text before parseDouble runs.
        if (TextUtils.isEmpty(str) || !Util2.isDecimalNumber(str)) {
            showToast("请正确输入体重");
            return;
        }
        double weight = Double.parseDouble(str);
        // Accepts 1 to 500 inclusive; 0.5 and 500.1 are rejected.
        if (weight > 500 || weight < 1) {
            showToast("请正确输入体重");
            return;
        }
        //格式化成两位小数
        DecimalFormat df2 = new DecimalFormat("#.##");
        // Rounds to at most two decimals and drops trailing zeros, so 3.456 gives 3.46, 3.50 gives
        // 3.5 and 4.0 gives 4.
        str = df2.format(weight);
        if (!TextUtils.isEmpty(str)) {
            model.getWeightProperty().set(str);
        }
        dialog.dismiss();
    }

    static void dismissWeightDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void finish() {
        // Drops all view bindings first, then runs a BabyInfoSupplier through
        // CommonUtils.callSafely before the activity closes.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        CommonUtils.callSafely(BabyInfoSupplier.create(BabyNewsActivity.this));
        super.finish();
    }

    /**
     * Removes the picker fragment and returns the id that commit produces.
     */
    final Integer removeFragment() throws Throwable {
        return getSupportFragmentManager().beginTransaction()
                .remove(photoFragment).commit();
    }

    @Override
    public String getPageName() {
        return "一键报喜";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes each result to the share popup's onSsoActivityResult when a popup exists.
        if (shareDialog != null) {
            shareDialog.onSsoActivityResult(requestCode, resultCode, data);
        }
    }
}
