/*
 * Shows each ContactInfo as a list row with the real name, a circular head image and a divider
 * that is hidden on the last row. bindView gets a view holder cached in the row's tag through
 * getHolder, then fills it from the item at the position, using either a local default image or a
 * remote load for the head.
 */
package com.bm.presentation.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.common.CommonUtils;
import com.bm.data.entity.ContactInfo;
import com.bm.presentation.Util.ImageLoader;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;

public class ContactInfoAdapter extends DataListAdapter<ContactInfo> {

    public ContactInfoAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindView(int position, View view) {
        ContactInfoViewHolder holder = getHolder(view);
        // Storing the holder back in the tag on every bind lets getHolder find it the next time
        // this view is reused, so the lookups run once per view.
        view.setTag(holder);
        ContactInfo contactInfo = getItem(position);
        String name = contactInfo.getRealname();
        holder.nameText.setText(CommonUtils.nullToEmpty(name));

        String path = contactInfo.getHeadPath();
        // A blank head path shows the default image at once; any other path is made into an
        // absolute URL and loaded with the same default image as placeholder.
        if (CommonUtils.isBlank(path)) {
            holder.headImage.setImageResource(R.drawable.patient_no_head);
        } else {
            String url = Util2.toAbsoluteImageUrl(path);
            ImageLoader.loadCircleWithPlaceholder(context, url, holder.headImage,
                    R.drawable.patient_no_head);
        }
        // With 4 contacts only position 3 hides the line; every other row shows it again, which
        // matters for recycled views.
        if (position == getCount() - 1) {
            holder.line.setVisibility(View.INVISIBLE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
    }

    class ContactInfoViewHolder {
        public TextView nameText;
        public ImageView headImage;
        public ImageView goneImage;
        public View line;
    }

    protected ContactInfoViewHolder getHolder(View view) {
        ContactInfoViewHolder holder = (ContactInfoViewHolder) view.getTag();
        if (holder == null) {
            holder = new ContactInfoViewHolder();
            holder.nameText = (TextView) view.findViewById(R.id.contact_name);
            holder.headImage = (ImageView) view.findViewById(R.id.contact_head);
            holder.goneImage = (ImageView) view.findViewById(R.id.gone_img);
            holder.line = view.findViewById(com.alibaba.openim.kit.R.id.line);
        }
        return holder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_group_mami;
    }
}
