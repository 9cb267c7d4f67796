/*
 * Shows a mixed list of hospitals and hospital departments, choosing each row's kind from its
 * model type. getItemViewType maps an IHospitalModel to TYPE_HOSPITAL and an IHospitalDepartModel
 * to TYPE_DEPART. That type then picks the layout in getLayoutId, the holder in createViewHolder
 * and the bind path in onBindViewHolder. Row clicks go through HospitalClickListener or
 * DepartClickListener back to the holder, which reports position and item to the adapter's item
 * click listener. The static helpers render optional level text and people counts for this
 * package's binding actions.
 */
package com.bm.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.presentation.model.IHospitalDepartModel;
import com.bm.presentation.model.IHospitalModel;
import com.bm.presentation.view.adapter.base.BaseViewHolder;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxView;

import rx.subscriptions.Subscriptions;

import static com.bm.common.CommonUtils.isBlank;

public class HospitalAdapter extends RxRecycleBaseAdapter<Object, RecyclerView.ViewHolder> {

    public static final int TYPE_HOSPITAL = 1;
    public static final int TYPE_DEPART = 2;

    public HospitalAdapter(Context context) {
        super(context);
    }

    /**
     * A type value that matches neither constant produces a null holder.
     */
    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup, View view, int viewType) {
        if (TYPE_HOSPITAL == viewType) {
            return new HospitalViewHolder(view);
        } else if (TYPE_DEPART == viewType) {
            return new DepartViewHolder(view);
        }
        return null;
    }

    /**
     * The instanceof checks guard each cast, so an item whose class does not match the type
     * computed for its position is left unbound after the base bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        int viewType = getItemViewType(position);
        Object item = getItem(position);
        if (TYPE_HOSPITAL == viewType) {
            if (item instanceof IHospitalModel)
                ((HospitalViewHolder) holder).bindModel((IHospitalModel) item);
        } else if (TYPE_DEPART == viewType) {
            if (item instanceof IHospitalDepartModel)
                ((DepartViewHolder) holder).bindModel((IHospitalDepartModel) item);
        }
    }

    /**
     * Any item that is neither model type yields 0, a value that matches neither constant.
     */
    @Override
    public int getItemViewType(int position) {
        Object object = getItem(position);
        if (object instanceof IHospitalModel) {
            return TYPE_HOSPITAL;
        } else if (object instanceof IHospitalDepartModel) {
            return TYPE_DEPART;
        }
        return 0;
    }

    @Override
    protected int getLayoutId(int viewType) {
        if (TYPE_HOSPITAL == viewType) {
            return R.layout.list_item_hospitalinfotitle;
        } else if (TYPE_DEPART == viewType) {
            return R.layout.list_item_depart;
        }
        return 0;
    }

    /**
     * Used by HospitalLevelAction. A non-blank value makes the view visible and sets its text. A
     * blank value hides the view with GONE and leaves its previous text in place.
     */
    static void setOptionalText(TextView textView, String propertyValue) {
        if (!isBlank(propertyValue)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(propertyValue);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Used by PeopleCountAction. It appends the 人 suffix, so "12" becomes "12人". String.format
     * renders a null value as null followed by the suffix.
     */
    static void setCountText(TextView countView, String propertyValue) {
        countView.setText(String.format("%s人", propertyValue));
    }

    class HospitalViewHolder extends BaseViewHolder {

        private RxView<TextView> nameView;
        private RxView<TextView> levelView;
        private RxView<TextView> telView;
        private RxView<TextView> addressView;

        public HospitalViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindViews(View view) {
            nameView = RxView.<TextView>findById(view, R.id.h_name);
            levelView = RxView.<TextView>findById(view, R.id.dengji);
            telView = RxView.<TextView>findById(view, R.id.h_tel_text);
            addressView = RxView.<TextView>findById(view, R.id.h_address_text);
            // Clicks come back to this holder's onItemClick through HospitalClickListener.
            view.setOnClickListener(HospitalClickListener.create(this));
        }

        /**
         * Reads getAdapterPosition at click time, so the reported position and item reflect any
         * changes made since the row was bound.
         */
        final void onItemClick(View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, getAdapterPosition(),
                        getItem(getAdapterPosition()));
            }
        }

        /**
         * The level goes through HospitalLevelAction, so a blank level hides its view instead of
         * showing empty text.
         */
        public void bindModel(IHospitalModel model) {
            subscriptions().set(Subscriptions.from(nameView.bind(model.getNameProperty(), RxActions.setText()),
                    levelView.bind(model.getLevelProperty(), HospitalLevelAction.getInstance()),
                    telView.bind(model.getPhoneProperty(), RxActions.setText()),
                    addressView.bind(model.getAddressProperty(), RxActions.setText())));
        }

    }

    class DepartViewHolder extends BaseViewHolder {

        private RxView<TextView> hospitalNameView;
        private RxView<TextView> countView;

        public DepartViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindViews(View view) {
            hospitalNameView = RxView.<TextView>findById(view, R.id.hos_name);
            countView = RxView.<TextView>findById(view, R.id.count_num);
            // Clicks come back to this holder's onItemClick through DepartClickListener.
            view.setOnClickListener(DepartClickListener.create(this));
        }

        final void onItemClick(View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, getAdapterPosition(),
                        getItem(getAdapterPosition()));
            }
        }

        /**
         * The count goes through PeopleCountAction, which formats it with setCountText.
         */
        public void bindModel(IHospitalDepartModel model) {
            subscriptions().set(Subscriptions.from(hospitalNameView.bind(model.getNameProperty(), RxActions.setText()),
                    countView.bind(model.getCountProperty(), PeopleCountAction.getInstance())));
        }

    }
}
