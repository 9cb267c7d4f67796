/*
 * No fields or methods; only the type distinguishes it.
 */
package com.bm.data.entity.event;

public class RefreshUserEvent {

}
