/*
 * Builds the VIP screen from a mixed item list: an IHospitalCardModel info block, IFormFieldModel
 * price rows, String section headers and privilege entries. getItemViewType classifies each item
 * by runtime type, getLayoutId and createViewHolder choose the layout and holder for that kind,
 * and onBindViewHolder casts the holder back and binds the model. The info block and price rows
 * also subscribe to BmApplication's VIP level observable, so the VIP mark, expiry texts and buy
 * button change whenever a new level is emitted. The small Rx.Action and click-listener classes in
 * this package route those callbacks into the holders' package-private methods.
 */
package com.bm.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shell.BmApplication;
import com.bm.presentation.Util.CustomActions;
import com.bm.presentation.model.IFormFieldModel;
import com.bm.presentation.model.IHospitalCardModel;
import com.bm.presentation.model.IPrivilegeSubItemModel;
import com.bm.presentation.view.adapter.base.BaseViewHolder;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import rx.subscriptions.Subscriptions;

public class VipAdapter extends RxRecycleBaseAdapter<Object, RecyclerView.ViewHolder> {
    /**
     * Used by PriceViewHolder.updateButton to read text colours from resources; the inner holders
     * reach it through the enclosing adapter.
     */
    private Context mContext;

    /**
     * Row kinds returned by getItemViewType and passed back as viewType to getLayoutId and
     * createViewHolder; the three switches must cover the same values.
     */
    public static final int VIP_INFO = 1;
    public static final int PRICE = 2;
    public static final int HEADER= 3;
    public static final int PRIVILEGE = 4;

