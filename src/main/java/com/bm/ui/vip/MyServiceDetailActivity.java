/*
 * Shows the detail of one purchased package service: header details taken from the launching
 * Intent and, below them, the package's sub-items. start packs every value into an Intent for
 * MyServiceDetailActivity_, whose @Extra injection fills the fields. getText then hands the header
 * values to MyServiceDetailAdapter and loads the item list. Nothing is fetched, so a refresh does
 * nothing, and tapping an item opens ComboDescriptionActivity with that item's description.
 */
package com.bm.ui.vip;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bm.common.CommonUtils;
import com.bm.presentation.model.IComboSubItem;
import com.bm.presentation.view.adapter.MyServiceDetailAdapter;
import com.bm.presentation.view.adapter.RxRecycleBaseAdapter;
import com.bm.presentation.view.adapter.decoration.AdapterItemDecoration;
import com.bm.ui.BindableRecyclerActivity;
import com.dalneto.ui.components.CircleRefreshLayout;
import com.example.beautifulmumu.R;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * 我的服务详情
 * 套餐服务，显示套餐服务列表
 */
@EActivity
public class MyServiceDetailActivity extends BindableRecyclerActivity<IComboSubItem> {

    private static final String SID_KEY = "sid"; //服务项id,套餐或服务项
    private static final String SERVICE_NAME_KEY = "service_name"; //服务项名称
    private static final String IMAGE_URL_KEY = "image_url"; //图片地址
    private static final String PRICE_KEY = "price"; //价格
    private static final String HOSPITAL_NAME_KEY = "hospital_name"; //所属医院
    private static final String DEPART_NAME_KEY = "depart_name"; //所属科室
    private static final String ORDER_NO_KEY = "order_no"; //订单编号
    private static final String ORDER_TIME_KEY = "order_time"; //下单时间
    private static final String VIPSET_ITEM_KEY = "vipset_item"; //套餐列表

    @Extra(SID_KEY)
    protected String sid;

    @Extra(SERVICE_NAME_KEY)
    protected String serviceName;

    @Extra(IMAGE_URL_KEY)
    protected String imageUrl;

    @Extra(PRICE_KEY)
    protected String price;

    @Extra(HOSPITAL_NAME_KEY)
    protected String hospitalName;

    @Extra(DEPART_NAME_KEY)
    protected String departName;

    @Extra(ORDER_NO_KEY)
    protected String orderNo;

    @Extra(ORDER_TIME_KEY)
    protected String orderTime;

    @Extra(VIPSET_ITEM_KEY)
    protected ArrayList<IComboSubItem> vipSetItems;

    /**
     * Only sid and serviceName are checked before the Intent is built; the remaining values,
     * including the item list, are passed through unchecked.
     */
    public static void start(Context context, String sid, String serviceName, String imageUrl, String price,
                             String hospitalName, String departName, String orderNo, String orderTime,
                             List<IComboSubItem> vipSetItems) {
        CommonUtils.requireNonNull(sid, "服务id不能为空");
        CommonUtils.requireNonNull(serviceName, "服务名称不能为空");
        Intent intent = new Intent(context, MyServiceDetailActivity_.class);
        intent.putExtra(SID_KEY, sid);
        intent.putExtra(SERVICE_NAME_KEY, serviceName);
        intent.putExtra(IMAGE_URL_KEY, imageUrl);
        intent.putExtra(PRICE_KEY, price);
        intent.putExtra(HOSPITAL_NAME_KEY, hospitalName);
        intent.putExtra(DEPART_NAME_KEY, departName);
        intent.putExtra(ORDER_NO_KEY, orderNo);
        intent.putExtra(ORDER_TIME_KEY, orderTime);
        // CommonUtils.cast adapts the List parameter to the ArrayList-of-Parcelable type that
        // putParcelableArrayListExtra expects.
        intent.putParcelableArrayListExtra(VIPSET_ITEM_KEY, CommonUtils.cast(vipSetItems));
        context.startActivity(intent);
    }

    /**
     * Runs after the views are bound, so header, recyclerView and refreshLayout can be used here;
     * the empty image and text are configured before any items are set.
     */
    @AfterViews
    protected void getText() {
        header.setHeaderTitle(serviceName);
        header.showBackButton();
        setEmptyDrawableRes(R.drawable.nonetc_2x);
        setEmptyText("该套餐未发现服务项目");
        // The cast relies on adapter holding the MyServiceDetailAdapter that createBindingAdapter
        // builds.
        final MyServiceDetailAdapter myServiceDetailAdapter = CommonUtils.cast(adapter);
        myServiceDetailAdapter.setDetails(serviceName, hospitalName, departName, price, imageUrl, orderNo, orderTime);
        AdapterItemDecoration decoration = new AdapterItemDecoration(myServiceDetailAdapter);
        recyclerView.addItemDecoration(decoration);
        refreshLayout.setMode(0);
        // Items are set only when the extra list is non-empty; otherwise the adapter is left as it
        // was created.
        if (!CommonUtils.isCollectionEmpty(vipSetItems)) {
            setItems(vipSetItems);
        }
    }

    @Override
    public String getPageName() {
        return "套餐服务详情";
    }

    @Override
    protected RxRecycleBaseAdapter<IComboSubItem, ? extends RecyclerView.ViewHolder> createBindingAdapter() {
        return new MyServiceDetailAdapter(this);
    }

    /**
     * Opens the description page with the item's description and name, both read through get(),
     * before the base click handling runs.
     */
    @Override
    public void onItemClick(View view, int position, IComboSubItem item) {
        ComboDescriptionActivity.start(MyServiceDetailActivity.this,
                item.getDescription().get(), item.getName().get());
        super.onItemClick(view, position, item);
    }

    /**
     * Left empty because all data comes from the Intent extras, so there is nothing to reload.
     */
    @Override
    protected void dispatchRefresh(CircleRefreshLayout.Direction direction) {

    }

    /**
     * Bound to the header back button; any other id falls to the default branch and does nothing.
     */
    @Click({R.id.baseheader_back})
    protected void findRootView(View v) {
        switch (v.getId()) {
            case R.id.baseheader_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the adapter's items with the given list.
     */
    private void setItems(List<IComboSubItem> items) {
        adapter.setItems(items);
    }
}
