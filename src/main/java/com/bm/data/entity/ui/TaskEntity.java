/*
 * Four public fields with no behavior: name, an integer reward, condition and desc.
 */
package com.bm.data.entity.ui;

/**
 * 任务控制力实体
 *
 */
public class TaskEntity {

	public String name ;
	
	public int reward ;
	
	public String  condition ;
	
	public String  desc ;
	
}
