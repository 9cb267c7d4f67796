/*
 * RxJava callback subscribed to an RxList's change stream. It casts each emitted event to Kind and
 * passes it to the adapter's dispatchEvent, which turns it into RecyclerView notifications.
 */
package com.bm.presentation.view.adapter;

import com.ogaclejapan.rx.binding.Kind;

import rx.functions.Action1;

final class KindEventAction implements Action1 {
  private final RxRecycleBaseAdapter adapter;

  private KindEventAction(RxRecycleBaseAdapter adapter) {
    this.adapter = adapter;
  }

  public static Action1 create(RxRecycleBaseAdapter adapter) {
    return new KindEventAction(adapter);
  }

  @Override
  public void call(Object event) {
    adapter.dispatchEvent((Kind) event);
  }
}
