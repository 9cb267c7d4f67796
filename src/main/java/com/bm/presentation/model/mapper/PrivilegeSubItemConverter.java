/*
 * Turns a ShopItem into a new PrivilegeSubItemModel. The title comes from subServiceName and the
 * content from remark, and a subtitle URL is built by joining the host prefix with imgUrl and
 * imgName so that each join has one slash.
 */
package com.bm.presentation.model.mapper;

import com.bm.app.model.ShopItem;
import com.bm.common.CommonUtils;
import com.bm.common.mapper.BaseListMapper;
import com.bm.presentation.model.IPrivilegeSubItemModel;
import com.bm.presentation.model.impl.PrivilegeSubItemModel;

import org.androidannotations.annotations.EBean;

@EBean
public class PrivilegeSubItemConverter extends BaseListMapper<ShopItem, IPrivilegeSubItemModel> {

    @Override
    public IPrivilegeSubItemModel map(ShopItem src) {

        if (src == null) {
            return null;
        }

        IPrivilegeSubItemModel dest = new PrivilegeSubItemModel();

        dest.setTitle(src.subServiceName);

        // The subtitle slot carries the image URL built from imgUrl and imgName.
        dest.setSubtitle(buildPrivilegeImageUrl(src));

        dest.setContent(src.remark);

        return dest;
    }

    /**
     * Blank parts are skipped, so with both blank the result is just the prefix. For example,
     * imgUrl "img/" and imgName "a.png" give the prefix followed by "/img/a.png": the trailing
     * slash of "img/" is dropped before "/a.png" is added.
     */
    private String buildPrivilegeImageUrl(ShopItem src) {
        StringBuilder sb = new StringBuilder();

        sb.append("http://files.example");

        if (CommonUtils.isNotBlank(src.imgUrl)) {
            appendUrlPart(sb, src.imgUrl);
        }

        if (CommonUtils.isNotBlank(src.imgName)) {
            appendUrlPart(sb, src.imgName);
        }

        return sb.toString();
    }

    /**
     * 拼接url的工具方法
     */
    private void appendUrlPart(StringBuilder sb, String part) {

        // 如果当前字符串以"/"结尾，去掉
        if (sb.toString().endsWith("/")) {
            // Only one trailing slash is removed per join.
            sb.delete(sb.length() - 1, sb.length());
        }

        // 如果被拼接的字符串不是"/"开头，添加开头的"/"
        if (!part.startsWith("/")) {
            // A part that already starts with "/" is kept as is, so a part beginning with "//"
            // keeps both slashes.
            part = "/" + part;
        }

        // 经处理的字符串拼接到原来字符串的后面
        sb.append(part);
    }

}
