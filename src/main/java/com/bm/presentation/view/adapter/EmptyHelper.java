/*
 * Empty package-private class that declares no fields or methods.
 */
package com.bm.presentation.view.adapter;

class EmptyHelper {
}
