/*
 * Shows and edits one check record: start passes the ICheckItemModel as an extra, and initViews
 * fills the header texts, parses the catalog of check entities from an asset JSON, builds the
 * photo menu and picker, binds the selection subscriptions and attaches the presenter. Entities
 * picked in the wheel popup go both into entities and, as item views, into checkItemContainer. Bus
 * events keep selectedIds current, and that list drives the delete, update and select-all
 * controls. Picked images are stacked newest-first in imageContainer. The presenter saves through
 * getItems, joinNames, showEmpty and onSubmit, and finish or onDestroy releases the bus
 * registration and subscriptions.
 */
package com.bm.ui.check;

import android.animation.LayoutTransition;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bm.callback.ContactActions;
import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.common.io.IoUtils;
import com.bm.data.entity.CheckDetailData;
import com.bm.data.entity.CheckEntity;
import com.bm.data.entity.event.CheckViewCheckedEvent;
import com.bm.data.entity.ui.OriginalImageLocation;
import com.bm.data.parser.CheckDetailDataTypes;
import com.bm.data.parser.CheckEntityTypes;
import com.bm.presentation.checkitem.ItemSavePresenter;
import com.bm.presentation.model.ICheckItemModel;
import com.bm.presentation.status.AppStatus;
import com.bm.presentation.view.checkitem.CheckItemView;
import com.bm.ui.BaseActivity;
import com.bm.ui.chat.ViewImageActivity;
import com.dalneto.ui.components.CheckItemPopup;
import com.dalneto.ui.components.DimmingPopupWindow;
import com.dalneto.ui.components.UploadImageView;
import com.dalneto.ui.components.UploadImageViewInjected;
import com.bm.ui.components.check.CheckTopItemView;
import com.bm.ui.components.check.CheckViewFactory;
import com.bm.ui.util.ImagePicker;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.Kind;
import com.ogaclejapan.rx.binding.RxList;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

@EActivity(R.layout.layout_act_check_detail)
public class CheckDetailActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, ContactActions, CheckItemView {

    /**
     * The same key names the launch extra in start and the saved parcelable in
     * onSaveInstanceState.
     */
    private static final String checkItemKey = "check_item";

    @ViewById(R.id.sv)
    protected ScrollView scrollView;
    @ViewById
    protected TextView checkCountText;
    @ViewById
    protected TextView weekCountText;
    @ViewById
    protected TextView dateText;
    @ViewById
    protected ImageView headerImage;
    @ViewById
    protected LinearLayout imageContainer;
    @ViewById
    protected LinearLayout checkItemContainer;
    @ViewById(R.id.rl_delete)
    protected View deleteLayout;
    @ViewById(R.id.ll_update)
    protected View updateLayout;
    @ViewById(R.id.cb_all_selecter)
    protected CheckBox selectAllBox;
    @Extra(checkItemKey)
    protected ICheckItemModel checkItem;

    @Bean
    protected ItemSavePresenter presenter;

    private ProgressDialog progressDialog;
    private Subscription subscription;

    /**
     * Holds the whole catalog parsed from checkrecord.json; submit feeds its node list to the
     * wheel popup.
     */
    private CheckEntity checkEntity;
    /**
     * Entities the user has added, kept one-to-one with the item views in checkItemContainer and
     * serialized by joinNames.
     */
    private List<CheckEntity> entities = new LinkedList<CheckEntity>();

    /**
     * 图片选择器
     */
    private ImagePicker photoPicker;

    /**
     * 存储选中的项目
     */
    private RxList<String> selectedIds = RxList.create();
    /**
     * True whenever selectedIds is non-empty; onListChanged recomputes it, and bindSubscriptions
     * uses it to toggle the delete and update layouts and the select-all listener.
     */
    private RxProperty<Boolean> hasSelection = RxProperty.of(false);
    private CheckItemPopup wheelPicker;
    /**
     * Static, so it is shared by every instance and reassigned with the current activity on each
     * initViews.
     */
    private static CheckViewFactory itemViewFactory;

