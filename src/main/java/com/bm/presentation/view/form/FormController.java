/*
 * Contract for driving a form: validating, resetting, submitting or dismissing it, and reading or
 * setting its contact fields.
 */
package com.bm.presentation.view.form;

public interface FormController {

    void onDismiss();

    void onValidate();

    String getEmail();

    String getPhone();

    void onReset();

    void onSubmit();

    void setPhone(String phone);

    void setName(String name);

    String getText();

}
