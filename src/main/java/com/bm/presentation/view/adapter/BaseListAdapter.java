/*
 * Base for single-data-set list adapters whose items live in an RxList. The constructor registers
 * the adapter as that list's change listener, so changes made through items reach onDataSetChanged
 * and refresh the list view without explicit notify calls. Subclasses implement bindItem, which
 * bindView feeds with the item at each position.
 */
package com.bm.presentation.view.adapter;

import android.content.Context;
import android.view.View;

import com.bm.common.CommonUtils;
import com.ogaclejapan.rx.binding.RxList;
import com.ogaclejapan.rx.binding.RxReadOnlyList;

import java.util.List;

/**
 * 继承自 {@link DataListAdapter} 的 数据集适配器基类。
 * <p>
 *     说明：单一数据集的适配器可以继承该类。
 * </p>
 * @param <T> 泛型参数 - 数据集的数据类型
 */
public abstract class BaseListAdapter<T> extends DataListAdapter<T>
        implements RxReadOnlyList.OnDataSetChangeListener {
        
    /**
     * Guards setItems, clearItems and removeItem2.
     */
    private final Object lock = new Object();

    /**
     * The cast fails unless items is an RxList, which is what createItemList returns.
     */
    public BaseListAdapter(Context ctx) {
        super(ctx);
        ((RxList) CommonUtils.cast(items)).setOnDataSetChangeListener(this);
    }

    @Override
    protected List<T> createItemList() {
        return RxList.create();
    }

    @Override
    public void onDataSetChanged(RxReadOnlyList.Event event) {
        // An insertion at an index invalidates the whole data set; every other change only asks
        // for a rebind.
        switch (event){
            case addAt:
                notifyDataSetInvalidated();
                break;
            default:
                notifyDataSetChanged();
                break;
        }

    }


    @Override
    public void setItems(List<T> list) {
        synchronized (lock) {

            this.items.clear();
            this.items.addAll(list);
        }
    }



    public  void clearItems() {
        synchronized (lock) {
            if (items != null) {
                this.items.clear();
            }
        }
    }

    /**
     * Positions outside 0 to size-1 are ignored instead of throwing.
     */
    public  void removeItem2(int position) {
        synchronized (lock) {
            if (items.size() > position && position >= 0) {
                this.items.remove(position);
            }
        }
    }

    /**
     * Null items are skipped, and any exception from the list is printed and swallowed.
     */
    public  void addItem(T item) {
        if (item != null) {
            try {
                items.add(item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public  void addItems(List<T> itemsList) {
        if (itemsList != null) {
            try {
                items.addAll(itemsList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Locks the adapter itself rather than lock, so it does not exclude the methods guarded by
     * lock.
     */
    @Override
    public synchronized void removeItem(int position) {
        if (items != null && items.size() > position && position >= 0) {
            this.items.remove(position);
        }
    }


    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    protected void bindView(int position, View view) {
        bindItem(getItem(position), position, view);
    }

    protected abstract void bindItem(T item, int position, View view);

}
