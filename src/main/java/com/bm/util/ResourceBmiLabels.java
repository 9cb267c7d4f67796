/*
 * Fills the four BMI category labels inherited from WeightCalculator from string resources, stores
 * the application instance, and then calls the inherited init.
 */
package com.bm.util;

import android.content.Context;
import android.content.res.Resources;

import com.app.shell.BMApplication_;
import com.example.beautifulmumu.R;

public final class ResourceBmiLabels extends WeightCalculator {

	/**
	 * Creates a new ResourceBmiLabels using the application's resources.
	 * 
	 * @param context
	 *            the activity or application instance
	 */
	private ResourceBmiLabels(Context context) {
		this.context = context;
		getBaselineWeight();
	}
	
	public static ResourceBmiLabels create(Context context){
		return new ResourceBmiLabels(context);
	}
	
	private Context context;
	
	private void getBaselineWeight() {
		Resources res = context.getResources();
		normalLabel = res.getString(R.string.bmi_normal);
		fatLabel = res.getString(R.string.bmi_fat);
		veryFatLabel = res.getString(R.string.bmi_veryfat);
		thinLabel = res.getString(R.string.bmi_thin);
		
		app = BMApplication_.getInstance();
		init();
	}


	/**
	 * Repeats the label loading against a new context, so the labels follow the context given
	 * last.
	 */
	public void updateContext(Context context){
		this.context = context;
		getBaselineWeight();
	}
}
