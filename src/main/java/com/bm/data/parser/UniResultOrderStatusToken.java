/*
 * Gson type token that keeps UniResult<OrderStatus> available at runtime.
 */
package com.bm.data.parser;

import com.bm.data.entity.OrderStatus;
import com.bm.data.entity.UniResult;
import com.google.gson.reflect.TypeToken;

class UniResultOrderStatusToken extends TypeToken<UniResult<OrderStatus>> {
}
