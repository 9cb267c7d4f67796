/*
 * Empty class whose instances carry nothing beyond their type.
 */
package com.bm.data.entity.event;

public class ContactSynchronizeEvent {

}
