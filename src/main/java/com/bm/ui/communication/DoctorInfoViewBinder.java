/*
 * Fills in the views that ViewTransitionManager hands over during DoctorInfoDetailActivity's
 * pre-API-21 transition. Each view is matched by the id constants the activity exposes. For the
 * name, title, department and hospital, it copies the current text of the activity's own views;
 * the head image is set separately. Every call then goes on to the logging superclass.
 */
package com.bm.ui.communication;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.presentation.Util.ImageLoader;
import com.dalneto.ui.components.ViewTransitionManager;
import com.example.beautifulmumu.R;

class DoctorInfoViewBinder extends ViewTransitionManager.LoggingItemVisibilityListener {

    final DoctorInfoDetailActivity activity;

    DoctorInfoViewBinder(DoctorInfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemInitView(View view, int id) {

        // Ids with no case here, such as the intro or specialty, are left untouched and only reach
        // the superclass.
        switch (id) {
            case DoctorInfoDetailActivity.HEAD_IMAGE_ID:
                ImageView imageView = (ImageView) view;

                // An image already on the view is reused. Otherwise the doctor's photo is
                // loaded as a circle, with no_head shown until it arrives.
                Drawable drawable = imageView.getDrawable();
                if (null != drawable) {
                    imageView.setImageDrawable(drawable);
                } else {
                    ImageLoader.loadCircleWithPlaceholder(view.getContext(), (String) activity.doctorModel.getPhotoProperty().get(), (ImageView) view, R.drawable.no_head);
                }
                break;
            case DoctorInfoDetailActivity.CONTACT_NAME_ID:
                ((TextView) view).setText(activity.contactName.getText());
                break;
            case DoctorInfoDetailActivity.DUTY_ID:
                ((TextView) view).setText(activity.dutyText.getText());
                break;
            case DoctorInfoDetailActivity.DEPART_ID:
                ((TextView) view).setText(activity.departText.getText());
                break;
            case DoctorInfoDetailActivity.HOSPITAL_ID:
                ((TextView) view).setText(activity.hospitalText.getText());
                break;
        }
        // The superclass is called after the view has been filled, and for every id, matched or
        // not.
        super.onItemInitView(view, id);
    }
}
