/*
 * An ImageView that shows an image from a local file path or a server-relative path and can upload
 * the local file on demand. setUrl records the path and loads it as a rounded image. isReady
 * uploads a local file while blocking and, on success, swaps the stored url for the absolute
 * server address, which getToken then returns. The app and uploadService fields are filled in by
 * UploadImageViewInjected.
 */
package com.dalneto.ui.components;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.app.shell.BmApplication;
import com.bm.app.api.FileApi;
import com.bm.callback.ProgressListener;
import com.bm.common.Debugger;
import com.bm.common.CommonUtils;
import com.bm.common.io.IoUtils;
import com.bm.data.entity.FileInfo;
import com.bm.data.entity.UniResult;
import com.bm.data.repository.CheckItemRepository;
import com.bm.presentation.Util.ImageLoader;
import com.bm.presentation.status.AppStatus;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;

import java.io.File;
import java.util.List;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EView;

@EView
public class UploadImageView extends ImageView implements AppStatus {

    @App
    protected BmApplication app;
    @Bean(CheckItemRepository.class)
    protected FileApi uploadService;

    private String url;

    public UploadImageView(Context context) {
        this(context, null);
    }

    public UploadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url) {
        // Blank input is ignored, keeping the previous url and image.
        if (CommonUtils.isBlank(url)) {
            return;
        }
        this.url = url;
        Uri abs = null;
        // A path naming an existing file is loaded as a file Uri; anything else is treated as a
        // server path and made absolute by Util2.
        if (isLocalFile()) {
            System.out.println("");
            abs = Uri.fromFile(new File(url));
        } else {
            System.out.println("");
            abs = Uri.parse(Util2.toAbsoluteImageUrl(url));
        }

        loadInto(abs.toString(), this);
    }

    public boolean isLocalFile() {
        return IoUtils.fileExists(url);
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean isReady() {
        //本地文件，且上传成功了
        System.out.println("" + url);
        if (!CommonUtils.isBlank(url) && isLocalFile()) {
            File file = new File(url);
            // toBlocking holds the calling thread until the upload observable emits; if the
            // observable completes with no item, a new empty UniResult stands in.
            UniResult<FileInfo> result = uploadService.uploadCheckFile(app.getUid(), new String[]{file.getPath()}, new ProgressListener[0]).toBlocking().firstOrDefault(new UniResult<FileInfo>());
            if (result != null && 601 == result.code && !CommonUtils.isCollectionEmpty(result.data)) {
                FileInfo fileInfo = result.getData().get(0);
                if (fileInfo != null && !CommonUtils.isBlank(fileInfo.path) && !CommonUtils.isBlank(fileInfo.filename)) {
                    // Adds exactly one slash between path and filename when the filename lacks
                    // one, so path /img with a.jpg and with /a.jpg both give /img/a.jpg.
                    url = Util2.toAbsoluteImageUrl(fileInfo.path + (fileInfo.filename.startsWith("/") ? fileInfo.filename : "/" + fileInfo.filename));
                    Debugger.print("上传完毕当前URL：" + url);
                    setTag(R.id.check_record_image_islocale, Boolean.valueOf(false));
                    return true;
                } else {
                    System.out.println("上传文件返回错误的路径");
                    return false;
                }
            }
            System.out.println("上传文件状态错误");
            return false;
        }
        // A blank url, or one that is not an existing file, such as an already uploaded address,
        // reports false.
        System.out.println("");
        return false;
    }

    @Override
    public boolean needsUpload() {
        return isLocalFile();
    }

    @Override
    public String getToken() {
        return url;
    }

    private void loadInto(String src, ImageView imageView) {
        ImageLoader.loadRounded(getContext(), src, imageView, 5);
    }
}