    public VipAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent, View rootView, int viewType) {
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case VIP_INFO:
                holder = new VipInfoViewHolder(rootView);
                break;
            case PRICE:
                holder = new PriceViewHolder(rootView);
                break;
            case HEADER:
                holder = new HeaderViewHolder(rootView);
                break;
            case PRIVILEGE:
                holder = new PrivilegeViewHolder(rootView);
                break;
        }

        // Null only for a viewType other than the four constants, which getItemViewType never
        // returns.
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base binding runs before the kind-specific binding below.
        super.onBindViewHolder(holder, position);
        final Object item = getItem(position);

        switch (getItemViewType(position)) {
            case VIP_INFO:
                // Each case checks the item's type again before casting, so an item that does not
                // fit leaves the row unbound.
                if (item instanceof IHospitalCardModel) {
                    ((VipInfoViewHolder)holder).bind((IHospitalCardModel) item);
                }
                break;
            case PRICE:
                // dividerVisible is turned off here and nowhere else, so it stays off for the rest
                // of this holder's life.
                if (item instanceof IFormFieldModel) {

                    ((PriceViewHolder)holder).bind((IFormFieldModel) item);

                    // the last price row shows no divider
                    if (getItemViewType(position + 1) != PRICE) {
                        ((PriceViewHolder)holder).dividerVisible.set(false);
                    }
                }
                break;
            case HEADER:
                if (item instanceof String) {
                    ((HeaderViewHolder)holder).bindName((String) item);
                }
                break;
            case PRIVILEGE:
                // Checking position against getItemCount first means getItemViewType is not asked
                // about a position past the end of the list when this is the final row.
                if (item instanceof IPrivilegeSubItemModel) {

                    ((PrivilegeViewHolder)holder).bind((IPrivilegeSubItemModel) item);

                    // the last privilege row shows no divider
                    if (position == getItemCount() - 1
                            || getItemViewType(position + 1) != PRIVILEGE) {
                        ((PrivilegeViewHolder)holder).dividerVisible.set(false);
                    }
                }

                break;
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The order of the checks decides ties: an item implementing both IHospitalCardModel and
        // IFormFieldModel counts as the info block.
        Object item = getItem(position);

        if (item instanceof IHospitalCardModel) {
            return VIP_INFO;
        } else if (item instanceof IFormFieldModel) {
            return PRICE;
        } else if (item instanceof String){
            return HEADER;
        }

        // Fallback: anything not matched above, null included, is a privilege row, and
        // onBindViewHolder binds it only if it is an IPrivilegeSubItemModel.
        return PRIVILEGE;
    }

    @Override
    protected int getLayoutId(int viewType) {
        int layout = 0;

        switch (viewType) {
            case VIP_INFO:
                layout = R.layout.layout_vip_info;
                break;
            case PRICE:
                layout = R.layout.vip_price_list_item;
                break;
            case HEADER:
                layout = R.layout.layout_privilege_header;
                break;
            case PRIVILEGE:
                layout = R.layout.vip_privilege_list_item;
                break;
        }

        // Stays 0 only for a viewType outside the four constants.
        return layout;
    }

    /**
     * Static nested class, so it holds no reference to the adapter: it handles no clicks, and the
     * action classes in this package call its static formatters and updateVipMark directly.
     */
    static class VipInfoViewHolder extends BaseViewHolder {
        private RxView<ImageView> headView;
        private RxView<ImageView> vipMarkView;
        private RxView<TextView> nameView;
        private RxView<TextView> birthdayView;
        private RxView<TextView> expireDateView;
        private RxView<TextView> expireDayView;

        public VipInfoViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindViews(View rootView) {
            headView = RxView.findById(rootView, R.id.head);
            vipMarkView = RxView.findById(rootView, R.id.vip_mark);
            nameView = RxView.findById(rootView, R.id.name);
            birthdayView = RxView.findById(rootView, R.id.child_birthday);
            expireDateView = RxView.findById(rootView, R.id.expire_date);
            expireDayView = RxView.findById(rootView, R.id.expire_day);
        }

        /**
         * The VIP mark follows the application-wide level rather than the model, and updateVipMark
         * also hides or shows the two expiry views. The other fields take their values from the
         * model's properties, as named here, through the small formatting actions.
         */
        private void bind(IHospitalCardModel model) {
            subscriptions().set(Subscriptions.from(
                    headView.bind(model.getNameProperty(),
                            CustomActions.placeholderImageAction(R.drawable.patient_no_head)),
                    vipMarkView.bind(BmApplication.getInstance().getVipLevelProperty().asObservable(),
                            VipHeadImageAction.of(this)),
                    nameView.bind(model.getLevelProperty(), RxActions.setText()),
                    birthdayView.bind(model.getAddressProperty(), ExpireDateTextAction.get()),
                    expireDateView.bind(model.getPhoneProperty(), MembershipEndTextAction.get()),
                    expireDayView.bind(model.getDistanceProperty(), RemainingDaysTextAction.get())
            ));
        }

        /**
         * Prefixes the value with "预产期:" and two spaces; a value v shows as "预产期:  v".
         */
        static void setDueDate(TextView view, String dueDate) {
            view.setText("预产期:  " + dueDate);
        }

        static void setExpireDate(TextView view, String expireDate) {
            view.setText("会员到期:  " + expireDate);
        }

        /**
         * Wraps the count between fixed texts: "30" becomes "剩余30天".
         */
        static void setRemainingDays(TextView view, String remainingDays) {
            view.setText("剩余" + remainingDays + "天");
        }

        // level 0 hides the expiry info, level 1 shows it
        final void updateVipMark(View view, Integer level) {
            // The Integer is unboxed for the switch; any value other than 0 or 1 leaves the
            // background and both visibilities as they were.
            switch (level) {
                case 0: {
                    view.setBackgroundResource(R.drawable.v_no_2x);
                    expireDateView.get().setVisibility(View.INVISIBLE);
                    expireDayView.get().setVisibility(View.INVISIBLE);
                    break;
                }
                case 1: {
                    view.setBackgroundResource(R.drawable.v_2x);
                    expireDateView.get().setVisibility(View.VISIBLE);
                    expireDayView.get().setVisibility(View.VISIBLE);
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Adapter-level static formatter used by PriceTextAction2: "99" becomes "/ 99福币".
     */
    static void setPrice(TextView view, String price) {
        view.setText("/ " + price + "福币");
    }

    /**
     * Inner (non-static) class so updateButton can read colours through mContext and onClick can
     * use itemClickListener and getItem.
     */
    class PriceViewHolder extends BaseViewHolder implements View.OnClickListener {
        private RxView<TextView> nameView;
        private RxView<TextView> priceView;
        private RxView<Button> buyButton;
        private RxView<View> lineView;

        /**
         * Starts true for each new holder; lineView follows it through visibilityAction, and
         * onBindViewHolder sets it false when the next row is not a price row.
         */
        public RxProperty<Boolean> dividerVisible = RxProperty.of(true);

        public PriceViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindViews(View rootView) {
            nameView = RxView.findById(rootView, R.id.name);
            priceView = RxView.findById(rootView, R.id.price);
            buyButton = RxView.findById(rootView, R.id.btn_buy);
            lineView = RxView.findById(rootView, com.alibaba.openim.kit.R.id.line);
        }

        private void bind(IFormFieldModel model) {
            // The listener goes on the buy button only, and is set again on every bind, so a tap
            // elsewhere on the row reports nothing.
            buyButton.get().setOnClickListener(this);
            subscriptions().set(Subscriptions.from(
                    lineView.bind(dividerVisible, CustomActions.visibilityAction()),
                    nameView.bind(model.getHintProperty(), RxActions.setText()),
                    priceView.bind(model.getValueProperty(), PriceTextAction2.get()),
                    buyButton.bind(BmApplication.getInstance().getVipLevelProperty().asObservable(),
                            BuyButtonAction.of(this))
            ));
        }

        // level 0 offers a purchase, level 1 a renewal
        final void updateButton(Button button, Integer level) {
            // Colours come from mContext's resources; any level other than 0 or 1 leaves the
            // button's text, colour and background unchanged.
            switch (level) {
                case 0: {
                    button.setText("购买");
                    button.setTextColor(mContext.getResources().getColor(R.color.white));
                    button.setBackgroundResource(R.drawable.bg_vip_btn_buy);
                    break;
                }
                case 1: {
                    button.setText("续费");
                    button.setTextColor(mContext.getResources().getColor(R.color.main_color));
                    button.setBackgroundResource(R.drawable.bg_vip_btn_renew);
                    break;
                }
                default:
                    break;
            }

        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time, so the reported item is the one at the row's
            // current place in the list.
            final int pos = getAdapterPosition();
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, pos, getItem(pos));
            }
        }
    }

    /**
     * Shows a privilege entry's image, content text and divider; taps on the whole row are
     * reported through PrivilegeClickListener.
     */
    class PrivilegeViewHolder extends BaseViewHolder {
        private RxView<ImageView> imageView;
        private RxView<TextView> contentView;
        private RxView<View> lineView;

        public RxProperty<Boolean> dividerVisible = RxProperty.of(true);

        public PrivilegeViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindViews(View rootView) {
            imageView = RxView.findById(rootView, R.id.img);
            contentView = RxView.findById(rootView, R.id.content);
            lineView = RxView.findById(rootView, com.alibaba.openim.kit.R.id.line);
            // PrivilegeClickListener calls back into onItemClick, so the row and the adapter's
            // listener stay linked through this holder.
            rootView.setOnClickListener(PrivilegeClickListener.of(this));
        }

        final void onItemClick(View v) {
            if (itemClickListener != null) {
                // The position is read when the tap happens, not when the row was bound.
                itemClickListener.onItemClick(v, getAdapterPosition(), getItem(getAdapterPosition()));
            }
        }

        /**
         * The image loads getSubtitle through roundedImageAction with a corner value of 5, using
         * default_pic as the fallback drawable.
         */
        private void bind(IPrivilegeSubItemModel model) {
            subscriptions().set(Subscriptions.from(
                    imageView.bind(model.getSubtitle(), CustomActions
                            .roundedImageAction(5, R.drawable.default_pic)),
                    contentView.bind(model.getContent(), RxActions.setText()),
                    lineView.bind(dividerVisible, CustomActions.visibilityAction())
            ));
        }
    }
    
    /**
     * Plain holder that finds its TextView once in the constructor and sets the header text
     * directly, without reactive bindings.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView)itemView.findViewById(R.id.main_service_name);
        }

        private void bindName(String name) {
            nameView.setText(name);
        }
    }
}
