/*
 * Lets the user replace a head icon by taking a photo or picking one from the gallery, then crops
 * it to a square and saves it as a PNG whose path goes to the hosting activity. showChooseDialog
 * offers the choices, and onChooseItem starts the camera or the gallery activity. onActivityResult
 * dispatches on the request code. A camera result is first processed on a background task, and a
 * gallery pick is resolved to a file path; both then go to cropImage. The crop result comes back
 * to onActivityResult and is written by saveCroppedBitmap. The host must implement NicknameView,
 * which supplies the name used in the camera file path and receives messages and the saved path.
 */
package com.bm.ui.setting.headicon;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.bm.common.AppConstants;
import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.common.io.IoUtils;
import com.bm.presentation.view.nickname.NicknameView;
import com.bm.ui.util.ImageUtils;
import com.bm.util.AsyncTaskExecutor;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;

import java.io.File;
import java.io.FileOutputStream;

import org.androidannotations.annotations.EFragment;

/**
 * 更换头像逻辑
 */

@EFragment
public class SelectHeadIconFragment extends Fragment {
    /* 相册 */
    private static final int REQUEST_PICK = 32;
    /* 相机 */
    private static final int REQUEST_CAPTURE = 16;
    /* 裁剪 */
    private static final int REQUEST_CROP = 48;
    /**
     * 进度条
     */
    private ProgressDialog progressDialog;

    /**
     * Built in the field initializer from this instance, so every list click in showChooseDialog
     * reaches onChooseItem.
     */
    private DialogInterface.OnClickListener itemClickListener = HeadIconClickListener.create(this);

    /**
     * 宿主页面
     */
    private NicknameView view;

    /**
     * Goes through the builder, so the object returned is the SelectHeadIconFragmentImpl subclass,
     * which adds timing around onCreateView; a plain new SelectHeadIconFragment would not have it.
     */
    public static SelectHeadIconFragment newInstance() {
        return SelectHeadIconFragmentImpl.builder().create();
    }

