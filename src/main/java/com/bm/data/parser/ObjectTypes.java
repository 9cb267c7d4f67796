/*
 * Supplies BaseParser with Gson types for a plain Object, a list of them, and the UniResult and
 * ResultMessage wrappers. The private constructor leaves create() as the only way to get an
 * instance.
 */
package com.bm.data.parser;

import java.lang.reflect.Type;

/**
 * Object-Json转换，一般自定义Json解析时使用，及将json串解析成键值对。
 *
 */
public class ObjectTypes extends BaseParser<Object>
{
  /**
   * 私有构造方法，通过create()创建实例。
   */
  private ObjectTypes()
  {
  }

  /**
   * 创建Object的json反序列化泛型
   * @return ObjectTypes实例
   */
  public static ObjectTypes create()
  {
    // Returns a new instance on every call, and nothing is cached.
    return new ObjectTypes();
  }
  
  @Override
  public Type uniResultType()
  {
    return new UniResultObjectToken().getType();
  }

  @Override
  public Type resultMessageType()
  {
    return new ResultMessageObjectToken().getType();
  }

  @Override
  protected Type entityType()
  {
    return new ObjectToken().getType();
  }

  @Override
  public Type listType()
  {
    return new ObjectListToken().getType();
  }
}
