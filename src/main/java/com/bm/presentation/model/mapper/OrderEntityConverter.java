package com.bm.presentation.model.mapper;

import com.bm.app.model.OrderDto;
import com.bm.common.mapper.BaseListMapper;
import com.bm.presentation.model.IOrderEntityModel;
import com.bm.presentation.model.impl.OrderEntityModel;

import org.androidannotations.annotations.EBean;

@EBean
public class OrderEntityConverter extends BaseListMapper<OrderDto, IOrderEntityModel> {

    /**
     * Null input gives null. Order, product, patient and doctor fields are copied one to one with
     * no formatting.
     */
    @Override
    public IOrderEntityModel map2(OrderDto src) {

        if (src == null) {
            return null;
        }

        IOrderEntityModel dest = new OrderEntityModel();

        dest.setOrderId(src.orderId);
        dest.setOrderNo(src.orderNo);
        dest.setOrderTime(src.orderTime);
        dest.setPayTime(src.payTime);
        dest.setStatus(src.status);

        dest.setProductName(src.productName);
        dest.setProductPrice(src.productPrice);
        dest.setQuantity(src.quantity);
        // The total is taken from the DTO as it is, not computed from the product price and
        // quantity.
        dest.setTotalPrice(src.totalPrice);
        dest.setPayMethod(src.payMethod);
        dest.setPatientName(src.patientName);
        dest.setPatientPhone(src.patientPhone);

        dest.setDoctorName(src.doctorName);
        dest.setDepartName(src.departName);
        dest.setHospitalName(src.hospitalName);
        dest.setRemark(src.remark);

        dest.setAddress(src.address);
        dest.setCreateTime(src.createTime);
        return dest;
    }

}
