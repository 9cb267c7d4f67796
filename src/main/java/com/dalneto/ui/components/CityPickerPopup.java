/*
 * Shows a bottom popup with three linked wheels for picking a region in three levels, each fed by
 * its own CityWheelAdapter of CityEntity items. setGroups fills the first wheel. A change on the
 * first wheel refills the second from the chosen item's sub list, and a change on the second
 * refills the third. While a wheel is being dragged, the shared scrolling flag holds these refills
 * back until onScrollingFinished. Callers read the choice through the getSelected methods, usually
 * from the listener given to setOnConfirmListener.
 */
package com.dalneto.ui.components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.bm.data.entity.CityEntity;
import com.example.beautifulmumu.R;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

@SuppressLint("InflateParams")
public class CityPickerPopup extends PopupWindow implements View.OnClickListener, OnWheelChangedListener, OnWheelScrollListener {
    /**
     * 滚轮确定按钮ID
     */
    public static final int OK_BUTTON_ID = R.id.wheel_check_ok;
    /**
     * 滚轮取消按钮ID
     */
    public static final int CANCEL_BUTTON_ID = R.id.wheel_check_cancel;

    /**
     * Level codes for clearLevel: each names the level whose child wheel is emptied, so
     * GROUP_LEVEL clears the second wheel and CHILDREN_LEVEL clears the third.
     */
    public static final int GROUP_LEVEL = 1;
    public static final int CHILDREN_LEVEL = 2;
    /**
     * 主布局
     */
    private View contentView;
    /**
     * 滚轮元素
     */
    private WheelView groupWheel;
    private WheelView childrenWheel;
    private WheelView subWheel;

    private Button okButton;
    private Button cancelButton;

    /**
     * 滚轮数据适配器
     */
    private CityWheelAdapter groupAdapter, childrenAdapter, subAdapter;

    /**
     * Receives clicks from both the OK and the Cancel button; see onClick.
     */
    private View.OnClickListener confirmListener;
    /**
     * 滚轮是否正在滚动
     */
    private boolean scrolling = false;

    public CityPickerPopup(Context context) {
        super(context);

        this.contentView = LayoutInflater.from(context).inflate(R.layout.dialog_areaitem, null);
        setContentView(contentView);

        groupWheel = (WheelView) contentView.findViewById(R.id.wv_group);
        childrenWheel = (WheelView) contentView.findViewById(R.id.wv_children);
        subWheel = (WheelView) contentView.findViewById(R.id.wv_children2);
        okButton = (Button) contentView.findViewById(OK_BUTTON_ID);
        cancelButton = (Button) contentView.findViewById(CANCEL_BUTTON_ID);

        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        groupWheel.setVisibleItems(3);
        childrenWheel.setVisibleItems(3);
        subWheel.setVisibleItems(3);

        childrenAdapter = new CityWheelAdapter(context);
        subAdapter = new CityWheelAdapter(context);
        groupAdapter = new CityWheelAdapter(context);

        childrenAdapter.setTextSize(16);
        subAdapter.setTextSize(16);
        groupAdapter.setTextSize(16);

        groupWheel.setViewAdapter(groupAdapter);
        childrenWheel.setViewAdapter(childrenAdapter);
        subWheel.setViewAdapter(subAdapter);

        // Only the first two wheels get listeners; the third wheel is the last level, so moving it
        // triggers nothing.
        groupWheel.addChangingListener(this);
        childrenWheel.addChangingListener(this);

        groupWheel.addScrollingListener(this);
        childrenWheel.addScrollingListener(this);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        update();
    }

    public CityPickerPopup setGroupTextSize(int size) {
        groupAdapter.setTextSize(size);
        return this;
    }

    public CityPickerPopup setChildrenTextSize(int size) {
        childrenAdapter.setTextSize(size);
        return this;
    }

    public CityPickerPopup setSubTextSize(int size) {
        subAdapter.setTextSize(size);
        return this;
    }

    public CityPickerPopup setGroupTextColor(int color) {
        groupAdapter.setTextColor(color);
        return this;
    }

    public CityPickerPopup setChildrenTextColor(int color) {
        childrenAdapter.setTextColor(color);
        return this;
    }

    public CityPickerPopup setSubTextColor(int color) {
        subAdapter.setTextColor(color);
        return this;
    }

    /**
     * 设置第一级数据源，并联动刷新下级滚轮
     *
     * @param groupCities    第一级城市列表
     * @return 当前对象链式调用
     */
    public CityPickerPopup setGroups(List<CityEntity> groupCities) {
        // A null list skips everything and leaves all three wheels as they were.
        if (groupCities != null) {
            groupAdapter.setItems(groupCities);
            // performChange runs onChanged for each wheel, which refills the second wheel from
            // group item 0 and the third from child item 0.
            groupWheel.performChange(0, 0);
            childrenWheel.performChange(0, 0);
        }
        return this;
    }

    @Override
    public void onChanged(WheelView wheel

            , int oldValue, int newValue) {
        // Changes reported mid-drag are ignored here; onScrollingFinished later does the same
        // refill using the item the wheel came to rest on.
        if (!scrolling) {
            switch (wheel.getId()) {
                case R.id.wv_group:
                    updateChildren(groupWheel.getCurrentItem());
                    break;
                case R.id.wv_children:
                    updateSubItems(childrenWheel.getCurrentItem());
                    break;
            }
        }
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
        scrolling = true;
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        scrolling = false;

        // Refills the level below the wheel that stopped; the third wheel has no scrolling
        // listener, so it never reaches here.
        switch (wheel.getId()) {
            case R.id.wv_group:
                updateChildren(groupWheel.getCurrentItem());
                break;
            case R.id.wv_children:
                updateSubItems(childrenWheel.getCurrentItem());
                break;
        }
    }

