/*
 * Maps BillEntityDto to BillEntityModel and copies most fields unchanged. Two values are derived:
 * the pay class becomes a text label, and the create date yields a month number. A null DTO gives
 * null.
 */
package com.bm.presentation.model.mapper;

import com.bm.app.model.BillEntityDto;
import com.bm.common.mapper.BaseListMapper;
import com.bm.presentation.model.IBillEntityModel;
import com.bm.presentation.model.impl.BillEntityModel;
import com.bm.util.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.androidannotations.annotations.EBean;

@EBean
public class BillEntityConverter extends BaseListMapper<BillEntityDto, IBillEntityModel> {

    @Override
    public IBillEntityModel map(BillEntityDto item) {
        IBillEntityModel model = null;
        if (item == null) {
            model = null;
        } else {
            model = new BillEntityModel();
            model.setUserId(item.userId);
            model.setProductName(item.productName);
            model.setType(item.type);
            model.setCurrency(item.currency);
            model.setCreateDate(item.createDate);
            model.setBalance(item.balance);
            model.setFundingSources(item.fundingSources);
            model.setOrderNumber(item.orderNumber);
            model.setPayClass(this.payTypeLabel(item.payClass));
            model.setMonth(this.monthOf(item.createDate));
        }
        return model;
    }

    /**
     * Parses the date with DateUtils and reads the month from a default-locale Calendar. It adds 1
     * because Calendar.MONTH counts from 0, so a March date gives 2 + 1 = "3". Any exception is
     * printed and leaves month at -1, which returns null.
     */
    private String monthOf(String date) {
        int month = -1;
        try {
            Date temp = DateUtils.parseDateTime(date);
            Calendar time = Calendar.getInstance(Locale.getDefault());
            time.setTime(temp);
            month = time.get(Calendar.MONTH) + 1;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return month == -1 ? null : month + "";
    }

    /**
     * Codes are compared ignoring case. Only "10", "30" and "100" have labels; any other code, or
     * null, gives the empty string.
     */
    private String payTypeLabel(String payType) {
        String label = "";
        if ("10".equalsIgnoreCase(payType)) {
            label = "支付宝充值";
        } else if ("30".equalsIgnoreCase(payType)) {
            label = "账户余额";
        } else if ("100".equalsIgnoreCase(payType)) {
            label = "其他";
        }
        return label;
    }

}
