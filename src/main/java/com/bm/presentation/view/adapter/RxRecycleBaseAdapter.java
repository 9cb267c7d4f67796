/*
 * Recycler adapter whose items live in an RxList. The constructor subscribes a KindEventAction to
 * the list's change stream, so each mutation reaches dispatchEvent and becomes the narrowest
 * RecyclerView notification its event allows. Holders currently on screen are tracked in
 * attachedHolders, so releaseHolders can release them in one pass, and recycled holders have their
 * bindings detached.
 */
package com.bm.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.presentation.view.adapter.base.RecyclerHelper;
import com.ogaclejapan.rx.binding.Kind;
import com.ogaclejapan.rx.binding.RxList;
import com.ogaclejapan.rx.binding.RxReadOnlyList;
import com.ogaclejapan.rx.binding.tuple.Tuple;
import com.ogaclejapan.rx.binding.tuple.Tuple1;
import com.ogaclejapan.rx.binding.tuple.Tuple2;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * 基于 {@link RecyclerDataAdapter} 的数据适配器，
 * 支持数据集项添加、删除时动态通知视图更新操作。
 * <p/>
 * {@link #onViewRecycled(RecyclerView.ViewHolder)} 中描述了 RecycleView 局部刷新的细节。
 * <p/>
 *
 * @param <T> 泛型参数 - 数据集的数据类型
 * @param <K> 泛型参数 - RecycleViewHolder 的数据子类类型
 */
public abstract class RxRecycleBaseAdapter<T, K extends RecyclerView.ViewHolder>
        extends RecyclerDataAdapter<T, K>
        implements RecyclerHelper.RecyclerListener {

    private static final String TAG = "RxRecycleBaseAdapter";
    /**
     * Holders attached to the window, each listed at most once; an entry leaves when its view
     * detaches.
     */
    private List<K> attachedHolders = new LinkedList<K>();

    public RxRecycleBaseAdapter(Context ctx) {
        super(ctx);
        ((RxList) CommonUtils.cast(items)).onDataSetChanged().asObservable()
                .subscribe(KindEventAction.create(this));
    }

    void dispatchEvent(Kind<RxReadOnlyList.Event, Tuple> kind) {
        switch (kind.type) {
            case add:
                // Assumes the list already holds the new item, so the last index is its position:
                // with 5 items after the add, index 4 is inserted.
                notifyItemInserted(size() - 1);
                break;
            case addAt:
                notifyItemInserted((Integer) ((Tuple2) CommonUtils.cast(kind.data)).item1);
                break;
            case addAll:
                int start, count;
                // A Tuple2 payload carries the start index and the added collection; without one,
                // the items are taken to be appended at the end.
                if (kind.data instanceof Tuple2) {
                    Tuple2 t = CommonUtils.cast(kind.data);
                    start = (Integer) t.item1;
                    count = ((Collection) t.item2).size();
                } else {
                    Tuple1 t = CommonUtils.cast(kind.data);
                    // For example, 7 items after appending 3 gives start 4 and count 3.
                    start = size() - ((Collection) t.item1).size();
                    count = ((Collection) t.item1).size();
                }
                notifyItemRangeInserted(start, count);
                break;
            case addAllAt:
                Tuple2 t = CommonUtils.cast(kind.data);
                notifyItemRangeInserted((Integer) t.item1, ((Collection) t.item2).size());
                break;
            // Clear and the bulk or by-object removals read no payload here and refresh every row.
            case clear:
                notifyDataSetChanged();
                break;
            case removeAt:
                notifyItemRemoved((Integer) ((Tuple1) CommonUtils.cast(kind.data)).item1);
                break;
            case remove:
                notifyDataSetChanged();
                break;
            case removeAll:
                notifyDataSetChanged();
                break;
            case retainAll:
                notifyDataSetChanged();
                break;
            case set:
                // A replacement reads the index from item1 and rebinds only that row.
                notifyItemChanged((Integer) ((Tuple2) CommonUtils.cast(kind.data)).item1);
                break;
        }
    }

    /**
     * 在 RecycleViewHolder 回收时，解除其中的数据绑定，
     * 这样保证每次重新绑定数据时不会因旧订阅关系带来的重复响应。
     *
     * @param holder RecycleViewHolder
     */
    @Override
    public void onViewRecycled(K holder) {
        Debugger.printLevel(TAG, "onViewRecycled:" + holder, 6);
        super.onViewRecycled(holder);
        RecyclerHelper.ViewHolderDetachHelper.detach(holder);
    }

    @Override
    public void onViewDetachedFromWindow(K holder) {
        super.onViewDetachedFromWindow(holder);
        attachedHolders.remove(holder);
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        // The contains check keeps a holder from being listed twice.
        if (!attachedHolders.contains(holder)) {
            attachedHolders.add(holder);
        }
    }

    /**
     * Releases every holder still attached, then empties the list; holders attached later are
     * tracked again from scratch.
     */
    @Override
    public void releaseHolders() {
        for (K attachedHolder : attachedHolders) {
            RecyclerHelper.AdapterReleaser.release(attachedHolder);
        }
        attachedHolders.clear();
    }

    /**
     * Must stay an RxList because the constructor casts items to one.
     */
    @Override
    protected List<T> createItemList() {
        return RxList.create();
    }

}
