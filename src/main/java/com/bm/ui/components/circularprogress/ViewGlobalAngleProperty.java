package com.bm.ui.components.circularprogress;

import com.b.b.d;

/**
 * Adapter between the d base class and the view's global angle. The overrides use the object
 * argument, and the setter invalidates the view.
 */
class ViewGlobalAngleProperty extends d<CircularProgressView, Float> {

    final CircularProgressView view;

    ViewGlobalAngleProperty(CircularProgressView view, Class<Float> type, String name) {
        super(type, name);
        this.view = view;
    }

    @Override
    public Float a(CircularProgressView object) {
        return object.getCurrentGlobalAngle();
    }

    @Override
    public void a(CircularProgressView object, Float value) {
        object.setCurrentGlobalAngle(value);
    }
}
