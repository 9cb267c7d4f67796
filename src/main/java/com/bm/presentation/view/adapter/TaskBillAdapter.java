/*
 * List adapter for TaskEntity rows showing each task's name and reward, caching the looked-up text
 * views in a holder kept as the row view's tag.
 */
package com.bm.presentation.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bm.common.CommonUtils;
import com.bm.data.entity.ui.TaskEntity;
import com.example.beautifulmumu.R;

public class TaskBillAdapter extends DataListAdapter<TaskEntity> {

	public TaskBillAdapter(Context context) {
		super(context);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.list_item_taskbill;
	}

	@Override
	protected void bindView(int position, View v) {
		TaskBillViewHolder holder = (TaskBillViewHolder) v.getTag();
		if (holder == null) {
			holder = new TaskBillViewHolder();
			holder.nameView = (TextView) v.findViewById(R.id.name);
			holder.rewardView = (TextView) v.findViewById(R.id.reward);
			holder.rewardedView = (TextView) v.findViewById(R.id.rewarded);
		}
		// Storing the holder lets the next bind of this view skip the findViewById lookups.
		v.setTag(holder);

		TaskEntity task = (TaskEntity) getItem(position);
		if (task != null) {
			holder.nameView.setText(CommonUtils.nullToEmpty(task.name));
			// The reward is shown after a slash, so a reward of 5 reads /5; a null task leaves the
			// texts unchanged.
			holder.rewardView.setText("/" + task.reward);
		}
	}

	class TaskBillViewHolder {
		public TextView nameView;
		public TextView rewardView;
		public TextView rewardedView;
	}

}
