package com.bm.data.datasource.placeholder;

import com.bm.data.datasource.stub.EmptyWeightDataSource;

/**
 * Second target of the weight source: it answers nothing, so only the local records reach the
 * caller.
 */
public class StubDataSource extends EmptyWeightDataSource {
}
