package com.bm.app.api;

import com.bm.app.model.ComboDto;
import com.bm.app.model.ComboServiceDto;
import com.bm.app.model.MemberInfo;
import com.bm.app.model.OrderInfo;
import com.bm.data.entity.CodeResult;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.Page;

import rx.Observable;

public interface ShopApi {
    Observable<UniResult<MemberInfo>> getMemberInfo();

    Observable<UniResult<ComboServiceDto>> getComboServices(Page pageInfo);

    Observable<UniResult<OrderInfo>> getOrder(String code);

    Observable<UniResult<ComboServiceDto>> getComboServicesByType(String id, int type);

    /**
     * Takes a serial number, type and Page, while getComboServicesByType takes no paging.
     */
    Observable<UniResult<ComboServiceDto>> getComboServicesPage(String serialNumber, int type, Page pageInfo);

    Observable<UniResult<ComboDto>> getCombos(String recordId, Page pageInfo);

    /**
     * Returns a bare CodeResult rather than a UniResult.
     */
    Observable<CodeResult> sendCode(String milestoneId, String terId, String value);

    /**
     * geneFiles is an Object array, so element types are not checked when compiling.
     */
    Observable<UniResult<Object>> submitData(Object[] geneFiles);

    Observable<UniResult<ComboDto>> getCombo(String watchId);
}
