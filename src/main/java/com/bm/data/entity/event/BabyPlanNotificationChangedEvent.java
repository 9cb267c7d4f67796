/*
 * Carries one IBabyPlanNotificationModel in a public mutable field.
 */
package com.bm.data.entity.event;

import com.bm.presentation.model.IBabyPlanNotificationModel;

public class BabyPlanNotificationChangedEvent {

	public IBabyPlanNotificationModel data =  null;
	
	public BabyPlanNotificationChangedEvent(IBabyPlanNotificationModel data) {
		this.data = data ;
	}
	
}
