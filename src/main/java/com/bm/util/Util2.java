/*
 * Bundles static helpers used across the app: toasts and dialogs, unit conversion, bitmap
 * decoding, scaling and rounding, image URL resolution, date and string parsing, device and
 * network queries, and small view animations. Every dialog helper casts its Context to Activity
 * and builds the dialog on the activity returned by getRootActivity, so callers must pass an
 * Activity. Bitmap decoding reads the whole stream into memory and picks a sample size through
 * computeSampleSize and calcRawSampleSize. The image URL helpers all end in resolveImageUrl, and
 * several helpers run a one-element RxJava pipeline synchronously with toBlocking. Shared static
 * state is limited to the Gson instance, sqlTypeMap, the lazily compiled messagePattern and the
 * cached screen height.
 */
package com.bm.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityGroup;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.StatFs;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Xml;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.nineoldandroids.view.ViewPropertyAnimator;
import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.common.io.IoUtils;
import com.bm.data.entity.ContactInfo;
import com.bm.data.entity.Doctor;
import com.bm.data.entity.DoctorTimepart;
import com.bm.data.entity.GroupedTimeparts;
import com.bm.data.entity.OrderStatus;
import com.bm.data.entity.UserInfo;
import com.bm.data.parser.OrderStatusTypes;
import com.dalneto.ui.components.DefaultHeader;
import com.dalneto.ui.components.EditTextPlus;
import com.example.beautifulmumu.R;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.observables.StringObservable;
import rx.schedulers.Schedulers;

@SuppressLint("InlinedApi")
public class Util2 {
    private static final String TAG = "Util";