    /**
     * 初始化页面接口
     * @param activity 要填充的界面
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The host is checked here because view is used without null checks later, by
        // getOriginalFilePath, the SD card message and saveCroppedBitmap; any other host fails
        // already at attach time.
        if (activity instanceof NicknameView) {
            view = (NicknameView) activity;
        } else {
            throw new RuntimeException("使用SelectHeadIconHelper，必须实现ISelectHeadIconView");
        }
    }

    /**
     * 弹出 对话框
     */
    public void showChooseDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle("请选择方式")
                .setItems(R.array.header_choose, itemClickListener)
                .show();
    }

    /**
     * 根据列表的选择进行相应操作
     * @param dialog 对话框
     * @param which  选中的选项
     */
    final void onChooseItem(DialogInterface dialog, int which) {
        // Index 0 starts the camera and index 1 the gallery picker, so the entries of
        // R.array.header_choose must follow that order; any other index only dismisses the dialog.
        switch (which) {
            case 0:
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes its full-size picture to this path, which is built from the
                // nickname; onActivityResult rebuilds the same path, so the nickname must not
                // change while the camera is open.
                File file = new File(getOriginalFilePath());

                IoUtils.ensureFile(file.getPath());

                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                startActivityForResult(intent, REQUEST_CAPTURE);
                break;
            case 1:
                Intent albumIntent = new Intent(Intent.ACTION_GET_CONTENT);
                albumIntent.addCategory(Intent.CATEGORY_OPENABLE);
                albumIntent.setType("image/*");
                albumIntent.putExtra("return-data", true);
                startActivityForResult(albumIntent, REQUEST_PICK);
                break;
        }
        dialog.dismiss();
    }


    /**
     * 根据执行的方式进行相应的操作
     * @param requestCode：请求方式
     * @param resultCode        ：结果方式
     * @param data              ：数据源
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        String imagePath = null;
        // Each request code maps to one step of the flow. The crop branch does not check
        // resultCode; saveCroppedBitmap skips the save when data or its extras are null.
        switch (requestCode) {
            case REQUEST_CAPTURE:
                if (resultCode == Activity.RESULT_OK) {
                    // Processing only starts when external storage is mounted; otherwise the host
                    // shows a message and no crop is started.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        File file = new File(getOriginalFilePath());
                        IoUtils.ensureFile(file.getPath());
                        //处理图片后再裁剪
                        AsyncTaskExecutor.executeAsyncTask(new SaveHeadIconTask(file));
                    } else {
                        view.showNickname("请检查SD卡是否可用！");
                    }
                }
                break;
            case REQUEST_PICK:// 获取相册图片后，启动裁剪器
                if (resultCode == Activity.RESULT_OK) {
                    // A null path, such as from an empty cursor on older releases, skips cropping
                    // without any message.
                    imagePath = getImagePath(data); // 获取所选图片的地址
                    Debugger.print("相册头像地址:" + imagePath);
                    if (imagePath != null) {
                        cropImage(Uri.fromFile(new File(imagePath)));
                    }
                }
                break;
            case REQUEST_CROP:
                saveCroppedBitmap(data);
                break;
        }

    }

    /**
     * 即点即取，根据不同的情况取系统的文件
     * @param intent,数据源
     * @return imagePath
     */
    private String getImagePath(Intent intent) {
        String imagePath = null;
        // Expects a non-null result intent, since its data string is read before anything else.
        Debugger.print(intent.getDataString() + "");

        // From API 19 the URI is resolved by ImageUtils.getPathFromUri. Earlier releases query the
        // MediaStore DATA column directly, taking the first row or returning null when the cursor
        // is empty.
        if (Build.VERSION.SDK_INT >= 19) {// 4.4以后的版本
            imagePath = ImageUtils.getPathFromUri(getActivity(), intent.getData());
        } else {
            Uri uri = intent.getData();
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = getActivity().managedQuery(uri, projection, null, null, null);
            if (cursor.moveToFirst()) {
                imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
        }

        return imagePath;
    }

    /**
     * 剪切图片
     * @param uri：图片资源的 uri
     */
    private void cropImage(Uri uri) {
        // Asks a system crop activity for a 1:1 area scaled to 120 by 120 pixels. return-data
        // makes the bitmap come back inline in the result extras under "data", which is the key
        // saveCroppedBitmap reads.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 120);
        intent.putExtra("outputY", 120);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_CROP);
    }

    private String getCroppedFilePath() {
        // Each call makes a new UUID file name, so every saved crop gets its own file under
        // IMAGE_DIR; saveCroppedBitmap calls it once and uses that value both for writing and for
        // reporting.
        return AppConstants.IMAGE_DIR + "/" + CommonUtils.generateUuid() + ".png";
    }

    private String getOriginalFilePath() {
        // Depends on the host's current nickname: a nickname "abc" gives IMAGE_DIR +
        // "/head_org/abc.png". The camera branch and its result handler both compute this path.
        return AppConstants.IMAGE_DIR + "/head_org/" + view.getNickname() + ".png";
    }

    /**
     * 保存剪裁过的图片，并把保存后的路径交给页面
     * @param data 裁剪返回的数据
     */
    private void saveCroppedBitmap(Intent data) {
        Bundle extras = null;
        if (data != null) {
            extras = data.getExtras();
        }
        if (extras != null) {
            // This is the inline bitmap the crop activity returns because return-data was set in
            // cropImage.
            Bitmap photo = extras.getParcelable("data");

            File file = new File(getCroppedFilePath());
            try {
                IoUtils.ensureFile(file.getPath());
                FileOutputStream fos = new FileOutputStream(file);
                // The flush only follows a successful compress of a non-null bitmap; when the
                // bitmap is null, the stream just opened leaves an empty file at that path.
                if (photo != null && photo.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                    fos.flush();
                }
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            //保存后的完整文件路径
            view.setNickname(file.getPath());
        }
    }

    //异步处理图片，完成后启动裁剪
    class SaveHeadIconTask extends AsyncTask<Void, Void, String> {
        /**
         * An inner class, so it can use the fragment's shared progressDialog field, cropImage and
         * getActivity.
         */
        private File file;

        public SaveHeadIconTask(File file) {
            this.file = file;
        }

        @Override
        protected void onPreExecute() {
            // Dismisses any dialog left from an earlier run before the shared field is
            // overwritten, so no older dialog remains on screen without a reference.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            progressDialog = Util2.showProgressDialog(getActivity(), "正在处理图片，请稍候...");

            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            // Runs off the main thread. The task always returns null, so result carries nothing
            // and only the file is used afterwards.
            ImageUtils.normalizeImage(file);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            handleResult(result);
        }

        /**
         * Runs on the main thread once normalizing is done: it closes the progress dialog, then
         * hands the processed file to cropImage, whose result returns as REQUEST_CROP.
         */
        protected void handleResult(String result) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            cropImage(Uri.fromFile(file));
            super.onPostExecute(result);
        }
    }
}
