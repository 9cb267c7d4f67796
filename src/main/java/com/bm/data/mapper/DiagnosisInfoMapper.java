/*
 * Maps a DiagnosisInfo record to a DiagnosisRecordEntity. Most fields are copied under renamed
 * keys, and the doctor image is turned into an absolute URL through Util2. formatVisitRange
 * combines the visit start and end strings into one readable visitTime, and the raw start and end
 * strings are also kept on the result.
 */
package com.bm.data.mapper;

import com.bm.app.model.DiagnosisRecordEntity;
import com.bm.common.mapper.BaseListMapper;
import com.bm.data.entity.DiagnosisInfo;
import com.bm.util.DateUtils;
import com.bm.util.Util2;

import java.util.Date;

import org.androidannotations.annotations.EBean;

@EBean
public class DiagnosisInfoMapper extends BaseListMapper<DiagnosisInfo, DiagnosisRecordEntity> {

    @Override
    public DiagnosisRecordEntity map(final DiagnosisInfo source){
        DiagnosisRecordEntity dto = new DiagnosisRecordEntity();
        dto.dtpId=source.dtp_id;
        dto.userId=source.u_id;
        dto.visitStartDateTime=source.vis_startdatetime;
        dto.visitEndDateTime=source.vis_enddatetime;
        dto.isBuy=source.is_buy;
        dto.isStatus=source.is_status;
        dto.payPoint=source.paypoint;
        dto.createDateTime=source.createdatetime;
        dto.dtpClass=source.dtp_class;
        dto.userNum=source.user_num;
        dto.checkAdminName=source.check_admin_name;
        dto.isCheck=source.is_check;
        dto.isCheckDateTime=source.is_check_datetime;
        dto.technicalName=source.m_technicalname;
        dto.department=source.m_department;
        dto.doctorName=source.droctorname;
        dto.doctorHospital=source.doctorhospital;
        // Only the image value is transformed here, and the other doctor fields pass through
        // unchanged.
        dto.doctorImg=Util2.toAbsoluteImageUrl(source.droctor_img);
        dto.doctorAbility=source.droctor_ability;
        dto.type=source.m_type;

        dto.visitTime = formatVisitRange(source.vis_startdatetime, source.vis_enddatetime);

        return dto;

    }

    /**
     * Parses both strings with DateUtils and, when both succeed, joins them as "date start-end":
     * the start's date, then the start's hour and minute, then the end's hour and minute. The
     * end's date is not included. If the start fails to parse, the end is never parsed, and if
     * either fails the result is null.
     */
    public String formatVisitRange(final String visitStart, final String visitEnd) {
        final Date start = DateUtils.parseDateTime(visitStart);

        String mixedVisitTime = null;
        if (start != null) {
            final String date = DateUtils.formatDate(start);
            final String time = DateUtils.formatHourMinute(start);
            final Date end = DateUtils.parseDateTime(visitEnd);
            if (end != null) {
                mixedVisitTime = date + " " + time + "-" + DateUtils.formatHourMinute(end);
            }
        }
        return mixedVisitTime;
    }
}
