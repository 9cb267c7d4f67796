/*
 * Gson type token that keeps ResultMessage<OrderStatus> available at runtime.
 */
package com.bm.data.parser;

import com.bm.data.entity.OrderStatus;
import com.bm.data.entity.ResultMessage;
import com.google.gson.reflect.TypeToken;

class ResultMessageOrderStatusToken extends
		TypeToken<ResultMessage<OrderStatus>> {
}
