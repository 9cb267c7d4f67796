/*
 * Runs a list of validators in insertion order and passes only if every one passes.
 */
package com.bm.ui.util.validate;

import java.util.ArrayList;
import java.util.List;

public class CompositeValidator implements Validator{
	private List<Validator> validators=new ArrayList<>();

	@Override
	public boolean validate() {
		boolean ignored=true;
		for (Validator validator:validators){
			// The loop stops at the first false, so later validators (and their dialogs) never
			// run; an empty list returns true.
			ignored= validator.validate() & ignored;
			if (!ignored){
				break;
			}
		}
		return ignored;
	}

	public void add(Validator validator){
		validators.add(validator);
	}
	public void remove(int index){
		// An index at or beyond the size is ignored.
		if (index<validators.size()){
			validators.remove(index);
		}
	}
	public void clear(){
		validators.clear();
	}
}
