/*
 * Serves the ShopApi calls for VIP service categories, department and recommended services, the
 * items of one service and the user's purchased services. Each call gets its source from
 * DataSourceFactory.departServiceDataSource. Where the result holds entities, a per-method helper
 * maps the UniResult payload through one of four converter fields. Each helper reads its converter
 * field when a result is mapped, so the fields must be populated before results arrive.
 * Code-sending and purchase results pass through unconverted.
 */
package com.bm.data.repository;

import com.bm.app.api.ShopApi;
import com.bm.app.model.ComboDto;
import com.bm.app.model.ComboServiceDto;
import com.bm.app.model.MemberInfo;
import com.bm.app.model.OrderInfo;
import com.bm.common.mapper.Mapper;
import com.bm.common.mapper.UniResultMapper;
import com.bm.data.datasource.DataSourceFactory;
import com.bm.data.entity.CodeResult;
import com.bm.data.entity.ComboSubItem;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.VipCategory;
import com.bm.data.entity.VipServe;
import com.bm.data.entity.VipServiceOrder;
import com.bm.data.entity.ui.Page;
import com.bm.data.mapper.ComboSubItemMapper;
import com.bm.data.mapper.VipCategoryMapper;
import com.bm.data.mapper.VipServeMapper;
import com.bm.data.mapper.VipServiceOrderMapper;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class VipServiceRepository implements ShopApi {

    /**
     * Maps VipCategory entities to MemberInfo and is used only for the category list.
     */
    @Bean(VipCategoryMapper.class)
    protected Mapper<VipCategory, MemberInfo> vipCategoryConverter;

    /**
     * Shared by the three service listings: by department type, by hospital and recommended.
     */
    @Bean(VipServeMapper.class)
    protected Mapper<VipServe, ComboServiceDto> vipServeConverter;

    /**
     * Turns ComboSubItem entities into OrderInfo for the items of one service.
     */
    @Bean(ComboSubItemMapper.class)
    protected Mapper<ComboSubItem, OrderInfo> comboItemConverter;

    /**
     * Converts VipServiceOrder entities into ComboDto for both the paged and unpaged myServices
     * calls.
     */
    @Bean(VipServiceOrderMapper.class)
    protected Mapper<VipServiceOrder, ComboDto> vipOrderConverter;

    @Override
    public Observable<UniResult<MemberInfo>> listVipCategories() {
        // departServiceTypes takes no arguments, so the category list depends on nothing from the
        // caller.
        return DataSourceFactory.departServiceDataSource().departServiceTypes()
                .map(this::convertVipCategories);
    }

    /**
     * Creates a new UniResultMapper on each emission; raw UniResult types let a VipCategory
     * payload leave typed as MemberInfo without an explicit cast.
     */
    final UniResult convertVipCategories(UniResult d) {
        return new UniResultMapper<>(vipCategoryConverter).map(d);
    }

    @Override
    public Observable<UniResult<ComboServiceDto>> listDepartServices(String departName, int doctorId, Page page) {
        // departName, doctorId and the Page are forwarded unchanged to departServicesByType.
        return DataSourceFactory.departServiceDataSource().departServicesByType(departName, doctorId, page)
                .map(this::convertDepartServices);
    }

    final UniResult convertDepartServices(UniResult d) {
        return new UniResultMapper<>(vipServeConverter).map(d);
    }

    @Override
    public Observable<UniResult<ComboServiceDto>> listDepartServicesByHospital(String hospital, int id) {
        return DataSourceFactory.departServiceDataSource().departServicesByHospitalId(hospital, id)
                .map(this::convertDepartServicesByHospital);
    }

    final UniResult convertDepartServicesByHospital(UniResult d) {
        return new UniResultMapper<>(vipServeConverter).map(d);
    }

    @Override
    public Observable<UniResult<ComboServiceDto>> listRecommendServices(Page page) {
        return DataSourceFactory.departServiceDataSource().recommendServices(page)
                .map(this::convertRecommendServices);
    }

    final UniResult convertRecommendServices(UniResult d) {
        return new UniResultMapper<>(vipServeConverter).map(d);
    }

    @Override
    public Observable<CodeResult> sendCode2(String userId, String phoneNo, String yyyyMMdd) {
        // Returns the CodeResult directly with no converter, and the date string is forwarded
        // without parsing.
        return DataSourceFactory.departServiceDataSource().sendCode(userId, phoneNo, yyyyMMdd);
    }

    @Override
    public Observable<UniResult<OrderInfo>> listServiceItems(String serviceId) {
        return DataSourceFactory.departServiceDataSource().serviceItemsByServiceId(serviceId)
                .map(this::convertServiceItems);
    }

    final UniResult convertServiceItems(UniResult d) {
        return new UniResultMapper<>(comboItemConverter).map(d);
    }

    @Override
    public Observable<UniResult<Object>> buyService2(Object[] data) {
        // The data array is handed to buyService as is, and the UniResult<Object> reply is not
        // converted.
        return DataSourceFactory.departServiceDataSource().buyService(data);
    }

    @Override
    public Observable<UniResult<ComboDto>> listMyServicesPage(String status, Page page) {
        // Paged overload of myServices; listMyServices calls the unpaged one with the same status
        // filter and the same converter.
        return DataSourceFactory.departServiceDataSource().myServices(status, page)
                .map(this::convertMyServicesPage);
    }

    private UniResult convertMyServicesPage(UniResult d) {
        return new UniResultMapper<>(vipOrderConverter).map(d);
    }

    @Override
    public Observable<UniResult<ComboDto>> listMyServices(String status) {
        return DataSourceFactory.departServiceDataSource().myServices(status)
                .map(this::convertMyServices);
    }

    private UniResult convertMyServices(UniResult d){
        return new UniResultMapper<>(vipOrderConverter).map(d);
    }
}
