/*
 * setView stores the view first and then calls onViewSet, so subclasses can read the view field
 * there; each further call replaces the view and runs the hook again.
 */
package com.bm.presentation.base;

import android.content.Context;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * MVP设计模式中Presenter的基类, 通过接口的方式与View层交互.
 */
@EBean
abstract public class BasePresenter<T> {
    @RootContext
    protected Context context;
    public T view;

    protected abstract void onViewSet(T view);

    public void setView(final T view){
        this.view = view;
        onViewSet(this.view);
    }
}
