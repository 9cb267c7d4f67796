/*
 * Lays out a mixed list of title strings, combo services and service categories in a staggered
 * grid. getItemViewType picks each row's kind from the item's runtime type, getLayoutId chooses
 * the matching layout, createViewHolder builds the holder, and onBindViewHolder casts the holder
 * back and fills it. Title and service rows are stretched across every column, while category rows
 * take one column each. Every holder reports taps to the shared itemClickListener with its adapter
 * position and item.
 */
package com.bm.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.common.CommonUtils;
import com.bm.presentation.Util.CustomActions;
import com.bm.presentation.model.IComboServiceCategoryModel;
import com.bm.presentation.model.IComboServiceModel;
import com.bm.presentation.view.adapter.base.BaseViewHolder;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import java.util.List;

import rx.subscriptions.Subscriptions;

public class ComboServiceAdapter2 extends RxRecycleBaseAdapter<Object, RecyclerView.ViewHolder>{
    /**
     * Row kinds returned by getItemViewType; the same values come back as viewType in getLayoutId
     * and createViewHolder, so the three methods must stay in step.
     */
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_SERVICE =2 ;
    public static final int TYPE_CATEGORY = 3;

    public ComboServiceAdapter2(Context context) {
        super(context);
    }

    @Override
    protected void onItemsChanged(List<Object> items) {
        super.onItemsChanged(items);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent, View rootView, int viewType) {
        RecyclerView.ViewHolder holder = null;

        if (TYPE_TITLE == viewType) {
            // The cast assumes the RecyclerView uses a StaggeredGridLayoutManager.
            // setFullSpan(true) makes the title span every column, and setLayoutParams applies the
            // change.
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) rootView.getLayoutParams();
            lp.setFullSpan(true);
            rootView.setLayoutParams(lp);
            holder = new TitleViewHolder(rootView);
        } else if(TYPE_SERVICE == viewType) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) rootView.getLayoutParams();
            // Service rows are also full-width, so each service fills a whole line of the grid.
            lp.setFullSpan(true);
            rootView.setLayoutParams(lp);
            holder = new ComboServiceViewHolder(rootView);
        } else if(TYPE_CATEGORY == viewType) {
            // Categories keep the default span, so several of them sit side by side across the
            // columns.
            holder = new CategoryViewHolder(rootView);
        }

        // Stays null only for a viewType outside the three constants, which getItemViewType never
        // returns.
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base binding runs first, then the row-specific fill below.
        super.onBindViewHolder(holder, position);
        final int viewType = getItemViewType(position);
        final Object item = getItem(position);

        if (TYPE_TITLE == viewType) {
            // Any item that is neither a service nor a category is typed as a title, so this check
            // skips items that are not strings and leaves such rows unfilled.
            if (item instanceof String) {

                ((TitleViewHolder)holder).bindTitle((String) item);
            }
        } else if(TYPE_SERVICE == viewType) {
            // The divider flag is turned off here and nowhere else in the adapter; dividerVisible
            // starts out true for each new holder.
            if (item instanceof IComboServiceModel) {
                ((ComboServiceViewHolder) holder).bind((IComboServiceModel) item);

                // the last service before another item type shows no divider
                if (getItemViewType(position + 1) != TYPE_SERVICE) {
                    ((ComboServiceViewHolder)holder).dividerVisible.set(false);
                }
            }
        } else if(TYPE_CATEGORY == viewType) {
            if (item instanceof IComboServiceCategoryModel) {
                ((CategoryViewHolder)holder).bindCategory((IComboServiceCategoryModel) item);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Services are tested before categories, so an item implementing both interfaces counts as
        // a service. Anything else, including null, falls through to a title row.
        Object item = getItem(position);
        if (item instanceof IComboServiceModel) {
            return TYPE_SERVICE;
        } else if (item instanceof IComboServiceCategoryModel) {
            return TYPE_CATEGORY;
        }

        return TYPE_TITLE;
    }

    /**
     * Title rows use the vip category title layout, services reuse the hospital row layout, and
     * categories use the category layout.
     */
    @Override
    protected int getLayoutId(int viewType) {
        if (TYPE_TITLE == viewType) {
            return R.layout.list_item_vipcategory_title;
        } else if(TYPE_SERVICE == viewType) {
            return R.layout.list_item_viphospital;
        } else if(TYPE_CATEGORY == viewType) {
            return R.layout.list_item_category;
        }

        // Fallback for a viewType outside the three constants.
        return 0;
    }

    /**
     * Unlike the other holders, this one looks up its TextView once in the constructor and sets
     * the text directly rather than binding properties.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView titleView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView)itemView.findViewById(R.id.tv_title);
            itemView.setOnClickListener(this);
        }

        public void bindTitle(String title) {
            titleView.setText(CommonUtils.nullToEmpty(title));
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                final int pos = getAdapterPosition();
                itemClickListener.onItemClick(v, pos, getItem(pos));
            }
        }
    }

    /**
     * Shows a category's name and icon; the icon is loaded from getIcon through imageUrlAction.
     */
    class CategoryViewHolder extends BaseViewHolder implements View.OnClickListener {
        private RxView<TextView> nameView;
        private RxView<ImageView> imageView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindViews(View rootView) {
            nameView = RxView.findById(rootView, R.id.tv_name);
            imageView = RxView.findById(rootView, R.id.iv_img);
            rootView.setOnClickListener(this);
        }

        /**
         * Both bindings are grouped into one subscription and handed to the holder's
         * subscriptions() together.
         */
        public void bindCategory(IComboServiceCategoryModel model) {
            subscriptions().set(Subscriptions.from(
                    nameView.bind(model.getCategoryName(), RxActions.setText()),
                    imageView.bind(model.getIcon(), CustomActions.imageUrlAction())
            ));
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                final int pos = getAdapterPosition();
                itemClickListener.onItemClick(v, pos, getItem(pos));
            }
        }
    }

    /**
     * Service row holder; it matches the hospital row in ComboHospitalAdapter but adds a divider
     * tied to dividerVisible.
     */
    class ComboServiceViewHolder extends BaseViewHolder implements View.OnClickListener {
        private RxView<TextView> nameView;
        private RxView<TextView> priceView;
        private RxView<TextView> placesView;
        private RxView<TextView> hospitalView;
        private RxView<ImageView> serveImage;
        private RxView<View> lineView;

        /**
         * lineView follows this property through visibilityAction, so setting it from
         * onBindViewHolder shows or hides the divider.
         */
        public RxProperty<Boolean> dividerVisible = RxProperty.of(true);

        public ComboServiceViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindViews(View rootView) {
            nameView = RxView.findById(rootView, R.id.tv_name);
            priceView = RxView.findById(rootView, R.id.tv_price_number);
            placesView = RxView.findById(rootView, R.id.tv_places_number);
            hospitalView = RxView.findById(rootView, R.id.tv_hospital);
            serveImage = RxView.findById(rootView, R.id.iv_serve);
            // The divider id comes from the openim kit's R class, not from the app's own R.
            lineView = RxView.findById(rootView, com.alibaba.openim.kit.R.id.line);
            rootView.setOnClickListener(this);
        }

        public void bind(IComboServiceModel model) {
            // Six bindings go into one subscription, the divider among them, so it follows
            // dividerVisible for as long as this binding is active.
            subscriptions().set(Subscriptions.from(
                    nameView.bind(model.getName(), RxActions.setText()),
                    priceView.bind(model.getPrice(), RxActions.setText()),
                    placesView.bind(model.getNum(), RxActions.setText()),
                    hospitalView.bind(model.getDescription(), RxActions.setText()),
                    lineView.bind(dividerVisible, CustomActions.visibilityAction()),
                    serveImage.bind(model.getImageUrl(), CustomActions.imageUrlAction())
            ));
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                final int pos = getAdapterPosition();
                itemClickListener.onItemClick(v, pos, getItem(pos));
            }
        }
    }

}
