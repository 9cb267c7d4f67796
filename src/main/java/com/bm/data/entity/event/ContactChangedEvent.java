/*
 * Has no fields or methods, so only its type is meaningful.
 */
package com.bm.data.entity.event;

public class ContactChangedEvent {

}
