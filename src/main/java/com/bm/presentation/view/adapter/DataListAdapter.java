/*
 * Generic ListView adapter base that keeps a list of items, inflates each row from the subclass
 * layout id and hands row filling to bindView. Every change to the list calls onItemsChanged so
 * subclasses can rebuild derived state. Only replacing the list and removing by position also call
 * notifyDataSetChanged; after clearing or adding, the caller must notify the list view itself.
 */
package com.bm.presentation.view.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bm.common.Debugger;

import java.util.ArrayList;
import java.util.List;

public abstract class DataListAdapter<T> extends BaseAdapter {

    /**
     * Static, so one lock is shared by every adapter instance; only clear takes it, while
     * removeItem synchronizes on the instance instead.
     */
    private static final Object LOCK = new Object();

    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> items;
    protected DisplayMetrics displayMetrics;

    public DataListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        displayMetrics = context.getResources().getDisplayMetrics();
        // Called from the constructor before subclass field initializers run, so an override must
        // not rely on subclass fields.
        items = createItemList();
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list reference instead of copying it, so later changes to that list show
     * up here; a null list makes getCount return 0.
     */
    public void setItems(List<T> items) {
        this.items = items;
        onItemsChanged(items);
        notifyDataSetChanged();
    }

    public void clear() {
        synchronized (LOCK) {
            if (items != null) {
                items.clear();
                onItemsChanged(items);
            }
        }
    }

    /**
     * Null items are ignored; an exception from the list, such as an unsupported add, is printed
     * and swallowed, and no notifyDataSetChanged is issued.
     */
    public void add(T t) {
        if (t != null) {
            try {
                items.add(t);
                onItemsChanged(items);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * If items is null, the exception from addAll is caught and printed, so the call does nothing.
     */
    public void addAll(List<T> datas) {
        if (datas != null) {
            try {
                Debugger.print("datas == null?"+(items == null));
                items.addAll(datas);
                onItemsChanged(items);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public T getItem(int position) {
        // Only the list is null-checked; an out-of-range position still throws from List.get.
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with a null parent, so the layout params declared on the layout root are
            // not applied.
            convertView = inflater.inflate(getLayoutId(), null);
        }
        bindView(position, convertView);
        return convertView;
    }

    /**
     * Out-of-range positions are ignored; for example, 5 on a 5-item list changes nothing.
     */
    public synchronized void removeItem(int position) {
        if (items != null) {
            if (items.size() > position && position >= 0) {
                items.remove(position);
                onItemsChanged(items);
                notifyDataSetChanged();
            }
        }
    }

    // region  抽象或约定方法

    protected abstract int getLayoutId();

    protected List<T> createItemList() {
        return new ArrayList<>();
    }

    protected void onItemsChanged(List<T> items) {
    }

    protected void onBindExtra(int position, View convertView, ViewGroup parent) {
    }

    protected void onPostBindExtra(int position, View convertView, ViewGroup parent) {
    }

    /**
     * Receives either a recycled view or a fresh one, so implementations must reset everything
     * they set only under a condition.
     */
    protected abstract void bindView(int position, View convertView);


    // endregion 抽象或约定方法

}
