/*
 * Lets an activity obtain an image, video or any file from the camera, the gallery or a content
 * chooser, and hands the results back through callbacks. showPicker chooses the entry surface from
 * pickSource: an AlertDialog built from an item array, or a cached inner view passed to
 * viewCallback. Both routes end in onClick(DialogInterface, int), which starts an external
 * activity with a request code. The host activity must forward its onActivityResult to
 * handleActivityResult, which dispatches on request code and imageMode: head images are cropped,
 * rounded and saved, normal album images are downsampled, rotated and saved, and video and file
 * paths go straight to pickCallback. uniqueId and tempFile carry state from each launch to its
 * result.
 */
package com.bm.ui.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;

import com.bm.callback.ClickListener;
import com.bm.callback.ContactActions;
import com.bm.callback.DrawableListener;
import com.bm.common.AppConstants;
import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.common.io.FileTypeChecker;
import com.bm.common.io.IoUtils;
import com.bm.util.DateUtils;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

/**
 * 图片拾取
 */
public class ImagePicker implements DialogInterface.OnClickListener, View.OnClickListener {
	/**
	 * Public copies of the two realtime button ids; onClick(View) forwards clicks on these views
	 * to clickListener, which can compare v.getId() against them.
	 */
	public static final int realtimeVoiceId = R.id.realtime_voice;
	public static final int realtimeVideoId = R.id.realtime_video;
	/** 在头像对话框的item */
	public static final int ITEM_SHOT = 0, ITEM_ALBUM = 1;
	/** 在文件对话框的item */
	public static final int ITEM_VIDEO_SHOT = 2, ITEM_VIDEO_ALBUM = 3, ITEM_FILE = 4;

	/** 头像拍照 */
	private static final int REQUEST_CAPTURE_IMAGE = 0x10;
	/** 从相册中获取头像 */
	private static final int REQUEST_PICK_IMAGE = 0x20;
	/** 裁切头像 */
	private static final int REQUEST_CROP = 0x30;
	/** 视频从相册 */
	private static final int REQUEST_PICK_VIDEO = 0x40;
	/** 视频从拍摄 */
	private static final int REQUEST_CAPTURE_VIDEO = 0x50;
	/** 文件从相册 */
	private static final int REQUEST_PICK_FILE = 0x60;

	private Activity activity;
	/**
	 * Output file handed to the camera app through EXTRA_OUTPUT; handleActivityResult reads this
	 * field back instead of the result Intent for capture requests.
	 */
	private File tempFile;
	/**
	 * Regenerated on every showPicker call and used in both capture paths, so two captures started
	 * after a single showPicker call write to the same file name.
	 */
	private String uniqueId;

	// 数据回调
	private DrawableListener imageCallback;
	private ContactActions pickCallback;
	/**
	 * With NONE, the capture and album-image results match no case in handleActivityResult, and
	 * nothing is delivered.
	 */
	private ImageMode imageMode = ImageMode.IMAGE_NORMAL;
	/**
	 * Prefix passed to buildFileName when an album image is saved; the default gives names such as
	 * "novalue_<timestamp>.png".
	 */
	private String fileName = "novalue";
	/**
	 * NONE has no case in showPicker, so with it showPicker only regenerates uniqueId.
	 */
	private PickSource pickSource = PickSource.DIALOG_IMAGE;
	/**
	 * Receives the inflated inner view in INNERVIEW mode; the view is inflated with no parent, so
	 * the callback has to attach it itself.
	 */
	private ClickListener viewCallback;

	/** 模式分为普通图片和带遮罩的头像 */
	public enum ImageMode {
		NONE,
		/**
		 * Camera images are normalized in place and album images are re-encoded as downsampled
		 * PNGs.
		 */
		IMAGE_NORMAL,
		/**
		 * Images are sent to a 150x150 square crop, then rounded and saved as a new PNG.
		 */
		IMAGE_HEAD
	}

