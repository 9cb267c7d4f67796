/*
 * Lists combo services as list_item_viphospital rows and supplies a header row that shows a single
 * image. Regular rows go from onBindViewHolder to bindComboItem, which runs the base bind and then
 * binds an IComboServiceModel's name, price, place count, description and image. The header is
 * created and bound through the AdapterListener hooks createHeaderViewHolder and bindHolder. Its
 * image follows the adapter-wide imageUrl property, so setImageUrl feeds a header that is already
 * bound. The price is rendered by PriceTextAction, which calls back into formatPrice.
 */
package com.bm.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.presentation.Util.CustomActions;
import com.bm.presentation.model.IComboServiceModel;
import com.bm.presentation.view.adapter.base.BaseViewHolder;
import com.bm.presentation.view.adapter.decoration.AdapterListener;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import rx.subscriptions.Subscriptions;

import static com.bm.common.CommonUtils.nullToZero;

public class ComboServiceAdapter extends RxRecycleBaseAdapter implements AdapterListener {
    /**
     * Shared by the adapter and every header holder. It is created without an initial value and
     * receives values only through setImageUrl.
     */
    private RxProperty<String> imageUrl = RxProperty.create();

    public ComboServiceAdapter(Context context) {
        super(context);
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl.set(imageUrl);
    }

    protected ComboViewHolder newViewHolder(ViewGroup viewGroup, View view, int viewType) {
        return new ComboViewHolder(view);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.list_item_viphospital;
    }

    @Override
    public String isValidPosition(int position) {
        return "";
    }

    /**
     * Inflates the header layout against parent without attaching it, because RecyclerView
     * attaches item views itself.
     */
    public ServiceImageViewHolder inflateImageHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.list_item_myservice_detail, parent,
                false);
        return new ServiceImageViewHolder(itemView);
    }

    public void bindComboItem(ComboViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        viewHolder.bindModel((IComboServiceModel) getItem(position), position);
    }

    /**
     * The position is not used, so every header binds the same shared imageUrl.
     */
    public void bindImageItem(ServiceImageViewHolder serviceImageViewHolder, int position) {
        serviceImageViewHolder.bindImage();
    }

    @Override
    public int getSectionSpacing(int position) {
        return 0;
    }

    /**
     * Header rows get their holder from inflateImageHolder, while regular rows go through
     * createViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
        return inflateImageHolder(parent);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup, View view, int viewType) {
        return newViewHolder(viewGroup, view, viewType);
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindImageItem((ServiceImageViewHolder) viewHolder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindComboItem((ComboViewHolder) holder, position);
    }

    /**
     * Inner rather than static, so that bindImage can read the enclosing adapter's imageUrl
     * property.
     */
    public class ServiceImageViewHolder extends BaseViewHolder {

        public RxView<ImageView> imageView;

        public ServiceImageViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindViews(View view) {
            // The image view id comes from the design support library's R class.
            imageView = RxView.findById(view, android.support.design.R.id.image);
        }

        public void bindImage() {
            subscriptions().set(
                    Subscriptions.from(
                            imageView.bind(imageUrl, CustomActions.imageUrlAction())
                    )
            );
        }
    }

    /**
     * Static because it reads no adapter state. Its price text goes through PriceTextAction, which
     * calls formatPrice.
     */
    public static class ComboViewHolder extends BaseViewHolder {

        private RxView<TextView> nameView;
        private RxView<TextView> priceView;
        private RxView<TextView> placesView;
        private RxView<TextView> hospitalView;
        private RxView<ImageView> serviceImageView;

        public ComboViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindViews(View view) {
            nameView = RxView.<TextView>findById(view, R.id.tv_name);
            priceView = RxView.<TextView>findById(view, R.id.tv_price_number);
            placesView = RxView.<TextView>findById(view, R.id.tv_places_number);
            hospitalView = RxView.<TextView>findById(view, R.id.tv_hospital);
            serviceImageView = RxView.findById(view, R.id.iv_serve);
        }

        /**
         * The position parameter is not read. All five bindings are grouped into one subscription
         * for the holder's subscriptions() container.
         */
        public void bindModel(IComboServiceModel model, int position) {
            subscriptions().set(
                    Subscriptions.from(
                            nameView.bind(model.getName(), RxActions.setText()),
                            priceView.bind(model.getPrice(), PriceTextAction.getInstance()),
                            placesView.bind(model.getNum(), RxActions.setText()),
                            hospitalView.bind(model.getDescription(), RxActions.setText()),
                            serviceImageView.bind(model.getImageUrl(), CustomActions.imageUrlAction())
                    )
            );
        }

        /**
         * Passes the value through nullToZero and then appends the 元 suffix with String.format.
         */
        static void formatPrice(TextView priceView, String formattedPrice) {
            priceView.setText(String.format("%s元", nullToZero(formattedPrice)));
        }
    }
}
