/*
 * Supplies BaseParser with the Gson types for VipCategory: the entity, a list of it, and its
 * UniResult and ResultMessage wrappers. Each getter makes a new token on every call.
 */
package com.bm.data.parser;

import com.bm.data.entity.VipCategory;

import java.lang.reflect.Type;

/**
 * 会员类别数据反射解析Json泛型类型
 *
 */
public class VipCategoryTypes extends BaseParser<VipCategory> {

    @Override
    protected Type entityType() {
        return new VipCategoryToken().getType();
    }

    @Override
    public Type uniResultType() {
        return new UniResultVipCategoryToken().getType();
    }

    @Override
    public Type resultMessageType() {
        return new ResultMessageVipCategoryToken().getType();
    }

    @Override
    public Type listType() {
        return new VipCategoryListToken().getType();
    }
}
