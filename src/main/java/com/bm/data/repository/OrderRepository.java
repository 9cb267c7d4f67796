/*
 * Serves order and diagnosis queries for the report API. The list and lookup methods first pack
 * their filters into a map keyed by strings. They hand that map, along with paging values, to the
 * order data source and then convert each entity to a DTO through the order or diagnosis
 * converter. Order statistics come back without conversion. The two converters are the class's
 * only state, filled by injection or by OrderRepositoryBinder.
 */
package com.bm.data.repository;

import com.bm.app.api.ReportApi;
import com.bm.app.model.DiagnosisDto;
import com.bm.app.model.OrderDto;
import com.bm.common.mapper.Mapper;
import com.bm.common.mapper.UniResultMapper;
import com.bm.common.mapper.UniResultSingleDataMapper;
import com.bm.data.datasource.DataSourceFactory;
import com.bm.data.entity.DiagnosisEntity;
import com.bm.data.entity.OrderEntity;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.entity.ui.Page;
import com.bm.data.mapper.DiagnosisMapper;
import com.bm.data.mapper.OrderMapper;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class OrderRepository implements ReportApi {

  @Bean(OrderMapper.class)
  protected Mapper<OrderEntity, OrderDto> orderConverter;

  @Bean(DiagnosisMapper.class)
  protected Mapper<DiagnosisEntity, DiagnosisDto> diagnosisConverter;

  @Override
  public Observable<UniResult<OrderDto>> listOrders(String accountId, int orderStatus, Page page) {
    // The map keys are the names the data source receives. For example, listOrders("42", 1, page)
    // sends {p_u_id=42, is_orderstatus=1}, with the int boxed to an Integer.
    Map<String, Object> params = new HashMap<>();
    params.put("p_u_id", accountId);
    params.put("is_orderstatus", orderStatus);
    // page must not be null, because its page and pageSize fields are read here, before any
    // subscription.
    return DataSourceFactory.orderDataSource()
        .listOrders(params, page.page, page.pageSize)
        .map(new UniResultMapper<>(orderConverter)::map);
  }

  @Override
  public Observable<UniResult<Map<String, Object>>> getOrderStatistics(String userId) {
    return DataSourceFactory.orderDataSource()
        .getOrderStatus(userId);
  }

  @Override
  public Observable<UniResult<DiagnosisDto>> listDiagnoses(
      String accountId,
      int diagnoseClass,
      int canAnalyse,
      int isPay,
      int isReport,
      Page page
  ) {
    // Each int filter is stored under its own key exactly as given. Nothing here validates the
    // values or fills in defaults.
    Map<String, Object> params = new HashMap<>();
    params.put("accout_id", accountId);
    params.put("dtp_class", diagnoseClass);
    params.put("d_check", canAnalyse);
    params.put("u_check", isPay);
    params.put("a_check", isReport);
    return DataSourceFactory.orderDataSource()
        .listDiagnoses(params, page.page, page.pageSize)
        .map(new UniResultMapper<>(diagnosisConverter)::map);
  }

  @Override
  public Observable<UniResult<OrderDto>> getOrder(String orderId) {
    Map<String, Object> params = new HashMap<>();
    params.put("orderId", orderId);
    // The second map always sets u_check to 20 no matter what the arguments are. Only orderId
    // changes from one call to the next.
    Map<String, Object> params1 = new HashMap<>();
    params1.put("u_check", 20);
    return DataSourceFactory.orderDataSource()
        .searchOrders(params, params1)
        .map(new UniResultMapper<>(orderConverter)::map);
  }

  @Override
  public Observable<UniResultSingleData<OrderDto>> createOrder(
      String accountId,
      String testId,
      String price,
      String goodsStatus,
      String begin,
      String end,
      String vip
  ) {
    // A single created order is converted with UniResultSingleDataMapper instead of the list
    // mapper the other methods use.
    return DataSourceFactory.orderDataSource()
        .createOrder(accountId, testId, price, goodsStatus, begin, end, vip)
        .map(new UniResultSingleDataMapper<>(orderConverter)::map);
  }
}
