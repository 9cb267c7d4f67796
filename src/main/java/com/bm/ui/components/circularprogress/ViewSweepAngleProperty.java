package com.bm.ui.components.circularprogress;

import com.b.b.d;

/**
 * Adapter between the d base class and the view's sweep angle. The overrides use the object
 * argument, and the setter invalidates the view.
 */
class ViewSweepAngleProperty extends d<CircularProgressView, Float> {

    final CircularProgressView view;

    ViewSweepAngleProperty(CircularProgressView view, Class<Float> type, String name) {
        super(type, name);
        this.view = view;
    }

    @Override
    public Float a(CircularProgressView object) {
        return object.getCurrentSweepAngle();
    }

    @Override
    public void a(CircularProgressView object, Float value) {
        object.setCurrentSweepAngle(value);
    }

}
