/*
 * Function that converts a contact into a doctor model by running it through the given mapper and
 * casting the result. A mapped object of another type would throw ClassCastException.
 */
package com.bm.ui.main;

import com.bm.app.model.Contact2;
import com.bm.common.mapper.Mapper;
import com.bm.presentation.model.IContactDoctorModel;

import rx.functions.Func1;

final class ServiceCallFunc implements Func1<Contact2, IContactDoctorModel> {
    private final Mapper model;

    private ServiceCallFunc(Mapper model) {
        this.model = model;
    }

    public static Func1<Contact2, IContactDoctorModel> create(Mapper model) {
        return new ServiceCallFunc(model);
    }

    @Override
    public IContactDoctorModel call(Contact2 contact) {
        return (IContactDoctorModel) model.map(contact);
    }
}
