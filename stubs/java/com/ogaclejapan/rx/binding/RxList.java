// Stand-in for the com.ogaclejapan rx-binding library: written from this app's calls.
package com.ogaclejapan.rx.binding;

import com.ogaclejapan.rx.binding.tuple.Tuple;
import com.ogaclejapan.rx.binding.tuple.Tuple1;
import com.ogaclejapan.rx.binding.tuple.Tuple2;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

/**
 * A list that reports each change: as a Kind on onDataSetChanged() and as an Event to one
 * OnDataSetChangeListener.
 */
public class RxList<T> extends AbstractList<T> implements RxReadOnlyList<T>, RandomAccess {

    private final List<T> items = new ArrayList<T>();
    private final RxProperty<Kind<Event, Tuple>> changes =
            new RxProperty<Kind<Event, Tuple>>(PublishSubject.<Kind<Event, Tuple>>create());
    private volatile OnDataSetChangeListener listener;

    protected RxList() {
    }

    public static <T> RxList<T> create() {
        return new RxList<T>();
    }

    @Override
    public RxProperty<Kind<Event, Tuple>> onDataSetChanged() {
        return changes;
    }

    public void setOnDataSetChangeListener(OnDataSetChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Takes the source's items now and repeats each later change of the source.
     */
    public Subscription bind(final RxList<T> source) {
        clear();
        addAll(source);
        return source.onDataSetChanged().subscribe(new Action1<Kind<Event, Tuple>>() {
            @Override
            public void call(Kind<Event, Tuple> kind) {
                repeat(kind);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void repeat(Kind<Event, Tuple> kind) {
        switch (kind.type) {
            case add:
                add(((Tuple1<T>) kind.data).item1);
                break;
            case addAt:
                add(((Tuple2<Integer, T>) kind.data).item1, ((Tuple2<Integer, T>) kind.data).item2);
                break;
            case addAll:
                addAll(((Tuple1<Collection<T>>) kind.data).item1);
                break;
            case addAllAt:
                addAll(((Tuple2<Integer, Collection<T>>) kind.data).item1,
                        ((Tuple2<Integer, Collection<T>>) kind.data).item2);
                break;
            case clear:
                clear();
                break;
            case removeAt:
                remove((int) ((Tuple1<Integer>) kind.data).item1);
                break;
            case remove:
                remove(((Tuple1<Object>) kind.data).item1);
                break;
            case removeAll:
                removeAll(((Tuple1<Collection<?>>) kind.data).item1);
                break;
            case retainAll:
                retainAll(((Tuple1<Collection<?>>) kind.data).item1);
                break;
            case set:
                set(((Tuple2<Integer, T>) kind.data).item1, ((Tuple2<Integer, T>) kind.data).item2);
                break;
        }
    }

    private void changed(Event event, Tuple data) {
        OnDataSetChangeListener l = listener;
        if (l != null) {
            l.onDataSetChanged(event);
        }
        changes.set(new Kind<Event, Tuple>(event, data));
    }

    @Override
    public T get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public boolean add(T item) {
        items.add(item);
        changed(Event.add, new Tuple1<T>(item));
        return true;
    }

    @Override
    public void add(int index, T item) {
        items.add(index, item);
        changed(Event.addAt, new Tuple2<Integer, T>(index, item));
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        List<T> added = new ArrayList<T>(collection);
        if (!items.addAll(added)) {
            return false;
        }
        changed(Event.addAll, new Tuple1<Collection<T>>(added));
        return true;
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> collection) {
        List<T> added = new ArrayList<T>(collection);
        if (!items.addAll(index, added)) {
            return false;
        }
        changed(Event.addAllAt, new Tuple2<Integer, Collection<T>>(index, added));
        return true;
    }

    @Override
    public void clear() {
        items.clear();
        changed(Event.clear, Tuple.EMPTY);
    }

    @Override
    public T remove(int index) {
        T removed = items.remove(index);
        changed(Event.removeAt, new Tuple1<Integer>(index));
        return removed;
    }

    @Override
    public boolean remove(Object item) {
        if (!items.remove(item)) {
            return false;
        }
        changed(Event.remove, new Tuple1<Object>(item));
        return true;
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        if (!items.removeAll(collection)) {
            return false;
        }
        changed(Event.removeAll, new Tuple1<Collection<?>>(collection));
        return true;
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        if (!items.retainAll(collection)) {
            return false;
        }
        changed(Event.retainAll, new Tuple1<Collection<?>>(collection));
        return true;
    }

    @Override
    public T set(int index, T item) {
        T old = items.set(index, item);
        changed(Event.set, new Tuple2<Integer, T>(index, item));
        return old;
    }
}
