package com.bm.presentation.view.plan;

import com.bm.presentation.model.IFormFieldModel;
import com.bm.presentation.model.IHospitalCardModel;
import com.ogaclejapan.rx.binding.RxProperty;

import java.util.List;

/**
 * View contract for the baby plan screen: the presenter pushes plans, messages and titles in, and
 * reads the name, id and phone back.
 */
public interface BabyPlanView {

	void getText();
	void showPlan(IFormFieldModel fieldModel);

	void showMessage(String message);

	void showList(List<Object> planModels, boolean update);

	RxProperty<Integer> titleProperty();
	void setTitle(String title);

	void hideLoading();

	void refresh();

	IHospitalCardModel getPlanModel();

	String getName();

	void reload();

	String getId();
	String getPhone();

}
