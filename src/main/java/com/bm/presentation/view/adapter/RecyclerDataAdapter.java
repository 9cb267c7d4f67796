/*
 * Generic RecyclerView adapter base that holds a list of items, changes it under a shared lock,
 * and animates rows sliding up and fading in the first time they are bound. Subclasses supply the
 * layout for each view type and build the ViewHolder. onCreateViewHolder inflates the layout,
 * turns match_parent heights into wrap_content and remembers the first parent it sees, which
 * animateItem later asks for its child count. Most list changes call onItemsChanged, but none of
 * them notifies the RecyclerView, so callers must do that themselves.
 */
package com.bm.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.bm.common.Debugger;
import com.bm.util.Util2;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerDataAdapter<T, K extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * Static, so every instance of every subclass serializes its list changes on this one lock.
     */
    private static final Object LOCK = new Object();

    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> items;
    protected DisplayMetrics displayMetrics;

    private boolean animateEnabled = true;
    /**
     * Highest position animated so far; it is never reset, so rows at or below it, such as rows
     * seen again on scrolling up, show without animation.
     */
    private int lastPosition = -1;
    /**
     * First parent passed to onCreateViewHolder; it is null until the first holder is created.
     */
    private ViewGroup parent;

    //判断2次刷屏的ChildCount是否相等，来决定是否重置动画延迟的起始位置
    private int lastCount = 0;

    /**
     * Only stored here for subclasses to call; this class never invokes either listener.
     */
    protected OnItemClickListener<T> itemClickListener;
    protected OnItemLongClickListener<T> longClickListener;

    public RecyclerDataAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        displayMetrics = context.getResources().getDisplayMetrics();
        items = createItemList();
    }

    public void setAnimateEnabled(boolean animateEnable) {
        this.animateEnabled = animateEnable;
    }

    public void setOnItemClickListener(OnItemClickListener<T> l) {
        itemClickListener = l;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> l) {
        this.longClickListener = l;
    }


    public List<T> getItems() {
        return items;
    }

    /**
     * Copies the elements into the existing list instead of keeping the caller's reference; a null
     * argument is ignored and the current items stay.
     */
    public void setItems(List<T> items) {
        if (items != null) {
            synchronized (LOCK) {
                this.items.clear();
                this.items.addAll(items);
                onItemsChanged(this.items);
            }
        }
    }

    public void clear() {
        synchronized (LOCK) {
            if (items != null) {
                items.clear();
                onItemsChanged(items);
            }
        }
    }

    public void removeAt(int position) {
        synchronized (LOCK) {
            if (items != null) {
                if (items.size() > position && position >= 0) {
                    items.remove(position);
                    onItemsChanged(items);
                }
            }
        }
    }

    public void add(T t) {
        if (t != null) {
            synchronized (LOCK) {
                if (items != null) {
                    items.add(t);
                    onItemsChanged(items);
                }
            }
        }
    }

    public void addAll(List<T> list) {
        if (list != null) {
            synchronized (LOCK) {
                if (items != null) {
                    items.addAll(list);
                    onItemsChanged(items);
                }
            }
        }
    }

    /**
     * The position must already hold an element, so this cannot append: on a 3-item list it
     * accepts 0 to 2 and ignores 3; use add to append.
     */
    public void insert(int position, T t) {
        if (t != null) {
            if (position >= 0 && position <= size() - 1) {
                synchronized (LOCK) {
                    if (items != null) {
                        items.add(position, t);
                        onItemsChanged(items);
                    }
                }
            }
        }
    }

    public void replace(int position, T t) {
        if (t != null) {
            if (position >= 0 && position <= size() - 1) {
                synchronized (LOCK) {
                    if (items != null) {
                        items.set(position, t);
                        onItemsChanged(items);
                    }
                }
            }
        }
    }

    /**
     * Removes the item and then inserts it into the shorter list, so moving 0 to 2 in [a,b,c]
     * gives [b,c,a]; unlike the other changes, it does not call onItemsChanged.
     */
    public void move(int from, int to) {
        if (items != null && isValidPosition(from) && isValidPosition(to)) {
            synchronized (LOCK) {
                items.add(to, items.remove(from));
            }
        }
    }

    private boolean isValidPosition(int position) {
        return !(position < 0 || position >= size());
    }

    public int size() {
        return items != null ? items.size() : 0;
    }

    /**
     * Returns null for out-of-range positions, such as -1 from getAdapterPosition when a holder
     * has no position.
     */
    public T getItem(int position) {
        return position >= 0 && position < size() && items != null ? items.get(position) : null;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        //不展开 layout_height = -1 的控件
        ViewGroup.LayoutParams params = convertView.getLayoutParams();
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT; a row with that height would otherwise fill
        // the whole list.
        if (-1 == params.height) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // Only the first parent is kept, so the child count used for animation delays always comes
        // from that one view group.
        if (this.parent == null) {
            this.parent = parent;
        }
        return createViewHolder(parent, convertView, viewType);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        // A subclass that overrides this must call super to keep the entry animation.
        if (animateEnabled) {
            animateItem(holder.itemView, position);
        }
    }

    private void animateItem(View view, int position) {
        // Only rows beyond the furthest position animated so far get animated.
        if (position > lastPosition) {
            lastPosition = position;
            int parentChildCount = getChildCount();
            Debugger.printLevel("RxAdapter", String.format("position:%d, count:%d", position, getChildCount()), 4);
            // The start delay uses the row's index within the current batch, which resets to 0
            // when the position passes the visible child count or the count has changed since the
            // last batch. Example: with 8 children and lastCount 8, position 3 waits 300 ms, while
            // position 9 resets to 0 and starts at once.
            if (position > parentChildCount || lastCount != parentChildCount) {
                position = 0;
                lastCount = parentChildCount;
            }

            // Each row starts half a screen height below its current translation and fully
            // transparent, then moves to translationY 0 over 600 ms and fades to alpha 1 over 400
            // ms.
            int offScreenY = Util2.getScreenHeight(context) / 2;
            float viewY = com.nineoldandroids.view.ViewHelper.getTranslationY(view);
            com.nineoldandroids.view.ViewHelper.setTranslationY(view, viewY + offScreenY);
            com.nineoldandroids.view.ViewHelper.setAlpha(view, 0F);
            com.nineoldandroids.animation.AnimatorSet anim = new com.nineoldandroids.animation.AnimatorSet();
            anim.playTogether(
                    com.nineoldandroids.animation.ObjectAnimator.ofFloat(view, "translationY", new float[]{0F}).setDuration(600),
                    com.nineoldandroids.animation.ObjectAnimator.ofFloat(view, "alpha", new float[]{1F}).setDuration(400)
            );
            anim.setInterpolator(new DecelerateInterpolator(3.f));
            anim.setStartDelay(100 * position);
            anim.start();
        }
    }

    private int getChildCount() {
        if (parent == null) {
            // With no parent yet, MAX_VALUE keeps the position test false, but it differs from
            // lastCount, so the delay index still resets to 0 on the first call.
            return Integer.MAX_VALUE;
        }
        return parent.getChildCount();
    }

    @Override
    public int getItemCount() {
        return size();
    }

    protected abstract int getLayoutId(int viewType);

    protected void onItemsChanged(List<T> items) {
    }

    protected List<T> createItemList() {
        return new ArrayList<>();
    }

    protected abstract K createViewHolder(ViewGroup parent, View convertView, int viewType);

    /**
     * the item click listener for recycler view
     */
    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T item);
    }

    /**
     * the item long click listener for recycler view
     */
    public interface OnItemLongClickListener<T> {
        boolean onItemLongClick(View view, int position, T item);
    }
}
