/*
 * renameContact takes a message, while the other three methods take a file path.
 */
package com.bm.callback;

/**
 * 图片选择器的结果回调：选中文件路径的添加、删除、更新，以及一条提示。
 */
public interface ContactActions {
    void addContact(String path);

    void deleteContact(String path);

    void updateContact(String path);

    void renameContact(String message);
}
