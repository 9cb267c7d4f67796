/*
 * Extends the recycler activity so that an empty-state view follows the adapter's item count
 * through reactive bindings. The base class builds the adapter and then calls onViewsReady. That
 * runs the onBind hook, listens for data-set changes on the adapter's RxList, copies the new size
 * into an observable count, and binds that count to emptyView's visibility. finish releases the
 * adapter and drops the view binding before the activity closes.
 */
package com.bm.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bm.common.CommonUtils;
import com.bm.presentation.view.adapter.RecyclerDataAdapter;
import com.bm.presentation.view.adapter.RxRecycleBaseAdapter;
import com.bm.presentation.view.adapter.base.RecyclerHelper;
import com.ogaclejapan.rx.binding.Kind;
import com.ogaclejapan.rx.binding.Rx;
import com.ogaclejapan.rx.binding.RxList;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import org.androidannotations.annotations.EActivity;

import rx.Subscription;
import rx.functions.Action1;

@EActivity
public abstract class BindableRecyclerActivity<T> extends RecyclerViewBaseActivity<T> {
    private Subscription subscription;
    /**
     * Starts at 0 and is reset from adapter.size() on every data-set change.
     */
    private RxProperty<Integer> itemCount = RxProperty.of(0);

    @Override
    protected void onViewsReady() {
        onBind();
        RxList<T> list = CommonUtils.cast(adapter.getItems());
        list.onDataSetChanged()
                .asObservable()
                .subscribe(new Action1<Kind>() {
                    @Override
                    public void call(Kind kind) {
                        updateItemCount(kind);
                    }
                });

        subscription = RxView.of(emptyView).bind(itemCount, new Rx.Action<View, Integer>() {
            @Override
            public void call(View view, Integer ject) {
                updateEmptyVisibility(view, ject);
            }
        });
    }

    /**
     * The change kind is ignored and the size is read again from the adapter, so inserts, removals
     * and resets are all handled the same way.
     */
    private void updateItemCount(Kind kind) {
        itemCount.set(adapter.size());
    }

    /**
     * For example, a count of 3 hides the empty view and a count of 0 shows it.
     */
    private static void updateEmptyVisibility(View view, Integer count) {
        if (count > 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    protected void onBind() {

    }

    @Override
    public void finish() {
        RecyclerHelper.AdapterReleaser.release(adapter);
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.finish();
    }

    @Override
    protected RecyclerDataAdapter<T, ? extends RecyclerView.ViewHolder> createAdapter() {
        return createBindingAdapter();
    }

    protected abstract RxRecycleBaseAdapter<T,? extends RecyclerView.ViewHolder> createBindingAdapter();
}
