/*
 * Lists the combo services of one service type, for the type id and name given to start(), with
 * paged loading. init() runs the base setup, styles the header, the empty view and the list,
 * registers the close receiver, and gives the type id to ComboServicePresenter2, with this page as
 * its ComboServiceView. A pull calls loadPage(false) and a push calls loadPage(true), and
 * showServices then appends or replaces the items and sets the refresh mode. Tapping a row's
 * hospital view opens HospitalComboActivity. Other item clicks go to the presenter, and
 * updateService opens ComboSubItemActivity.
 */
package com.bm.ui.vip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bm.common.CommonUtils;
import com.bm.presentation.combo.ComboServicePresenter2;
import com.bm.presentation.model.IComboServiceModel;
import com.bm.presentation.view.adapter.ComboHospitalAdapter;
import com.bm.presentation.view.adapter.RxRecycleBaseAdapter;
import com.bm.presentation.view.adapter.decoration.ItemSpacingDecoration;
import com.bm.presentation.view.combo.ComboServiceView;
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

@EActivity
public class ServeListActivity
        extends BindableRecyclerActivity<IComboServiceModel>
        implements View.OnClickListener, ComboServiceView {
    private static final String ID_KEY = "_id";
    private static final String NAME_KEY = "_name";

    @Extra(ID_KEY)
    protected String serviceTypeId;

    @Extra(NAME_KEY)
    protected String serviceTypeName;

    @Bean
    protected ComboServicePresenter2 comboPresenter;

    private BroadcastReceiver closeReceiver;

    @AfterViews
    protected void init() {
        // Base-class view setup runs first, so this page's settings below are applied on top of
        // it.
        super.onViewsReady();
        header.setHeaderTitle(serviceTypeName);
        header.setBackOnClickLinstener(this);
        header.showBackButton();
        setEmptyText("暂时没有发布相关套餐");
        setEmptyDrawableRes(R.drawable.nonetcx);
        // Only a top margin is set, taken from Util2.pxToDp of 300.
        setEmptyViewMargins(0, Util2.pxToDp(this, 300.0F), 0, 0);

        recyclerView.setBackgroundResource(R.color.bg_new);
        // Puts ten dip between items, converted to pixels for this screen.
        recyclerView.addItemDecoration(new ItemSpacingDecoration(Util2.dipToPixels(this, 10)));
        requestLoad();

        // Uses the same close action as ComboSubItemActivity, so one broadcast reaches the
        // receivers of both pages while they are registered.
        closeReceiver = new ActivityFinishReceiver(this, "com.lanbelor.bm.action.combo.close");
        IntentFilter closeFilter = new IntentFilter("com.lanbelor.bm.action.combo.close");
        registerReceiver(closeReceiver, closeFilter);

        comboPresenter.setKeyword(serviceTypeId);
        comboPresenter.setView(this);
    }

    @Override
    public void getText() {
        onRefresh(CircleRefreshLayout.Direction.PULL);
    }

    @Override
    protected RxRecycleBaseAdapter<IComboServiceModel, ? extends RecyclerView.ViewHolder> createBindingAdapter() {
        return new ComboHospitalAdapter(this);
    }

    @Override
    protected void dispatchRefresh(CircleRefreshLayout.Direction direction) {
        switch (direction) {
            case PULL:
                comboPresenter.loadPage(false);
                break;
            case PUSH:
                comboPresenter.loadPage(true);
                break;
        }
    }

    @Override
    public void onItemClick(View itemView, int viewType, IComboServiceModel item) {
        // Only the hospital view of a row opens that hospital's list. The item's code is passed as
        // the hospital id, along with its unit and image URL.
        if (itemView.getId() == R.id.tv_hospital) {
            HospitalComboActivity.start(this, item.getCode(), item.getUnit().get(), item.getImageUrl().get());
        } else {
            comboPresenter.updateItem(viewType, item);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.baseheader_back:
                finish();
                break;
        }
    }

    @Override
    public void showServices(List<IComboServiceModel> services, boolean willload) {
        // Mode 3 needs a non-empty list of at least ten items, so 10 items give mode 3, while 9
        // items or an empty list give mode 1.
        if (!CommonUtils.isCollectionEmpty(services) && services.size() >= 10) refreshLayout.setMode(3);
        else refreshLayout.setMode(1);

        // When willload is true the page is appended; when it is false the page replaces the list.
        if (willload) adapter.addAll(services);
        else adapter.setItems(services);
    }

    @Override
    public void updateService(int position, IComboServiceModel service) {
        ComboSubItemActivity.start(this, service);
    }

    @Override
    public String getPageName() {
        return "VIP服务列表";
    }

    @Override
    public int getCount() {
        // The count is the number of items the adapter holds at the time of the call.
        return adapter.size();
    }

    @Override
    public void finish() {
        // The receiver is removed here on finish() and again in onDestroy(), which covers a page
        // destroyed without finish().
        super.finish();
        Util2.unregisterReceiverSafely(this, closeReceiver);
    }

    @Override
    protected void onDestroy() {
        Util2.unregisterReceiverSafely(this, closeReceiver);
        super.onDestroy();
    }

    public static void start(
            Context context,
            String serviceTypeId,
            String serviceTypeName) {

        // Only the type id is checked; the name, which becomes the header title, is not.
        CommonUtils.requireNonNull(serviceTypeId, "科室VIP服务类型ID不可为空");

        // The Intent targets VipServeListActivity_ and carries both values under the keys the
        // @Extra fields read.
        Intent intent = new Intent(context, VipServeListActivity_.class);
        intent.putExtra(ID_KEY, serviceTypeId);
        intent.putExtra(NAME_KEY, serviceTypeName);

        context.startActivity(intent);
    }
}
