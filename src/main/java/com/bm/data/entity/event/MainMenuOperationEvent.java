/*
 * Empty class; instances hold no state.
 */
package com.bm.data.entity.event;

public class MainMenuOperationEvent {

}
