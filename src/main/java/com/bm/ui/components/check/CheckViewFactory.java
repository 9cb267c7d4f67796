package com.bm.ui.components.check;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bm.common.CommonUtils;
import com.bm.data.entity.CheckEntity;
import com.bm.util.Util2;

import java.util.List;

/**
 * 为CheckEntity创建对应的CheckItemVeiw的工厂类
 */
@SuppressLint("ClickableViewAccessibility")
public class CheckViewFactory {
	private static Context appContext;
	private static CheckViewFactory INSTANCE = new CheckViewFactory();
	
	private CheckViewFactory() {
	}
	
	/**
	 * Every call replaces the shared context used by all later views. Select rows open their
	 * picker only when this context is an Activity.
	 */
	public static CheckViewFactory getInstance(Context context) {
		appContext = context;
		return INSTANCE;
	}
	
	/**
	 * 创建CheckItemView，如果参数entity的node属性不为空，
	 * 会将其下所有层级的子CheckEntity都作为子View无限层级的添加到CheckItemView中
	 */
	public View createView(CheckEntity entity) {
		View view = null;
		if (entity != null) {
			// The root entity is wrapped in a CheckTopItemView, and all of its descendants go into
			// that wrapper's container.
			CheckTopItemView topItemView = wrapView(createViewByType(entity, entity.getType()));
			List<CheckEntity> node = entity.getNode();
			Util2.logObject(node);
			// With no children the border is hidden.
			if (CommonUtils.isCollectionEmpty(node)) {
				topItemView.getBorder().setVisibility(View.GONE);
			} else {
				ViewGroup container = topItemView.getContainer();
				for (CheckEntity anode : node) {
					addViewTree(container, anode);
				}
			}
			view = topItemView;
		}
		return view;
	}
	
	/**
	 * Adds the entity (when its type has a row), then all its descendants depth-first, into the same parent, so the tree is
	 * flattened. For example, A with child B, and B with child C, gives the rows A, B, C side by
	 * side.
	 */
	private void addViewTree(ViewGroup parent, CheckEntity entity) {
		View view = createViewByType(entity, entity.getType());
		if (view != null) {
			parent.addView(view);
		}
		
		List<CheckEntity> subEntity = entity.getNode();
		if (!CommonUtils.isCollectionEmpty(subEntity)) {
			for (CheckEntity e : subEntity) {
				addViewTree(parent, e);
			}
		}
	}
	
	/**
	 * A blank type gives a show row, and "input" and "select" give their own rows. Any other type
	 * returns null.
	 */
	private View createViewByType(CheckEntity entity, String type) {
		View checkView = null;
		if (CommonUtils.isBlank(type)) {// 上一级备用默认View
			checkView = CheckShowItemViewImpl.create(appContext).bindEntity(entity);
		} else if (type != null && "input".equals(type)) {
			checkView = CheckInputItemViewImpl.create(appContext).bindEntity(entity);
		} else if (type != null && "select".equals(type)) {
			checkView = CheckSelectItemViewImpl.create(appContext).bindEntity(entity);
		}
		return checkView;
	}

	private CheckTopItemView wrapView(View view) {
		return CheckTopItemViewImpl.create(appContext).setDelegate(view);
	}

}
