/*
 * Shows one page per order item model in a ViewPager. setModels builds every page view up front
 * and caches each one in pageViews at its model's index. instantiateItem reuses those views, and
 * destroyItem only detaches them. Page clicks travel through BannerItemClickListener to
 * onPageClick and then to the OnPageClickListener. Images load only while a page is built, so the
 * loader must be set before setModels.
 */
package com.bm.presentation.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.presentation.model.IOrderItemModel;
import com.example.beautifulmumu.R;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter2 extends PagerAdapter {


    private OnPageClickListener pageClickListener;
    private OnPageImageLoader pageImageLoader;
    private List<View> pageViews;
    private List<IOrderItemModel> models;
    private LayoutInflater inflater;

    public BannerPagerAdapter2(Context context) {
        models = new ArrayList<IOrderItemModel>();
        pageViews = new ArrayList<View>();
        inflater = LayoutInflater.from(context);
    }


    public interface OnPageImageLoader {
        void loadImage(ImageView imageView, IOrderItemModel model);
    }

    public void setPageImageLoader(OnPageImageLoader pageImageLoader) {
        this.pageImageLoader = pageImageLoader;
    }

    public interface OnPageClickListener {
        void onPageClick(IOrderItemModel model);
    }

    public void setPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
    }


    @Override
    public int getCount() {
        // A null model list and an empty one both report zero pages.
        if (models != null && models.size() != 0) {
            return models.size();
        } else {
            return 0;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Keeps the list by reference and rebuilds the whole view cache, so index i of pageViews
     * belongs to index i of models.
     */
    public void setModels(List<IOrderItemModel> models) {
        this.models = models;
        pageViews.clear();
        for (IOrderItemModel model : models) {
            pageViews.add(createPageView(model));
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // A cached view is reused; a missing one is built from models and appended, which puts it
        // at index position only when position equals the current cache size.
        View page = null;
        if (position < pageViews.size()) {
            page = pageViews.get(position);
        }
        if (page == null) {
            page = createPageViewAt(position);
            pageViews.add(page);
        }

        container.addView(page);
        return pageViews.get(position);
    }

    @SuppressLint("InflateParams")
    private View createPageView(IOrderItemModel model) {
        View layout = inflater.inflate(R.layout.pager_item_znl, null);
        layout.setOnClickListener(BannerItemClickListener.create(this, model));
        View freeMarker = layout.findViewById(R.id.freeMarker);
        TextView textView = (TextView) layout.findViewById(R.id.video_desc);
        ImageView imageView = (ImageView) layout.findViewById(R.id.video_image);

        textView.setVisibility(View.GONE);
        freeMarker.setVisibility(View.GONE);

        // Without a loader the image is left as inflated, and a loader set later does not reach
        // pages already built.
        if (pageImageLoader != null) {
            pageImageLoader.loadImage(imageView, model);
        }
        return layout;
    }

    private View createPageViewAt(int position) {
        return createPageView(models.get(position));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cached view is removed from the container but kept in pageViews for reuse.
        container.removeView(pageViews.get(position % pageViews.size()));

    }


    /**
     * The clicked view is not passed on, and with no listener set the click is dropped.
     */
    final void onPageClick(IOrderItemModel model, View view) {
        if (pageClickListener != null) {
            pageClickListener.onPageClick(model);
        }
    }


}
