/*
 * A raw RxJava Func1 that hands each emitted value to the given AlbumRepository's convertResult
 * and returns what that gives back.
 */
package com.bm.data.repository;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class CogNewsResultMapper implements Func1 {
  private final AlbumRepository converter;

  private CogNewsResultMapper(AlbumRepository converter) {
    this.converter = converter;
  }

  public static Func1 create(AlbumRepository converter) {
    return new CogNewsResultMapper(converter);
  }

  @Override
  public Object call(Object value) {
    // The cast throws ClassCastException if the stream emits anything but a UniResult.
    return converter.convertResult((UniResult) value);
  }
}
