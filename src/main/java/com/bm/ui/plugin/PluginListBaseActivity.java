/*
 * Plugin list screen showing ProfileViewModel items in a pull-to-refresh RecyclerView backed by a
 * SplashPresenter. initPluginViews sets up the header, empty text and item spacing, requests a
 * load and hands the presenter this view; refreshes call presenter.load and item clicks remove the
 * item through the presenter. onPluginObserved and showPluginStatus log each changed plugin's
 * status, reading its bits only when the loading flag emits true.
 */
package com.bm.ui.plugin;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bm.callback.ProfileViewModel;
import com.bm.common.Debugger;
import com.bm.presentation.splash.SplashPresenter;
import com.bm.presentation.view.adapter.PluginInfoAdapter;
import com.bm.presentation.view.adapter.RxRecycleBaseAdapter;
import com.bm.presentation.view.adapter.decoration.ItemSpacingDecoration;
import com.bm.presentation.view.common.CommonView;
import com.bm.ui.BindableRecyclerActivity;
import com.dalneto.ui.components.CircleRefreshLayout;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.Kind;
import com.ogaclejapan.rx.binding.RxList;
import com.ogaclejapan.rx.binding.tuple.Tuple1;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

import rx.android.schedulers.AndroidSchedulers;

@EActivity
public class PluginListBaseActivity extends BindableRecyclerActivity<ProfileViewModel> implements CommonView {

    public static void launch(Context context) {
        // Starts PluginListActivity_, the subclass that performs the binding, not this class
        // itself.
        Intent intent = new Intent(context, PluginListActivity_.class);
        context.startActivity(intent);
    }
    @Bean
    protected SplashPresenter presenter;

    /**
     * header and recyclerView must already be bound; PluginListActivity_ calls this from
     * onViewChanged right after initViews.
     */
    @AfterViews
    protected void initPluginViews() {
        header.setHeaderTitle("插件信息");
        header.showBackButton();
        setEmptyText("暂无插件信息");
        recyclerView.addItemDecoration(new ItemSpacingDecoration(Util2.dipToPixels(this, 1)));
        requestLoad();
        presenter.setView(this);
    }

    @Override
    protected void dispatchRefresh(CircleRefreshLayout.Direction direction) {
        presenter.load();
    }

    @Override
    protected RxRecycleBaseAdapter<ProfileViewModel, ? extends RecyclerView.ViewHolder> createBindingAdapter() {
        // The adapter is built over presenter.getItems(), so presenter must be set before the
        // adapter is created.
        return new PluginInfoAdapter(this)
                .setPlugins(presenter.getItems());
    }

    private void subscribeData(RxList<ProfileViewModel> items) {
        items.onDataSetChanged()
                .subscribe(PluginObserveAction.instance());
    }

    static void onPluginObserved(Kind kind) {
        Debugger.print("插件观察 ----------------------- ");
        // Each emission must carry a Tuple1 whose item1 is the changed ProfileViewModel; any other
        // payload fails the cast.
        final ProfileViewModel model = (ProfileViewModel) ((Tuple1) kind.data).item1;
        // subscribeOn moves only the act of subscribing to the main thread; values are delivered
        // on whatever thread isLoading emits on.
        model.isLoading().asObservable()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(PluginStatusAction.of(model));
    }

    static void showPluginStatus(ProfileViewModel model, Boolean bool) {
        final String title = model.getTitle().get();
        final int val = model.getProgress().get();
        Debugger.print(String.format("插件:%s,是否必须更新:%s,状态:%d", title, bool, val));
        // bool is unboxed here, so a null value throws NullPointerException; when false only the
        // summary line above is logged.
        if (bool) {
            Debugger.print("status:" + val);
            // bit 0: install needed, bit 1: update needed
            if (1 == (val & 0x00000001)) {
                Debugger.print(String.format("插件:%s,状态:%s,需要安装", title, val));
            }
            if (2 == (val & 0x00000002)) {
                Debugger.print(String.format("插件:%s,状态:%s,需要更新", title, val));
            }
        }
    }

    @Override
    public void onItemClick(View view, int position, ProfileViewModel item) {
        super.onItemClick(view, position, item);
        // Removal through the presenter happens after the superclass click handling has run.
        presenter.removeItem(item);
    }

    @Click(R.id.baseheader_back)
    public void onClick(View view) {
        // Only the header back id leads to onBackPressed; any other id hits default and does
        // nothing.
        switch (view.getId()) {
            default:
                break;
            case R.id.baseheader_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty() {

        // An empty report is answered by calling refresh rather than by showing anything here.
        refresh();
    }

    @Override
    public String getPageName() {
        return "插件信息";
    }

    @Override
    public void getText() {
        // Starts a pull-direction refresh through onRefresh.
        onRefresh(CircleRefreshLayout.Direction.PULL);
    }


}
