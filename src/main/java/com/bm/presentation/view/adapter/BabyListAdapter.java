/*
 * Fills one plain list row per Baby. bindView finds the row's head image, name, gender, birthday
 * and divider views, then writes the item's text and picks either a loaded circular head image or
 * a fixed drawable. The row layout comes from getLayoutId, which DataListAdapter is expected to
 * inflate before it calls bindView for each position.
 */
package com.bm.presentation.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.common.CommonUtils;
import com.bm.data.entity.Baby;
import com.bm.presentation.Util.ImageLoader;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;

public class BabyListAdapter extends DataListAdapter<Baby> {

    public BabyListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindView(int posistion, View convertView) {
        // The holder is read from the row's tag. When the tag holds none, a new holder is filled
        // by looking up each child view by id.
        BabyViewHolder holder = (BabyViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new BabyViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.ivHead);
            holder.nameView = (TextView) convertView.findViewById(R.id.tvName);
            holder.genderView = (TextView) convertView.findViewById(R.id.tvGender);
            holder.birthdayView = (TextView) convertView.findViewById(R.id.tvBirthday);
            holder.dividerView = convertView.findViewById(R.id.divider);
        }
        // Both branches run so that a reused row always has its divider state reset. Only the
        // first row hides its divider.
        if (posistion == 0) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }

        Baby baby = getItem(posistion);
        // A null item skips the text updates, so the text views keep whatever they showed before.
        if (baby != null) {
            holder.nameView.setText(CommonUtils.nullToEmpty(baby.getName()));
            holder.genderView.setText(CommonUtils.nullToEmpty(baby.getGender()));
            holder.birthdayView.setText(CommonUtils.nullToEmpty(baby.getBirthday()));
        }
        // A null item or a blank absolute URL goes to the else branch, which sets the same
        // drawable that the loader uses as its placeholder.
        String imageUrl = baby != null ? Util2.toAbsoluteImageUrl(baby.getHead()) : "";
        if (!CommonUtils.isBlank(imageUrl)) {
            ImageLoader.loadCircleWithPlaceholder(context, imageUrl, holder.imageView, R.drawable.icon_health_ultrasonic);
        } else {
            holder.imageView.setImageResource(R.drawable.icon_health_ultrasonic);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_baby;
    }


    class BabyViewHolder {
        public ImageView imageView;
        public TextView nameView;
        public TextView genderView;
        public TextView birthdayView;
        public View dividerView;
    }

}