	/** 显示来源分为：图片对话框、文件对话框、内容面板 */
	public enum PickSource {
		DIALOG_IMAGE,
		DIALOG_ALL,
		INNERVIEW,
		NONE
	}

	/**
	 * The activity is used for dialogs, inflation and startActivityForResult, so its results must
	 * be routed back into handleActivityResult.
	 */
	public ImagePicker(Activity activity) {
		this.activity = activity;
	}

	/**
	 * 显示图片选择器
	 */
	public void showPicker() {
		// A fresh id per call keeps new capture paths from reusing files named in an earlier call.
		uniqueId = CommonUtils.generateUuid();
		switch (pickSource) {
			case DIALOG_IMAGE:
				showChooser(R.array.header_choose);
				break;
			// 打开界内部的选择视图
			case INNERVIEW: {
				// The view is built once and cached, so every INNERVIEW call passes the same
				// instance.
				View view = getInnerView();
				if (viewCallback != null) {
					viewCallback.onClick(view);
				}
				break;
			}
			case DIALOG_ALL:
				showChooser(R.array.file_choose);
				break;
		}
	}

	/**
	 * setItems reports the zero-based index of the tapped row as which, so the ITEM_ constants
	 * must match the order of entries in the item arrays.
	 */
	private void showChooser(int rArrayId) {
		new AlertDialog.Builder(activity)
				.setTitle("请选择方式")
				.setItems(rArrayId, this)
				.setCancelable(true)
				.show();
	}

	private View innerView;

	@SuppressLint("InflateParams")
	private View getInnerView() {
		// Inflated only once; all seven buttons get this class as listener.
		if (innerView == null) {
			innerView = LayoutInflater.from(activity)
					.inflate(R.layout.viewstub_talk_pic, null);
			innerView.findViewById(R.id.ablum).setOnClickListener(this);
			innerView.findViewById(R.id.shot).setOnClickListener(this);
			innerView.findViewById(R.id.video_ablum).setOnClickListener(this);
			innerView.findViewById(R.id.video_shot).setOnClickListener(this);
			innerView.findViewById(R.id.file).setOnClickListener(this);
			innerView.findViewById(R.id.realtime_voice).setOnClickListener(this);
			innerView.findViewById(R.id.realtime_video).setOnClickListener(this);
			// Only the album and shot buttons stay visible; the other five keep their listeners,
			// and INVISIBLE still reserves their layout space.
			innerView.findViewById(R.id.video_ablum).setVisibility(View.INVISIBLE);
			innerView.findViewById(R.id.video_shot).setVisibility(View.INVISIBLE);
			innerView.findViewById(R.id.file).setVisibility(View.INVISIBLE);
			innerView.findViewById(R.id.realtime_voice).setVisibility(View.INVISIBLE);
			innerView.findViewById(R.id.realtime_video).setVisibility(View.INVISIBLE);
		}
		return innerView;
	}

