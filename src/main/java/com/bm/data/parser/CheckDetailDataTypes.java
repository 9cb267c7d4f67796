/*
 * Supplies BaseParser with the Gson types for CheckDetailData: the bare entity, its UniResult and
 * ResultMessage wrappers, and a list. Each getter builds a new token subclass on every call, since
 * erasure hides type arguments from a plain Class.
 */
package com.bm.data.parser;

import com.bm.data.entity.CheckDetailData;

import java.lang.reflect.Type;

/**
 * CheckDetailData的json反序列化泛型。
 *
 */
public class CheckDetailDataTypes extends BaseParser<CheckDetailData> {

    @Override
    protected Type entityType() {
        return new CheckDetailDataToken().getType();
    }

    @Override
    public Type uniResultType() {
        return new UniResultCheckDetailDataToken().getType();
    }

    @Override
    public Type resultMessageType() {
        return new ResultMessageCheckDetailDataToken().getType();
    }

    @Override
    public Type listType() {
        return new CheckDetailDataListToken().getType();
    }
}
