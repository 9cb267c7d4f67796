package com.bm.ui.components.circularprogress;

import com.nineoldandroids.util.Property;

/**
 * Adapter between the Property base class and the view's global angle. The overrides use the object
 * argument, and the setter invalidates the view.
 */
class ViewGlobalAngleProperty extends Property<CircularProgressView, Float> {

    final CircularProgressView view;

    ViewGlobalAngleProperty(CircularProgressView view, Class<Float> type, String name) {
        super(type, name);
        this.view = view;
    }

    @Override
    public Float get(CircularProgressView object) {
        return object.getCurrentGlobalAngle();
    }

    @Override
    public void set(CircularProgressView object, Float value) {
        object.setCurrentGlobalAngle(value);
    }
}
