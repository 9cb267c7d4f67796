/*
 * Gson type token that captures OrderStatus as a runtime Type.
 */
package com.bm.data.parser;

import com.bm.data.entity.OrderStatus;
import com.google.gson.reflect.TypeToken;

class OrderStatusToken extends TypeToken<OrderStatus> {
}
