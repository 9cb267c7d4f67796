/*
 * Interface with no methods, which UserProfileView extends.
 */
package com.bm.presentation.view.user;

public interface BaseView {
}
