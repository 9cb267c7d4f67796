/*
 * A two-argument action that casts its inputs to a DefaultHeader and a Boolean and hands both to
 * the activity's updateHeader.
 */
package com.bm.ui.baby;

import com.dalneto.ui.components.DefaultHeader;
import com.ogaclejapan.rx.binding.Rx;

final class HeaderVisibilityAction implements Rx.Action {
  private final BabyNewsActivity presenter;

  private HeaderVisibilityAction(BabyNewsActivity presenter) {
    this.presenter = presenter;
  }

  public static Rx.Action create(BabyNewsActivity presenter) {
    return new HeaderVisibilityAction(presenter);
  }

  @Override
  public void call(Object t1, Object t2) {
    // Arguments of the wrong type fail here with ClassCastException.
    this.presenter.updateHeader((DefaultHeader) t1, (Boolean) t2);
  }
}
