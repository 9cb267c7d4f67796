/*
 * Declares a single accessor that returns the head value as a String.
 */
package com.bm.data.entity.interfaces;

/**
 * 需要显示头像的接口报
 *
 */
public interface HasHead {
	public String getHead();
}
