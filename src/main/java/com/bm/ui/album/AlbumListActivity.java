/*
 * Shows the pregnancy photo album as a refreshable list and leads the user to an upload screen.
 * After views are bound, initViews2 sets up the header, image picker, popup menu and empty view,
 * starts a load and attaches the presenter. Refresh gestures go to presenter.loadAlbumPage, whose
 * results return through updateAlbumList. Clicks from the header, menu and list rows all arrive in
 * onClick and become presenter calls or local actions such as delete confirmation and opening an
 * image. A picked image goes through addContact to the upload screen, started for result with
 * REQUEST_CODE_ALBUM, and onActivityResult reloads the list when that request returns.
 */
package com.bm.ui.album;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.bm.callback.ContactActions;
import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.presentation.album.AlbumPresenter;
import com.bm.presentation.model.IAlbumModel;
import com.bm.presentation.view.adapter.AlbumAdapter;
import com.bm.presentation.view.adapter.RxRecycleBaseAdapter;
import com.bm.presentation.view.album.AlbumView;
import com.bm.ui.BindableRecyclerActivity;
import com.bm.ui.util.ImagePicker;
import com.bm.util.Util2;
import com.dalneto.ui.components.CircleRefreshLayout;
import com.dalneto.ui.components.DimmingPopupWindow;
import com.example.beautifulmumu.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

/**
 * 孕期相册列表界面
 */
