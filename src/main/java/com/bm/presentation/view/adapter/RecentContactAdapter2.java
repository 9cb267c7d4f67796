/*
 * Shows appointments in a RecyclerView as rows with a name, message, avatar and badge count, each
 * taken from an IAppointmentModel. bindItem runs the base bind directly and then binds the item
 * through CommonUtils.runSilently. The holder looks up its four views once in bindViews, ties the
 * model's four values to them through RxView, and forwards row clicks to itemClickListener.
 */
package com.bm.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.common.CommonUtils;
import com.bm.presentation.Util.CustomActions;
import com.bm.presentation.model.IAppointmentModel;
import com.bm.presentation.view.adapter.base.BaseViewHolder;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxView;

import rx.subscriptions.Subscriptions;

/**
 * appointment列表显示的Adapter
 */
public class RecentContactAdapter2 extends RxRecycleBaseAdapter {

	public RecentContactAdapter2(Context context) {
		super(context);
	}

	@Override
	protected RecentContactViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
		return new RecentContactViewHolder(itemView);
	}

	@Override
	protected int getLayoutId(int viewType) {
		return R.layout.list_item_recentcontact;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((RecentContactViewHolder) holder, position);
	}

	public void bindItem(RecentContactViewHolder viewHolder, int position) {
		super.onBindViewHolder(viewHolder, position);
		// Only the item binding goes through runSilently; the base bind on the line above runs
		// outside it.
		CommonUtils.runSilently(() -> bindViewHolder(viewHolder, position));
	}

	/**
	 * 将Info对象里面的参数赋值给View
	 */
	private void bindViewHolder(RecentContactViewHolder viewHolder, int position) {
		// The item at this position must implement IAppointmentModel for this cast to pass.
		viewHolder.bind((IAppointmentModel)getItem(position));
	}

	class RecentContactViewHolder extends BaseViewHolder implements View.OnClickListener {

		public RxView<ImageView> iconView;
		public RxView<TextView> nameView;
		public RxView<TextView> messageView;
		public RxView<TextView> tagView;

		public RecentContactViewHolder(View itemView) {
			super(itemView);
		}

		@Override
		protected void bindViews(View itemView) {
			nameView = RxView.findById(itemView, R.id.recentcontact_name);
			messageView = RxView.findById(itemView, R.id.recentcontact_message);
			iconView = RxView.findById(itemView, R.id.recentcontact_head);
			tagView = RxView.findById(itemView, R.id.tagimg);
			itemView.setOnClickListener(this);
		}

		public void bind(IAppointmentModel contact) {
			// The four bindings are grouped into one subscription kept through subscriptions(), so
			// the row's bindings are stored as a unit.
			subscriptions().set(Subscriptions.from(
							//Bind to nameView.
							nameView.bind(contact.getName()
									, (view, title) -> setTitleText(view, title))

							//Bind to messageView.
							,messageView.bind(contact.getMessage(), RxActions.<TextView>setText())

							//Bind to iconView.
							,iconView.bind(contact.getAvatar(), CustomActions.defaultAvatar())

							//Bind to tagView.
							,tagView.bind(contact.getBadgeCount(), (x, y) -> setBadgeCount(x, y))
					)
			);
		}

		private void setTitleText(TextView textView, String title) {
			// A null name is passed through nullToEmpty before it is shown.
			textView.setText(CommonUtils.nullToEmpty(title));

		}

		private void setBadgeCount(TextView textView, Integer count) {
			// The count is always written as text, and the visibility is set after it. A count of
			// 3 shows "3". A count of 0 is written as "0" but then hidden with GONE, so the badge
			// takes no space in the row.
			textView.setText(count + "");
			if(count == 0) {
				textView.setVisibility(View.GONE);
			}
			else {
				textView.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onClick(View v) {
			if (itemClickListener != null) {
				// The position is read when the click happens, so it follows later changes to the
				// list.
				int position = getAdapterPosition();
				itemClickListener.onItemClick(v, position, getItem(position));
			}
		}
	}

}