	/**
	 * Maps inner-view buttons onto the same item indices the dialogs use and passes a null dialog,
	 * so the dismiss step is skipped.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// 相册选择
			case R.id.ablum:
				onClick(null, ITEM_ALBUM);
				break;
			// 拍摄照片
			case R.id.shot:
				onClick(null, ITEM_SHOT);
				break;
			case R.id.video_ablum:
				onClick(null, ITEM_VIDEO_ALBUM);
				break;
			case R.id.video_shot:
				onClick(null, ITEM_VIDEO_SHOT);
				break;
			case R.id.file:
				onClick(null, ITEM_FILE);
				break;
			case R.id.realtime_voice:
				if (clickListener != null) {
					clickListener.onClick(v);
				}
				break;
			case R.id.realtime_video:
				if (clickListener != null) {
					clickListener.onClick(v);
				}
				break;
		}
	}

	private View.OnClickListener clickListener;

	public void setClickListener(View.OnClickListener listener) {
		this.clickListener = listener;
	}

	/**
	 * Each case launches an external activity whose result returns through handleActivityResult
	 * under the request code given here.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
			// 拍照
			case ITEM_SHOT: {
				Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// tempFile is assigned before launch because the camera result is matched to it
				// later rather than to any returned path.
				tempFile = new File(getCapturePath());
				IoUtils.ensureFile(tempFile.getPath());
				takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
				activity.startActivityForResult(takePictureIntent, REQUEST_CAPTURE_IMAGE);
				break;
			}
			// 选择相册中的图像
			case ITEM_ALBUM: {
				Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
				pickIntent.addCategory(Intent.CATEGORY_OPENABLE);
				pickIntent.setType("image/*");
				pickIntent.putExtra("return-data", true);
				activity.startActivityForResult(Intent.createChooser(pickIntent, "选择图片"), REQUEST_PICK_IMAGE);
				break;
			}
			// 拍摄视频
			case ITEM_VIDEO_SHOT: {
				// Ignored in DIALOG_IMAGE mode, so a video capture can only start when pickSource
				// is another value.
				if (PickSource.DIALOG_IMAGE != pickSource) {
					Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
					tempFile = new File(getVideoPath());
					IoUtils.ensureFile(tempFile.getPath());
					takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
					activity.startActivityForResult(takeVideoIntent, REQUEST_CAPTURE_VIDEO);
				}
				break;
			}
			// 选择视频
			case ITEM_VIDEO_ALBUM: {
				Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
				pickIntent.addCategory(Intent.CATEGORY_OPENABLE);
				pickIntent.setType("video/*");
				pickIntent.putExtra("return-data", true);
				activity.startActivityForResult(Intent.createChooser(pickIntent, "选择视频"), REQUEST_PICK_VIDEO);
				break;
			}
			case ITEM_FILE: {
				Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
				pickIntent.addCategory(Intent.CATEGORY_OPENABLE);
				pickIntent.setType("*/*");
				pickIntent.putExtra("return-data", true);
				activity.startActivityForResult(Intent.createChooser(pickIntent, "选择文件"), REQUEST_PICK_FILE);
				break;
			}
		}
		// dialog is null when the call came from the inner view.
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	/**
	 * Results other than RESULT_OK, such as a cancel, are dropped entirely, and any tempFile
	 * created for a capture stays on disk.
	 */
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		Debugger.print("onActivityResult：" + resultCode + "  RequestCode:" + requestCode);
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				// 处理拍照结果
				case REQUEST_CAPTURE_IMAGE:
					// The camera can report success without writing the file, so existence is
					// checked before use.
					if (tempFile.exists()) {
						switch (imageMode) {
							case IMAGE_HEAD:
								cropImage(Uri.fromFile(tempFile));
								break;
							case IMAGE_NORMAL:
								handleFile(tempFile);
								break;
						}
					} else {
						Util2.showToast(activity, "拍摄失败，找不到图像");
					}
					break;
				// 处理相册选择头像结果
				case REQUEST_PICK_IMAGE:
					switch (imageMode) {
						case IMAGE_HEAD:
							// A null path from the album is skipped without any message.
							String imgPath = getPathFromIntent(data);
							Debugger.print("相册头像地址:" + imgPath);
							if (imgPath != null) {
								cropImage(Uri.fromFile(new File(imgPath)));
							}
							break;
						case IMAGE_NORMAL:
							decodeSelectedImage(data);
							break;
					}
					break;
				case REQUEST_CROP:
					saveCroppedBitmap(data);
					break;
				// A picked video's path goes to the same deleteContact callback that handleFile
				// uses for captured videos.
				case REQUEST_PICK_VIDEO: {
					String vedioPath = getPathFromIntent(data);
					if (pickCallback != null) {
						pickCallback.deleteContact(vedioPath);
					}
					break;
				}
				// Captured video goes through handleFile, which sorts the file by its detected
				// type.
				case REQUEST_CAPTURE_VIDEO:
					handleFile(tempFile);
					break;
				// Every request code not listed above lands here, so the host should forward only
				// this picker's codes; otherwise unrelated results are read as file picks.
				default: {
					String path = getPathFromIntent(data);
					if (pickCallback != null) {
						pickCallback.updateContact(path);
					}
					break;
				}
			}
		}
	}

	// 图片特效 API
	private void cropImage(Uri imageUri) {
		// Asks for a 1:1 crop scaled to 150x150 with return-data set, so the cropped Bitmap comes
		// back in the result's "data" extra, which saveCroppedBitmap reads.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(imageUri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);
		intent.putExtra("return-data", true);
		activity.startActivityForResult(intent, REQUEST_CROP);
	}

	// 保存cropped的Bitmap至文件
	private void saveCroppedBitmap(Intent picDate) {
		// A null Intent or missing extras ends the method with no callback at all.
		Bundle extras = null;
		if (picDate != null) {
			extras = picDate.getExtras();
		}
		if (extras != null) {
			Bitmap bitmap = extras.getParcelable("data");
			// The bitmap is rounded before both display and saving, so the stored PNG is the round
			// version.
			bitmap = Util2.toRoundBitmap(bitmap);
			BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), bitmap);
			if (imageCallback != null) {
				imageCallback.onImageLoaded(drawable);
			}

			// A new UUID per save means each crop produces a separate file.
			File avatarFile = new File(getAvatarPath());
			try {
				IoUtils.ensureFile(avatarFile.getPath());
				FileOutputStream fileOutputStream = new FileOutputStream(avatarFile);
				// PNG is lossless, so the quality value of 80 is ignored by Bitmap.compress.
				if (bitmap.compress(Bitmap.CompressFormat.PNG, 80, fileOutputStream)) {
					fileOutputStream.flush();
					fileOutputStream.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (pickCallback != null) {
				pickCallback.addContact(avatarFile.getPath());
			}
		}
	}

	/**
	 * A missing file does nothing; videos go to deleteContact, images are normalized in place and
	 * then passed to addContact, and any other type is ignored.
	 */
	private void handleFile(File file) {
		if (file.exists()) {
			if (FileTypeChecker.isVideo(file.getPath())) {
				if (pickCallback != null) {
					pickCallback.deleteContact(file.getPath());
				}
			} else if (FileTypeChecker.isImage(file.getPath())) {
				ImageUtils.normalizeImage(file);

				if (pickCallback != null) {
					pickCallback.addContact(file.getPath());
				}
			}

		}
	}

	// 解析选中的图像并保存到图片目录下
	private void decodeSelectedImage(Intent picDate) {
		// Decodes in two passes: first only the bounds, then pixels at a reduced sample size. The
		// result is rotated and re-encoded under IMAGE_DIR.
		String filePath = getPathFromIntent(picDate);
		Debugger.print("filePath:" + filePath);
		if (filePath == null) {
			return;
		}
		File originFile = new File(filePath);
		if (originFile.exists()) {
			// Rotation is read from the original file because the decoded Bitmap carries no
			// orientation.
			int rotation = ImageUtils.readRotationDegree(originFile.getPath());

			BitmapFactory.Options opts = new BitmapFactory.Options();
			// With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and
			// returns no pixels.
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(filePath, opts);
			opts.inSampleSize = computeSampleSize(opts);
			Debugger.print("inSampleSize:" + opts.inSampleSize);
			opts.inJustDecodeBounds = false;
			// BitmapFactory rounds inSampleSize down to a power of two, so a scale of 3 acts as 2,
			// and 5 or 6 act as 4.
			Bitmap bitmap = BitmapFactory.decodeFile(filePath, opts);

			if (bitmap != null) {
				bitmap = ImageUtils.rotateBitmap(rotation, bitmap);
				String imgName = buildFileName(fileName);
				File sampleFile = new File(AppConstants.IMAGE_DIR + "/" + imgName);
				IoUtils.ensureFile(sampleFile.getPath());
				try {
					FileOutputStream fileOutputStream = new FileOutputStream(sampleFile);
					if (bitmap.compress(Bitmap.CompressFormat.PNG, 80, fileOutputStream)) {
						fileOutputStream.flush();
						fileOutputStream.close();
						if (pickCallback != null) {
							pickCallback.addContact(sampleFile.getPath());
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (pickCallback != null) {
				pickCallback.renameContact("解析文件失败，您选择的可能并不是图片");
			}
		}
	}

	// 获取从intent返回的文件地址
	private String getPathFromIntent(Intent data) {
		// data is dereferenced immediately, so callers must pass a non-null Intent; the method
		// returns null when the older query finds no row.
		String filePath = null;
		Debugger.print(data.getDataString() + "");
		// From KitKat on, URI resolution is left to ImageUtils; older versions query the
		// MediaStore DATA column directly.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			filePath = ImageUtils.getPathFromUri(activity, data.getData());
		} else {
			Uri originalUri = data.getData();
			String[] projection = {MediaStore.Images.Media.DATA};
			Cursor cursor = activity.managedQuery(originalUri, projection, null, null, null);
			if (cursor.moveToFirst()) {
				int filePathIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
				filePath = cursor.getString(filePathIndex);
			}
		}
		return filePath;
	}

	// 获取文件名
	private String buildFileName(String suffix) {
		// The argument comes first, followed by an underscore, the compact timestamp and ".png".
		return suffix + "_" + DateUtils.formatCompactDateTime12h(new Date()) + ".png";
	}

	// 根据原始位图计算缩放比例
	private int computeSampleSize(BitmapFactory.Options opts) {
		Debugger.print("option:" + opts.outWidth + "/" + opts.outHeight);
		int scale = 1;
		if (opts.outWidth > 4800 || opts.outHeight >= 3200) {
			scale = 6;
		} else if (opts.outWidth > 3840 || opts.outHeight > 2560) {
			scale = 5;
		} else if (opts.outWidth > 2880 || opts.outHeight > 1920) {
			scale = 4;
		} else if (opts.outWidth > 1920 || opts.outHeight > 1280) {
			scale = 3;
		} else if (opts.outWidth > 960 || opts.outHeight > 640) {
			scale = 2;
		}
		return scale;
	}

	/**
	 * Depends on uniqueId from showPicker; the leading underscore separates capture files from
	 * other names in IMAGE_DIR.
	 */
	private String getCapturePath() {
		return AppConstants.IMAGE_DIR + "/_" + uniqueId + ".png";
	}

	/**
	 * Unlike the capture paths, this one uses a new UUID on every call.
	 */
	private String getAvatarPath() {
		return AppConstants.IMAGE_DIR + "/" + CommonUtils.generateUuid() + ".png";
	}

	private String getVideoPath() {
		return AppConstants.VIDEO_DIR + "/_" + uniqueId + ".mp4";
	}

	public void setImageCallback(DrawableListener imageCallback) {
		this.imageCallback = imageCallback;
	}

	/**
	 * All path results, whether images, videos or files, are reported through this callback.
	 */
	public void setPickCallback(ContactActions dataCallback) {
		this.pickCallback = dataCallback;
	}

	public ImageMode getImageMode() {
		return imageMode;
	}

	public void setImageMode(ImageMode mode) {
		this.imageMode = mode;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public PickSource getPickSource() {
		return pickSource;
	}

	public void setPickSource(PickSource pickSource) {
		this.pickSource = pickSource;
	}

	public ClickListener getViewCallback() {
		return viewCallback;
	}

	public void setViewCallback(ClickListener viewCallback) {
		this.viewCallback = viewCallback;
	}
}
