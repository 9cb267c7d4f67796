package com.bm.presentation.model.mapper;

import com.bm.app.model.ServiceItemEntity;
import com.bm.common.CommonUtils;
import com.bm.common.mapper.BaseListMapper;
import com.bm.presentation.model.IServiceItemModel;
import com.bm.presentation.model.impl.TenStringModel;

import org.androidannotations.annotations.EBean;

@EBean
public class ServiceItemConverter extends BaseListMapper<ServiceItemEntity, IServiceItemModel> {

    @Override
    public IServiceItemModel map(ServiceItemEntity src) {

        if (src == null) {
            return null;
        }

        IServiceItemModel dest = new TenStringModel();

        dest.setTitle(src.title);

        // The tag (shown for "1") and the extra (VideoListPresenter's VIP gate) both carry isfree.
        dest.setTag(src.isfree);

        dest.setSubtitle(src.count);
        dest.setLabel(src.e_name);
        dest.setExtra(src.isfree);

        dest.setImage(buildPhotoUrl(src));

        // Status receives the full photo URL and description the video URL. Each is null when its
        // path is blank.
        dest.setStatus(buildPhotoUrl(src));

        dest.setDescription(buildThumbnailUrl(src));

        return dest;
    }

    /**
     * 拼接图片地址
     */
    public String buildPhotoUrl(ServiceItemEntity src) {
        // 首先获取photoPath值
        String photoPath = src.picture;

        // src must be non-null, which map checks first. The result is null for a blank path;
        // otherwise the path follows the host prefix, with a slash added only if missing.
        // "p/1.jpg" and "/p/1.jpg" give the same URL.
        String photoUrl = null;

        // 检测是否空
        if (!CommonUtils.isBlank(photoPath)) {
            // 如果不为空，拼接头部
            photoUrl = "http://files.example" + (!photoPath.startsWith("/") ? "/" + photoPath : photoPath);
        }

        return photoUrl;
    }

    /**
     * 拼接缩略图地址
     */
    public String buildThumbnailUrl(ServiceItemEntity src) {
        // 首先获取thumbnailPath值
        String thumbnailPath = src.url;

        // Same rule as buildPhotoUrl, applied to thumbnailPath.
        String thumbnailUrl = null;

        // 检测是否空
        if (!CommonUtils.isBlank(thumbnailPath)) {
            // 如果不为空，拼接头部
            thumbnailUrl = "http://files.example" + (!thumbnailPath.startsWith("/") ? "/" + thumbnailPath : thumbnailPath);
        }

        return thumbnailUrl;
    }

}