@EActivity
public class AlbumListActivity extends BindableRecyclerActivity<IAlbumModel> implements
        View.OnClickListener, ContactActions, AlbumView {

    /**
     * Request code for the upload screen; onActivityResult uses it to tell upload results apart
     * from image picker results.
     */
    private static final int REQUEST_CODE_ALBUM = 512;
    private ImagePicker imagePicker;
    private DimmingPopupWindow menuWindow;
    private View menuView;

    /**
     * Receives its view in initViews2; album loading, menu actions and deletions are all delegated
     * to it.
     */
    @Bean
    protected AlbumPresenter presenter;

    /**
     * Opens AlbumActivity_ with no extras, so nothing has to be prepared before the call.
     */
    public static void startAlbum(Context context) {
        Intent intent = new Intent(context, AlbumActivity_.class);
        context.startActivity(intent);
    }

    @Override protected RxRecycleBaseAdapter<IAlbumModel, ? extends RecyclerView.ViewHolder>
    createBindingAdapter() {
        return new AlbumAdapter(this);
    }

    /**
     * Runs once the views are bound, so header, adapter, emptyView and recyclerView can all be
     * used here.
     */
    @AfterViews
    protected void initViews2() {
        reportDiscoverEvent();
        header.setHeaderTitle(R.string.pregnancy_album);
        header.setBackOnClickLinstener(this);
        header.setRightButtonText("");
        header.setRightButtonBackgroud(R.drawable.ico_r_01_def);
        header.setRightButtonSize(Util2.dipToPixels(this, 30), Util2.dipToPixels(this, 30));
        header.setRightBtnOnClicklistener(this);
        initImagePicker();
        ((AlbumAdapter) CommonUtils.cast(adapter)).setItemClickListener(this);
        initMenu();
        setEmptyDrawableRes(R.drawable.icon_find_camera);
        setEmptyText("我要上传相片");
        emptyView.setOnClickListener(this);
        requestLoad();
        presenter.setView(this);
    }

    /**
     * Sends the "Discover_album" analytics event tagged with the current user id each time the
     * page is set up.
     */
    private void reportDiscoverEvent() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", getApp().getUid());
        MobclickAgent.onEvent(this, "Discover_album", map);
    }

    /**
     * Pictures are saved under the user token as file name, and results come back to this
     * activity's callback methods.
     */
    private void initImagePicker() {
        imagePicker = new ImagePicker(this);
        imagePicker.setImageMode(ImagePicker.ImageMode.IMAGE_NORMAL);
        imagePicker.setPickSource(ImagePicker.PickSource.NONE);
        imagePicker.setFileName(getUserToken());
        imagePicker.setPickCallback(this);
    }

    /**
     * Inflates the bottom menu once and reuses it; its camera, album and cancel buttons share the
     * onClick switch with the rest of the page.
     */
    private void initMenu() {
        menuView = View.inflate(this, R.layout.layout_act_themepublish_menu, null);
        menuView.findViewById(R.id.camera).setOnClickListener(this);
        menuView.findViewById(R.id.album).setOnClickListener(this);
        menuView.findViewById(R.id.cancel).setOnClickListener(this);
        menuWindow = new DimmingPopupWindow(menuView, LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, true);
    }

    /**
     * Swaps the list parent's background to the empty-state image before the base class shows the
     * empty view; hideEmptyView restores the normal colour.
     */
    @Override
    public void showEmptyView() {
        ((View) recyclerView.getParent()).setBackgroundResource(R.drawable.bg_photo_2x);
        super.showEmptyView();
    }

    @Override
    public void hideEmptyView() {
        ((View) recyclerView.getParent()).setBackgroundResource(R.color.comm_bg_color);
        super.hideEmptyView();
    }

    /**
     * A PULL gesture passes false and a PUSH gesture passes true to loadAlbumPage; any other
     * direction is ignored.
     */
    @Override
    protected void dispatchRefresh(CircleRefreshLayout.Direction direction) {
        switch (direction) {
            case PULL:
                presenter.loadAlbumPage(false);
                break;
            case PUSH:
                presenter.loadAlbumPage(true);
                break;
            default:
                break;
        }
    }

    /**
     * Only reopens the picker; both menu choices call it before choosing a source.
     */
    private void resetImagePicker() {
        imagePicker.showPicker();
    }

    /**
     * An upload result triggers requestLoad and a PULL refresh. Every other result is passed to
     * presenter.showUploadView and the image picker before reaching the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_ALBUM) {
            requestLoad();
            refreshAlbumList();
        } else {
            presenter.showUploadView();
            imagePicker.handleActivityResult(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @UiThread protected void showMessageOnUi(final String message) {
        showToast(message);
    }

    @Override
    public void onClick(View view) {
        // Clicks with ids not listed in the switch are ignored.
        switch (view.getId()) {
            case R.id.id_image:
                Debugger.print("图片被点击");
                findRootView(view);
                break;
            case R.id.baseheader_back:
                finish();
                break;
            case R.id.baseheader_func:
                presenter.showAlbumView();
                break;
            // The tips view opens the album picker exactly as the header's right button does.
            case R.id.tipsView:
                presenter.showAlbumView();
                break;
            case R.id.camera:
                presenter.showEmptyView();
                break;
            case R.id.album:
                presenter.showRetryView();
                break;
            case R.id.cancel:
                presenter.showUploadView();
                break;
            case R.id.btnShare:
                Debugger.print("分享被点击");
                break;
            case R.id.btnDelete:
                Debugger.print("删除被点击");
                // The delete button holds the model as its plain tag and the row position under
                // tag_item_position; a missing position tag fails when it is unboxed to int.
                IAlbumModel albumModel = (IAlbumModel) view.getTag();
                confirmDelete((Integer) view.getTag(R.id.tag_item_position), albumModel);
                break;
        }
    }

    /**
     * Removal starts only from the positive button; the negative button merely dismisses the
     * dialog.
     */
    private void confirmDelete(final int position, final IAlbumModel model) {
        new AlertDialog.Builder(this).setTitle("提示").setMessage("你确定要删除该话题吗?")
                //删除
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        deleteItem(position, model, dialog, which);
                    }
                    //取消
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        dismissDialog(dialog, which);
                    }
                }).show();
    }

    private void deleteItem(int position, IAlbumModel model, DialogInterface dialog, int which) {
        // The position goes along with the user id and creation time so that onItemRemoved can
        // drop the matching row.
        presenter.deleteAlbumItem(position, model.getUserIdProperty().get(), model.getCreateTimeProperty().get());
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Called back by the presenter after a deletion, so the adapter index must still match the
     * position that was sent.
     */
    @Override public void onItemRemoved(int position) {
        adapter.removeAt(position);
    }

    /**
     * Passes the row's model and the tapped image's index, both read from view tags, on to
     * ViewImageActivity.
     */
    private void findRootView(View view) {
        Intent intent = new Intent(this, ViewImageActivity.class);
        IAlbumModel data = (IAlbumModel) view.getTag(R.id.tag_image_data);
        intent.putExtra("data", data);
        intent.putExtra("position", (Integer) view.getTag(R.id.album_image_position));
        startActivity(intent);
    }

    @Override
    public void showMessage(String errorMessage) {
        showToast(errorMessage);
    }

    /**
     * Starting for result with REQUEST_CODE_ALBUM is what makes onActivityResult reload the list
     * once the upload screen closes.
     */
    @Override
    public void addContact(String uri) {
        UploadPhotoActivity.startForResult2(this, uri, REQUEST_CODE_ALBUM);
    }

    @Override public void deleteContact(String message) {}

    @Override public void updateContact(String message) {}

    @UiThread @Override public void renameContact(String filePath) {
        showToast(filePath);
    }

    /**
     * Returns the current user id to the presenter.
     */
    @Override
    public String getText() {
        return getApp().getUid();
    }

    /**
     * Same path as a user pull, so a reload goes through dispatchRefresh with PULL.
     */
    @Override
    public void refreshAlbumList() {
        onRefresh(CircleRefreshLayout.Direction.PULL);
    }

    @Override
    public int getAlbumCount() {
        return adapter.size();
    }

    /**
     * Ten or more items set mode 3, while fewer, empty or null data set mode 1: 10 rows give 3 and
     * 9 rows give 1. Then add appends to the adapter and otherwise replaces its items.
     */
    @Override
    public void updateAlbumList(List<IAlbumModel> data, boolean add) {
        if (!CommonUtils.isCollectionEmpty(data) && data.size() >= 10) {
            refreshLayout.setMode(3);
        } else {
            refreshLayout.setMode(1);
        }
        if (add) {
            adapter.addAll(data);
        } else {
            adapter.setItems(data);
        }
    }

    @Override
    public void showMenu() {
        menuWindow.showAtLocation(menuView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void hideMenu() {
        menuWindow.dismiss();
    }

    /**
     * Source 0 is passed to the picker for the camera and 1 for the album, after the picker is
     * reopened.
     */
    @Override
    public void onCameraSelected() {
        resetImagePicker();
        imagePicker.onClick(null, 0);
    }

    @Override
    public void onAlbumSelected() {
        resetImagePicker();
        imagePicker.onClick(null, 1);
    }

    @Override
    public String getPageName() {
        return "孕期相册列表";
    }
}
