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
     * no formatting; the order's id doubles as its number.
     */
    @Override
    public IOrderEntityModel map(OrderDto src) {

        if (src == null) {
            return null;
        }

        IOrderEntityModel dest = new OrderEntityModel();

        dest.setOrderId(src.id);
        dest.setOrderNo(src.id);
        dest.setOrderTime(src.startTime);
        dest.setPayTime(src.payTime);
        dest.setStatus(src.orderStatus);

        dest.setProductName(src.orderName);
        dest.setProductPrice(src.price);
        // One consult is one hour of one time slot, so the total is the slot's price.
        dest.setTotalPrice(src.price);
        dest.setPayMethod(src.orderType);
        dest.setPatientName(src.reserveUserName);
        dest.setPatientPhone(src.reservePhone);

        dest.setDoctorName(src.doctorName);
        dest.setHospitalName(src.hospitalName);
        dest.setRemark(src.orderDesc);

        // The address of a phone consult is the number the doctor is called on.
        dest.setAddress(src.doctorPhone);
        dest.setCreateTime(src.createDate);
        return dest;
    }

}
