/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.bm.presentation.view.adapter;

class Placeholder {
}
