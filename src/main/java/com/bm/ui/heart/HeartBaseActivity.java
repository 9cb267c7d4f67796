/*
 * Base screen that, after a screenshot is taken, offers the options from a string array and routes
 * the chosen one to a doctor chat, a service chat or a doctor list, each carrying the screenshot
 * path. afterViews builds three validator groups, which onClick consults before acting. Doctor
 * lookups run as RxJava pipelines on contactService and block until the first matching Contact2 or
 * null. Closing the dialog deletes the screenshot file, and getSavePath names where the next one
 * is stored.
 */
package com.bm.ui.heart;

import android.content.DialogInterface;
import android.content.Intent;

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
public abstract class HeartBaseActivity extends ShotBaseActivity implements DialogInterface.OnClickListener {
    private static final String TAG = "HeartBaseActivity";

    @Bean(ContactDoctorRepository.class)
    protected HealthApi contactService;

    private CompositeValidator contactDialog, applyDialog, upgradeDialog;

    @AfterViews
    protected void afterViews() {

        stopMeasuring();
    }

    /**
     * Does nothing when contact is null or has a blank userId. A failure while building or
     * launching the chat intent shows a toast instead of propagating.
     */
    private void openChatWithImage(String picPath, Contact2 contact) {
        if (contact != null && CommonUtils.isNotBlank(contact.userId)) {
            String userid = contact.userId;
            Intent i = null;
            try {
                i = ((YWIMKit) YWAPI.getIMKitInstance()).getChattingActivityIntent(userid, "YOUR_APP_KEY");
                // The image path travels as the SendImageMsg extra for the chat screen.
                i.putExtra("SendImageMsg", picPath);
                startActivity(i);
            } catch (Exception e) {
                showToast("启动聊天窗口失败，可能联系人无效");
            }
        }
    }

    private void showMessage(String picPath) {
        DoctorListActivityNew.startWithImage(this, picPath);
    }

    /**
     * The screenshot file is removed as soon as the options dialog closes.
     */
    @Override
    protected void onDialogClosed() {
        getText();
    }

    private void getText() {
        IoUtils.deleteFile(screenshotPath);
    }

    /**
     * which is the index of the chosen option in jh_tz_select_options; indexes other than 0, 1 and
     * 2 are ignored.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {

        switch (which) {
            case 0:
                // contact a doctor!
                if (contactDialog.validate()) {
                    Contact2 contact = onSubmit();
                    if (contact != null) {
                        openChatWithImage(screenshotPath, contact);
                    }
                }
                break;
            case 1:
                openDoctorChat(screenshotPath);
                break;
            case 2:
                // show message
                Contact2 cache2 = startMeasuring();
                if (cache2 != null) {
                    showMessage(screenshotPath);
                } else {
                    if (applyDialog.validate()) {
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens a chat with a fixed service contact rather than a looked-up doctor, again attaching
     * the screenshot path.
     */
    private void openDoctorChat(String picPath) {
        EServiceContact serviceContact = new EServiceContact("24h在线医生", 159823913);
        Intent intent = ((YWIMKit) YWAPI.getIMKitInstance()).getChattingActivityIntent(serviceContact);
        intent.putExtra("SendImageMsg", picPath);
        startActivity(intent);
    }

    private Contact2 onSubmit() {
        // toBlocking().firstOrDefault(null) blocks the calling thread until a value survives both
        // filters or the source completes, and returns null in the second case. Each raw result is
        // logged first by LogResultAction.
        Contact2 contact = (Contact2) contactService.listFirstDoctorContacts(getApp().getUid(), false)
                .doOnNext(LogResultAction.getInstance())
                .filter(HeartUniResultMapper.getInstance())
                .map(HeartUniResultTitleMapper.getInstance())
                .filter(HeartListCountMapper.getInstance())
                .map(HeartListTimeMapper.getInstance())
                .toBlocking()
                .firstOrDefault(null);
        return contact;
    }

