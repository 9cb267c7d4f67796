/*
 * Serializable rectangle of four ints; the values are stored unchecked, so negative sizes pass
 * through, and all four read 0 after the no-argument constructor.
 */
package com.bm.data.entity.ui;

import java.io.Serializable;

/**
 * Screen bounds of the image a viewer opens from.
 */
public class OriginalImageLocation implements Serializable {
    public int x;
    public int y;
    public int width;
    public int height;

    public OriginalImageLocation() {
    }

    public OriginalImageLocation(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
