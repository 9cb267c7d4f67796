/*
 * Paged list of weight records, each row shown through a WeightBinding converter and a header text
 * that the caller supplies. The caller goes through start, which checks its arguments, stores the
 * converter in a static field and puts the title and header text in the Intent. A pull refresh
 * reloads the first page and a push loads more; the presenter delivers results to showWeights with
 * a flag that says whether to append. The presenter can switch the refresh layout's mode through
 * the shared refreshEnabled property, which stays bound until finish.
 */
package com.bm.ui.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bm.common.CommonUtils;
import com.bm.presentation.Util.WeightBinding;
import com.bm.presentation.contact.WeightListPresenter;
import com.bm.presentation.model.IWeightModel;
import com.bm.presentation.view.adapter.RxRecycleBaseAdapter;
import com.bm.presentation.view.adapter.WeightAnalysisListAdapter;
import com.bm.presentation.view.adapter.decoration.AdapterItemDecoration;
import com.bm.presentation.view.adapter.decoration.AdapterListener;
import com.bm.presentation.view.measure.WeightHistoryView;
import com.bm.ui.BindableRecyclerActivity;
import com.dalneto.ui.components.CircleRefreshLayout;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

@EActivity
public class WeightAnalysisListActivity extends BindableRecyclerActivity<IWeightModel> implements WeightHistoryView {
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_HEADER_TEXT = "header_text";
    /**
     * Static, so it is shared by all instances; the latest call to start replaces it before the
     * adapter reads it in createBindingAdapter.
     */
    private static WeightBinding valueConverter = null;
    @Extra(EXTRA_TITLE)
    protected String title;
    @Extra(EXTRA_HEADER_TEXT)
    protected String headerText;
    @Bean
    protected WeightListPresenter presenter;
    /**
     * Starts true; the presenter reaches it through getLoadingState, and every change is applied
     * to the refresh layout by applyRefreshMode.
     */
    private RxProperty<Boolean> refreshEnabled = RxProperty.of(true);
    /**
     * Holds the binding between refreshEnabled and the refresh layout so that finish can release
     * it.
     */
    private SerialSubscription refreshSubscription = new SerialSubscription();

    public static void start(Context context, String headerText, String title, WeightBinding binder) {
        // All three arguments are checked before the static converter is set, so a bad call cannot
        // replace the converter already stored.
        CommonUtils.requireNonNull((Object) title, "标题不可为空");
        CommonUtils.requireNonNull((Object) headerText, "头部内容不可为空");
        CommonUtils.requireNonNull(binder, "数据转换器不可为空");

        // The converter cannot go in the Intent, so it is stored statically before the activity
        // starts.
        valueConverter = binder;
        Intent i = new Intent(context, WeightAnalysisListActivity_.class);
        i.putExtra(EXTRA_TITLE, title);
        i.putExtra(EXTRA_HEADER_TEXT, headerText);
        context.startActivity(i);
    }

    @Override
    public void getText() {
        // Takes the pull path, so dispatchRefresh reloads the first page with loadPageList(false).
        onRefresh(CircleRefreshLayout.Direction.PULL);
    }

    @AfterViews
    protected void initViews4() {
        header.setHeaderTitle(title);
        header.setBackButtonText("");
        header.hideRightButton();
        setEmptyText("暂时还没有记录");
        setEmptyDrawableRes(R.drawable.noneweight_2x);
        AdapterItemDecoration decoration =
                new AdapterItemDecoration((AdapterListener) CommonUtils.cast(adapter));
        recyclerView.addItemDecoration(decoration, 0);
        // The refresh binding is set up before the first load and before the presenter gets its
        // view, so state changes from the first load reach the layout.
        bindRefresh();
        requestLoad();
        presenter.setView(this);
    }

    private void bindRefresh() {
        refreshSubscription.set(Subscriptions.from(
                RxView.of(refreshLayout)
                        .bind(refreshEnabled, WeightAnalysisListActivity::applyRefreshMode)));
    }

    /**
     * true sets mode 3 and false sets mode 1 on the refresh layout.
     */
    private static void applyRefreshMode(CircleRefreshLayout layout, Boolean refresh) {
        if (refresh) {
            layout.setMode(3);
        } else {
            layout.setMode(1);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The subscription is released after super.finish, and the check skips it if it was
        // already unsubscribed.
        if (refreshSubscription != null && !refreshSubscription.isUnsubscribed()) {
            refreshSubscription.unsubscribe();
        }
    }

    @Override
    public String getPageName() {
        return "体重分析列表";
    }

    @Override
    protected RxRecycleBaseAdapter<IWeightModel, ? extends RecyclerView.ViewHolder> createBindingAdapter() {
        return new WeightAnalysisListAdapter(this)
                .setTitle(headerText)
                .setBinder(valueConverter);
    }

    @Override
    protected void dispatchRefresh(CircleRefreshLayout.Direction direction) {
        // PUSH asks for the next page (true) and PULL reloads from the start (false); any other
        // direction does nothing.
        switch (direction) {
            case PUSH:
                presenter.loadPageList(true);
                break;
            case PULL:
                presenter.loadPageList(false);
                break;
        }
    }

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
     * Exposes the adapter's current row count through WeightHistoryView.
     */
    @Override
    public int getCount() {
        return adapter.size();
    }

    @Override
    public String getUid() {
        return getApp().getUid();
    }

    @Override
    public void showWeights(List<IWeightModel> models, boolean pushMore) {
        // true appends a loaded page to the rows; false replaces all rows, as after a pull
        // refresh.
        if (pushMore) {
            adapter.addAll(models);
        } else {
            adapter.setItems(models);
        }
    }

    @Override
    public RxProperty<Boolean> getLoadingState() {
        // Returns the same property object bound in bindRefresh, so values set on it change the
        // layout's refresh mode.
        return refreshEnabled;
    }
}
