/*
 * Gson type token that keeps List<OrderStatus> available at runtime.
 */
package com.bm.data.parser;

import com.bm.data.entity.OrderStatus;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class OrderStatusListToken extends TypeToken<List<OrderStatus>> {
}
