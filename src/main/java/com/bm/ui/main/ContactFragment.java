/*
 * Shows the user's doctor contacts in a grouped recycler list and serves as the view that
 * DoctorContactPresenter drives. Once views are bound, it runs a validator that can offer to open
 * the bind-card page. It then gives the adapter two fixed groups, subscribes to the event bus and
 * requests a load. Bus events, a successful bind-card result and pull-to-refresh all lead back to
 * contactPresenter.loadContacts, and the presenter answers through showDoctors, showLoadingDialog,
 * showEmpty, showError and the other view callbacks. Long-pressing a contact outside the
 * first-doctor group asks for confirmation and hands the delete to the presenter.
 */
package com.bm.ui.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bm.app.api.HealthApi;
import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.data.entity.event.CommunicationResumeEvent;
import com.bm.data.entity.event.ContactChangedEvent;
import com.bm.data.entity.event.ContactSynchronizedEvent;
import com.bm.data.repository.ContactDoctorRepository;
import com.bm.presentation.contact2.DoctorContactPresenter;
import com.bm.presentation.model.IContactDoctorModel;
import com.bm.presentation.view.adapter.ContactGroupAdapter;
import com.bm.presentation.view.adapter.RxRecycleBaseAdapter;
import com.bm.presentation.view.adapter.decoration.AdapterListener;
import com.bm.presentation.view.adapter.decoration.AdapterItemDecoration;
import com.bm.presentation.view.health.ContactDoctorView;
import com.bm.service.OpenImManager;
import com.bm.ui.BindableRecyclerFragment;
import com.bm.ui.account.BindCardActivity_;
import com.bm.ui.communication.DoctorDetailActivity;
import com.dalneto.ui.components.CircleRefreshLayout;
import com.bm.ui.util.validate.BaseValidator;
import com.bm.ui.util.validate.CompositeValidator;
import com.bm.ui.util.validate.PrimaryDoctorValidator;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;

@EFragment
public class ContactFragment extends BindableRecyclerFragment<IContactDoctorModel> implements ContactDoctorView {

	final private static String logTag = "ContactActivity";

	@Bean
	protected OpenImManager imService;

	@Bean
	protected DoctorContactPresenter contactPresenter;

	@Bean(ContactDoctorRepository.class)
	protected HealthApi contactService;
	
	/**
	 * Set by showLoadingDialog so that showEmpty can later dismiss the same dialog; it stays null
	 * until the first showLoadingDialog call.
	 */
	private ProgressDialog deleteProgressDialog;
	/**
	 * Runs after view injection. The group keys "firstdoctor" and "doctor" are what items report
	 * from getGroup, and onItemLongClick compares against the first key to block deletion. The
	 * decoration uses the adapter as its AdapterListener and goes in at index 0, so it is first in
	 * the decoration list.
	 */
	@AfterViews
	protected void initViews13() {
		header.setVisibility(View.GONE);
		showBindCardDialog();

		List<ContactGroupAdapter.ContactGroup> defGroups = new ArrayList<>();
		defGroups.add(new ContactGroupAdapter.ContactGroup("首诊医生",R.drawable.icon_health_first,"firstdoctor"));
		defGroups.add(new ContactGroupAdapter.ContactGroup("健康顾问",R.drawable.icon_health_consultant,"doctor"));
		// CommonUtils.cast holds because createBindingAdapter always returns a ContactGroupAdapter.
		ContactGroupAdapter dcAdapter = CommonUtils.cast(adapter);
		dcAdapter.setGroups(defGroups);
		AdapterItemDecoration decoration = new AdapterItemDecoration((AdapterListener)CommonUtils.cast(adapter));
		recyclerView.addItemDecoration(decoration,0);

		// Paired with the unregister in onDestroyView, so each created view registers once and
		// unregisters once.
		Util2.registerBus(this);
		requestLoad();
		contactPresenter.setView(this);
	}

	/**
	 * 取消总线事件监听
	 */
	@Override
	public void onDestroyView() {
		Util2.unregisterBus(this);
		super.onDestroyView();
	}
	
	/**
	 * Builds a composite holding a single PrimaryDoctorValidator. The validator gets the current
	 * activity, the user info and contactService. It gets cancel and bind-card buttons before
	 * validate() runs.
	 */
	private void showBindCardDialog() {
		CompositeValidator compositeValidator = new CompositeValidator();
		BaseValidator bindCardValidator = new PrimaryDoctorValidator(getActivity(), getUserInfo()).setService(contactService);
		bindCardValidator.setNegativeButton(R.string.cancel, DialogClickListener
				.getInstance());
		bindCardValidator.setPositiveButton(R.string.tobindcard,
				DialogClickListener2.create(this));
		compositeValidator.add(bindCardValidator);
		compositeValidator.validate();
	}

