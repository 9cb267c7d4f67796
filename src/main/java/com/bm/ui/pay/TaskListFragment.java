/*
 * Base list fragment for BillEntity items that hides the header once its views are ready, returns
 * no adapter, does nothing on refresh and reports a null page name. It also holds private helpers
 * that inflate the task header layout and lazily parse the task list from the tasks.json asset
 * with Gson.
 */
package com.bm.ui.pay;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bm.common.io.IoUtils;
import com.bm.data.entity.BillEntity;
import com.bm.data.entity.ui.TaskEntity;
import com.bm.presentation.view.adapter.RxRecycleBaseAdapter;
import com.bm.ui.BindableRecyclerFragment;
import com.dalneto.ui.components.CircleRefreshLayout;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.androidannotations.annotations.EFragment;

@EFragment
public class TaskListFragment extends BindableRecyclerFragment<BillEntity> {
	/**
	 * Filled by loadTasks on first success and reused afterwards.
	 */
	private List<TaskEntity> tasks;

	@Override
	protected String getPageName() {
		return null;
	}

	@Override
	protected void onViewsReady() {
		header.setVisibility(View.GONE);
	}

    @Override
    protected void dispatchRefresh(CircleRefreshLayout.Direction direction) {

    }

    @Override
    protected RxRecycleBaseAdapter<BillEntity, ? extends RecyclerView.ViewHolder> createBindingAdapter() {
        return null;
    }

	private View showProgress() {
		return View.inflate(getActivity(), R.layout.component_task_header, null);
	}

	private void loadTasks() {
		// Parses only while tasks is null; on any exception the stack trace is printed and tasks
		// stays null, so the next call tries again.
		if (this.tasks == null) {
			try {
				String json = IoUtils.readString(this.getActivity().getAssets().open("tasks.json"));
				// The anonymous TypeToken subclass keeps the generic type List<TaskEntity> so Gson
				// can build typed elements.
				tasks = Util2.getGson().fromJson(json, new TypeToken<List<TaskEntity>>(){}.getType());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
