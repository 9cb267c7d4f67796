/*
 * Hand-built VipPrivilegeMapper whose init fills subItemMapper with a
 * PrivilegeSubItemMapperFactory made from the same context.
 */
package com.bm.data.mapper;

import android.content.Context;

public final class VipPrivilegeMapperFactory
    extends VipPrivilegeMapper {

    public static VipPrivilegeMapperFactory create(Context context) {
        return new VipPrivilegeMapperFactory(context);
    }

    private VipPrivilegeMapperFactory(Context context) {
        this.context = context;
        init();
    }

    public void setContext(Context context) {
        this.context = context;
        init();
    }

    private Context context;

    /**
     * Runs after the context is stored, in both the constructor and setContext, so the sub-item
     * mapper is rebuilt whenever the context changes.
     */
    private void init() {
        subItemMapper = PrivilegeSubItemMapperFactory.create(context);
    }

}
