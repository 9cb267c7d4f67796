/*
 * Wraps SpecialDoctorListActivityNew.getPatientId as a ThrowingSupplier, which the activity's
 * getAddToken passes to CommonUtils.callOrDefault. call returns that string, and any throwable
 * from the getter propagates unchanged despite call declaring none.
 */
package com.bm.ui.communication;

import com.bm.common.function.ThrowingSupplier;

final class ParamSupplier implements ThrowingSupplier {

    private final SpecialDoctorListActivityNew activity;

    private ParamSupplier(SpecialDoctorListActivityNew activity) {
        super();
        this.activity = activity;
    }

    public static ThrowingSupplier create(SpecialDoctorListActivityNew activity) {
        return createSupplier(activity);
    }

    private static ThrowingSupplier createSupplier(SpecialDoctorListActivityNew activity) {
        return new ParamSupplier(activity);
    }

    @Override
    public Object call() {
        try {
            return activity.getPatientId();
        } catch (Throwable t) {
            // rethrow never returns; the throw here only satisfies the method's return path.
            throw rethrow(t);
        }
    }

    // Rethrows a checked throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
