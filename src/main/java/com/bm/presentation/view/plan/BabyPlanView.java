package com.bm.presentation.view.plan;

import com.bm.presentation.model.IFormFieldModel;
import com.bm.presentation.model.IHospitalCardModel;
import com.ogaclejapan.rx.binding.RxProperty;

import java.util.List;

/**
 * View contract for the VIP screen: the presenter pushes the member card, prices and privileges
 * in, asks for the recharge or exchange dialog, reports the purchase, and reads the balance, the
 * user's id, name and session token back.
 */
public interface BabyPlanView {

	void refreshData();

	void showList(List<Object> planModels, boolean update);

	RxProperty<Integer> titleProperty();

	void refresh();

	IHospitalCardModel getPlanModel();

	void prepareRechargeDialog();

	void prepareExchangeDialog(IFormFieldModel item);

	void showPreparedDialog();

	void onExchangeSuccess(String title);

	void onExchangeFailed(String title);

	String getToken();

	String getUserName();

	String getId();

}
