package com.bm.common;

/**
 * 标记接口：实现它的类型在混淆时保留名称。
 */
public interface DontProguard {
}
