/*
 * Lists date strings and puts a check image on at most one row, the one at selectedPosition.
 * setSelectedPosition only stores the index, so rows change on their next bind.
 */
package com.bm.presentation.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.beautifulmumu.R;

public class DateListAdapter extends DataListAdapter<String> {


    public DateListAdapter(Context ctx) {
        super(ctx);
    }

    /**
     * -1 selects no row, since list positions start at 0.
     */
    private int selectedPosition=-1;

    @Override
    protected void bindView(int position, View view) {
            // The holder is cached in the view's tag, so the view lookups run only the first time
            // a recycled row view is bound.
            DateViewHolder viewHolder=(DateViewHolder)view.getTag();
            if (viewHolder == null) {
                viewHolder = new DateViewHolder();
                viewHolder.titleView=(TextView) view.findViewById(R.id.date_listtext);
                viewHolder.checkImage=(ImageView) view.findViewById(R.id.datecheckimg);
            }
            view.setTag(viewHolder);
            String name=(String) getItem(position);
            viewHolder.titleView.setText(name);
            if (selectedPosition == position) {
                viewHolder.checkImage.setVisibility(View.VISIBLE);
            }else {
                // INVISIBLE keeps the image's space, so the text does not shift between checked
                // and unchecked rows.
                viewHolder.checkImage.setVisibility(View.INVISIBLE);
            }
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.list_item_repeat;
    }

    class DateViewHolder {
        public TextView  titleView;
        public ImageView checkImage ;
        
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
