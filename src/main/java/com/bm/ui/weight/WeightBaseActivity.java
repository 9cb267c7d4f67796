/*
 * Abstract screenshot activity for the weight screens that serves as its own dialog click handler
 * and routes a captured image to doctors. onViewsReady builds the validators that onClick later
 * reads, so a click handled before that point would find them null. Choice 0 validates, fetches
 * the first primary-doctor contact through a blocking RxJava pipeline and opens an IM chat
 * carrying the image. Choice 1 sends the image to a fixed service contact, and choice 2 looks up
 * doctor contacts and opens the doctor list with the image. Static helpers back the singleton Func
 * and listener classes in this package, and closing the dialog deletes the screenshot file.
 */
package com.bm.ui.weight;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.bm.app.api.HealthApi;
import com.bm.app.model.Contact2;
import com.bm.common.AppConstants;
import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.common.io.IoUtils;
import com.bm.data.entity.UniResult;
import com.bm.data.repository.ContactDoctorRepository;
import com.bm.ui.ShotBaseActivity;
import com.bm.ui.chat.DoctorListActivityNew;
import com.bm.ui.communication.FindDoctorActivity;
import com.bm.ui.pay.VipInfoActivity;
import com.bm.ui.util.validate.BaseValidator;
import com.bm.ui.util.validate.CompositeValidator;
import com.bm.ui.util.validate.HealthDoctorValidator;
import com.bm.ui.util.validate.PrimaryDoctorValidator;
import com.bm.ui.util.validate.VipLevelValidator;
import com.bm.util.DateUtils;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;

import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;

@EActivity
public abstract class WeightBaseActivity extends ShotBaseActivity implements DialogInterface.OnClickListener {


    /**
     * Target of CommunicationClickListener, which is the apply button of the health-doctor
     * validator; the dialog and which arguments are ignored.
     */
    final void openCommunicationPage(DialogInterface dialog, int which) {
        FindDoctorActivity.launch(this);
    }

    /**
     * Target of PayClickListener, which is the upgrade button of the VIP-level validator; it
     * ignores both arguments and opens VipInfoActivity.
     */
    void onCancelClicked(DialogInterface dialog, int which) {
        VipInfoActivity.start(this);
    }

    /**
     * Runs once the views are bound; onClick dereferences okDialog and applyDialog, so they must
     * be built here before any choice is handled.
     */
    @AfterViews
    protected  void onViewsReady(){


        getConnectionState();
    }



    /**
     * Opens the IM chat window for the contact's userId and passes the image path as the
     * SendImageMsg extra. A null contact or a blank userId does nothing, and any exception from
     * the IM kit or from startActivity becomes a toast instead of a crash.
     */
    private void sendImageToContact(String path, final Contact2 contact) {
        if (contact != null && CommonUtils.isNotBlank(contact.userId)) {
            final String userId = contact.userId;
            try {
                YWIMKit imKit = (YWIMKit) YWAPI.getIMKitInstance();
                Intent intent = imKit.getChattingActivityIntent(userId, "YOUR_APP_KEY");//聊天窗口的入口方法
                intent.putExtra("SendImageMsg", path);
                startActivity(intent);
            } catch (Exception e) {
                showToast("启动聊天窗口失败，可能联系人无效");
            }
        }
    }
    /**
     * Static, so DismissClickListener can be one shared instance holding no activity reference;
     * which is ignored.
     */
    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
    /**
     * Static, which lets the CloseClickListener singleton call it without an activity; it
     * dismisses regardless of which button was pressed.
     */
    static void closeDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
    /**
     * Static, which lets the DismissPopupListener singleton call it without an activity; only the
     * dialog is used.
     */
    static void dismissPopup(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
    private static final String LOG_TAG = "WeightBaseActivity";
    @Override
    protected int getItemsResId() {
        return R.array.jh_tz_select_options;
    }

    @Override
    protected String getSavePath() {
        // The file name is jh_tz_ plus the current time formatted by
        // DateUtils.formatCompactDateTime12h plus .png, so two shots taken within the same
        // formatted time get the same name.
        return AppConstants.IMAGE_DIR + "/jh_tz" +
                "_" + DateUtils.formatCompactDateTime12h(new Date()) + ".png";
    }

    @Override
    protected void onDialogClosed() {
        // Closing the dialog removes the file at screenshotPath through getText.
        getText();
    }
/**
 * Used as HealthApi for both contact lookups and as the primary-doctor validator's service. It is
 * read in getConnectionState, so it must already be injected when the views are ready.
 */
@Bean(ContactDoctorRepository.class)
    protected HealthApi contactRepository;

    private void showMessage(String path) {
        DoctorListActivityNew.startWithImage(this, path);
    }

    private void getText() {
        IoUtils.deleteFile(screenshotPath);
    }

     /**
      * Built in getConnectionState; onClick reads okDialog for choice 0 and applyDialog for choice
      * 2.
      */
     private CompositeValidator okDialog;
     private CompositeValidator applyDialog;
     private CompositeValidator upgradeDialog;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismisses the list first, so it is already gone before any chat or activity is started
        // below.
        dialog.dismiss();
        switch (which) {
            case 0:
                // Take OK
                if (okDialog.validate()) {
                    final Contact2 contact = onSubmit();
                    if (contact != null) {
                        sendImageToContact(screenshotPath, contact);
                    }
                }
                break;
            case 1:
                // Take Consult
                startConsultChat(screenshotPath);
                break;
            case 2:
                // Take Apply
                final Contact2 contact2 = connectDevice();
                // When a doctor contact exists, the image goes to the doctor list; otherwise only
                // applyDialog.validate is called, letting its HealthDoctorValidator respond.
                if (contact2 != null) {
                    showMessage( screenshotPath);
                } else if (applyDialog.validate()) {
                }
                break;
        }
    }

