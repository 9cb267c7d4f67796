package com.bm.ui.components.circularprogress;

import com.nineoldandroids.util.Property;

/**
 * Adapter between the Property base class and the view's sweep angle. The overrides use the object
 * argument, and the setter invalidates the view.
 */
class ViewSweepAngleProperty extends Property<CircularProgressView, Float> {

    final CircularProgressView view;

    ViewSweepAngleProperty(CircularProgressView view, Class<Float> type, String name) {
        super(type, name);
        this.view = view;
    }

    @Override
    public Float get(CircularProgressView object) {
        return object.getCurrentSweepAngle();
    }

    @Override
    public void set(CircularProgressView object, Float value) {
        object.setCurrentSweepAngle(value);
    }

}
