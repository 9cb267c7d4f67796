/*
 * Shows the user's doctor contacts in a refreshable list. Tapping a contact opens a chat with that
 * doctor, and a long press offers deletion after a confirmation dialog. Callers launch it with
 * start, or with startWithImage, which adds an image path under "SendImageMsg". Those launch
 * extras are copied into the chat intent, and when the image key is present the list closes after
 * a tap. Loading and deleting go through DoctorListPresenter, which gets this activity as its view
 * in initViews5 and reports back through the view methods below, such as showDoctors, callDoctor,
 * refresh2, showPhone and selectDoctor.
 */
package com.bm.ui.chat;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.bm.common.CommonUtils;
import com.bm.presentation.model.IContactDoctorModel;
import com.bm.presentation.doctor.DoctorListPresenter;
import com.bm.presentation.view.adapter.ContactDoctorRecyclerAdapter;
import com.bm.presentation.view.adapter.RxRecycleBaseAdapter;
import android.support.v7.widget.DividerItemDecoration;
import com.bm.presentation.view.contactdoctor.ContactDoctorView;
import com.bm.service.OpenImManager;
import com.bm.ui.BindableRecyclerActivity;
import com.bm.ui.communication.FindDoctorActivity;
import com.dalneto.ui.components.CircleRefreshLayout;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity
public class DoctorListActivityNew extends BindableRecyclerActivity<IContactDoctorModel> implements ContactDoctorView {

    /**
     * Created by callDoctor and dismissed by refresh2; stays null until callDoctor first runs.
     */
    private ProgressDialog progressDialog;
    @Bean
    protected DoctorListPresenter doctorPresenter;
    @Bean
    protected OpenImManager messageService;
    /**
     * Extras of the launching intent, read once after the views are bound; onItemClick copies them
     * into every chat intent.
     */
    private Bundle intentExtras;

    public static void start(Context context) {
        context.startActivity(new Intent(context, DoctorListActivityNew_.class));
    }

    /**
     * The path travels under "SendImageMsg"; onItemClick forwards it to the chat screen and then
     * finishes this list.
     */
    public static void startWithImage(Context context, String imagePath) {
        Intent intent = new Intent(context, DoctorListActivityNew_.class);
        intent.putExtra("SendImageMsg", imagePath);
        context.startActivity(intent);
    }

    @AfterViews
    protected void initViews5() {
        this.header.setHeaderTitle(R.string.my_doctors);
        this.header.setRightButtonText("");
        this.header.setRightButtonBackgroud(R.drawable.tab2top_button);
        this.header.setRightButtonSize(Util2.dipToPixels(this, 35), Util2.dipToPixels(this, 35));
        // Text the base class shows when the adapter has no items.
        setEmptyText("您还没有健康顾问！");
        this.recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        intentExtras = getIntent().getExtras();
        // Registers this activity as the presenter's view, so the presenter's callbacks land in
        // the methods below.
        doctorPresenter.setView(this);
    }

    @Override
    protected RxRecycleBaseAdapter<IContactDoctorModel, ? extends RecyclerView.ViewHolder> createBindingAdapter() {
        return new ContactDoctorRecyclerAdapter(this);
    }

    @Override
    protected void dispatchRefresh(CircleRefreshLayout.Direction dir) {
        // The flag is the negation of isLoadRequested(), so it is true when no load has been
        // requested yet.
        doctorPresenter.loadDoctors(!isLoadRequested());
    }

    @Override
    public void getText() {
        requestLoad();
    }

    @Override
    public void hideProgress() {
        // Presenter callback; starts a pull-direction refresh in the base class.
        onRefresh(CircleRefreshLayout.Direction.PULL);
    }

    @Override
    public void showDoctors(List<IContactDoctorModel> contactDoctorModels) {
        // Replaces every adapter item with the list the presenter loaded.
        adapter.setItems(contactDoctorModels);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showCount(int resId) {
        this.showStringToast(resId);
    }

    @Override
    public String getDoctorName() {
        // Returns the app's user id, not a name taken from any doctor item.
        return getApp().getUid();
    }

    @Click({R.id.baseheader_back, R.id.baseheader_func})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.baseheader_back:
                finish();
                break;
            case R.id.baseheader_func:
                // The right header button opens the doctor search screen.
                FindDoctorActivity.launch(this);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position, IContactDoctorModel item) {
        super.onItemClick(view, position, item);
        // A fresh bundle gets the launch extras, so an image path passed to startWithImage reaches
        // the chat activity.
        Bundle bundle = new Bundle();
        if (intentExtras != null) {
            bundle.putAll(intentExtras);
        }
        try {
            // The chat intent is keyed by the item's doctor id. Any exception while building or
            // starting it is caught and shown as a toast instead of closing the screen.
            Intent intent = ((YWIMKit) YWAPI.getIMKitInstance()).getChattingActivityIntent(item.getDoctorIdProperty().get(), "YOUR_OPENIM_APP_KEY");
            intent.putExtras(bundle);
            startActivity(intent);
        } catch (Exception e) {
            showToast("启动聊天窗口失败，可能联系人无效");
        }
        // When the list was opened to send an image, it finishes after one tap, whether or not the
        // chat started.
        if (intentExtras != null && intentExtras.containsKey("SendImageMsg")) {
            finish();
        }
    }

    @Override
    public boolean onItemLongClick(View view, int position, IContactDoctorModel item) {
        // Items of the group "firstdoctor" cannot be deleted. Returning false leaves the long
        // press unconsumed.
        boolean result = !"firstdoctor".equals(item.getGroup());
        // Only deletable items get the dialog. Confirming calls deleteDoctor, and cancelling just
        // cancels the dialog.
        if (result) {
            new AlertDialog.Builder(this).setTitle(R.string.notification)
                    .setMessage(R.string.message_delete_friend)
                    .setPositiveButton(R.string.ok, (dialog, which) -> deleteDoctor(item, position, dialog, which))
                    .setNegativeButton(R.string.cancel, (dialog, which) -> cancelDialog(dialog, which))
                    .show();
        }
        return result;
    }

    @Override
    public void callDoctor() {
        // The dialog is kept in the field so that refresh2 can dismiss it later.
        progressDialog = Util2.showProgressDialogById(this, R.string.tip_deleting);
    }

    @Override
    public void refresh2() {
        // Covers refresh2 arriving before callDoctor or after the dialog has already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showPhone(String phone) {
        // Deletes the IM conversation for the given id through the message service.
        messageService.deleteConversation(phone, "YOUR_OPENIM_APP_KEY");
    }

    final void removeItem(int position) {
        adapter.removeAt(position);
    }

    @Override
    public void selectDoctor(int position) {
        CommonUtils.runSilently(() -> removeItem(position));
    }


    @Override
    public String getPageName() {
        return "健康顾问";
    }

    private void deleteDoctor(IContactDoctorModel doctorModel, int position, DialogInterface dialog, int which) {
        // Closes the confirmation first, then hands the item and its list position to the
        // presenter.
        dialog.dismiss();
        this.doctorPresenter.deleteContact(doctorModel, position);
    }

    private static void cancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
