/*
 * Declares an empty package-private class with no members.
 */
package com.bm.presentation.view.adapter;

class PlaceholderStub {
}
