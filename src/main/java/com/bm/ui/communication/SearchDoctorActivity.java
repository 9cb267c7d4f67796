/*
 * Doctor search screen. At runtime it rearranges the inherited layout so a search panel sits above
 * the refreshable result list. SearchKeywordWatcher switches the button label between cancel and
 * search. onClick reads that label to decide whether to run SearchPresenter.search(false) for a
 * fresh search or to close the screen, and a push refresh calls search(true) for more results. The
 * presenter calls clear and hideProgress, which flip loadingProperty, and that property is bound
 * to the button's enabled state. It delivers results through showResults. Both button bindings
 * live in one SerialSubscription that finish releases.
 */
package com.bm.ui.communication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.bm.common.CommonUtils;
import com.bm.presentation.Util.CustomActions;
import com.bm.presentation.model.IDoctorDetailModel;
import com.bm.presentation.model.IRegionModel;
import com.bm.presentation.booking.SearchPresenter;
import com.bm.presentation.view.adapter.HasNameHeadRecyclerAdapter;
import com.bm.presentation.view.adapter.RxRecycleBaseAdapter;
import android.support.v7.widget.DividerItemDecoration;
import com.bm.presentation.view.doctor.SearchResultView;
import com.bm.ui.BindableRecyclerActivity;
import com.dalneto.ui.components.CircleRefreshLayout;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

@EActivity
public class SearchDoctorActivity extends BindableRecyclerActivity<IRegionModel> implements View.OnClickListener, SearchResultView {

    @Bean
    protected SearchPresenter searchService;

    /**
     * The label doubles as the button's mode: it starts as the cancel text, and onClick searches
     * only while it equals R.string.search.
     */
    protected RxProperty<String> buttonLabel = RxProperty.of("取消");
    /**
     * clear sets this false and hideProgress sets it true. It drives the search button's enabled
     * state through CustomActions.enabledAction.
     */
    protected RxProperty<Boolean> loadingProperty = RxProperty.of(true);
    private SerialSubscription subscription;

    private Button searchButton;
    private EditText keywordInput;
    private View searchPanel;
    /**
     * Written by validateKeyword. getKeyword reads the input field directly instead of this field.
     */
    private String keyword;

    @AfterViews
    protected void initSearchPanel() {
        subscription = new SerialSubscription();
        header.hideTopItem();
        refreshLayout.setMode(0);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        // Empties refreshLayout's parent, which also detaches refreshLayout, then adds the
        // inflated panel followed by a new RelativeLayout. Without that detach, adding
        // refreshLayout to the wrapper would fail because it would still have a parent.
        ViewGroup parent = (ViewGroup) refreshLayout.getParent();
        searchPanel = LayoutInflater.from(this).inflate(R.layout.layout_panel_search, parent, false);
        parent.removeAllViews();
        parent.addView(searchPanel);

        RelativeLayout relativeLayout = new RelativeLayout(getApplicationContext());
        relativeLayout.addView(refreshLayout);
        parent.addView(relativeLayout);

        // The wrapper fills its parent and carries a BELOW rule on the search_panel id.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.search_panel);
        relativeLayout.setLayoutParams(layoutParams);

        searchButton = (Button) searchPanel.findViewById(R.id.btnSearch);
        keywordInput = (EditText) searchPanel.findViewById(R.id.search_phone);
        searchButton.setOnClickListener(this);
        // The button must be looked up before its label and enabled state can be bound.
        bindSearchInputs();

        setEmptyText("未找到相关医生");
        keywordInput.setHint("输入搜索医生关键字");
        // The watcher updates buttonLabel on every text change, and that decides what the button
        // does.
        keywordInput.addTextChangedListener(new SearchKeywordWatcher(this));

        searchService.setView(this);
        // Keeps the empty-result text hidden until a search has actually run.
        hideEmptyView();
    }

