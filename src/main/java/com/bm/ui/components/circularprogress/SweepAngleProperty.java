package com.bm.ui.components.circularprogress;

import com.nineoldandroids.util.Property;

/**
 * Adapter between the Property base class and the drawable's sweep angle. The overrides act on the object
 * argument, and the setter invalidates the drawable on every value.
 */
class SweepAngleProperty extends Property<CircularProgressDrawable, Float> {

    final CircularProgressDrawable drawable;

    SweepAngleProperty(CircularProgressDrawable drawable, Class<Float> type, String name) {
        super(type, name);
        this.drawable = drawable;
    }

    @Override
    public Float get(CircularProgressDrawable object) {
        return object.getSweepAngle();
    }

    @Override
    public void set(CircularProgressDrawable object, Float value) {
        object.setSweepAngle(value);
    }

}