	/**
	 * Has the DialogInterface.OnClickListener callback shape; the which argument is ignored.
	 */
	static void dismissDialog(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	/**
	 * Ignores both arguments and opens the bind-card page for a result, tagged with
	 * requestCodeBindCard so onActivityResult can recognise the return.
	 */
	final void openBindCard(DialogInterface dialog, int which) {
		startPageForResult(BindCardActivity_.class,requestCodeBindCard);
	}
	
	protected static final int requestCodeBindCard = 12449;

	/**
	 * Contact-changed and contact-synchronized events both reload through the presenter with the
	 * same (false, false) arguments.
	 */
	public void onEventMainThread(final ContactChangedEvent event) {
		Debugger.printLevel(logTag,"接受到联系人改变事件,刷新联系人列表---",2);
		contactPresenter.loadContacts(false,false);
	}
	
	
	
	public void onEventMainThread(final ContactSynchronizedEvent event) {
		Debugger.printLevel(logTag,"接受到联系人同步完毕事件,刷新联系人列表---",2);
		contactPresenter.loadContacts(false,false);
	}

	/**
	 * Only logs; unlike the two handlers above, it does not reload contacts.
	 */
	public void onEventMainThread(final CommunicationResumeEvent event) {
		Debugger.printLevel(logTag,"接收到父容器OnResume事件,刷新远程和本地联系人列表---",2);
	}
	


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case requestCodeBindCard:
			// Only RESULT_OK reloads, with true as the second argument; a cancelled bind-card page
			// falls through to super and changes nothing.
			if (Activity.RESULT_OK == resultCode) {
				contactPresenter.loadContacts(false,true);
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onItemClick(View view, int position, IContactDoctorModel model) {
		DoctorDetailActivity.launch(getActivity(), model);
	}
	
	@Override
	public boolean onItemLongClick(View view, int position, IContactDoctorModel item) {
		// A long press on the first-doctor group returns false: no delete dialog appears and the
		// event is not consumed.
		if("firstdoctor".equals(item.getGroup()))return false;
		new AlertDialog.Builder(activity)
        .setTitle(R.string.notification)
        .setMessage(R.string.message_delete_friend)
        .setPositiveButton(R.string.ok, ContactDoctorClickListener.create(this,item,position))
        .setNegativeButton(R.string.cancel, SharedClickListener.get())
        .show();
		return true;
	}
	
	
	/**
	 * Dismisses the confirmation dialog before starting the delete, so the dialog is gone before
	 * the presenter calls showLoadingDialog.
	 */
	void deleteContactConfirmed(IContactDoctorModel model, int position, DialogInterface dialog, int which) {
		dialog.dismiss();
		contactPresenter.deleteContact(model, position);
	};
	
	static void cancelDialog(  DialogInterface dialog, int which){
		dialog.cancel();
	}
	
	
	@Override
	protected void dispatchRefresh(CircleRefreshLayout.Direction direction) {
		// The second argument is the negation of isLoadRequested().
		contactPresenter.loadContacts(false,!isLoadRequested());
	}
	
	@Override
	protected String getPageName() {
		return "contact";
	}
	
	@Override
	protected RxRecycleBaseAdapter<IContactDoctorModel, ? extends RecyclerView.ViewHolder> createBindingAdapter() {
		return new ContactGroupAdapter(getActivity());
	}

	/**
	 * Uses the refresh layout's pull animation as the progress indicator instead of a separate
	 * dialog.
	 */
	@Override public void showProgress() {
		onRefresh(CircleRefreshLayout.Direction.PULL);
	}
	/**
	 * When more is true the page is appended to the current items; otherwise it replaces the whole
	 * list.
	 */
	@Override public void showDoctors(List<IContactDoctorModel> data, boolean more) {
		Debugger.printLevel(logTag, "onData联系人数量：:" + data.size(), 6);
		if (more) {
			adapter.addAll(data);
		} else {
			adapter.setItems(data);
		}
	}
	
	@Override
	public String getKeyword() {
		return getApp().getUid();
	}

	@Override
	public void showLoadingDialog() {
		deleteProgressDialog = Util2.showProgressDialogById(activity, R.string.tip_deleting);
	}


	/**
	 * Only closes the delete progress dialog; the null and isShowing checks make a call harmless
	 * before showLoadingDialog or after the dialog is already closed.
	 */
	@Override
	public void showEmpty() {
		if (deleteProgressDialog != null && deleteProgressDialog.isShowing()) {
			deleteProgressDialog.dismiss();
		}
	}

	final void removeItem(int position) {
		this.adapter.removeAt(position);
	}

	@Override
	public void setPageIndex(final int page) {
		CommonUtils.runSilently(IndexedRunnable.create(this, page));
	}
	
	@Override
	public void showError(String error) {
		this.showToast(error);
	}

	@Override
	public void setKeyword(String keyword) {
		this.imService.deleteConversation(keyword,"YOUR_OPENIM_APP_KEY");
	}

	/**
	 * Sends a "del" contact action with the doctor id (cast to String), the uid, the value from
	 * getUserKey and the value from getAccessToken.
	 */
	@Override
	public void showDoctor(IContactDoctorModel contactDoctorModel) {

		imService.handleContactAction("del",
				(String) contactDoctorModel.getDoctorIdProperty().get(),
				getApp().getUid(), getUserKey(), this.getAccessToken());
	}

	final String getDisplayName() throws Throwable {
		return Util2.getUserAvatarUrl(getUserInfo());
	}

	/**
	 * Casts whatever callOrDefault returns for DisplayNameSupplier to String, passing null as the
	 * default; getUserKey follows the same pattern with LoginUsernameSupplier.
	 */
	private String getAccessToken() {
		Object operator = CommonUtils.callOrDefault(DisplayNameSupplier.create(this), (Object) null);
		return (String) operator;
	}
	private String getUserKey() {
		Object operator = CommonUtils.callOrDefault(LoginUsernameSupplier.create(this), (Object) null);
		return (String) operator;
	}
	
	/**
	 * Declared to throw Throwable, like getDisplayName, so that it can be called through the
	 * supplier wrappers used above.
	 */
	final String getLoginUsername() throws Throwable {
		return getApp().getCurrentUser().getUsername();
	}
	
	
}
