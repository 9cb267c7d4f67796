/*
 * Copies every text change in a CheckInputItemView's field into its bound entity through setValue,
 * including changes made by setText.
 */
package com.bm.ui.components.check;

import com.bm.ui.util.SimpleTextWatcher;

class InputTextWatcher extends SimpleTextWatcher {
	final CheckInputItemView owner;

	InputTextWatcher(CheckInputItemView owner) {
		this.owner = owner;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		super.onTextChanged(s, start, before, count);
		owner.setValue(s.toString());
	}
}
