/*
 * Lists the user's baby share records in a recycler with pull and push refresh, loading them
 * through the presenter on every resume. The presenter answers through showBabyShares, which
 * replaces the list on a normal load and appends on a load-more. The header's right button opens
 * BabyNewsActivity with an empty model for adding a baby. Tapping an item opens that screen with
 * the item's model. A Boolean property is bound to the refresh layout to switch its mode, and
 * finish releases that binding.
 */
package com.bm.ui.baby;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bm.presentation.model.IBabyShareModel;
import com.bm.presentation.model.IWeightModel;
import com.bm.presentation.babyinfo.BabyInfoBasePresenter;
import com.bm.presentation.view.adapter.BabyShareAdapter;
import com.bm.presentation.view.adapter.RxRecycleBaseAdapter;
import com.bm.presentation.view.babyshare.BabyShareView;
import com.bm.ui.BindableRecyclerActivity;
import com.dalneto.ui.components.CircleRefreshLayout;
import com.bm.ui.weight.WeightDetailNewActivity;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

import rx.Subscription;

@EActivity
public class MyBabyListActivity extends BindableRecyclerActivity<IBabyShareModel>
        implements BabyShareView {

    /**
     * Receives this activity as its view at the end of initViews3.
     */
    @Bean
    protected BabyInfoBasePresenter presenter;
    private Subscription subscription2;
    /**
     * Bound to the refresh layout through SetRefreshModeAction; starts as false.
     */
    private RxProperty<Boolean> refreshing = RxProperty.of(false);

    @Override
    protected RxRecycleBaseAdapter<IBabyShareModel, ? extends RecyclerView.ViewHolder> createBindingAdapter() {
        return new BabyShareAdapter(MyBabyListActivity.this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MyBabyListActivity_.class);
        context.startActivity(intent);
    }

    @AfterViews
    protected void initViews3() {
        header.setHeaderTitle("我的宝贝");
        header.setRightButtonText("添加");
        header.setRightButtonSize(Util2.dipToPixels(MyBabyListActivity.this, 50),
                Util2.dipToPixels(this, 44));
        setEmptyDrawableRes(R.drawable.no_babypic);
        setEmptyText("暂时还没有添加宝贝");
        bindRefresh();
        // The first load is requested after the refresh binding exists.
        requestLoad();
        presenter.setView(this);
    }

    /**
     * Reloads on each resume, including on return from BabyNewsActivity, so saved edits appear in
     * the list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        reload();
    }

    static void setRefreshMode(CircleRefreshLayout circleRefreshLayout, Boolean aBoolean) {
        // Maps true to mode 3 and false to mode 1.
        circleRefreshLayout.setMode(aBoolean ? 3 : 1);
    }

    private void bindRefresh() {
        subscription2 = RxView.of(refreshLayout)
                .bind(refreshing, SetRefreshModeAction.getInstance());
    }

    @Override
    public void finish() {
        // Unsubscribes the refresh binding once, skipping it if it was never made or is already
        // released.
        if (subscription2 != null && !subscription2.isUnsubscribed()) {
            subscription2.unsubscribe();
        }
        super.finish();
    }

    @Override
    public String getPageName() {
        return "我的宝贝";
    }

    @Click({R.id.baseheader_back, R.id.baseheader_func})
    protected void findRootView(final View view) {
        switch (view.getId()) {
            case R.id.baseheader_back:
                finish();
                break;
            case R.id.baseheader_func:
                // Opens the edit screen with an empty model so a new baby can be added.
                BabyNewsActivity.start(MyBabyListActivity.this);
                break;
        }
    }

    @Override
    protected void dispatchRefresh(CircleRefreshLayout.Direction direction) {
        // A pull reloads from the start with loadShares(false), while a push passes true to fetch
        // more.
        switch (direction) {
            case PULL:
                presenter.loadShares(false);
                break;
            case PUSH:
                presenter.loadShares(true);
                break;
        }
    }

    @Override
    public void reload() {
        presenter.loadShares(false);
    }

    @Override
    public String getShareTitle() {
        return getApp().getUid();
    }

    @Override
    public void showBabyShares(List<IBabyShareModel> shareModels, boolean isLoadMore) {
        // A load-more appends so earlier pages stay; otherwise all items are replaced.
        if (isLoadMore) {
            adapter.addAll(shareModels);
        } else {
            adapter.setItems(shareModels);
        }
    }

    @Override
    public void showWeightData(IWeightModel data) {
        // Null data opens nothing.
        if (data != null) {
            WeightDetailNewActivity.start(MyBabyListActivity.this, data);
        }
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void onItemClick(View itemView, int position, IBabyShareModel data) {
        super.onItemClick(itemView, position, data);
        // After the base handling, opens the edit screen with the tapped item's model.
        BabyNewsActivity.startWithModel(MyBabyListActivity.this, data);
    }
}