    /**
     * Fills the second wheel with the sub list of the group item at cityIndex, selects its first
     * entry and cascades to the third wheel; a group item with no sub list empties both lower
     * wheels. cityIndex must name an existing group item, since the returned item is dereferenced
     * directly.
     */
    private void updateChildren(int cityIndex) {
        CityEntity cityItem = (CityEntity) groupAdapter.getItemAt(cityIndex);
        List<CityEntity> subs = cityItem.getSub();
        if (subs != null) {
            childrenAdapter.setItems(subs);
            childrenWheel.setViewAdapter(childrenAdapter);
            childrenWheel.setCurrentItem(0);
            updateSubItems(childrenWheel.getCurrentItem());
        } else {
            clearLevel(GROUP_LEVEL);
            clearLevel(CHILDREN_LEVEL);
        }
    }

    /**
     * The same cascade one level lower: fills the third wheel from the sub list of the second
     * wheel's item, or empties the third wheel when that list is null. The item at cityIndex must
     * exist for the same reason as in updateChildren.
     */
    private void updateSubItems(int cityIndex) {
        CityEntity cityItem = (CityEntity) childrenAdapter.getItemAt(cityIndex);
        List<CityEntity> subs = cityItem.getSub();
        if (subs != null) {
            subAdapter.setItems(subs);
            subWheel.setViewAdapter(subAdapter);
            subWheel.setCurrentItem(0);
        } else {
            clearLevel(CHILDREN_LEVEL);
        }
    }

    /**
     * 清空某一级选项
     *
     * @param level 级别
     */
    private void clearLevel(int level) {
        // A new empty list is passed because setItems ignores null.
        switch (level) {
            case GROUP_LEVEL:
                childrenAdapter.setItems(new ArrayList<CityEntity>());
                childrenWheel.setViewAdapter(childrenAdapter);
                break;
            case CHILDREN_LEVEL:
                subAdapter.setItems(new ArrayList<CityEntity>());
                subWheel.setViewAdapter(subAdapter);
                break;
        }
    }

    /**
     * 获取滚轮当前选中的下标数组
     *
     * @return 依次为三个滚轮的下标数组
     */
    public int[] getSelectedIndexes() {
        // An index is only meaningful while the matching adapter still holds an item there; the
        // name getters below check this and return null otherwise.
        int[] indexes = new int[3];
        indexes[0] = groupWheel.getCurrentItem();
        indexes[1] = childrenWheel.getCurrentItem();
        indexes[2] = subWheel.getCurrentItem();
        return indexes;
    }

    /**
     * 获取第三级滚轮当前选中的名称
     *
     * @return 选中项名称，没有选中项时为 null
     */
    public String getSelectedSubName() {
        int[] indexes = getSelectedIndexes();
        // getItemAt returns null at or past the list end, for example index 0 after the third
        // level was cleared to an empty list.
        CityEntity subItem = (CityEntity) subAdapter.getItemAt(indexes[2]);
        if (subItem != null) {
            return subItem.getName();
        }
        return null;
    }

    /**
     * 获取第二级滚轮当前选中的名称
     *
     * @return 选中项名称，没有选中项时为 null
     */
    public String getSelectedChildName() {
        int[] indexes = getSelectedIndexes();
        CityEntity childItem = (CityEntity) childrenAdapter.getItemAt(indexes[1]);
        if (childItem != null) {
            return childItem.getName();
        }
        return null;
    }

    /**
     * 获取第一级滚轮当前选中的名称
     *
     * @return 选中项名称，没有选中项时为 null
     */
    public String getSelectedGroupName() {
        int[] indexes = getSelectedIndexes();
        CityEntity groupItem = (CityEntity) groupAdapter.getItemAt(indexes[0]);
        if (groupItem != null) {
            return groupItem.getName();
        }
        return null;
    }

    public CityPickerPopup setOnConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // The popup closes first, and the same listener then runs for both OK and Cancel, so it
        // must compare v.getId() with OK_BUTTON_ID or CANCEL_BUTTON_ID to tell them apart.
        dismiss();
        if (confirmListener != null) {
            confirmListener.onClick(v);
        }
    }
    /**
     * 数据适配器
     */
    class CityWheelAdapter extends AbstractWheelTextAdapter {

        /**
         * Starts as an empty list rather than null, so the count and the lookups work before
         * setItems is called.
         */
        private List<CityEntity> items = new ArrayList<CityEntity>();

        protected CityWheelAdapter(Context context) {
            super(context);
        }

        /**
         * Keeps the given list itself, so later changes to it are seen by the adapter; a null list
         * is ignored and the previous items stay.
         */
        public void setItems(List<CityEntity> items) {
            if (items != null) {
                this.items = items;
            }
        }

        @Override
        protected int getTextStyle() {
            return 0;
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // An index at or past the end yields null text instead of throwing.
            return index >= items.size() ? null : items.get(index).getName();
        }

        public Object getItemAt(int index) {
            return index < items.size() ? items.get(index) : null;
        }
    }
}
