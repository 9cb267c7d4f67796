package com.bm.ui.components.circularprogress;

import com.nineoldandroids.util.Property;

/**
 * Adapter between the Property base class and the drawable's global angle. The overrides act on the
 * object argument, not the stored drawable, and the setter invalidates the drawable.
 */
class GlobalAngleProperty extends Property<CircularProgressDrawable, Float> {

    final CircularProgressDrawable drawable;

    GlobalAngleProperty(CircularProgressDrawable drawable, Class<Float> type, String name) {
        super(type, name);
        this.drawable = drawable;
    }

    @Override
    public Float get(CircularProgressDrawable object) {
        return object.getGlobalAngle();
    }

    @Override
    public void set(CircularProgressDrawable object, Float value) {
        object.setGlobalAngle(value);
    }
}
