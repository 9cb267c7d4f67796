/*
 * Starts an activity with a shared-element scene transition on either side of Lollipop. Below it,
 * the view/id pairs go unchanged to the ICS compat library. From Lollipop on, each id is turned
 * into its R.id field name by reflection to serve as the transition name, and the activity is
 * started from the top of the parent chain.
 */
package com.bm.ui.scene;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.support.v4.util.Pair;
import android.view.View;

import com.bm.common.CommonUtils;
import com.example.beautifulmumu.R;
import com.kale.activityoptions.ActivityCompatICS;
import com.kale.activityoptions.ActivityOptionsCompatICS;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 场景动画兼容类(在ICS的基础上添加支持多元素场景动画)
 */
public class SceneAnimationCompat
{

	private static final String TAG = "SceneAnimationCompat";

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	@SafeVarargs
	public static void startActivityWithTransition(Activity from, Intent to,
			Pair<View, Integer>... viewIdPairs)
	{
		if (Build.VERSION_CODES.LOLLIPOP > Build.VERSION.SDK_INT)
		{ // API < L
			ActivityCompatICS.startActivity(
					from,
					to,
					ActivityOptionsCompatICS.makeSceneTransitionAnimation(
							from, viewIdPairs).toBundle());
		}
		else
		{ // API >= L
			// Walks getParent recursively, so an activity embedded in a parent starts the
			// transition from the outermost one.
			Activity parent = getRootActivity(from);
			List<android.util.Pair<View, String>> pairList = new ArrayList<android.util.Pair<View, String>>();
			if (null != viewIdPairs && viewIdPairs.length > 0)
			{
				for (Pair<View, Integer> viewIdPair : viewIdPairs)
				{
					// An id with no matching R.id field gets the empty string as its transition
					// name.
					android.util.Pair<View, String> pair = android.util.Pair
							.create(viewIdPair.first,
									getViewIdName(viewIdPair.second));
					pairList.add(pair);
				}

			}
			android.util.Pair<View, String>[] vSArr = (android.util.Pair<View, String>[]) CommonUtils.cast((Object) pairList
					.toArray(new android.util.Pair[pairList.size()]));
			
			ActivityOptions options = ActivityOptions
					.makeSceneTransitionAnimation(parent, vSArr);

			parent.startActivity(to, options.toBundle());
		}
	}
	
	private static Activity getRootActivity(Activity from)
	{
		Activity result = from;
		if (from.getParent() != null)
		{
			result = getRootActivity(from.getParent());
		}

		return result;
	}

	/**
	 * 根据view id的值(即id标签值，如R.id.image中的2130968578)查找出该id的名字(如image)
	 */
	private static String getViewIdName(Integer viewId)
	{
		String selectId = "";
		// Scans every R.id field in turn, comparing values through a string round trip. The first
		// match wins, and a field that throws is printed and skipped.
		for (Field f : R.id.class.getFields())
		{
			try
			{
				if (Integer.valueOf("" + f.get(R.id.class)).equals(viewId))
				{
					selectId = f.getName();
					break;
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return selectId;
	}

}
