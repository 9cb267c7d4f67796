/*
 * Declares one empty test method, which passes whenever it runs.
 */
package com.bm.test;

import android.test.AndroidTestCase;

public class PlaceholderTest extends AndroidTestCase {
	public void testPlaceholder () throws Exception {
		
	}
		
}
