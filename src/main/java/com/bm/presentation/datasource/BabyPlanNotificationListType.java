/*
 * Captures List<BabyPlanNotification> as a reified type for Gson parsing.
 */
package com.bm.presentation.datasource;

import com.bm.data.entity.BabyPlanNotification;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class BabyPlanNotificationListType extends TypeToken<List<BabyPlanNotification>> {
}
