/*
 * Declares department-service calls as RxJava Observables: sending a code, buying a service,
 * listing a user's services, recommended and per-department services, service types, and the items
 * of a single service.
 */
package com.bm.data.datasource;

import com.bm.common.DontProguard;
import com.bm.data.entity.CodeResult;
import com.bm.data.entity.ComboSubItem;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.VipCategory;
import com.bm.data.entity.VipServe;
import com.bm.data.entity.VipServiceOrder;
import com.bm.data.entity.ui.Page;

import rx.Observable;

public interface IDepartServiceDataSource extends DontProguard {

Observable<CodeResult> sendCode(String phone, String businessCode, String timeStamp);

/**
 * Takes an untyped Object array, so the callers decide the order and types of its arguments.
 */
Observable<UniResult<Object>> buyService(Object[] objects);

Observable<UniResult<VipServiceOrder>> myServices(String userId);

/**
 * Paged overload of myServices.
 */
Observable<UniResult<VipServiceOrder>> myServices(String userId, Page page);

Observable<UniResult<VipServe>> recommendServices(Page page);

Observable<UniResult<VipServe>> departServicesByHospitalId(String hospitalId, int departId);

Observable<UniResult<VipServe>> departServicesByType(String hospitalId, int departId, Page page);

Observable<UniResult<VipCategory>> departServiceTypes();

Observable<UniResult<ComboSubItem>> serviceItemsByServiceId(String id);

}
