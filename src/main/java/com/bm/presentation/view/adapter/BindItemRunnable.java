/*
 * Wraps one deferred call to AlbumAdapter.bindItem for a fixed holder and position, so the binding
 * can be posted and run later as a plain Runnable; the constructor is private and create is the
 * public factory.
 */
package com.bm.presentation.view.adapter;

final class BindItemRunnable implements Runnable {

    private final AlbumAdapter adapter;
    private final AlbumAdapter.AlbumViewHolder holder;
    private final int position;

    private BindItemRunnable(AlbumAdapter adapter, AlbumAdapter.AlbumViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    private static Runnable createPrivate(AlbumAdapter adapter, AlbumAdapter.AlbumViewHolder holder, int position) {
        return new BindItemRunnable(adapter, holder, position);
    }

    public static Runnable create(AlbumAdapter adapter, AlbumAdapter.AlbumViewHolder holder, int position) {
        return new BindItemRunnable(adapter, holder, position);
    }

    @Override
    public void run() {
        // Uses the holder and position captured at creation, not any value that is current when
        // run is called.
        adapter.bindItem(holder, position);
    }
}