    /**
     * Builds three composites with one validator each. The primary-doctor validator gets an OK
     * button that dismisses. The health-doctor validator gets cancel plus apply, where apply opens
     * FindDoctorActivity. The VIP-level validator gets cancel plus upgrade, where upgrade opens
     * VipInfoActivity. Each call replaces any earlier instances.
     */
    private void getConnectionState() {
        okDialog = new CompositeValidator();
        BaseValidator contactValidator = new PrimaryDoctorValidator(this, getUserInfo())
                .setService(contactRepository)
                .setNegativeButton(R.string.ok, DismissClickListener.getInstance());
        okDialog.add(contactValidator);

        applyDialog = new CompositeValidator();
        BaseValidator healthValidator = new HealthDoctorValidator(this, getUserInfo())
                .setNegativeButton(R.string.cancel, CloseClickListener.getInstance())
                .setPositiveButton(R.string.applyfor, CommunicationClickListener.create(this));
        applyDialog.add(healthValidator);

        upgradeDialog = new CompositeValidator();
        BaseValidator vipValidator = new VipLevelValidator(this, getUserInfo())
                .setNegativeButton(R.string.cancel, DismissPopupListener.getInstance())
                .setPositiveButton(R.string.toupgrade, PayClickListener.create(this));
        upgradeDialog.add(vipValidator);
    }

    /**
     * Chats with a fixed customer-service contact built from a display name and a numeric id,
     * attaching imagePath as the SendImageMsg extra.
     */
    private void startConsultChat(String imagePath) {
        // 创建会话
        final EServiceContact serviceContact = new EServiceContact("24h在线医生", 159823913);
        //创建聊天页面的intent
        final Intent intent = ((YWIMKit) YWAPI.getIMKitInstance()).getChattingActivityIntent(serviceContact);
        //开启聊天
        intent.putExtra("SendImageMsg", imagePath);
        startActivity(intent);
    }

    private Contact2 onSubmit() {
        // Each UniResult from listFirstDoctorContacts is logged; null results and null or empty
        // data lists are dropped, and the first element of the first surviving list is returned as
        // Contact2. The result is null when nothing passes. toBlocking waits on the calling thread
        // until a value or completion arrives.
        return (Contact2) contactRepository.listFirstDoctorContacts(getApp().getUid(), false).doOnNext(LogContactAction.getInstance()).filter(HasResultFunc.getInstance()).map(ResultListFunc.getInstance())
                .filter(HasItemsFunc.getInstance()).map(FirstContactFunc.getInstance())
                .toBlocking().firstOrDefault(null);
    }

    static void logContactFetch(UniResult result) {
        Debugger.printLevel(LOG_TAG, "从本地获取联系人:" + Util2.toJson2(result), Log.ERROR);
    }

    /**
     * Returns a boxed Boolean because RxJava filter takes a Func1 that yields Boolean.
     */
    static Boolean hasResult(UniResult result) {
        return result != null;
    }

    /**
     * Reached only after hasResult passed, so result is non-null; data may still be null, and
     * hasItems then rejects it.
     */
    static List getResultList(UniResult result) {
        return result.data;
    }

    static Boolean hasItems(List list) {
        return list != null && list.size() > 0;
    }

    /**
     * Index 0 exists here because hasItems passed only non-empty lists.
     */
    static Contact2 getFirstContact(List list) {
        return (Contact2) list.get(0);
    }

    private Contact2 connectDevice() {
        // Same pipeline shape as onSubmit, but over listDoctorContacts with its own helper set. It
        // returns the first doctor contact or null, blocking the caller until the source yields or
        // completes.
        return (Contact2) contactRepository.listDoctorContacts(getApp().getUid(), false)
                .doOnNext(LogResultAction.getInstance()).filter(ResultPresentFunc.getInstance()).map(ResultDataFunc.getInstance())
                .filter(NonEmptyListFunc.getInstance()).map(PickFirstContactFunc.getInstance())
                .toBlocking().firstOrDefault(null);
    }

    /**
     * Same JSON dump as logContactFetch, used by the listDoctorContacts pipeline.
     */
    static void logContactResult(UniResult result) {
        Debugger.printLevel(LOG_TAG, "从本地获取联系人:" + Util2.toJson2(result), Log.ERROR);
    }

    static Boolean isResultPresent(UniResult result) {
        return result != null;
    }

    static List getResultData(UniResult result) {
        return result.data;
    }

    /**
     * Null or empty lists return false, so showWeights only ever sees at least one element.
     */
    static Boolean isNonEmptyList(List list) {
        return list != null && list.size() > 0;
    }

    /**
     * Receives only lists that isNonEmptyList passed, and returns element 0 cast to Contact2.
     */
    static Contact2 showWeights(List list) {
        return (Contact2) list.get(0);
    }
}
