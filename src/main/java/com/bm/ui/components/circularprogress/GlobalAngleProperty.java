package com.bm.ui.components.circularprogress;

import com.b.b.d;

/**
 * Adapter between the d base class and the drawable's global angle. The overrides act on the
 * object argument, not the stored drawable, and the setter invalidates the drawable.
 */
class GlobalAngleProperty extends d<CircularProgressDrawable, Float> {

    final CircularProgressDrawable drawable;

    GlobalAngleProperty(CircularProgressDrawable drawable, Class<Float> type, String name) {
        super(type, name);
        this.drawable = drawable;
    }

    @Override
    public Float a(CircularProgressDrawable object) {
        return object.getGlobalAngle();
    }

    @Override
    public void a(CircularProgressDrawable object, Float value) {
        object.setGlobalAngle(value);
    }
}
