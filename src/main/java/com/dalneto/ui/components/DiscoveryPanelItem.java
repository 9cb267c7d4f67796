/*
 * Inflates its panel layout and fills an icon, a title and a description from XML attributes. The
 * constructor reads the attributes into fields before any child view exists, and updateViews,
 * which runs once the annotated views are bound, copies those fields into the views, so the text
 * values are kept as plain strings until then.
 */
package com.dalneto.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.common.CommonUtils;
import com.example.beautifulmumu.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.panel_item_discovery)
public class DiscoveryPanelItem extends LinearLayout {
    @ViewById(android.support.design.R.id.image)
    protected ImageView iconImage;
    @ViewById(android.support.design.R.id.title)
    protected TextView titleText;
    @ViewById(R.id.desc)
    protected TextView descText;

    /**
     * Stays 0 when no image attribute is set, and updateViews then leaves the icon's background
     * untouched.
     */
    private int imageResId;
    private String titleValue = null;
    private String descValue = null;

    public DiscoveryPanelItem(Context context) {
        this(context, null);
    }

    public DiscoveryPanelItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    /**
     * The case labels are positions in the discoveryPanelItem styleable array as returned by
     * getIndex, so reordering that styleable's attributes changes which field each one fills; only
     * attributes that are actually set are visited.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        // Load attributes
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.discoveryPanelItem, 0, 0);
        if (a != null) {
            final int count = a.getIndexCount();
            for (int i = 0; i < count; ++i) {
                int attr = a.getIndex(i);
                switch (attr) {
                case 0:
                    imageResId = a.getResourceId(attr, 0);
                    break;
                case 1:
                    // A literal string is used as is and a reference is resolved through the
                    // context; any other value type leaves the field null, which updateViews
                    // passes through nullToEmpty.
                    TypedValue value = a.peekValue(attr);
                    if(value.type == TypedValue.TYPE_STRING) {
                        titleValue = a.getString(attr);
                    }else{
                        if(value.type == TypedValue.TYPE_REFERENCE){
                            titleValue = context.getString(a.getResourceId(attr, R.string.discovery));
                        }
                    }
                    break;
                case 2:
                    TypedValue descvalue = a.peekValue(attr);
                    if(descvalue.type == TypedValue.TYPE_STRING) {
                        descValue = a.getString(attr);
                    }else{
                        if(descvalue.type == TypedValue.TYPE_REFERENCE){
                            descValue = context.getString(a.getResourceId(attr, R.string.discovery));
                        }
                    }
                    break;
                }
            }
            a.recycle();
        }
    }

    /**
     * Skipped in the layout editor, where isInEditMode is true, so the preview shows the layout's
     * own content.
     */
    @AfterViews
    protected void updateViews() {
        if (!isInEditMode()) {
            if (imageResId != 0) {
                iconImage.setBackgroundResource(imageResId);
            }
            titleText.setText(CommonUtils.nullToEmpty(titleValue));
            descText.setText(CommonUtils.nullToEmpty(descValue));
        }
    }
}
