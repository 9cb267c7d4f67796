/*
 * Collects a card number, checks that it is 14 digits, and asks AccountBindPresenter to bind it,
 * with progress and presenter messages arriving through the FormController callbacks. A clear
 * button beside the input is shown only while the input holds text, through an Rx binding that
 * finish releases. The screen ends with RESULT_OK when the presenter calls onValidate or
 * finishWithResult. It ends with RESULT_CANCELED when the user backs out, and
 * AccountCenterActivity receives either code in onActivityResult.
 */
package com.bm.ui.account;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bm.presentation.account.AccountBindPresenter;
import com.bm.presentation.view.form.FormController;
import com.bm.ui.BaseActivity;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import rx.Subscription;

@EActivity(R.layout.layout_act_bindcard)
public class BindCardActivity extends BaseActivity implements TextWatcher, View.OnClickListener, FormController {

    @ViewById(R.id.changed_card)
    protected EditText cardInputView;

    @ViewById(R.id.imClear)
    protected ImageView clearButton;

    @Bean
    protected AccountBindPresenter presenter;

    /**
     * Set by validateCardNumber on each submit tap, even when the check fails, and returned by
     * getPhone.
     */
    public String cardNumber;
    /**
     * onSubmit closes the previous dialog before storing a new one, so at most one is referenced.
     */
    public ProgressDialog progressDialog;
    /**
     * Visibility of the clear button; onTextChanged sets it and ClearVisibilityAction applies it.
     */
    private RxProperty<Boolean> clearVisibleProperty = RxProperty.of(false);
    private Subscription subscription;

    /**
     * One listener serves both buttons of the setPhone dialog; only the positive button triggers
     * sendVerifyCode.
     */
    private DialogInterface.OnClickListener dialogListener = new BindCardDialogListener(this);

    /**
     * Goes through the generated subclass so the annotated fields get injected.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BindCardActivity_.class);
        context.startActivity(intent);
    }

    @AfterViews
    protected void initViews() {
        header.setHeaderTitle(R.string.bindcard);
        header.setBackOnClickLinstener(this);
        header.setRightBtnOnClicklistener(this);

        cardInputView.addTextChangedListener(this);
        clearButton.setOnClickListener(this);

        bindClearButton();

        presenter.setView(this);
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden button takes up no space.
     */
    static void updateClearVisibility(ImageView button, Boolean visible) {
        button.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void bindClearButton() {
        // The subscription is kept so finish can unsubscribe it.
        subscription = RxView.of(clearButton).bind(clearVisibleProperty, ClearVisibilityAction.getInstance());
    }

    @Override
    public void finish() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.finish();
    }

    @Override
    public String getPageName() {
        return "绑定卡号";
    }

    @Override
    public String getText() {
        return getApp().getUid();
    }

    @Override
    public String getEmail() {
        return getApp().getUserPhone();
    }

    @Override
    public String getPhone() {
        // Returns the card number last read by validateCardNumber, not the live input text.
        return cardNumber;
    }

    public void finishWithResult() {
        // The result must be set before finish for it to reach AccountCenterActivity.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setPhone(String posMsg) {
        // OK asks the presenter to send a verification code, and either button dismisses the
        // dialog.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(posMsg)
                .setPositiveButton(R.string.ok, dialogListener)
                .setNegativeButton(R.string.cancel, dialogListener)
                .show();
    }

    @Override
    public void setName(String inputCard) {
        showToast(inputCard);
    }

    @Override
    public void onSubmit() {
        // Marks the header as processing and replaces any open progress dialog; onReset undoes
        // both.
        header.setProcessing(true);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = Util2.showProgressDialogById(this, R.string.dialog_card_bind);
    }

    @Override
    public void onReset() {
        header.setProcessing(false);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onValidate() {
        // Same effect as finishWithResult.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onDismiss() {
        presenter.notifyUserRefreshed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.baseheader_back:
                setResult(RESULT_CANCELED);
                finish();
                break;

            case R.id.baseheader_func:
                // The bind request goes out only after the local check passes; a failed check
                // shows a toast.
                if (validateCardNumber()) {
                    presenter.bindAccount();
                }
                break;

            case R.id.imClear:
                // Clearing the text fires onTextChanged, which hides the clear button.
                cardInputView.setText("");
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Only sets the result; the key is still passed on to the superclass.
            setResult(RESULT_CANCELED);
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean validateCardNumber() {
        boolean result = false;
        cardNumber = Util2.getTrimmedText(cardInputView);
        if (TextUtils.isEmpty(cardNumber)) {
            Util2.showToastById(this, R.string.tip_input_empty);
        } else if (!TextUtils.isDigitsOnly(cardNumber) || cardNumber.length() != 14) {
            Util2.showToastById(this, R.string.err_bindcard_wrong_len);
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field's own text rather than s; any non-empty text, even spaces alone, shows
        // the clear button.
        if (cardInputView.getText().length() > 0) {
            clearVisibleProperty.set(true);
        } else {
            clearVisibleProperty.set(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