    /**
     * A single Gson instance serves toJson2 and any caller of getGson.
     */
    private static Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }

    /**
     * Logs through Debugger at level 1; a null object gets a fixed message instead of being
     * serialized.
     */
    public static void logObject(Object object) {
        if (object == null) {
            Debugger.printLevel(TAG, "对象为空", 1);
        } else {
            Debugger.printLevel(TAG, toJson2(object), 1);
        }
    }

    public static String toJson2(Object object) {
        // Returned unchanged when Gson throws an Exception, so callers get a string rather than an
        // exception.
        String result = "Err:Convert object to json failed!";
        try {
            result = Util2.getGson().toJson(object);
        } catch (Exception e) {

        }
        return result;
    }

    public static void showToastById(Context context, int messageId) {
        showToast(context, context.getString(messageId));
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showAlertDialog(Context context, String message, String title) {
        // The context is cast to Activity, so an application or service context throws
        // ClassCastException; the dialog attaches to the top-most ActivityGroup ancestor, and its
        // only button closes it through dismissDialog.
        new AlertDialog.Builder(getRootActivity((Activity) context)).setTitle(title).setMessage(message).setPositiveButton(R.string.ok, Util2::dismissDialog).show();
    }

    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();

    }

    public static void showAlertDialogById(Context context, int messageId, int titleId) {
        try {
            // Failures while resolving the strings or showing the dialog, including the Activity
            // cast, are printed and swallowed.
            showAlertDialog(context, context.getString(messageId), context.getString(titleId));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void disableAutoLogin(Context context) {
        // The three auto-login helpers share the private "USERSHARE" preferences file and its
        // "auto_login" key; apply writes asynchronously, and the flag reads as false until it has
        // been enabled once.
        context.getSharedPreferences("USERSHARE", 0).edit()
                .putBoolean("auto_login", false).apply();
    }

    public static void enableAutoLogin(Context context) {
        context.getSharedPreferences("USERSHARE", 0).edit()
                .putBoolean("auto_login", true).apply();

    }

    public static boolean isAutoLogin(Context context) {
        return context.getSharedPreferences("USERSHARE", 0)
                .getBoolean("auto_login", false);
    }

    /**
     * 把dip值转换为px值
     */
    public static int dpToPx(Context context, float dipValue) {
        // Scales by densityDpi over the 160 dpi baseline and rounds to nearest, e.g. 10 dp on a
        // 480 dpi screen gives 10 * 480 / 160 = 30 px; unlike dipToPixels this reads the metrics
        // of the default display through WindowManager.
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(metrics);
        return Math.round(dipValue * metrics.densityDpi / 160);
    }

    public static boolean compressImage(String sourcePath, String destPath) {
        boolean result = false;
        File compressedImage;
        FileOutputStream fos = null;
        try {
            compressedImage = new File(destPath);
            // An existing destination file is overwritten and a missing one is created first. The
            // source is fully decoded, re-encoded as JPEG at quality 70 and written, and true is
            // returned only after the write; a source that cannot be decoded makes decodeFile
            // return null, and the resulting exception ends as false.
            if (compressedImage.exists() || compressedImage.createNewFile()) {

                Bitmap bmp = BitmapFactory.decodeFile(sourcePath);
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                bmp.compress(Bitmap.CompressFormat.JPEG, 70, buffer);
                fos = new FileOutputStream(compressedImage);
                fos.write(buffer.toByteArray());
                result = true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(fos);

        }
        return result;
    }

    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        float roundPx;

        // Uses a fixed corner radius of 360 pixels on both axes for roundBitmap.
        roundPx = 360;


        return roundBitmap(bitmap, roundPx);

    }

    public static Bitmap roundBitmap(Bitmap bitmap, float roundPx) {
        float left, top, right, bottom, dst_left, dst_top, dst_right, dst_bottom;
        // Draws a black rounded rectangle the size of the input on a transparent ARGB_8888 canvas,
        // then draws the input with SRC_IN so only pixels inside the rectangle survive. On success
        // the input bitmap is recycled and the caller must not use it again; a null input is
        // returned as null, and on an exception the input is returned unchanged.
        if (bitmap != null)
            try {
                left = 0;
                top = 0;
                right = bitmap.getWidth();
                bottom = bitmap.getHeight();
                dst_left = 0;
                dst_top = 0;
                dst_right = bitmap.getWidth();
                dst_bottom = bitmap.getHeight();
                final int BitMapWidth = bitmap.getWidth();
                final int BitMapHeight = bitmap.getHeight();
                Bitmap targetBitmap = Bitmap.createBitmap(BitMapWidth, BitMapHeight, Bitmap.Config.ARGB_8888); // 创建画布
                Canvas canvas = new Canvas(targetBitmap);
                Paint paint = new Paint();
                final Rect src = new Rect((int) left, (int) top, (int) right, (int) bottom);
                final Rect dst = new Rect((int) dst_left, (int) dst_top, (int) dst_right, (int) dst_bottom);
                final RectF rectF = new RectF(new Rect((int) dst_left, (int) dst_top, (int) dst_right, (int) dst_bottom));

                paint.setAntiAlias(true);
                canvas.drawARGB(0x00, 0x00, 0x00, 0x00);
                paint.setColor(Color.BLACK);
                canvas.drawRoundRect(rectF, roundPx, roundPx, paint); // 画出原图的圆图像

                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN)); // 设置相交模式
                canvas.drawBitmap(bitmap, src, dst, paint); // 以SRC_IN模式合并原图

                // 销毁原来的bitmap对象
                bitmap.recycle();
                return targetBitmap;
            } catch (Exception e) {
                e.printStackTrace();
            }

        return bitmap;
    }

    public static ProgressDialog showProgressDialog(Context context, String message,
                                                    int... progressType) {
        // progressType is optional; with no value the index throws, the catch keeps type 0, and
        // the default style is used.
        int type = 0;
        try {
            type = progressType[0];
        } catch (Exception e) {

        }
        // Same Activity cast and root-activity lookup as showAlertDialog; the caller owns the
        // returned dialog and must dismiss it.
        ProgressDialog dialog = new ProgressDialog(getRootActivity((Activity) context));
        dialog.setMessage(message);
        dialog.setProgressStyle(type);// 0为圆形 1为水平条
        dialog.show();
        return dialog;
    }

    public static ProgressDialog showProgressDialogById(Context context, int messageId,
                                                        int... progressType) {
        return showProgressDialog(context, context.getString(messageId), progressType);
    }

    public static long daysBetween(Date startDate, Date endDate) {
        // Returns whole days from the millisecond difference truncated toward zero, e.g. 36 hours
        // apart gives 1, and an end before the start gives a negative count; either date null
        // gives 0.
        if (startDate == null || endDate == null) {
            return 0;
        }
        long sl = startDate.getTime();
        long el = endDate.getTime();
        long ei = el - sl;
        return ei / (1000 * 60 * 60 * 24);
    }

    /**
     * 格式化日期为 yyyy-MM-dd 格式,补全月份或日期中的"0"
     */
    public static String mapDashSegments(String dateString) {
        // Splits the single input string on "-", passes every segment through padToTwoDigits and
        // joins them back with "-"; firstOrDefault(null) yields null only if the pipeline emits
        // nothing.
        Observable<String> dateSegments = Observable.just(dateString);

        String result = StringObservable
                .join(StringObservable.split(dateSegments, "-").map(Util2::padToTwoDigits), "-")
                .toBlocking().firstOrDefault(null);


        return result;
    }

    /**
     * 单位数补0
     */
    static String padToTwoDigits(String ds) {
        return CommonUtils.padLeft(ds, 2, "0");
    }


    /**
     * Keys are simple class names as returned by getSimpleName, values are SQLite column types;
     * sqlTypeOf falls back to VARCHAR for any name not listed.
     */
    public static Map<String, String> sqlTypeMap = new HashMap<>();

    static {
        sqlTypeMap.put("String", "VARCHAR");
        sqlTypeMap.put("int", "INTEGER");
        sqlTypeMap.put("Integer", "INTEGER");
        sqlTypeMap.put("Object", "VARCHAR");
        sqlTypeMap.put("Double", "REAL");
        sqlTypeMap.put("double", "REAL");
        sqlTypeMap.put("Float", "REAL");
        sqlTypeMap.put("float", "REAL");
    }

    public static String sqlTypeOf(Class<?> clazz) {

        // A missing key is filtered out before the lookup, so e.g. Long or boolean map to the
        // default "VARCHAR" rather than to null.
        return Observable.just(clazz.getSimpleName()).filter(sqlTypeMap::containsKey)
                .map(sqlTypeMap::get).toBlocking().firstOrDefault("VARCHAR");
    }

    // 根据bitmap的大小自动解码为合适的bitmap:
    public static synchronized Bitmap decodeSampledStream(InputStream is, int w, int h) {
        // Synchronized on the class, so concurrent calls of this and scaleBitmap run one at a
        // time. The whole stream is read into a byte array, and the bounds are decoded first
        // without allocating pixels. A sample size is computed only when the image has more pixels
        // than w * h, and the second decode then uses that size.
        Bitmap bitmap = null;
        byte[] bmpData = null;
        try {
            bmpData = IoUtils.readBytes(is);
            Debugger.print("读取bytes完成");
            if (bmpData != null) {
                // First decode with inJustDecodeBounds=true to check dimensions
                final BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(bmpData, 0, bmpData.length, options);
                Log.v(TAG, "opts.outWidth/opts.outHeight:" + options.outWidth + "/"
                        + options.outHeight);
                // Calculate inSampleSize
                int inSampleSize;
                // Example: a 4000x3000 image with w * h = 1000 * 1000 gets calcRawSampleSize
                // ceil(sqrt(12)) = 4, which computeSampleSize keeps as the power of two 4,
                // decoding to 1000x750.
                if (options.outWidth * options.outHeight > w * h) {
                    inSampleSize = computeSampleSize(options, -1, w * h);
                } else {
                    inSampleSize = 1;
                }

                Log.v(TAG, "opts.inSampleSize:" + inSampleSize);
                options.inSampleSize = inSampleSize;

                // Decode bitmap with inSampleSize set
                options.inJustDecodeBounds = false;
                bitmap = decodeBytes(bmpData, options);
            }

        } catch (IOException e) {
            e.printStackTrace();

        }

        return bitmap;
    }

    /**
     * 图片压缩
     */
    public static synchronized Bitmap scaleBitmap(Bitmap src, int standardWidth, int standardHeight) {
        // Fakes decode bounds from the bitmap's real size so the same sample-size rules apply to
        // an already decoded bitmap, then scales with filtering. Example: 2000x1500 against
        // 800x600 gives ceil(sqrt(6.25)) = 3, rounded up to the power of two 4, so the result is
        // 500x375. Returns null if anything throws, including on a null src.
        Bitmap b = null;
        try {
            System.out.println("inflateImage----------------");
            double inSampleSize = 1;
            int bitmapWidth = src.getWidth();
            int bitmapHeight = src.getHeight();
            if (bitmapWidth * bitmapHeight > standardWidth * standardHeight) {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.outWidth = bitmapWidth;
                opts.outHeight = bitmapHeight;

                inSampleSize = computeSampleSize(opts, -1, standardWidth * standardHeight);
                System.out.println("计算inSampleSize");
            }

            System.out.println("inSampleSize:" + inSampleSize);
            System.out.println("inflateImage----------------end");
            b = Bitmap.createScaledBitmap(src, (int) (bitmapWidth / inSampleSize),
                    (int) (bitmapHeight / inSampleSize), true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return b;
    }

    public static Bitmap decodeStream(InputStream is, int downsampleSize) {
        Bitmap bitmap = null;
        byte[] bmpData = null;
        try {
            bmpData = IoUtils.readBytes(is);
            Debugger.print("读取bytes完成");
            if (bmpData != null) {

                final BitmapFactory.Options options = new BitmapFactory.Options();
                // Applies the caller's sample size unchanged, without a bounds pass; BitmapFactory
                // treats values of 1 or less as 1.
                options.inSampleSize = downsampleSize;
                options.inJustDecodeBounds = false;
                bitmap = decodeBytes(bmpData, options);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * 将byte数组解码为img
     */
    public static Bitmap decodeBytes(byte[] srcData, BitmapFactory.Options options) {
        Bitmap bitmap = null;

        try {
            // Returns null both when BitmapFactory cannot decode the data and when it throws; the
            // options decide whether only the bounds are read.
            bitmap = BitmapFactory.decodeByteArray(srcData, 0, srcData.length, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 根据显示尺寸计算合适的sample size
     */
    public static int computeSampleSize(BitmapFactory.Options options, int minSideLength,
                                        int maxNumOfPixels) {
        // Rounds the raw size up to a power of two while it is at most 8, and to a multiple of 8
        // above that, e.g. 3 becomes 4, 5 becomes 8, and 11 becomes (11 + 7) / 8 * 8 = 16.
        int initialSize = calcRawSampleSize(options, minSideLength, maxNumOfPixels);

        int roundedSize;
        if (initialSize <= 8) {
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8;
        }
        return roundedSize;
    }

    private static int calcRawSampleSize(BitmapFactory.Options options, int minSideLength,
                                         int maxNumOfPixels) {
        // lowerBound is the smallest factor that brings the pixel count within maxNumOfPixels;
        // upperBound is the largest factor keeping both sides at least minSideLength, or 128 when
        // no side limit is given, and -1 disables either limit. With only a pixel limit the code
        // falls through to lowerBound; with a side limit that fits it returns upperBound; when the
        // bounds cross, lowerBound wins.
        double w = options.outWidth;
        double h = options.outHeight;
        int lowerBound = (maxNumOfPixels == -1) ? 1
                : (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
        int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math.floor(w / minSideLength),
                Math.floor(h / minSideLength));
        if (upperBound >= lowerBound) {
            if (maxNumOfPixels == -1 && minSideLength == -1) {
                return 1;
            } else if (minSideLength != -1) {
                return upperBound;
            }
        }
        return lowerBound;
    }

    public static void saveBitmapAsPng(Bitmap bitmap, String filePath) throws Exception {
        FileOutputStream fos = new FileOutputStream(filePath);
        // PNG is lossless, so the quality argument of 50 has no effect; the caller handles any
        // exception, including a missing directory.
        bitmap.compress(Bitmap.CompressFormat.PNG, 50, fos);
        fos.flush();
        fos.close();

    }

    /**
     * 把px值转换为dp值
     */
    public static int pxToDp(Context context, float pxValue) {
        // Divides by the density factor and adds 0.5 before truncating, which rounds positive
        // values to nearest, e.g. 45 px at density 3.0 gives 15 dp.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 转换dip为像素
     */
    public static int dipToPixels(Context context, int dip) {
        // Same rounding as pxToDp in the other direction, e.g. 60 dip at density 2.75 gives 165 +
        // 0.5, truncated to 165.
        final float SCALE = context.getResources().getDisplayMetrics().density;
        float valueDips = dip;
        int valuePixels = (int) (valueDips * SCALE + 0.5f);
        return valuePixels;

    }

    public static String toAbsoluteImageUrl(String image) {
        // Resolves against a fixed host through resolveImageUrl.
        return resolveImageUrl("http://files.example", image);
    }

    public static String resolveImageUrl(String host, String image) {
        // The input is URL-decoded and trimmed; blank values, http or https URLs, and values
        // already starting with host drop out, and firstOrDefault then returns the original,
        // undecoded input. Anything left has repeated slashes collapsed and is joined to host with
        // one slash, e.g. "upload//a%20b.jpg" becomes host + "/upload/a b.jpg". Any error in the
        // pipeline makes onErrorReturn hand back the original input.
        Observable<String> urlObservable = Observable.just(image);

        String result = urlObservable.map(Util2::decodeUtf8Trimmed)
                .filter(Util2::isNotEmpty).filter(Util2::isNotHttpUrl)
                .filter(Util2::isNotHttpsUrl).filter(v -> doesNotStartWith(host, v))
                .map(Util2::normalizeSlashes).map(v -> joinPath(host, v))
                .onErrorReturn(throwable -> messageOf(image, throwable)).toBlocking().firstOrDefault(image);


        return result;
    }

    static String decodeUtf8Trimmed(String imagePath) {
        try {
            // Wraps the checked decoding exception in a RuntimeException so it can propagate
            // through the Rx map and reach onErrorReturn.
            return URLDecoder.decode(imagePath, "utf-8").trim();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static Boolean isNotEmpty(String v) {
        return !CommonUtils.isBlank(v);
    }

    static Boolean isNotHttpUrl(String v) {
        return !v.startsWith("http://");
    }

    static Boolean isNotHttpsUrl(String v) {
        return !v.startsWith("https://");
    }

    static Boolean doesNotStartWith(String host, String v) {
        return !v.startsWith(host);
    }

    static String joinPath(String host, String image) {
        // Adds a separating slash only when the path lacks one; the fixed host used by
        // toAbsoluteImageUrl has no trailing slash, so the joined result has exactly one.
        return host + (image.startsWith("/") ? image : "/" + image);
    }

    static String messageOf(String message, Throwable throwable) {
        // Ignores the throwable and returns the original string as the fallback value.
        return message;
    }

    static String normalizeSlashes(String url) {
        // Repeats until no "//" remains, because one replace pass turns "///" into "//": "a///b"
        // becomes "a//b" and then "a/b". Scheme prefixes never reach this method, because the http
        // and https filters run first.
        if (url.contains("//")) {
            url = url.replace("//", "/");
            if (url.contains("//")) {
                url = normalizeSlashes(url);
            }
        }
        return url;
    }

    /**
     * Holds the options read by showConfiguredDialog. The context must be an Activity, and each
     * button is added only when its has...Button flag is true, using its text id and listener.
     */
    public static class AlertDialogConfig {
        public Context context;
        public boolean cancelable = true;
        public int titleId;
        public int messageId;
        public boolean hasPositiveButton = false;
        public boolean hasNegativeButton = false;
        public int positiveTextId;
        public int negativeTextId;
        public DialogInterface.OnClickListener positiveListener;
        public DialogInterface.OnClickListener negativeListener;

    }

    public static void showConfiguredDialog(AlertDialogConfig config) {
        try {
            // Any failure, including a non-Activity context or an unresolvable title or message
            // id, is printed and no dialog is shown.
            AlertDialog.Builder builder = new AlertDialog.Builder(getRootActivity((Activity) config.context));
            builder.setTitle(config.titleId).setMessage(config.messageId).setCancelable(config.cancelable);
            if (config.hasPositiveButton) {
                builder.setPositiveButton(config.positiveTextId, config.positiveListener);
            }
            if (config.hasNegativeButton) {
                builder.setNegativeButton(config.negativeTextId, config.negativeListener);
            }
            builder.show();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static String getContactHeadUrl(ContactInfo contact) {
        if (contact == null) {
            return null;
        }
        // Only a non-empty head path is resolved; null or empty is returned unchanged.
        String headPath = contact.getHeadPath();
        if (!TextUtils.isEmpty(headPath)) {
            headPath = toAbsoluteImageUrl(headPath);
        }
        return headPath;
    }

    public static String getDoctorImageUrl(Doctor doctor) {
        if (doctor == null) {
            return null;
        }
        // Unlike getContactHeadUrl, the image path is passed on even when empty, and
        // resolveImageUrl then returns it unchanged.
        return toAbsoluteImageUrl(doctor.getDoctoridimg());
    }

    public static String getUserAvatarUrl(UserInfo user) {
        if (user == null) {
            return null;
        }
        return toAbsoluteImageUrl(user.getAvatar());
    }

    public static boolean isValidPhoneNumber(String phoneNumber) {
        // Accepts an optional "+86" or "86" prefix followed by 11 digits starting with 1, with the
        // second character taken from the class, e.g. "13812345678" and "+8613812345678" match.
        // The pattern is recompiled on each call, and a null input throws.
        String expression = "^((\\+86)|(86))?1[0|3|4|5|7|8|]\\d{9}$";
        CharSequence inputStr = phoneNumber;
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(inputStr);
        return matcher.matches();
    }

    /**
     * 把px值转换为sp值
     */
    public static int pxToSp(Context context, float pxValue) {
        // Uses scaledDensity, which includes the user's font scale, with the same round-to-nearest
        // as pxToDp.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static List<GroupedTimeparts> groupTimepartsByWeek(List<DoctorTimepart> timeparts) {
        // Null input gives null, and empty input gives an empty list.
        if (timeparts == null) {
            return null;
        }
        List<GroupedTimeparts> list = new ArrayList<>();
        if (timeparts.size() == 0) {
            return list;

        }

        // Groups entries by their week value; each group takes its date from the first entry of
        // that week, and later entries keep their input order inside the group. Groups come out in
        // HashMap iteration order, not in input or week order.
        Map<String, GroupedTimeparts> map = new HashMap<>();
        for (DoctorTimepart entry : timeparts) {
            String key = entry.getWeek();
            if (map.containsKey(key)) {
                map.get(key).getTimeParts().add(entry);
            } else {
                GroupedTimeparts item = new GroupedTimeparts();
                List<DoctorTimepart> list2 = new ArrayList<>();
                list2.add(entry);
                item.setTimeParts(list2);
                item.setDate(entry.getDate());
                item.setWeek(entry.getWeek());
                map.put(key, item);

            }
        }
        for (String key : map.keySet()) {
            list.add(map.get(key));
        }

        return list;
    }

    public static void dumpCursor(Cursor cursor) {
        // Starts from the cursor's current position and leaves it after the last row, so a cursor
        // already moved forward prints only the remaining rows; the cursor is not closed here.
        // Each row prints as name:value pairs between two Debugger lines.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                int cnt = cursor.getColumnCount();
                Debugger.print("");
                for (int i = 0; i < cnt; i++) {
                    String columnName = cursor.getColumnName(i);
                    String columnValue = cursor.getString(cursor.getColumnIndex(columnName));
                    System.out.print(columnName + ":" + columnValue + ",");
                }
                Debugger.print("");
            }
        }
    }

    public static String getTrimmedText(EditText editText) {
        String content = null;
        try {
            // Returns null when the view or its text is null, since the exception is caught.
            content = editText.getText().toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    public static String getTrimmedPlusText(EditTextPlus editTextPlus) {
        String content = null;
        try {
            content = editTextPlus.getText().toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * 重设listview高度
     */
    public static void fitListViewHeight(ListView listView) {
        Debugger.print("重设ListView高度------------");
        // Sizes the list to show every row at once. Each item view is created fresh through
        // getView and measured with unspecified width and height (a spec of 0). The heights are
        // summed and the divider gaps between rows are added, e.g. three rows of 50 px with a 1 px
        // divider give 152. A null adapter leaves the list untouched.
        ListAdapter mAdapter = listView.getAdapter();

        if (mAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = mAdapter.getCount(); i < len; i++) {
            View item = mAdapter.getView(i, null, listView);
            item.measure(0, 0);

            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + listView.getDividerHeight() * (mAdapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    public static String getTimePeriodLabel(Context context, int dateSegment) {
        String result = "";
        // Maps 0, 1 and 2 to three string resources; any other value gives an empty string.
        switch (dateSegment) {
            case 0:
                result = context.getString(R.string.p_earlier);
                break;
            case 1:
                result = context.getString(R.string.p_middle);
                break;

            case 2:
                result = context.getString(R.string.p_later);
                break;

            default:
                break;
        }
        return result;
    }

    /**
     * Matches a whole string wrapped in braces that contains a quoted fromuid key and a quoted
     * touid key, each followed by a colon, in either order, e.g. {"fromuid":1,"touid":2}.
     */
    private static final String messageRegex = "^\\{(?:.*['|\"]fromuid{1}['|\"]:.*['|\"]touid{1}['|\"]:.*|.*['|\"]touid{1}['|\"]:.*['|\"]fromuid{1}['|\"]:.*)\\}$";
    /**
     * Compiled lazily on the first isValidMessageFormat call and reused afterwards.
     */
    private static Pattern messagePattern;

    public static int indexOfString(String[] items, String item) {
        int result = -1;
        // An empty or null item returns -1 without looking at items; otherwise the first equal
        // element wins.
        if (TextUtils.isEmpty(item)) {
            return result;
        }
        for (int i = 0, len = items.length; i < len; i++) {
            if (item.equals(items[i])) {
                return i;
            }
        }

        return result;
    }

    public static int stringHash(String source) {
        int result = 0;
        // Sums the character codes, so "ab" gives 97 + 98 = 195 and anagrams collide. An empty or
        // null input gives the current time truncated to int, so two such calls usually differ.
        if (TextUtils.isEmpty(source)) {
            result = (int) System.currentTimeMillis();
        } else {
            char[] chars = source.toCharArray();
            for (char ch : chars) {
                result += ch;
            }
        }
        return result;
    }

    public static String base64Encode(String source) {
        // Uses the platform default charset; Base64.DEFAULT wraps long output into lines and ends
        // it with a newline. Empty or null input gives null.
        return TextUtils.isEmpty(source) ? null : Base64.encodeToString(source.getBytes(), Base64.DEFAULT);
    }

    public static String extractVerificationCode(String message) {
        String code = null;
        if (CommonUtils.isBlank(message)) {
            return code;
        }

        String identifierCode = "验证码是";
        // Only the first occurrence of the marker counts. A remainder of at most six characters is
        // accepted only if it is all digits; a longer remainder is cut to its first six characters
        // without a digit check. For example, a remainder "1234" gives "1234", "12ab" gives null,
        // and "123456, please" gives "123456".
        if (message.contains(identifierCode)) {
            Debugger.print("" + message);
            int index = message.indexOf(identifierCode) + identifierCode.length();
            if (message.length() > index) {
                String temp = message.substring(index);
                Debugger.print("" + temp);
                if (temp.length() <= 6) {
                    if (TextUtils.isDigitsOnly(temp)) {
                        code = temp;
                    }
                } else {

                    code = temp.substring(0, 6);
                    Debugger.print("code:" + code);
                }
            }
        }

        return code;
    }

    public static int getCompatLevel() {
        // Returns 3 from API level 10 on and 1 below it.
        return Build.VERSION.SDK_INT >= 10 ? 3 : 1;
    }

    public static String getFileExtension(String path) {
        String result = null;
        if (TextUtils.isEmpty(path)) {
            return result;
        }
        if (path.contains(".")) {
            // The extension includes the dot and is lower-cased in the default locale, e.g.
            // "a/B.JPG" gives ".jpg". The last dot anywhere in the path is used, so "dir.v2/file"
            // gives ".v2/file"; a path without a dot gives null.
            result = path.substring(path.lastIndexOf("."), path.length()).toLowerCase(Locale.getDefault());
        }

        return result;
    }

    public static int toggleBit(int source, int index) throws IndexOutOfBoundsException {
        // Indices outside 0..31 throw. The result flips one bit, e.g. source 5 (binary 101) with
        // index 1 gives 7, and with index 0 gives 4.
        if (index >= 32 || index < 0) {
            throw new IndexOutOfBoundsException("0 < index < 32");
        }
        return (~0 & source) ^ (1 << index);
    }

    public static int setBit(int source, int index) throws IndexOutOfBoundsException {
        if (index >= 32 || index < 0) {
            throw new IndexOutOfBoundsException("0 < index < 32");
        }
        // Sets one bit; a bit already set leaves the value unchanged, e.g. 5 with index 2 stays 5.
        return (1 << index) | source;
    }

    public static String randomSixDigitCode() {
        String code = "";
        // Draws an integer from 0 to 999998 and left-pads it with zeros to six characters, e.g. 42
        // becomes "000042".
        Double rand = Math.random() * 999999;
        int randInt = rand.intValue();
        code = code + randInt;
        int len = 6 - code.length();
        if (len != 0) {
            StringBuilder temp = new StringBuilder();
            for (int i = 0; i < len; i++) {
                temp.append("0");
            }
            code = temp.append(code).toString();
        }
        return code;
    }

    public static String formatBadgeCount(int count) {
        String str = "·" + "·";
        // Counts above 10 show as two middle dots; 10 and below, including zero and negatives,
        // show as plain numbers.
        return count > 10 ? str : String.valueOf(count);
    }

    public static void replaceView(View source, View target, boolean copyAttr) {
        if (source == null || target == null)
            return;
        try {
            if (copyAttr) {
                target.setId(source.getId());
                target.setLayoutParams(source.getLayoutParams());
            }
            // The target is appended at the end of the parent (index -1) rather than at the
            // source's old position; with copyAttr it also takes the source's id and layout
            // params. A null or non-ViewGroup parent ends in a printed exception.
            ViewGroup parent = (ViewGroup) source.getParent();
            parent.removeView(source);
            parent.addView(target, -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isDecimalNumber(String number) {
        boolean result = false;
        try{
            // Double.parseDouble trims whitespace and accepts forms such as "1e5", "NaN" and
            // "Infinity", so these count as numbers; null gives false.
            Double.parseDouble(number);
            result= true;
        }catch(Exception e){

        }
        return result;
    }
    public static byte[] copyOfRange(byte[] original, int start, int end) {
        // Behaves like Arrays.copyOfRange: start must lie within 0..length and not exceed end, and
        // an end past the array pads with zeros. For example, a 4-byte array with start 2 and end
        // 6 gives 4 bytes whose last two are 0.
        if (start > end) {
            throw new IllegalArgumentException();
        }
        int originalLength = original.length;
        if (start < 0 || start > originalLength) {
            throw new ArrayIndexOutOfBoundsException();
        }
        int resultLength = end - start;
        int copyLength = Math.min(resultLength, originalLength - start);
        byte[] result = new byte[resultLength];
        System.arraycopy(original, start, result, 0, copyLength);
        return result;
    }

    public static byte[] copyOfLength(byte[] original, int newLength) {
        // A newLength longer than the array pads with zeros through copyOfRange; a shorter one
        // truncates.
        if (newLength < 0) {
            throw new NegativeArraySizeException(Integer.toString(newLength));
        }
        return copyOfRange(original, 0, newLength);
    }

    /**
     * 获得屏幕宽度
     */

    public static int getScreenWidth(Context context) {
        // Reads the resource display metrics, unlike getDisplayWidth, which asks the default
        // display.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 获得外存卡是否存在
     */
    @SuppressWarnings("deprecation")
    public static boolean isExternalStorageMounted() {
        // True only for MEDIA_MOUNTED, so read-only mounts count as unavailable; isSdCardAvailable
        // makes the same check.
        String status = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(status)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获得外存卡可用空间
     */
    @SuppressWarnings("deprecation")
    public static long getAvailableSizeMb() {
        long mSize = 0;
        // blockSize is a long, so the product is computed in long; the result is truncated to
        // whole MiB, e.g. 1000 blocks of 4096 bytes give 4,096,000 bytes and 3 MB.
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        int availableBlocks = stat.getAvailableBlocks();
        mSize = availableBlocks * blockSize / 1024 / 1024;

        return mSize;

    }

    public static Bitmap getVideoThumbnail(String filePath) {
        // MINI_KIND asks for the smaller thumbnail; ThumbnailUtils returns null when it cannot
        // produce one.
        Bitmap result = ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Video.Thumbnails.MINI_KIND);
        return result;
    }

    public static String getDeviceIdentifier(Context context) {
        // Falls back from the IMEI to the Wi-Fi MAC address, and to a single space when both are
        // empty, so the result is never null or empty.
        String imei = getImei(context);
        String result = imei;
        if (TextUtils.isEmpty(result)) {
            String wlanMac = getMacAddress(context);
            result = wlanMac;
            if (TextUtils.isEmpty(result)) {
                result = " ";
            }
        }

        return result;

    }

    public static String getImei(Context context) {

        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Null when the telephony service is missing.
        String device_id = telephonyManager != null ? telephonyManager.getDeviceId() : null;
        return device_id;
    }

    public static String getMacAddress(Context context) {
        // Null when the Wi-Fi service, its connection info or the address is missing.
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifi != null) {
            WifiInfo info = wifi.getConnectionInfo();
            if (info == null || info.getMacAddress() == null) {
                return null;
            }
            return info.getMacAddress();
        }

        return null;

    }

    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public static String getDeviceModel() {
        return android.os.Build.MODEL;
    }

    public static String getDeviceBrand() {
        return android.os.Build.BRAND;
    }

    public static String getAppVersion(Context context) {
        try {
            // Null when the package lookup fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        try {
            // 0 when the package lookup fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /** {country, language} of the current locale, e.g. {"CN", "zh"}. */
    public static String[] getLocale(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return new String[]{locale.getCountry(), locale.getLanguage()};
    }

    /** Offset of the default time zone from UTC in whole hours, e.g. 8 for Beijing. */
    public static int getTimezone(Context context) {
        // getRawOffset ignores daylight saving and integer division truncates, so a +5:30 zone
        // gives 5 and a -3:30 zone gives -3.
        return java.util.TimeZone.getDefault().getRawOffset() / 3600000;
    }

    /** Screen size in pixels as "height*width". */
    public static String getResolution(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels + "*" + metrics.widthPixels;
    }

    /** {type, subtype} names of the active network, or {"Unknown", "Unknown"} with none. */
    public static String[] getAccess(Context context) {
        String[] access = {"Unknown", "Unknown"};
        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connMgr == null ? null : connMgr.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            access[0] = info.getTypeName();
            access[1] = info.getSubtypeName();
        }
        return access;
    }

    public static String getCarrier(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Null when there is no telephony service.
        return telephonyManager != null ? telephonyManager.getNetworkOperatorName() : null;
    }

    public static String getCpuInfo() {
        return android.os.Build.CPU_ABI;
    }

    public static void unbindServiceSafely(Context context, ServiceConnection connection) {
        // A null connection is skipped; exceptions from unbindService, such as for a connection
        // that is not bound, are swallowed.
        if (connection != null) {
            try {
                context.unbindService(connection);
            } catch (Exception e) {

            }
        }
    }

    public static void unregisterReceiverSafely(Context context, BroadcastReceiver receiver) {

        // Exceptions from unregistering, such as for a receiver that was never registered, are
        // swallowed.
        try {
            context.unregisterReceiver(receiver);
        } catch (Exception e) {

        }

    }

    /**
     * 判断SD卡是否存在
     */
    public static boolean isSdCardAvailable() {
        String status = Environment.getExternalStorageState();
        // Same check as isExternalStorageMounted.
        if (status.equals(Environment.MEDIA_MOUNTED))
            return true;
        return false;

    }

    public static void hideKeyboard(InputMethodManager inputMethodManager, IBinder windowToken) {
        // The no-argument isActive reports whether any view is active in the input method; only
        // then is hiding requested for the given window token.
        boolean isActive = inputMethodManager.isActive();
        if (isActive) {
            Debugger.print("隐藏软键盘是打开状态----------------------");
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
        } else {
            Debugger.print("隐藏软键盘非打开状态----------------------");
        }
    }

    public static LayoutAnimationController buildListEntranceAnimation() {
        // Each list child fades in over 300 ms and slides down from half its own height above its
        // slot, with the slide starting after 200 ms; the set shares one overshoot interpolator.
        // Children start in list order, each delayed by 0.2 of the animation duration after the
        // previous one.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setInterpolator(new OvershootInterpolator());
        Animation animation = new AlphaAnimation(0, 1);
        animation.setDuration(300);
        animationSet.addAnimation(animation);
        animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -0.5f,
                Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(300);
        animation.setStartOffset(200);
        animationSet.addAnimation(animation);
        LayoutAnimationController controller = new LayoutAnimationController(animationSet, 0.2f);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        return controller;
    }

    public static boolean ensureNetworkAvailable(Context context) {
        // Shows the network-unavailable toast as a side effect when returning false.
        if (!isNetworkAvailable(context)) {
            showToastById(context, R.string.network_not_available);
            return false;
        }
        return true;
    }

    public static Boolean isNetworkAvailable(Context context) {
        boolean result = false;
        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr == null) {
            return false;
        }

        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // Checks isAvailable on the active network rather than isConnected, which getAccess uses.
        result = networkInfo != null && networkInfo.isAvailable();
        return result;
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when the active network is available and of Wi-Fi type.
        NetworkInfo activeNetWorkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetWorkInfo != null && activeNetWorkInfo.isAvailable()) {
            if (activeNetWorkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            }
        }
        return false;

    }

    public static int measureChildWidth(View target, int id) {

        int result = 0;
        // Measures with unspecified specs, so the width is the child's desired width; a missing
        // child gives 0.
        View child = target.findViewById(id);
        if (child != null) {
            child.measure(0, 0);
            result = child.getMeasuredWidth();
        }
        return result;

    }

    public static void animateHeaderIn(Context context, DefaultHeader header) {
        // Moves the back button, title and right button 60 dp up, then slides each back to 0 over
        // 300 ms with an overshoot tension of 2. They start 300, 400 and 500 ms later, so they
        // arrive one after another; the nineoldandroids helpers perform the translation.
        int y = dipToPixels(context, 60);
        com.nineoldandroids.view.ViewHelper.setTranslationY(header.getBackButtonView(), -y);
        com.nineoldandroids.view.ViewHelper.setTranslationY(header.getTitleView(), -y);
        com.nineoldandroids.view.ViewHelper.setTranslationY(header.getRightButtonView(), -y);
        OvershootInterpolator interpolator = new OvershootInterpolator(2);
        ViewPropertyAnimator.animate(header.getBackButtonView()).setInterpolator(interpolator).translationY(0).setDuration(300).setStartDelay(300).start();
        ViewPropertyAnimator.animate(header.getTitleView()).setInterpolator(interpolator).translationY(0).setDuration(300).setStartDelay(400).start();
        ViewPropertyAnimator.animate(header.getRightButtonView()).setInterpolator(interpolator).translationY(0).setDuration(300).setStartDelay(500).start();
    }

    public static List<OrderStatus> loadOrderStatuses(Context context, int type) {
        String fileName = "";
        List<OrderStatus> result = null;
        // Types 0, 1 and 2 pick one of three asset files; any other type, a missing asset or a
        // parse failure leaves the result null.
        switch (type) {
            case 0:
                fileName = "orderstatus.json";
                break;

            case 1:
                fileName = "free_orderstatus.json";
                break;

            case 2:
                fileName = "special_orderstatus.json";
                break;

            default:
                break;
        }

        try {

            if (!TextUtils.isEmpty(fileName)) {
                InputStream in = context.getAssets().open(fileName);
                String jsonString = IoUtils.readString(in);
                OrderStatusTypes typesParser = new OrderStatusTypes();
                result = typesParser.parseList(jsonString);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return result;
    }

    // 当前Activity程序
    public static boolean isAppInForeground(Context context) {

        // Compares the package of the top activity in the most recent task with this app's
        // package; an empty task list gives false.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
        if (!CommonUtils.isCollectionEmpty(runningTaskInfos)) {
            String toptaskPackageName = runningTaskInfos.get(0).topActivity.getPackageName();
            Debugger.print("toptaskPackageName:" + toptaskPackageName);
            String localPackageName = context.getPackageName();
            Debugger.print("localPackageName:" + localPackageName);
            if (localPackageName.equals(toptaskPackageName)) {
                return true;
            } else {
                return false;
            }
        }

        return false;
    }

    public static String calculateAge(String v) {

        String result = null;
        // A blank input or any parse failure gives an empty string.
        if (CommonUtils.isBlank(v)) {
            return CommonUtils.nullToEmpty(result);
        }
        try {
            v = v.trim();
            // A value containing a space is parsed as a date and time, otherwise as a date only.
            Date parsedDate = v.contains(" ") ? DateUtils.parseDateTime(v) : DateUtils.parseDate(v);
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            calendar.setTime(new Date());
            int currentYear = calendar.get(Calendar.YEAR);
            calendar.setTime(parsedDate);
            int birthdayYear = calendar.get(Calendar.YEAR);
            // Only calendar years are subtracted, so a birth date on the last day of a year gives
            // "1" on the following day.
            result = (currentYear - birthdayYear) + "";
        } catch (Exception e) {

        }
        return CommonUtils.nullToEmpty(result);
    }

    public static int getFileChunkCount(String fullFilePath) {
        int fileChunkNumber = 0;
        File file = new File(fullFilePath);
        if (!file.exists()) {
            return 0;
        }
        long fileSize = file.length();

        // Multiplies the byte size by 1000, divides by 650, rounds up and enforces a minimum of 1:
        // a 1300-byte file gives 2000 chunks, and an empty file gives 1; a missing file gives 0.
        double tempCount = Math.ceil((fileSize * 1000) / 650.0);

        fileChunkNumber = (int) tempCount;
        if (fileChunkNumber < 1) {
            fileChunkNumber = 1;
        }
        return fileChunkNumber;
    }

    public static boolean isValidMessageFormat(String message) {
        // Compiled on first use and kept in the static field; a null message throws.
        if (messagePattern == null) {
            messagePattern = Pattern.compile(messageRegex);
        }
        return messagePattern.matcher(message).matches();
    }

    @TargetApi(19)
    public static void setTranslucentStatus(Window window, boolean on) {
        WindowManager.LayoutParams winParams = window.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Only touch the window when the flag differs from the requested state
        if (((winParams.flags & bits) == bits) != on) {
            if (on) {
                winParams.flags |= bits;
            } else {
                winParams.flags &= ~bits;
            }
            window.setAttributes(winParams);
        }

    }

    public static boolean isTranslucentStatus(Window window) {
        WindowManager.LayoutParams winParams = window.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // True only when the translucent status flag is set in the window's current attributes.
        boolean isOn = (winParams.flags & bits) == bits;
        return isOn;
    }

    public static int getStatusBarHeight(Context context) {
        Class<?> c = null;

        Object obj = null;

        Field field = null;

        int x = 0, statusBarHeight = 0;

        try {

            // Reads the status bar dimension id through reflection on the platform's internal
            // dimension class, then converts it to pixels with the app's resources; any failure
            // prints and returns 0.
            c = Class.forName("com.android.internal.R$dimen");

            obj = c.newInstance();

            field = c.getField("status_bar_height");

            x = Integer.parseInt(field.get(obj).toString());

            statusBarHeight = context.getResources().getDimensionPixelSize(x);

        } catch (Exception e) {

            e.printStackTrace();

        }

        return statusBarHeight;
    }

    public static String getArrayItemOrDefault(String[] items, String position) {
        String result = position;
        try {
            // A position that parses and is in range picks that item; otherwise the position
            // string itself is returned, e.g. items {"a","b"} give "b" for "1" and "5" for "5".
            result = items[Integer.parseInt(position)];
        } catch (Exception e) {

        }
        return result;
    }

    public static Activity getRootActivity(Activity activity) {
        // Walks up the parent chain while the parent is an ActivityGroup and returns the top-most
        // one, so dialogs attach to that activity's window; a plain activity returns itself.
        Activity parentActivity = activity.getParent();
        return parentActivity != null && (parentActivity instanceof ActivityGroup) ? getRootActivity(parentActivity) : activity;
    }

    public static void unregisterBus(Object host) {
        try {
            // Any exception from EventBus is swallowed, so a failed unregistration goes unnoticed;
            // registerBus does the same.
            EventBus.getDefault().unregister(host);
        } catch (Exception e) {

        }
    }

    public static void registerBus(Object host) {
        try {
            EventBus.getDefault().register(host);
        } catch (Exception e) {

        }
    }

    public static boolean isValidBirthDate(Date date) {
        // A date is valid when it is strictly before now and not more than 120 years before today;
        // a null date throws.
        return !(isFutureDate(date) || isOlderThanYears(date, 120));
    }

    private static boolean isOlderThanYears(Date date, int years) {
        Calendar yaersBefore = Calendar.getInstance(Locale.getDefault());
        yaersBefore.setTime(new Date());
        // Compares against the same instant 120 years ago, so a date just past that boundary
        // already counts as too old.
        yaersBefore.add(Calendar.YEAR, -years);
        Calendar compare = Calendar.getInstance(Locale.getDefault());
        compare.setTime(date);
        return compare.before(yaersBefore);

    }

    private static boolean isFutureDate(Date date) {
        // The present instant counts as future because of >=.
        return (date.getTime() >= System.currentTimeMillis());
    }

    public static <T> Observable<T> applyAsyncSchedulers(Observable<T> source) {
        // Work subscribes on the io scheduler, and results are delivered on the Android main
        // thread.
        return source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Filled by the first getScreenHeight call and kept for the process lifetime, so it does not
     * follow later rotation or display changes.
     */
    private static int cachedScreenHeight = 0;

    public static int getScreenHeight(Context context) {
        if (cachedScreenHeight == 0) {
            cachedScreenHeight = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getHeight();
        }
        return cachedScreenHeight;
    }

    public static Map<String, String> parseXmlToMap(String xml) {
        Map<String, String> result;
        try {
            result = new HashMap<>();

            // Reads a flat document: every start tag except "xml" maps to its text content, so
            // "<xml><a>1</a><b>2</b></xml>" gives {a=1, b=2}. A repeated tag keeps its last value.
            // Any element other than "xml" that has child elements makes nextText throw and the
            // whole result null.
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = parser.getName();

                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (!"xml".equals(name)) {
                            result.put(name, parser.nextText());
                        }
                        break;
                    default:
                        break;
                }

                eventType = parser.next();
            }
        } catch (Exception e) {
            result = null;
            e.printStackTrace();
        }
        return result;
    }

    public static String getValueOrEmpty(String startDate, String endDate) {
        // Runs yearsBetween through CommonUtils.callOrDefault with "" as the fallback value.
        return (String) CommonUtils.callOrDefault(() -> yearsBetween(startDate, endDate), "");
    }

    static String yearsBetween(String startDate, String endDate) throws Throwable {
        Date start = DateUtils.parseDate(startDate);
        Date end = DateUtils.parseDate(endDate);
        final long perDayMills = 1000 * 60 * 60 * 24;
        // Uses absolute whole days divided by 365, ignoring leap days, so dates 3653 days apart
        // give "10" in either order.
        long days = Math.abs((start.getTime() - end.getTime()) / perDayMills);
        return "" + days / 365;
    }

    public static String getTodayString() {
        return DateUtils.formatDate(new Date());
    }

    /** 获取一个map中指定key的数据值，如果没有，则返回空
     */
    public static <T> T getMapValue(Map<String, Object> data, String key) {
        T value = null;
        // The cast is unchecked here; a wrong T fails with ClassCastException where the caller
        // uses the value. A missing key and a key mapped to null both give null.
        if (data.containsKey(key)) {
            value = (T) data.get(key);
        }
        return value;
    }
    /**
     * urlEncode
     */
    public static String urlEncode(String src, String charset) {
        String result = null;
        try {
            // Null when the charset name is unsupported.
            result = URLEncoder.encode(src, charset);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * urlDecode
     */
    public static String urlDecode(String src, String charset) {
        String result = null;
        try {
            // Null when the charset is unsupported; a malformed escape such as "%zz" throws
            // IllegalArgumentException, which is not caught.
            result = URLDecoder.decode(src, charset);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int getDisplayWidth(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        // Reports the size of the default display, which can differ from getScreenWidth's resource
        // metrics.
        display.getSize(size);
        int width = size.x;
        return width;
    }

    public static String getDayPart(String date) {
        String result = "";
        if (date != null && date.contains("-")) {
            // "2015-03-07" gives "07"; fewer than three parts or no dash gives an empty string.
            String[] parts = date.split("[-]");
            if (parts.length > 2) {
                result = parts[2];
            }
        }
        return result;
    }

    public static String getYearPart(String date) {
        String result = null;
        if (date != null && date.contains("-")) {
            // split drops trailing empty parts, so "2015-" gives the single part "2015" and that
            // is the year; input without a dash gives null.
            String[] parts = date.split("[-]");
            if (parts.length > 0) {
                result = parts[0];
            }
        }
        return result;
    }

    public static String getMonthPart(String date) {
        String result = null;
        if (date != null && date.contains("-")) {
            // Second dash-separated part, e.g. "2015-03-07" gives "03"; "2015-" splits to a single
            // part and gives null, as does input without a dash.
            String[] parts = date.split("[-]");
            if (parts.length > 1) {
                result = parts[1];
            }
        }
        return result;
    }
}
