/*
 * Gives Gson the full List<WeightResult> type for parsing the guide's JSON array.
 */
package com.bm.util;

import com.bm.data.entity.WeightResult;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class WeightResultListType extends TypeToken<List<WeightResult>>{

}
