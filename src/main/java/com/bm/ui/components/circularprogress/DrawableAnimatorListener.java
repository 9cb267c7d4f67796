package com.bm.ui.components.circularprogress;

import com.b.a.a_2;

/**
 * Of the four callbacks, only c does anything: it flips the drawable's arc direction, and the
 * other three are empty.
 */
class DrawableAnimatorListener implements a_2.a_3 {

    final CircularProgressDrawable drawable;

    DrawableAnimatorListener(CircularProgressDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void b(a_2 animation) {
    }

    @Override
    public void a(a_2 animation) {
    }

    @Override
    public void d(a_2 animation) {
    }

    @Override
    public void c(a_2 animation) {
        drawable.toggleDirection();
    }
}
