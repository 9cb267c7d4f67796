/*
 * Supplies BaseParser with Gson types for a loose string-keyed map: the map itself, a list of
 * maps, and the UniResult and ResultMessage wrappers around a map.
 */
package com.bm.data.parser;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 自定义键值对的json反序列化泛型。
 *
 */
public class MapTypes extends BaseParser<Map<String, Object>> {



    @Override
    public Type resultMessageType() {
        return new ResultMessageMapToken().getType();
    }

    @Override
    public Type listType() {
        return new MapListToken().getType();
    }

    @Override
    protected Type entityType() {
        return new MapToken().getType();
    }

    @Override
    public Type uniResultType() {
        return new UniResultMapToken().getType();
    }

}