    /**
     * Logs the result serialized as JSON under this class's tag.
     */
    static void logContactsFromLocal(UniResult contacts) {
        Debugger.printLevel(TAG, "从本地获取联系人:" + Util2.toJson2(contacts), 6);
    }

    static Boolean isResultPresent(UniResult result) {
        return (result != null);
    }

    /**
     * Throws NullPointerException if result is null, so a null check must come first.
     */
    static List getResultData(UniResult result) {
        return result.data;
    }

    static Boolean hasItems(List list) {
        return (list != null && list.size() > 0);
    }

    /**
     * Needs a non-empty list whose first element is a Contact2; otherwise it throws.
     */
    static Contact2 firstItem(List list) {
        return (Contact2) list.get(0);
    }

    /**
     * Supplies the option labels whose indexes onClick switches on.
     */
    @Override
    protected int getItemsResId() {
        return R.array.jh_tz_select_options;
    }

    private Contact2 startMeasuring() {
        // Same blocking shape as onSubmit but over listDoctorContacts, logging through
        // HeartResultConsumer. Returns null when no contact gets through.
        Contact2 contact = (Contact2) contactService.listDoctorContacts(getApp().getUid(), false)
                .doOnNext(HeartResultConsumer.getInstance())
                .filter(HeartUniResultStatusMapper.getInstance())
                .map(HeartUniResultDataMapper.getInstance())
                .filter(HeartListItemMapper.getInstance())
                .map(HeartListMapper.getInstance())
                .toBlocking()
                .firstOrDefault(null);
        return contact;
    }

    static void logContacts(UniResult contacts) {
        Debugger.printLevel(TAG, "从本地获取联系人:" + Util2.toJson2(contacts), 6);
    }

    static Boolean hasResult(UniResult result) {
        return (result != null);
    }

    static List getResultList(UniResult result) {
        return result.data;
    }

    /**
     * True only for a non-null list with at least one element, which firstContact needs.
     */
    static Boolean hasContacts(List list) {
        return (list != null && list.size() > 0);
    }

    static Contact2 firstContact(List list) {
        return (Contact2) list.get(0);
    }

    @Override
    protected String getSavePath() {
        // Builds a .png path under IMAGE_DIR, stamped with the current time as formatted by
        // formatCompactDateTime12h.
        return AppConstants.IMAGE_DIR + "/jh_tx_" + DateUtils.formatCompactDateTime12h(new Date()) + ".png";
    }

    /**
     * Runs from afterViews and must run before onClick, because onClick calls validate on
     * contactDialog and applyDialog without a null check. Each group wraps one validator built
     * from the current user info, with its dialog buttons wired to handler objects.
     */
    private void stopMeasuring() {
        contactDialog = new CompositeValidator();
        BaseValidator contact = new PrimaryDoctorValidator(this, getUserInfo())
                .setService(contactService)
                .setNegativeButton(R.string.ok, HeartDismissClick.getInstance());
        contactDialog.add(contact);

        applyDialog = new CompositeValidator();
        BaseValidator apply = new HealthDoctorValidator(this, getUserInfo())
                .setNegativeButton(R.string.cancel, HeartRetryClick.getInstance())
                .setPositiveButton(R.string.applyfor, HeartFinishClick.of(this));
        applyDialog.add(apply);

        upgradeDialog = new CompositeValidator();
        BaseValidator upgrade = new VipLevelValidator(this, getUserInfo())
                .setNegativeButton(R.string.cancel, HeartCancelClick.getInstance())
                .setPositiveButton(R.string.toupgrade, HeartDeleteClick.of(this));
        upgradeDialog.add(upgrade);
    }

    /**
     * These handlers share the DialogInterface.OnClickListener signature. The dismiss ones only
     * close the dialog, while the others launch VipInfoActivity or FindDoctorActivity.
     */
    static void dismissUpgrade(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    final void onUpgradeClicked(DialogInterface dialog, int which) {
        VipInfoActivity.start(this);
    }

    static void dismissApply(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    final void onApplyClicked(DialogInterface dialog, int which) {

        FindDoctorActivity.launch(this);
    }

    static void dismissCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
