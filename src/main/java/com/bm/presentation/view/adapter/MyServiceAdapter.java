/*
 * Lists services as list_item_myserivce rows with an image, a combined status and type line, and a
 * description. onBindViewHolder casts the holder to MyServiceViewHolder. bindItem then runs the
 * base bind and passes the model binding through runSilently. In bindModel the status and type
 * observables are zipped into a two-element array, which ServiceNameAction renders through
 * setServiceText. A row click reports its adapter position and item to the item click listener
 * when one is set.
 */
package com.bm.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.presentation.Util.CustomActions;
import com.bm.presentation.model.IComboModel;
import com.bm.presentation.view.adapter.base.BaseViewHolder;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxView;

import rx.Observable;
import rx.subscriptions.Subscriptions;

import static com.bm.common.CommonUtils.nullToEmpty;
import static com.bm.common.CommonUtils.runSilently;

public class MyServiceAdapter extends RxRecycleBaseAdapter {

    public MyServiceAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup, View view, int viewType) {
        return newViewHolder(viewGroup, view, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MyServiceViewHolder) holder, position);
    }

    protected MyServiceViewHolder newViewHolder(ViewGroup viewGroup, View view, int viewType) {
        return new MyServiceViewHolder(view);
    }

    /**
     * The parameters are final so that the anonymous Runnable can capture them.
     */
    public void bindItem(final MyServiceViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        runSilently(new Runnable() {
            @Override
            public void run() {
                bindServiceItem(holder, position);
            }
        });

    }

    private void bindServiceItem(MyServiceViewHolder viewHolder, int position) {
        viewHolder.bindModel((IComboModel) getItem(position));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.list_item_myserivce;
    }

    /**
     * Expects at least two elements, status then type, so ["A", "B"] becomes A(B). Only the first
     * element goes through nullToEmpty. A null second element is joined as the text null by string
     * concatenation.
     */
    static void setServiceText(TextView textView, String[] groupedNames) {
        textView.setText(nullToEmpty(groupedNames[0]) + "(" + groupedNames[1] + ")");
    }

    public class MyServiceViewHolder extends BaseViewHolder implements View.OnClickListener {
        private RxView<ImageView> imageView;
        private RxView<TextView> hospitalNameView;
        private RxView<TextView> serviceNameView;

        public MyServiceViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindViews(View view) {
            imageView = RxView.<ImageView>findById(view, android.support.design.R.id.image);
            hospitalNameView = RxView.<TextView>findById(view, R.id.hospital_name);
            serviceNameView = RxView.<TextView>findById(view, R.id.service_name);
            view.setOnClickListener(this);
        }

        /**
         * Observable.zip pairs the nth status value with the nth type value and emits only after
         * both have emitted, so nothing reaches hospitalNameView until each property has produced
         * a value.
         */
        public void bindModel(IComboModel model) {
            Observable<String> statusObservable = model.getStatusProperty()
                    .asObservable();
            Observable<String> typeObservable = model.getTypeProperty()
                    .asObservable();
            // StringPairZipper packs each pair into a String array, with status first and type
            // second.
            Observable<String[]> groupedObs = Observable.zip(statusObservable, typeObservable,
                    new StringPairZipper(this));

            subscriptions().set(Subscriptions.from(
                    imageView.bind(model.getHintProperty(), CustomActions.imageUrlAction()),
                    hospitalNameView.bind(groupedObs, ServiceNameAction.getInstance()),
                    serviceNameView.bind(model.getDescriptionProperty(), RxActions.setText())
            ));
        }

        /**
         * Reads the position at click time and does nothing when no listener is set.
         */
        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                int position = getAdapterPosition();
                itemClickListener.onItemClick(view, position, getItem(position));
            }
        }
    }
}
