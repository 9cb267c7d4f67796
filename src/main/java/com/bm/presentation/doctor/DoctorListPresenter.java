/*
 * Loads a user's doctor contacts from the repository, then filters, maps, sorts and shows them on
 * a ContactDoctorView, and deletes single contacts with a result message. Each Rx stage is a small
 * function object from this package that calls back into the static helpers and methods here. Both
 * flows read this.view, so it must be set before either runs.
 */
package com.bm.presentation.doctor;

import com.bm.app.api.HealthApi;
import com.bm.app.model.Contact2;
import com.bm.common.Debugger;
import com.bm.common.mapper.Mapper;
import com.bm.data.entity.UniResult;
import com.bm.data.repository.ContactDoctorRepository;
import com.bm.presentation.Util.comparator.ContactDoctorComparator;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.model.IContactDoctorModel;
import com.bm.presentation.model.mapper.ContactDoctorConverter;
import com.bm.presentation.view.contactdoctor.ContactDoctorView;
import com.bm.util.Util2;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;
import rx.functions.Actions;

@EBean
public class DoctorListPresenter extends BasePresenter
{
	private static final String TAG = "DoctorListPresenter";

	@Bean(ContactDoctorRepository.class)
	protected HealthApi contactRepository;
	@Bean(ContactDoctorConverter.class)
	protected Mapper<Contact2, IContactDoctorModel> modelConverter;

	@Override
	protected void onViewSet(Object view)
	{
		clearView((ContactDoctorView) view);
	}

	protected void clearView(ContactDoctorView view)
	{
		((ContactDoctorView) this.view).getText();
		((ContactDoctorView) this.view).hideProgress();
	}

	/**
	 * Each response must be non-null with code 601 before its data is read, and its list must be
	 * non-null before flatMap. Contacts are logged before the status and group filters, so dropped
	 * ones are logged too. buffer(32767) regroups the survivors; for example, 40000 matches would
	 * reach showDoctors as two separately sorted lists of 32767 and 7233.
	 */
	public void loadDoctors(boolean sync)
	{
		// gather the matching contacts into a list before mapping and sorting
		Observable observable = contactRepository.listContactsByGroup(((ContactDoctorView) this.view).getDoctorName(), "doctor", sync)
				.filter(ValidResultFilter.getInstance())
				.map(ResultDataExtractor.getInstance())
				.filter(NonNullListFilter.getInstance())
				.flatMap(ListToObservable.getInstance())
				.doOnNext(ContactLogAction.getInstance())
				.filter(ContactTypeFilter.getInstance())
				.filter(DoctorTypeFilter.getInstance())
				.buffer(32767);
		Mapper<Contact2, IContactDoctorModel> mapper = this.modelConverter;
		// getClass throws NullPointerException when no converter is set, before anything is
		// subscribed.
		mapper.getClass();
		observable = observable.map(ModelMapper.of(mapper));
		Observable processed = ((Observable) observable).map(ListSorter.of(this));
		Observable async = Util2.applyAsyncSchedulers(processed);
		ContactDoctorView view = (ContactDoctorView) this.view;
		view.getClass();
		// Runs refresh after completion or an error; errors then go to ErrorTraceAction.
		Observable continued = async.doOnTerminate(ViewDismissAction.of(view));
		((Observable) continued).subscribe(ListDisplayAction.of(this), ErrorTraceAction.getInstance());
	}

	static Boolean isValidResult(UniResult result)
	{
		return result != null && 601 == result.code;
	}

	static List extractList(UniResult result)
	{
		return result.data;
	}

	static Boolean isListPresent(List list)
	{
		return list != null;
	}

	static void logContact(Contact2 contact)
	{
		String string = Util2.toJson2(contact);
		Debugger.printLevel(TAG, string, 6);
	}

	static Boolean isTypeThree(Contact2 contact)
	{
		// A null status simply fails this test rather than throwing.
		return "3".equals(contact.status);
	}

	static Boolean isDoctorType(Contact2 contact)
	{
		return "doctor".equals(contact.group);
	}

	final void showDoctors(List list)
	{
		((ContactDoctorView) this.view).showDoctors(list);
	}

	/**
	 * Sorts in place and returns the same list, not a copy.
	 */
	List<IContactDoctorModel> sortContacts(List<IContactDoctorModel> models)
	{
		Comparator comparator = new ContactDoctorComparator();
		Collections.sort(models, comparator);
		return models;
	}

	public void deleteContact(IContactDoctorModel model, int position)
	{
		// Deletes the relation of the view's user (getDoctorName gives the uid) to the model's doctor.
		Observable deleted = contactRepository.deleteContact(((ContactDoctorView) this.view).getDoctorName(), (String) model.getDoctorIdProperty().get());
		// Drops null responses, so handleDeleteResult can read result.code directly.
		Observable filtered = deleted.filter(NonNullResultFilter.getInstance());
		Observable async = Util2.applyAsyncSchedulers(filtered);
		ContactDoctorView view = (ContactDoctorView) this.view;
		view.getClass();
		Observable showing = async.doOnSubscribe(ShowLoadingAction.of(view));
		ContactDoctorView hideView = (ContactDoctorView) this.view;
		hideView.getClass();
		Observable hiding = showing.doOnTerminate(HideLoadingAction.of(hideView));
		// With Actions.empty as the error handler, a failed request shows no message; only the
		// terminate hook runs.
		hiding.subscribe(DeleteResultHandler.of(this, model, position), Actions.empty());
	}

	static Boolean isNotNullResult(UniResult result)
	{
		return result != null;
	}

	/**
	 * For example, code 202 calls showPhone with the doctor id and selectDoctor with position,
	 * then shows the success message; code 500 only shows the failure message.
	 */
	final void handleDeleteResult(IContactDoctorModel model, int position, UniResult result)
	{
		// both 601 and 202 count as a successful deletion
		if (601 == result.code || 202 == result.code)
		{
			((ContactDoctorView) this.view).showPhone((String) model.getDoctorIdProperty().get());
			((ContactDoctorView) this.view).selectDoctor(position);
			((ContactDoctorView) this.view).showMessage("删除成功");
		}
		else
		{
			((ContactDoctorView) this.view).showMessage("删除失败");
		}
	}
}