    private void bindSearchInputs() {
        // Both button bindings share one composite in the SerialSubscription, so finish releases
        // them together.
        subscription.set(Subscriptions.from(
                RxView.of(searchButton).bind(buttonLabel, RxActions.setText()),
                RxView.of(searchButton).bind(loadingProperty, CustomActions.enabledAction())));
    }

    @Override
    protected RxRecycleBaseAdapter<IRegionModel, ? extends RecyclerView.ViewHolder> createBindingAdapter() {
        return new HasNameHeadRecyclerAdapter(getApplicationContext());
    }

    @Override
    public void finish() {
        // Unsubscribes the bindings first. It always reports RESULT_OK, and the custom transition
        // is applied after super.finish.
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        setResult(Activity.RESULT_OK);
        super.finish();
        overridePendingTransition(R.anim.search_in_2, R.anim.search_out_2);
    }

    @Override
    public String getPageName() {
        return "搜索医生";
    }

    @Override
    protected void dispatchRefresh(CircleRefreshLayout.Direction direction) {
        // Only PUSH loads more results, with search(true); a pull or any other direction is
        // ignored.
        switch (direction) {
            case PUSH:
                searchService.search(true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSearch:
                // Compares the current button text with R.string.search. For example, with the
                // label set to search, a tap runs searchDoctors; with the cancel label, it closes
                // the screen.
                if (getString(R.string.search).equals(searchButton.getText())) {
                    searchDoctors();
                } else {
                    finish();
                }
                break;
        }
    }

    private void searchDoctors() {
        // The && short-circuits, so without a network connection the keyword is never checked and
        // no empty-keyword toast appears.
        if (Util2.ensureNetworkAvailable(this)
                && validateKeyword()) {
            searchService.search(false);
        }
    }

    private boolean validateKeyword() {
        // The trimmed text is used, so input of only spaces counts as empty and is rejected with a
        // toast.
        keyword = Util2.getTrimmedText(keywordInput);
        if (TextUtils.isEmpty(keyword)) {
            showToast("输入的关键字不能为空");
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int getText() {
        return adapter.size();
    }

    @Override
    public void showResults(List<IRegionModel> results, boolean append) {
        // append true adds the page to the current results; false replaces them.
        if (append) {
            adapter.addAll(results);
        } else {
            adapter.setItems(results);
        }

        // Keep the list below the search panel
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) refreshLayout.getLayoutParams();
        // Re-applies the BELOW rule after every result set. The cast relies on refreshLayout
        // sitting inside the RelativeLayout that initSearchPanel created.
        params.addRule(RelativeLayout.BELOW, R.id.search_panel);
        refreshLayout.setLayoutParams(params);
    }

    @Override
    @UiThread
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    @UiThread
    public void clear() {
        // Marks loading by setting the property false, and shows the full loading indicator only
        // when no pull or push refresh is already showing progress.
        loadingProperty.set(false);
        if (!refreshLayout.isRefreshing()) {
            showLoading();
        }
    }

    @Override
    @UiThread
    public void hideProgress() {
        // Reverses clear. It always ends any running refresh animation, even when the loading
        // indicator was not shown.
        loadingProperty.set(true);
        if (!refreshLayout.isRefreshing()) {
            hideLoading();
        }
        refreshLayout.finishRefreshing();
    }


    @Override
    public String getKeyword() {
        // Reads the live input rather than the keyword cached by validateKeyword.
        return Util2.getTrimmedText(keywordInput);
    }


    @Override
    public boolean isEmpty() {
        return Util2.ensureNetworkAvailable(this);
    }

    @Override
    public void onItemClick(View view, int position, IRegionModel item) {
        super.onItemClick(view, position, item);
        // Results are typed as IRegionModel; only doctor entries open the detail screen, and other
        // rows get just the base class's handling.
        if(item instanceof IDoctorDetailModel) {
            DoctorDetailActivity.launch(this, (IDoctorDetailModel) CommonUtils.cast(item));
        }
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, SearchDotctorActivityNew_.class);
        context.startActivity(intent);
    }
}
