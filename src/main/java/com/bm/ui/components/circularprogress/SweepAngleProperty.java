package com.bm.ui.components.circularprogress;

import com.b.b.d;

/**
 * Adapter between the d base class and the drawable's sweep angle. The overrides act on the object
 * argument, and the setter invalidates the drawable on every value.
 */
class SweepAngleProperty extends d<CircularProgressDrawable, Float> {

    final CircularProgressDrawable drawable;

    SweepAngleProperty(CircularProgressDrawable drawable, Class<Float> type, String name) {
        super(type, name);
        this.drawable = drawable;
    }

    @Override
    public Float a(CircularProgressDrawable object) {
        return object.getSweepAngle();
    }

    @Override
    public void a(CircularProgressDrawable object, Float value) {
        object.setSweepAngle(value);
    }

}
