/*
 * Lists the sub-items of one combo service, passed in whole as the ENTITY extra, above a buy
 * button pinned to the bottom of the screen. Once the views are bound, init() adds the button,
 * registers the close receiver, binds the model, sets the sold-out state and gives the service id
 * to ComboSubItemPresenter, with this page as its ComboSubItemView. The view callbacks then drive
 * the page: showSubItems fills the list and shows or hides the button, updateSubItem opens an
 * item's description and getSelectionCount opens the pay page.
 */
package com.bm.ui.vip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.bm.common.CommonUtils;
import com.bm.presentation.combo.ComboSubItemPresenter;
import com.bm.presentation.model.IComboServiceModel;
import com.bm.presentation.model.IComboSubItem;
import com.bm.presentation.model.impl.ComboServiceModel;
import com.bm.presentation.view.adapter.ComboSubItemAdapter;
import com.bm.presentation.view.adapter.RxRecycleBaseAdapter;
import com.bm.presentation.view.adapter.decoration.AdapterItemDecoration;
import com.bm.presentation.view.combo.ComboSubItemView;
import com.bm.receiver.ActivityFinishReceiver;
import com.bm.ui.BindableRecyclerActivity;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;
import com.dalneto.ui.components.CircleRefreshLayout;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;

@EActivity
public class ComboSubItemActivity
        extends BindableRecyclerActivity<IComboSubItem>
        implements View.OnClickListener, ComboSubItemView {
    private static final String ENTITY_KEY = "ENTITY";

    /**
     * Filled from the ENTITY extra that start() sets; the initializer only makes sure the field
     * starts non-null.
     */
    @Extra(ENTITY_KEY)
    protected IComboServiceModel serviceModel = new ComboServiceModel();

    /**
     * Created in init() from the inflated button layout, so neither setButtonVisibility nor
     * updateBuyButtonState may run before init().
     */
    private Button buyButton;
    private BroadcastReceiver closeReceiver;

    @Bean
    protected ComboSubItemPresenter comboPresenter;

    @AfterViews
    protected void init() {
        header.setHeaderTitle("产检基础VIP套餐");
        header.showBackButton();
        header.setBackOnClickLinstener(this);
        setEmptyText("暂无套餐信息");
        setEmptyDrawableRes(R.drawable.nonetc_2x);
        AdapterItemDecoration dividerItemDecoration = new AdapterItemDecoration(CommonUtils.cast(adapter));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setHasFixedSize(false);

        // attachToRoot is false, so the button area is not put inside refreshLayout; it is added
        // to refreshLayout's parent a few lines below.
        View buttonArea = LayoutInflater.from(this).inflate(R.layout.view_btn, refreshLayout, false);

        buyButton = (Button) buttonArea.findViewById(R.id.buy_now);
        buyButton.setOnClickListener(this);

        // refreshLayout's parent must be a RelativeLayout: the button is placed with
        // RelativeLayout rules, and refreshLayout's own params are cast to
        // RelativeLayout.LayoutParams, which throws for any other type.
        ViewGroup parent = (ViewGroup) refreshLayout.getParent();
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        parent.addView(buttonArea, params);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) refreshLayout.getLayoutParams();
        // Anchors the list above the button area so the list does not run under the button.
        layoutParams.addRule(RelativeLayout.ABOVE, buttonArea.getId());
        refreshLayout.setLayoutParams(layoutParams);

        // A broadcast of this action reaches the receiver while it stays registered;
        // ServeListActivity registers for the same action string.
        closeReceiver = new ActivityFinishReceiver(this, "com.lanbelor.bm.action.combo.close");
        IntentFilter closeFilter = new IntentFilter("com.lanbelor.bm.action.combo.close");
        registerReceiver(closeReceiver, closeFilter);

        setButtonVisibility(View.INVISIBLE);

        bindModel(serviceModel);

        // Runs once, before any load. Places below 1 or a count that cannot be parsed disable the
        // button, and nothing in this class enables it again.
        updateBuyButtonState();

        requestLoad();
        comboPresenter.setKeyword(serviceModel.getId());
        comboPresenter.setView(this);
    }

    @Override
    public void getText() {
        onRefresh(CircleRefreshLayout.Direction.PULL);
    }

    @Override
    protected RxRecycleBaseAdapter<IComboSubItem, ? extends RecyclerView.ViewHolder> createBindingAdapter() {
        return new ComboSubItemAdapter(this);
    }

    @Override
    protected void dispatchRefresh(CircleRefreshLayout.Direction direction) {
        // Direction is not read here: pull and push both call loadItems(false), unlike the paged
        // lists in this package.
        comboPresenter.loadItems(false);
    }

    @Override
    public void onItemClick(View itemView, int viewType, IComboSubItem item) {
        comboPresenter.updateItem(viewType, item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.baseheader_back:
                finish();
                break;
            case R.id.buy_now:
                // The buy button only clears the presenter's items; the pay page is opened from
                // getSelectionCount.
                comboPresenter.clearItems();
                break;
        }
    }

    @Override
    public void getSelectionCount() {
        // launch pay page
        ComboPayActivity.start(this, serviceModel);
    }

    @Override
    public void showSubItems(List<IComboSubItem> subItems, boolean load) {
        // The load flag is not read, so every call replaces the whole list rather than appending
        // to it.
        adapter.setItems(subItems);
        // An empty list hides the buy button. At least one item shows it, even when
        // updateBuyButtonState has disabled it as sold out.
        if (CommonUtils.isCollectionEmpty(subItems)) setButtonVisibility(View.INVISIBLE);
        else setButtonVisibility(View.VISIBLE);
    }

    @Override
    public void updateSubItem(int index, IComboSubItem item) {
        // The item's description becomes the page text and its name the title; both properties are
        // dereferenced with get().
        ComboDescriptionActivity.start(this, item.getDescription().get(), item.getName().get());
    }

    /**
     * AndroidAnnotations runs this on the UI thread, so callbacks arriving on other threads can
     * still call it.
     */
    @UiThread
    protected void setButtonVisibility(int visibility) {
        buyButton.setVisibility(visibility);
    }

    @Override
    public void finish() {
        // The receiver is removed when the page finishes, and in onDestroy for a page destroyed
        // without finishing.
        super.finish();
        Util2.unregisterReceiverSafely(this, closeReceiver);
    }

    @Override
    protected void onDestroy() {
        Util2.unregisterReceiverSafely(this, closeReceiver);
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return "产检基础VIP套餐";
    }

    private void bindModel(IComboServiceModel model) {
        ((ComboSubItemAdapter) CommonUtils.cast(adapter)).setModel(model);
    }

    /**
     * The places left must be a whole number. "12" gives 12 and keeps the button enabled. "0" or
     * "12.5" gives 0 and marks it sold out.
     */
    private void updateBuyButtonState() {
        int value;
        try {
            // A null count becomes an empty string, which parseInt rejects, so a missing count
            // also ends as 0 and a sold-out button.
            value = Integer.parseInt(CommonUtils.nullToEmpty(serviceModel.getNum().get()));
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
            value = 0;
        }
        if (value < 1) {                       // 表示已经售光按钮不可用
            buyButton.setEnabled(false);
            buyButton.setText("已售完");
            buyButton.setTextColor(getResources().getColor(R.color.comm_text_color));
        }
    }

    public static void start(Context context, IComboServiceModel serviceModel) {
        // Both the model and its id must be non-null; the id later becomes the presenter's
        // keyword.
        CommonUtils.requireNonNull(serviceModel, "套餐服务不可为空");
        CommonUtils.requireNonNull(serviceModel.getId(), "套餐服务id不可为空");

        // The Intent targets VipComboActivity_ and carries the whole model under the ENTITY key.
        Intent intent = new Intent(context, VipComboActivity_.class);
        intent.putExtra(ENTITY_KEY, serviceModel);
        context.startActivity(intent);
    }
}
