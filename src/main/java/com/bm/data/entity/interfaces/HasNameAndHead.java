package com.bm.data.entity.interfaces;

/**
 * 用于需同时显示人的昵称和头像的地方
 *
 */
public interface HasNameAndHead extends HasHead, HasName {

}
