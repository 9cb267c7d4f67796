/*
 * Supplies BaseParser with the Gson types for OrderStatus: the entity, a list of it, and its
 * UniResult and ResultMessage wrappers. Each getter makes a new token on every call.
 */
package com.bm.data.parser;

import com.bm.data.entity.OrderStatus;

import java.lang.reflect.Type;

/**
 * 砍价预约订单状态数据反射解析json泛型类型
 *
 */
public class OrderStatusTypes extends BaseParser<OrderStatus> {


    @Override
    public Type resultMessageType() {
        return new ResultMessageOrderStatusToken().getType();
    }

    @Override
    public Type listType() {
        return new OrderStatusListToken().getType();
    }

    @Override
    protected Type entityType() {
        return new OrderStatusToken().getType();
    }

    @Override
    public Type uniResultType() {
        return new UniResultOrderStatusToken().getType();
    }
}
