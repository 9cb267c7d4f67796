/*
 * Carries one Weight object in a public field set by the constructor.
 */
package com.bm.data.entity.event;

import com.bm.data.entity.Weight;

public class WeightEvent {

	public Weight weight ;
	
	public WeightEvent(Weight weight) {
		this.weight = weight;
	}
	
}
