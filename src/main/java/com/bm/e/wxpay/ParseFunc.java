/*
 * Map step in the pay chain that turns the XML response string into a Map via Util2.parseXmlToMap,
 * for PrepayFilter to check.
 */
package com.bm.e.wxpay;

import com.bm.util.Util2;

import rx.functions.Func1;

final class ParseFunc implements Func1 {
	private static final ParseFunc INSTANCE = new ParseFunc();

	private ParseFunc() {
	}

	public static Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object s) {
		return Util2.parseXmlToMap((String)s);
	}

}
