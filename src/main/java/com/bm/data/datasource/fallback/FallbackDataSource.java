/*
 * Adds nothing to EmptyHeartDataSource and inherits all of its behavior unchanged.
 */
package com.bm.data.datasource.fallback;

import com.bm.data.datasource.stub.EmptyHeartDataSource;

public class FallbackDataSource extends EmptyHeartDataSource {
}
