// Stand-in for the kankan android-wheel library: written from this app's calls.
package kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * A vertical picker: shows the current item in the middle row between its neighbours, and moves
 * one item per row height dragged.
 */
public class WheelView extends LinearLayout {

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
    private final int touchSlop;
    private AbstractWheelTextAdapter adapter;
    private int visibleItems = 5;
    private int currentItem;
    private float lastY;
    private boolean scrolling;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        refresh();
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        this.adapter = adapter;
        refresh();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Selects the item at index, kept within the items, and tells the changing listeners when
     * the selection moved.
     */
    public void setCurrentItem(int index) {
        // Here an index outside the items is clamped to the first or last item, and with no
        // adapter the item becomes 0. The kankan WheelView instead ignores an out-of-range index
        // unless the wheel is cyclic, and does nothing when it has no adapter or no items.
        int count = adapter == null ? 0 : adapter.getItemsCount();
        int next = Math.max(0, Math.min(index, count - 1));
        if (next == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = next;
        refresh();
        performChange(old, next);
    }

    /**
     * Tells the changing listeners that the selection went from oldValue to newValue.
     */
    public void performChange(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    private void refresh() {
        while (getChildCount() < visibleItems) {
            TextView row = new TextView(getContext());
            row.setGravity(Gravity.CENTER);
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        while (getChildCount() > visibleItems) {
            removeViewAt(getChildCount() - 1);
        }
        int middle = visibleItems / 2;
        for (int i = 0; i < visibleItems; i++) {
            TextView row = (TextView) getChildAt(i);
            if (adapter == null) {
                row.setText(null);
            } else {
                adapter.bindRow(row, currentItem - middle + i);
            }
            row.setAlpha(i == middle ? 1f : 0.4f);
        }
    }

    /**
     * The item moves only while a finger drags, one item per row height. The kankan wheel also
     * flings on release and then settles on the nearest item with an animation; this stub does
     * neither.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || adapter == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - event.getY();
                if (!scrolling && Math.abs(dy) > touchSlop) {
                    scrolling = true;
                    for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
                        listener.onScrollingStarted(this);
                    }
                }
                int rowHeight = Math.max(1, getHeight() / Math.max(1, visibleItems));
                int steps = (int) (dy / rowHeight);
                if (scrolling && steps != 0) {
                    lastY -= steps * rowHeight;
                    setCurrentItem(currentItem + steps);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrolling) {
                    scrolling = false;
                    for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
                        listener.onScrollingFinished(this);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
