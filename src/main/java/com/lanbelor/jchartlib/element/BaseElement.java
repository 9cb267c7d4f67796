/*
 * Common base for drawables that stores the z-index, which stays 0 until set; each subclass
 * supplies draw.
 */
package com.lanbelor.jchartlib.element;

public abstract class BaseElement implements Drawable2{
    private int zIndex;
    protected static int defaultX=-1;
    protected static int defaultY=-1;

    @Override
    public int getZIndex() {
        return zIndex;
    }

    @Override
    public void setZIndex(int zIndex) {
        this.zIndex=zIndex;
    }
}
