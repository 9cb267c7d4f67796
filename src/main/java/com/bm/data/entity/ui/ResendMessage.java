/*
 * Three public String fields, message, time and type, with no behavior.
 */
package com.bm.data.entity.ui;

public class ResendMessage {

	public String message;
	public String  time;
	public String  type;
}
