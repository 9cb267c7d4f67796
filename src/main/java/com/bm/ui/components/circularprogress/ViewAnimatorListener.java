package com.bm.ui.components.circularprogress;

import com.b.a.a_2;

/**
 * Of the four callbacks, only c does anything: it flips the view's arc direction and colour cycle,
 * and the other three are empty.
 */
class ViewAnimatorListener implements a_2.a_3 {

    final CircularProgressView view;

    ViewAnimatorListener(CircularProgressView view) {
        this.view = view;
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
        view.toggleDirection();
    }
}
