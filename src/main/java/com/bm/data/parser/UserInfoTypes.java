/*
 * Supplies BaseParser with Gson types for UserInfo, a list of it, and its UniResult and
 * ResultMessage wrappers. The private constructor leaves create() as the only way to get an
 * instance.
 */
package com.bm.data.parser;

import com.bm.data.entity.UserInfo;

import java.lang.reflect.Type;

/**
 * 用户信息json反序列化泛型。
 *
 */
public class UserInfoTypes extends BaseParser<UserInfo> {
    /**
     * 私有构造方法，通过create()创建实例。
     */
    private UserInfoTypes() {
    }

    /**
     * 创建UserInfo的json反序列化泛型
     *
     * @return UserInfoTypes实例
     */
    public static UserInfoTypes create() {
        // Returns a new instance on every call, and nothing is cached.
        return new UserInfoTypes();
    }


    @Override
    public Type resultMessageType() {
        return new ResultMessageUserInfoToken().getType();
    }

    @Override
    public Type listType() {
        return new UserInfoListToken().getType();
    }

    @Override
    protected Type entityType() {
        return new UserInfoToken().getType();

    }

    @Override
    public Type uniResultType() {
        return new UniResultUserInfoToken().getType();
    }
}