    private DimmingPopupWindow menuPopup;
    private View menuView;

    public static void start(Context context, ICheckItemModel checkItem) {
        CommonUtils.requireNonNull(checkItem, "传递过来的产检记录数据不可为空");
        Intent starter = new Intent(context, CheckDetailActivity_.class);
        starter.putExtra(checkItemKey, checkItem);
        context.startActivity(starter);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @AfterViews
    protected void initViews() {
        header.setHeaderTitle("产检详情");
        header.setRightButtonText(R.string.save);
        checkCountText.setText(String.format(getString(R.string.checkatx), "" + String.valueOf(checkItem.getCheckCount().get())));
        dateText.setText(CommonUtils.nullToEmpty(checkItem.getCheckDate().get()));
        weekCountText.setText(String.format(getString(R.string.pweekatx), "" + String.valueOf(checkItem.getWeekCount().get())));
        // checkEntity must exist before loadRecordJson sets its node list.
        checkEntity = new CheckEntity();
        loadRecordJson();
        initMenu();

        itemViewFactory = CheckViewFactory.getInstance(this);

        photoPicker = new ImagePicker(this);
        photoPicker.setPickCallback(this);
        photoPicker.setImageMode(ImagePicker.ImageMode.IMAGE_NORMAL);
        photoPicker.setPickSource(ImagePicker.PickSource.NONE);
        photoPicker.setFileName(getUserInfo().getUsermobile());
        // The image strip stays hidden until updateImageContainerVisibility finds at least one
        // child.
        imageContainer.setVisibility(View.GONE);

        // On API 11 and up, adding or removing item views in checkItemContainer is animated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            final LayoutTransition layoutTransition = new LayoutTransition();
            checkItemContainer.setLayoutTransition(layoutTransition);
        }

        // 注册EventBus
        Util2.registerBus(this);
        // Runs after the views are bound, because RxView.findById looks the delete, update and
        // select-all views up in the activity.
        bindSubscriptions();
        presenter.setView(this);
    }

