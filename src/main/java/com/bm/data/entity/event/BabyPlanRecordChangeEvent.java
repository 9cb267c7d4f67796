/*
 * Wraps one IBabyPlanModel in a public field set by the constructor.
 */
package com.bm.data.entity.event;

import com.bm.presentation.model.IBabyPlanModel;

public class BabyPlanRecordChangeEvent {

	public  IBabyPlanModel data = null ;
	
	public  BabyPlanRecordChangeEvent (IBabyPlanModel data){
		this.data = data ;
	}
	
}
