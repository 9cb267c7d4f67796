/*
 * Captures List<BabyPlanRecord> as a reified type for Gson parsing.
 */
package com.bm.presentation.datasource;

import com.bm.data.entity.BabyPlanRecord;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class BabyPlanRecordListType extends TypeToken<List<BabyPlanRecord>> {
}
