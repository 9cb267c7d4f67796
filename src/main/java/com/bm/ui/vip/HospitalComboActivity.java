/*
 * Lists the combo services of one hospital, for the hospital id given to start(), with paged
 * loading. init() gives the image URL to the adapter, subscribes HospitalLoadModeSubscriber to
 * hasMore and hands the id to ComboServiceListPresenter, with this page as its view. A pull calls
 * loadItems(false) and a push calls loadItems(true). showServices then appends or replaces the
 * items and sets hasMore from the page size, and each hasMore value picks the refresh mode through
 * updateLoadMode. finish() ends that subscription.
 */
package com.bm.ui.vip;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.bm.app.model.ComboServiceDto;
import com.bm.common.CommonUtils;
import com.bm.common.mapper.Mapper;
import com.bm.presentation.combo.ComboServiceListPresenter;
import com.bm.presentation.model.IComboServiceModel;
import com.bm.presentation.model.mapper.ComboServiceConverter;
import com.bm.presentation.view.adapter.ComboServiceAdapter;
import com.bm.presentation.view.adapter.RxRecycleBaseAdapter;
import com.bm.presentation.view.adapter.decoration.AdapterItemDecoration;
import com.bm.presentation.view.combo.ComboServiceListView;
import com.bm.ui.BindableRecyclerActivity;
import com.dalneto.ui.components.CircleRefreshLayout;
import com.ogaclejapan.rx.binding.RxProperty;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

import rx.Subscription;

@EActivity
public class HospitalComboActivity
        extends BindableRecyclerActivity<IComboServiceModel>
        implements ComboServiceListView {
    private static final String HID_KEY = "hid";
    private static final String NAME_KEY = "hospital_name";
    private static final String IMAGE_KEY = "image_url";

    @Bean(ComboServiceConverter.class)
    protected Mapper<ComboServiceDto, IComboServiceModel> comboPresenter;

    @Extra(HID_KEY)
    protected String hid;

    @Extra(NAME_KEY)
    protected String hospitalName;

    @Extra(IMAGE_KEY)
    protected String imageUrl;

    /**
     * Starts true. showServices sets it after every page, and the subscription made in init()
     * turns each value into a refresh mode.
     */
    private RxProperty<Boolean> hasMore = RxProperty.of(true);

    /**
     * Kept so that finish() can end the hasMore subscription, whose subscriber holds a reference
     * to this activity.
     */
    private Subscription subscription;

    @Bean
    protected ComboServiceListPresenter hospitalPresenter;

    @AfterViews
    protected void init() {
        header.setHeaderTitle(hospitalName);
        header.showBackButton();
        ComboServiceAdapter adapter = CommonUtils.cast(this.adapter);
        adapter.setImageUrl(imageUrl);
        AdapterItemDecoration decoration =
                new AdapterItemDecoration(adapter);
        recyclerView.addItemDecoration(decoration);
        // Each value of hasMore reaches updateLoadMode through HospitalLoadModeSubscriber.
        subscription = hasMore.asObservable().subscribe(HospitalLoadModeSubscriber.create(this));
        requestLoad();
        hospitalPresenter.setKeyword(hid);
        hospitalPresenter.setView(this);
    }

    @Override
    protected RxRecycleBaseAdapter<IComboServiceModel, ? extends RecyclerView.ViewHolder> createBindingAdapter() {
        return new ComboServiceAdapter(this);
    }

    @Override
    protected void dispatchRefresh(CircleRefreshLayout.Direction direction) {
        switch (direction) {
            case PULL:
                hospitalPresenter.loadItems(false);
                break;
            case PUSH:
                hospitalPresenter.loadItems(true);
                break;
        }
    }

    void updateLoadMode(Boolean hasMore) {
        // True gives refresh mode 3 and false gives mode 1; ServeListActivity picks the same two
        // modes by the same ten-item rule.
        if (hasMore) setRefreshMode(3);
        else setRefreshMode(1);
    }

    @Override
    public void showServices(List<IComboServiceModel> services, boolean load) {
        // Ten or more results count as a full page: 10 results set hasMore to true and 9 set it to
        // false.
        hasMore.set(services.size() >= 10);
        if (load) adapter.addAll(services);
        else adapter.setItems(services);
    }

    @Override
    public String getPageName() {
        return "医院套餐";
    }

    @Override
    public void getText() {
        onRefresh(CircleRefreshLayout.Direction.PULL);
    }

    @Override
    public void finish() {
        super.finish();

        // The check skips unsubscribing when init() never ran or the subscription has already
        // ended.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public static void start(
            Context context,
            String hid,
            String hospitalName,
            String imageUrl) {
        // Only the hospital id is checked; the name and the image URL may be null.
        CommonUtils.requireNonNull(hid, "医院ID不可为空");

        // The Intent targets HospitalComboServiceActivity_ and carries the three values under the
        // keys the @Extra fields read.
        Intent intent = new Intent(context, HospitalComboServiceActivity_.class);
        intent.putExtra(HID_KEY, hid);
        intent.putExtra(NAME_KEY, hospitalName);
        intent.putExtra(IMAGE_KEY, imageUrl);

        context.startActivity(intent);
    }
}
