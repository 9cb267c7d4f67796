package com.bm.ui.main;

import com.bm.app.model.Contact2;
import com.bm.data.entity.UniResult;

import java.util.List;

import rx.functions.Func1;

/**
 * Takes the contact list out of a result through MainActivity.extractContacts. It has no state,
 * so a single shared instance is enough.
 */
final class UniResultTransformer implements Func1<UniResult, List<Contact2>> {

    private static final UniResultTransformer INSTANCE = new UniResultTransformer();

    private UniResultTransformer() {

    }

    public static Func1<UniResult, List<Contact2>> getInstance() {
        return INSTANCE;
    }

    @Override
    public List<Contact2> call(UniResult uniResult) {
        return MainActivity.extractContacts(uniResult);
    }
}
