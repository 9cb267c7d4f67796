/*
 * Sorts contact-doctor rows by group, then by name.
 */
package com.bm.presentation.Util.comparator;

import com.bm.common.CommonUtils;
import com.bm.presentation.model.IContactDoctorModel;

import java.util.Comparator;

/**
 * Orders contact doctors by group, the first-visit doctors ("firstdoctor") ahead of the others,
 * and by doctor name within a group, so each group's rows stay together under one header.
 */
public class ContactDoctorComparator implements Comparator<IContactDoctorModel> {

    @Override
    public int compare(IContactDoctorModel left, IContactDoctorModel right) {
        // Boolean.compare puts false before true, so firstdoctor, whose negated test is false,
        // sorts first: firstdoctor against cardiology gives -1.
        int byGroup = Boolean.compare(!"firstdoctor".equals(left.getGroup()), !"firstdoctor".equals(right.getGroup()));
        if (byGroup == 0) {
            // Other group pairs fall back to string order, with nullToEmpty applied to each group
            // first.
            byGroup = CommonUtils.nullToEmpty(left.getGroup()).compareTo(CommonUtils.nullToEmpty(right.getGroup()));
        }
        // Only rows with equal groups reach the name comparison; for example, two rows in group b
        // named A and B put A first.
        return byGroup != 0 ? byGroup : CommonUtils.nullToEmpty(left.getDoctorNameProperty().get())
                .compareTo(CommonUtils.nullToEmpty(right.getDoctorNameProperty().get()));
    }
}
