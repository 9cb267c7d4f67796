/*
 * Sets up an AreaListPresenter2 by hand from an Android Context instead of by injection. The area
 * mapper, the area repository and the inherited context field are all built from the Context that
 * is bound.
 */
package com.bm.presentation.booking;

import android.content.Context;

import com.bm.data.repository.ContextHospitalRepository;
import com.bm.presentation.model.mapper.AreaConverterFactory;

public final class AndroidAreaListPresenter extends AreaListPresenter2  {
    private Context boundContext;

    private AndroidAreaListPresenter(Context context) {
        boundContext = context;
        initialize();
    }

    public static AndroidAreaListPresenter create(Context context) {
        return new AndroidAreaListPresenter(context);
    }

    private void initialize() {
        areaMapper = AreaConverterFactory.create(boundContext);
        areaRepository = ContextHospitalRepository.create(boundContext);
        context = boundContext;
    }

    public void setContext(Context context) {
        // Calling this again rebuilds the mapper and repository from the new Context, replacing
        // the ones made from the previous Context.
        boundContext = context;
        initialize();
    }
}
