/*
 * Static helpers for ending Rx bindings: detach empties a BaseViewHolder's SerialSubscription, and
 * the adapter form hands the work to adapters that implement RecyclerListener. None of these
 * classes can be instantiated.
 */
package com.bm.presentation.view.adapter.base;

import android.support.v7.widget.RecyclerView;

import rx.subscriptions.Subscriptions;

/**
 * Ends the bindings of holders and adapters when rows are recycled or a list screen closes.
 */
public final class RecyclerHelper {

    private RecyclerHelper() {
    }

    /**
     * An adapter that keeps track of its attached holders and can release them all.
     */
    public interface RecyclerListener {
        void releaseHolders();
    }

    public static final class ViewHolderDetachHelper {

        private ViewHolderDetachHelper() {
        }

        /**
         * Ends the bindings of a holder that is about to show another item. Holders other than
         * BaseViewHolder hold no bindings and are left alone.
         */
        public static void detach(RecyclerView.ViewHolder holder) {
            // Setting Subscriptions.empty() unsubscribes whatever the SerialSubscription held and
            // leaves the holder ready for new bindings; a null holder fails instanceof and is
            // skipped.
            if (holder instanceof BaseViewHolder) {
                ((BaseViewHolder<?>) holder).subscriptions().set(Subscriptions.empty());
            }
        }
    }

    public static final class AdapterReleaser {

        private AdapterReleaser() {
        }

        public static void release(RecyclerView.ViewHolder holder) {
            ViewHolderDetachHelper.detach(holder);
        }

        public static void release(RecyclerView.Adapter<?> adapter) {
            // Adapters that don't implement RecyclerListener, and a null adapter, fail this check
            // silently, so nothing is released for them.
            if (adapter instanceof RecyclerListener) {
                ((RecyclerListener) adapter).releaseHolders();
            }
        }
    }
}