    /**
     * A read or open failure only prints the stack trace and is not rethrown, so the node list is
     * then never set.
     */
    private void loadRecordJson() {
        try {
            String result = IoUtils.readString(getAssets().open("checkrecord.json"));
            ArrayList<CheckEntity> list = new CheckEntityTypes().parseList(result);
            checkEntity.setNode(list);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The four subscriptions are joined into one so that a single unsubscribe in finish or
     * onDestroy drops them all.
     */
    private void bindSubscriptions() {
        // 当项目选中或取消的通知
        subscription = Subscriptions.from(
                selectedIds.onDataSetChanged()
                        .subscribe(this::onListChanged),

                // 删除按钮显示/影藏
                RxView.findById(this, R.id.rl_delete).bind(hasSelection, CheckDetailActivity::showIf),

                // 更新按钮显示/影藏
                RxView.findById(this, R.id.ll_update)
                        .bind(hasSelection, CheckDetailActivity::hideIf),

                // 全选按钮
                RxView.<CheckBox>findById(this, R.id.cb_all_selecter)
                        .bind(hasSelection, this::bindSelectAll)
        );
    }

    /**
     * The kind of change is ignored. For example, adding the first id gives size 1, so
     * hasSelection becomes true, the delete layout shows, the update layout hides and the
     * select-all box gets its listener.
     */
    private void onListChanged(Kind kind) {
        hasSelection.set(selectedIds.size() > 0);
    }

    /**
     * Uses INVISIBLE rather than GONE, so the hidden view keeps its layout space.
     */
    static void showIf(View view, Boolean flag) {
        if (flag) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The inverse of showIf: the view is visible only while the flag is false.
     */
    static void hideIf(View view, Boolean flag) {
        if (flag) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The select-all box reacts only while something is selected. Once the selection is empty the
     * listener is removed, so toggling the box does nothing.
     */
    private void bindSelectAll(CheckBox box, Boolean flag) {
        if (flag) {
            box.setOnCheckedChangeListener(this);
        } else {
            box.setOnCheckedChangeListener(null);
        }
    }

    /**
     * Builds the camera, album and cancel menu once; showMenu and dismissMenu reuse the same
     * popup.
     */
    private void initMenu() {
        menuView = View.inflate(this, R.layout.layout_act_themepublish_menu, null);
        menuView.findViewById(R.id.camera).setOnClickListener(this::onCameraClick);
        menuView.findViewById(R.id.album).setOnClickListener(this::onAlbumClick);
        menuView.findViewById(R.id.cancel).setOnClickListener(this::onMenuCancelClick);
        menuPopup = new DimmingPopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    /**
     * Camera passes index 0 to the picker and album passes 1; both then close the menu.
     */
    private void onCameraClick(View v) {
        photoPicker.showPicker();
        photoPicker.onClick(null, 0);
        dismissMenu();
    }

    private void onAlbumClick(View v) {
        photoPicker.showPicker();
        photoPicker.onClick(null, 1);
        dismissMenu();
    }

    private void onMenuCancelClick(View v) {
        dismissMenu();
    }

    private void dismissMenu() {
        if (menuPopup != null) {
            menuPopup.dismiss();
        }
    }

    private void showMenu() {
        // The isShowing check stops a second show while the popup is already up.
        if (menuPopup != null && !menuPopup.isShowing()) {
            menuPopup.showAtLocation(menuView, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(checkItemKey, checkItem);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void finish() {
        // 取消EventBus注册
        Util2.unregisterBus(this);
        // The guard keeps a second finish call, or onDestroy after it, from unsubscribing again.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // A screen destroyed without finish, e.g. on rotation, is released here.
        Util2.unregisterBus(this);
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return "产检详情";
    }

    /**
     * 接收到来自CheckViewCheckedEvent事件通知
     */
    public void onEventMainThread(CheckViewCheckedEvent event) {
        Debugger.print("接受到CheckViewCheckedEvent：" + event.id + "/" + event.isChecked);
        if (event.isChecked) {
            if (!selectedIds.contains(event.id)) {
                selectedIds.add(event.id);
            }
        } else {
            if (selectedIds.contains(event.id)) {
                selectedIds.remove(event.id);
            }
        }
    }

    /**
     * 全选/取消选中项目
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            setAllChecked(true);
        } else {
            setAllChecked(false);
        }
    }

    /**
     * Sets every item view's checked state; with no children the loop is skipped.
     */
    private void setAllChecked(boolean checked) {
        int size = checkItemContainer.getChildCount();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                // The cast requires every child added by addEntity to be a CheckTopItemView.
                CheckTopItemView itemView = (CheckTopItemView) checkItemContainer.getChildAt(i);
                itemView.setChecked(checked);
            }
        }
    }

    /**
     * Shared click dispatcher for the header back and function buttons and three action buttons;
     * the listener classes route here as well. Ids not listed fall through without any action.
     */
    @Click({R.id.baseheader_back, R.id.baseheader_func, R.id.bt_input, R.id.bt_upload, R.id.bt_delete})
    protected void findRootView(View v) {
        switch (v.getId()) {
            case R.id.baseheader_back:
                onBackPressed();
                break;
            case R.id.baseheader_func:
                presenter.uploadImages();
                break;
            case R.id.bt_input:
                presenter.dismiss();
                break;
            case R.id.bt_upload:
                presenter.checkPictureLimit();
                break;
            case R.id.bt_delete:
                deleteSelected();
                break;
        }
    }

    /**
     * Called through CheckItemView; here it only opens the photo menu.
     */
    @Override
    public void refresh() {
        showMenu();
    }

    @Override
    public void goBack() {
        presenter.save();
    }

    /**
     * Returns the number of images currently shown, not a selection position.
     */
    @Override
    public int getSelectedIndex() {
        return imageContainer.getChildCount();
    }

    /**
     * addImageView inserts at index 0, so the list is read from the last child to give
     * oldest-first order. For example, adding A then B leaves children [B, A], and the result is
     * [A, B].
     */
    @Override
    public List<AppStatus> getItems() {
        List<AppStatus> list = new ArrayList<>();
        int size = imageContainer.getChildCount();
        for (int i = 0; i < size; i++) {
            list.add((UploadImageView) imageContainer.getChildAt(size - 1 - i));
        }
        return list;
    }

    /**
     * Packs the image names and the current entities into one CheckDetailData JSON, the same shape
     * that loadCheckItemData parses back.
     */
    @Override
    public String joinNames(List<String> names) {
        CheckDetailData data = new CheckDetailData();
        data.images = names;
        data.data = entities;
        return Util2.toJson2(data);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    /**
     * Closes the dialog opened by showEmpty; the null check covers a call that comes before any
     * dialog exists.
     */
    @Override
    public void onSubmit() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showEmpty() {
        progressDialog = Util2.showProgressDialog(this, "正在保存记录，请稍候...", new int[0]);
    }

    /**
     * 清除选中的项目
     */
    private void deleteSelected() {
        for (String str: selectedIds) {
            removeViewById(str);
            removeEntityById(str);
        }
        selectedIds.clear();
    }

    /**
     * Blank ids are skipped. It returns at the first match, since addEntity never stores two
     * entities with the same id.
     */
    private void removeEntityById(String str) {
        if (!CommonUtils.isBlank(str)) {
            int size = entities.size();
            for (int i = 0; i < size; i++) {
                CheckEntity e = entities.get(i);
                if (str.equals(e.getId())) {
                    entities.remove(i);
                    return;
                }
            }
        }
    }

    /**
     * Stops at the first view whose entity id matches; if nothing matches, the container is left
     * as it was.
     */
    private void removeViewById(String str) {
        int size1 = checkItemContainer.getChildCount();
        Debugger.print("checkItemContainer.getChildCount:" + checkItemContainer.getChildCount());
        Debugger.print("id:" + str);
        for (int j = 0; j < size1; j++) {
            CheckTopItemView temp = ((CheckTopItemView)checkItemContainer.getChildAt(j));
            String s = temp.getEntity().getId();

            Debugger.print("localId:" + s);
            if (str.equals(s)) {
                checkItemContainer.removeView(temp);
                break;
            }
        }
    }

    private void confirmWheelSelection() {
        addEntity(wheelPicker.getSelectedChild());
    }

    /**
     * A duplicate id only shows a toast, which keeps entities and the item views one-to-one.
     */
    private void addEntity(CheckEntity entity) {
        for (CheckEntity e : entities) {
            if (e.getId().equals(entity.getId())) {
                showToast("选择的项目已经存在");
                return;
            }
        }

        entities.add(entity);
        View view = itemViewFactory.createView(entity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only items after the first get a 10dp top margin, so the spacing falls between cards and
        // not above the first one. For example, the third card gets 10dp and the first gets 0.
        if (checkItemContainer.getChildCount() > 0) {
            params.setMargins(0, Util2.dipToPixels(this, 10), 0, 0);
        }
        checkItemContainer.addView(view, params);
        // Scrolls the scroll view so the new item view comes into sight.
        scrollView.requestChildFocus(view, view);
    }

    /**
     * Builds a new wheel popup on every call, filled from the catalog nodes; its confirm button
     * reaches onWheelOkClick.
     */
    @Override
    public void submit() {
        wheelPicker = new CheckItemPopup(this);
        wheelPicker.setOnConfirmListener(this::onWheelOkClick)
                .setGroupItems(checkEntity.getNode())
                .setGroupTextColor(Color.parseColor("#333333"))
                .setChildTextColor(Color.parseColor("#333333"))
                .setGroupTextSize(18)
                .setChildTextSize(18)
                .showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void onWheelOkClick(View v) {
        // Only the wheel's OK button confirms; any other view id is ignored.
        if (R.id.wheel_check_ok == v.getId()) {
            confirmWheelSelection();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker gets the result first, so a finished camera or album pick can come back
        // through addContact.
        photoPicker.handleActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Picker callback: the picked path becomes a new thumbnail.
     */
    @Override
    public void addContact(String photoUrl) {
        addImageView(photoUrl);
    }

    @Override
    public void deleteContact(String contactID) {
    }

    @Override
    public void updateContact(String photoUrl) {
    }

    /**
     * Empty URLs are ignored. Each image is inserted at index 0, so the newest shows first, and
     * the strip's visibility is updated at once.
     */
    @UiThread
    protected void addImageView(String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            Debugger.print("path:" + imageUrl);
            UploadImageView imgView = createImageView();
            imgView.setUrl(imageUrl);
            imageContainer.addView(imgView, 0);
            updateImageContainerVisibility();

            imgView.setOnLongClickListener(this::onImageLongClick);
            imgView.setOnClickListener(this::onImageClick);
        }
    }

    private boolean onImageLongClick(View v) {
        onGuideDismissed(v);
        // Returning true consumes the long press, so a plain click does not also open the viewer.
        return true;
    }

    private void onImageClick(View v) {
        openImageViewer(v, ((UploadImageView)v).getUrl());
    }

    /**
     * Gives the viewer the thumbnail's on-screen position and size. overridePendingTransition(0,
     * 0) turns off the default window animation.
     */
    protected void openImageViewer(View v, String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            ViewImageActivity.start(this, imageUrl, new OriginalImageLocation(location[0], location[1], v.getWidth(), v.getHeight()));
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Asks for confirmation first; only the positive button removes the image.
     */
    private void onGuideDismissed(View v) {
        new AlertDialog.Builder(this)
                .setTitle("删除确认")
                .setMessage("确定删除图片吗？")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (d, i) -> {
                    removeImageView(v, d, i);
                })
                .show();
    }

    private void removeImageView(View v, DialogInterface d, int which) {
        imageContainer.removeView(v);
        updateImageContainerVisibility();
    }

    /**
     * GONE removes the strip from the layout entirely once its last image is deleted.
     */
    protected void updateImageContainerVisibility() {
        if (imageContainer.getChildCount() > 0) {
            imageContainer.setVisibility(View.VISIBLE);
        } else {
            imageContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Each thumbnail is a 95dp square with a 7dp right margin, scaled with FIT_XY.
     */
    public UploadImageView createImageView() {
        UploadImageView imgView = UploadImageViewInjected.create(this);
        imgView.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Util2.dipToPixels(this, 95), Util2.dipToPixels(this, 95));
        params.setMargins(0, 0, Util2.dipToPixels(this, 7), 0);
        imgView.setLayoutParams(params);
        return imgView;
    }

    @Override
    public void renameContact(String oldPath) {
        showMessage(oldPath);
    }

    /**
     * Returns the app's uid.
     */
    @Override
    public String getText() {
        return getApp().getUid();
    }

    @Override
    public int getCount() {
        return checkItem.getCheckCount().get();
    }

    @Override
    public void addItem(ICheckItemModel model) {
        loadCheckItemData(model);
    }

    /**
     * A null model, blank JSON or null parse result leaves the screen unchanged.
     */
    private void loadCheckItemData(ICheckItemModel model) {
        if (model != null) {
            String json = model.getDetailJson().get();
            if (!CommonUtils.isBlank(json)) {
                CheckDetailData detailData = new CheckDetailDataTypes().parseEntity(json, true);
                if (detailData != null) {
                    showCheckData(detailData.images, detailData.data);
                }
            }
        }
    }

    /**
     * Sorts the caller's image list in place, then adds each image at index 0, so the screen shows
     * it reversed. For example, [a, b, c] becomes children [c, b, a], and getItems returns [a, b,
     * c] again. Entities go through addEntity, so a duplicated id in saved data is dropped with a
     * toast.
     */
    @UiThread
    protected void showCheckData(List<String> imageUrls, List<CheckEntity> data) {
        if (!CommonUtils.isCollectionEmpty(imageUrls)) {
            Collections.sort(imageUrls);
            for (String url : imageUrls) {
                addImageView(url);
            }
        }

        if (!CommonUtils.isCollectionEmpty(data)) {
            for (CheckEntity e : data) {
                addEntity(e);
            }
        }
    }
}
