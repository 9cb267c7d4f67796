/*
 * Wraps the activity's removeFragment as a supplier whose call() returns that method's result. Any
 * Throwable it raises, checked or not, reaches the caller as is rather than wrapped.
 */
package com.bm.ui.baby;

import com.bm.common.function.ThrowingSupplier;

final class BabyInfoSupplier implements ThrowingSupplier {
  private final BabyNewsActivity presenter;

  private BabyInfoSupplier(BabyNewsActivity presenter) {
    this.presenter = presenter;
  }

  public static ThrowingSupplier create(BabyNewsActivity presenter) {
    return new BabyInfoSupplier(presenter);
  }

  @Override
  public Object call() {
    try {
      return this.presenter.removeFragment();
    } catch (Throwable th) {
      throw sneakyThrow(th);
    }
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so nothing is converted. The RuntimeException return
    // type only lets the caller write throw.
    throw (T) thrown;
  }
}
