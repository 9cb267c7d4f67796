/*
 * Shows a refreshable list of video items that a VideoListPresenter loads and filters by the
 * user's VIP level and a video type. Pull and push refreshes ask the presenter for pages. The
 * presenter hands results back through showItems, which replaces or appends adapter items. A click
 * goes to the presenter, which either calls updateItem to open the item's URL in an external video
 * player or calls showUpgradeDialog.
 */
package com.bm.ui.video;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bm.common.CommonUtils;
import com.bm.presentation.model.IServiceItemModel;
import com.bm.presentation.videolist.VideoListPresenter;
import com.bm.presentation.view.adapter.RxRecycleBaseAdapter;
import com.bm.presentation.view.adapter.VideoListAdapter;
import com.bm.presentation.view.item.ItemListView;
import com.bm.ui.BindableRecyclerFragment;
import com.dalneto.ui.components.CircleRefreshLayout;
import com.bm.ui.pay.VipInfoActivity;
import com.example.beautifulmumu.R;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;

@EFragment
public class VideoListFragment extends BindableRecyclerFragment<IServiceItemModel> implements ItemListView {
    private String pageName="视频列表fragment";
    /**
     * -1 until setVideoType is called; it is passed to the presenter in onViewsReady.
     */
    private int videoType=-1;
    @Bean
    protected VideoListPresenter presenter;
    private int pageNumber;

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }


    @Override
    protected void onViewsReady() {
        this.header.setVisibility(View.GONE);
        this.setEmptyText("暂无视频");
        requestLoad();
        // VIP level, video type and view are passed to the presenter only here, once the views
        // exist.
        this.presenter.setVipLevel(this.getVipLevel());
        this.presenter.setVideoType(this.videoType);
        this.presenter.setView(this);

    }

    private int getVipLevel() {
        int vipLevel = 0;
        try {
            // Any failure, such as a missing user or a non-numeric level, leaves the level at 0.
            vipLevel = Integer.parseInt(this.getApp().getCurrentUser().VipLevel);
        } catch (Exception e) {
        }
        return vipLevel;
    }

    @Override
    protected void dispatchRefresh(CircleRefreshLayout.Direction refreshDirection) {
        switch (refreshDirection) {
            case PULL:
                // PULL asks for loadPage(false) and PUSH asks for loadPage(true); other directions
                // do nothing.
                this.presenter.loadPage(false);
                break;
            case PUSH:
                this.presenter.loadPage(true);
                break;
        }
    }

    @Override
    protected RxRecycleBaseAdapter<IServiceItemModel, ? extends RecyclerView.ViewHolder> createBindingAdapter() {
        return new VideoListAdapter(getActivity());
    }

    @Override
    public void showProgress() {
        // Progress is shown by triggering the refresh layout's pull state.
        this.onRefresh(CircleRefreshLayout.Direction.PULL);
    }

    @Override
    public void showItems(List<IServiceItemModel> items, boolean append) {
        // A null, empty or short page (under 10 items, for example 7) sets mode 1, and a page of
        // 10 or more sets mode 3.
        if (CommonUtils.isCollectionEmpty(items) || items.size() < 10)
            this.refreshLayout.setMode(1);
        else
            this.refreshLayout.setMode(3);
        // append adds to the current list, used for later pages; otherwise the list is replaced.
        if (append) {
            this.adapter.addAll(items);
        } else {
            this.adapter.setItems(items);
        }
    }

    @Override
    public void updateItem(int position, IServiceItemModel item) {
        if (item!=null) {
            // The description property holds the URL to open; it is launched as video/mp4 with
            // ACTION_VIEW.
            String url = (String) item.getDescriptionProperty().get();
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "video/mp4");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showUpgradeDialog() {
        // The positive button carries the cancel label and only dismisses; the negative button
        // carries the upgrade label and opens the VIP screen.
        new AlertDialog.Builder(this.getActivity())
                .setTitle(R.string.notification)
                .setMessage("亲爱的妈咪，您还未成为VIP会员，升级后享受视频随心看哦")
                .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.toupgrade, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onUpgradeClick(dialog, which);
                    }
                })
                .show();
    }

    private void onUpgradeClick(DialogInterface dialog, int which) {
        VipInfoActivity.start(VideoListFragment.this.getActivity());
        dialog.dismiss();
    }

    @Override
    public int getItemCount() {
        return this.adapter.size();
    }

    @Override
    public void onItemClick(View v, int position, IServiceItemModel model) {
        // The presenter decides what a click does, whether opening the video or showing the
        // upgrade dialog.
        presenter.showItem(position, model);
    }

    @Override
    protected String getPageName() {
        return this.pageName;
    }
}
