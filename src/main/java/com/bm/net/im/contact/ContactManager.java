/*
 * Subclass with a private constructor, so create is the only way to build one; the mapping
 * behaviour is inherited unchanged.
 */
package com.bm.net.im.contact;

import android.content.Context;

/**
 * Built only through create(Context); the generated form of ContactConverter.
 */
public final class ContactManager extends ContactConverter {
    private Context context;

    private ContactManager(Context context) {
        this.context = context;
    }

    public static ContactManager create(Context context) {
        return new ContactManager(context);
    }
}
