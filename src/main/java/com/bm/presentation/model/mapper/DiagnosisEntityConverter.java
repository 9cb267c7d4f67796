/*
 * Turns a DiagnosisDto into a new DiagnosisEntityModel. Most fields are copied unchanged, and one
 * derived order time joins the start's date and time with the end's time through formatDateRange.
 * Null input gives null.
 */
package com.bm.presentation.model.mapper;

import com.bm.app.model.DiagnosisDto;
import com.bm.common.mapper.BaseListMapper;
import com.bm.presentation.model.IDiagnosisEntityModel;
import com.bm.presentation.model.impl.DiagnosisEntityModel;
import com.bm.util.DateUtils;

import java.util.Date;

import org.androidannotations.annotations.EBean;

@EBean
public class DiagnosisEntityConverter extends BaseListMapper<DiagnosisDto, IDiagnosisEntityModel> {

    @Override
    public IDiagnosisEntityModel map(DiagnosisDto src) {

        if (src == null) {
            return null;
        }

        IDiagnosisEntityModel dest = new DiagnosisEntityModel();

        dest.setOrderNumber(src.orderId);
        dest.setDtpId(src.dtpId);
        dest.setUid(src.uid);
        dest.setDoctorName(src.droctorName);
        dest.setHospitalName(src.doctorHospital);
        dest.setAccountId(src.accoutId);
        dest.setAccountName(src.accountName);
        dest.setTel(src.accountMoblie);
        dest.setCreateTime(src.createDateTime);
        // The dto's three checks each map to a status with its own time: dCheck to payable, uCheck
        // to Mian, and aCheck to after.
        dest.setStatusPayable(src.dCheck);
        dest.setStatusMian(src.uCheck);
        dest.setPayableTime(src.dCheckDateTime);
        dest.setMianTime(src.uCheckDateTime);
        dest.setStatusAfter(src.aCheck);
        dest.setAfterTime(src.aCheckDateTime);
        dest.setDtpClass(src.dtpClass);
        dest.setDescription(src.cBewrite);
        dest.setRemark(src.remark);
        dest.setPrice(src.payPoint);
        dest.setStartTime(src.startDateTime);
        dest.setEndTime(src.endDateTime);

        // 拼接时间
        dest.setOrderTime(formatDateRange(src.startDateTime, src.endDateTime));

        return dest;
    }

    /**
     * 拼接为 "日期 开始时间-结束时间"，任一时间无法解析时返回null
     */
    public String formatDateRange(String startTime, String endTime) {
        // Stays null unless both times parse. Only the start's date is used, so a range running
        // past midnight shows the start's day. If the start is 09:00 and the end 10:30 on one day,
        // the result is that day's date text, a space, then the two hour-minute texts joined by
        // "-", in DateUtils' formats.
        String dateRange = null;

        Date startDate = DateUtils.parseDateTime(startTime);
        if (startDate != null) {

            // 日期
            String date = DateUtils.formatDate(startDate);

            // 开始时间
            String skdkTime = DateUtils.formatHourMinute(startDate);

            // The end is parsed only after the start has parsed.
            Date endDate = DateUtils.parseDateTime(endTime);
            if (endDate != null) {
                // 结束时间
                String skdsTime = DateUtils.formatHourMinute(endDate);

                dateRange = date + " " + skdkTime + "-" + skdsTime;
            }
        }

        return dateRange;
    }
}
