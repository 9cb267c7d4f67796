/*
 * Adapts recent contacts into list rows showing a name, a status text and a circular head image.
 * bindView caches its view lookups in a holder kept in the row's tag, then fills the row from the
 * ContactInfo at the position. It falls back to the username when the real name is empty or the
 * text "null", and to a fixed offline label when the status is.
 */
package com.bm.presentation.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.data.entity.ContactInfo;
import com.bm.presentation.Util.ImageLoader;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;

public class RecentContactAdapter extends DataListAdapter<ContactInfo> {

    class RecentContactViewHolder {
        public ImageView headImage;
        public TextView nameText;
        public TextView statusText;
    }

    public RecentContactAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindView(int position, View view) {
        RecentContactViewHolder viewHolder = (RecentContactViewHolder) view.getTag();
        if (viewHolder == null) {
            viewHolder = new RecentContactViewHolder();
            viewHolder.headImage = (ImageView) view.findViewById(R.id.recentcontact_head);
            viewHolder.statusText = (TextView) view.findViewById(R.id.contact_maminum);
            viewHolder.nameText = (TextView) view.findViewById(R.id.contact_name);
        }
        // Keeping the holder in the tag lets later binds of this view skip the findViewById calls.
        view.setTag(viewHolder);
        ContactInfo contact = getItem(position);
        String realname = contact.getRealname();
        String username = contact.getUsername();
        // The "null" test ignores case: a real name of "NULL" or "" shows the username, while any
        // other real name is shown as is.
        viewHolder.nameText.setText(TextUtils.isEmpty(realname)
                || "null".equalsIgnoreCase(realname) ? username : realname);

        String status = contact.getStatus();
        // The status uses the same empty-or-"null" test as the name, with the fixed label taking
        // the place of the username.
        if (TextUtils.isEmpty(status) || "null".equalsIgnoreCase(status)) {
            viewHolder.statusText.setText("离线");
        } else {
            viewHolder.statusText.setText(status);
        }

        // The old image is cleared and the default head is reset as background on every bind, so
        // a recycled row without a URL never keeps an old face. A loaded image is drawn over it.
        viewHolder.headImage.setImageDrawable(null);
        viewHolder.headImage.setBackgroundResource(R.drawable.no_head);
        String url = Util2.getContactHeadUrl(contact);
        if (!TextUtils.isEmpty(url))
            ImageLoader.loadCircle(context, url, viewHolder.headImage);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_searchcontact;
    }
}
