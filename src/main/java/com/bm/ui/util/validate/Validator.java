/*
 * Single check that returns true when the guarded action may proceed.
 */
package com.bm.ui.util.validate;

public interface Validator {
	public boolean validate();
}
