/*
 * Boots the app process and holds the logged-in user's state for the rest of the app. onCreate
 * sets the static instance and installs a Picasso singleton. Unless it is running in the
 * TCMSService process, it then starts the OSGi plugin framework and spreads the remaining setup
 * over delayed background and UI-thread calls. On the plugin path, initPluginFramework calls
 * installPluginAsync, which installs or starts the Bluetooth bundle and schedules a delayed
 * PluginRefreshEvent. User data is split between the USERSHARE preferences and a serialized
 * UserInfo in account.txt, with a static in-memory cache and RxProperty fields pushing VIP level
 * and coin balance to observers.
 */
package com.app.shell;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.provider.MediaStore;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import com.alibaba.wxlib.util.SysUtil;
import com.apkplug.CloudService.ApkplugCloudAgent;
import com.app.net.ServerHostInterceptor;
import com.bm.common.AppConstants;
import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.common.io.IoUtils;
import com.bm.data.datasource.disk.DiskCache;
import com.bm.data.db.BeautifulMamiDbHelper;
import com.bm.data.entity.UserInfo;
import com.bm.data.entity.event.KickedOffEvent;
import com.bm.data.entity.event.PluginRefreshEvent;
import com.bm.presentation.Util.DiskFileService;
import com.bm.presentation.Util.UserManager;
import com.bm.service.CommunicationService_;
import com.bm.service.ContactSyncService_;
import com.bm.service.HeartBeatService_;
import com.bm.service.OpenImManager;
import com.bm.service.PlugUpdateService_;
import com.bm.service.UpdateService_;
import com.bm.ui.bluetooth.weight.BluetoothManager;
import com.bm.ui.login.LoginActivity_;
import com.bm.util.DateUtils;
import com.bm.util.NotificationSettings;
import com.bm.util.Util2;
import com.ogaclejapan.rx.binding.RxProperty;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EApplication;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.res.StringArrayRes;
import org.apkplug.Bundle.InstallBundler;
import org.apkplug.app.FrameworkFactory;
import org.apkplug.app.FrameworkInstance;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

@EApplication
public class BmApplication extends MultiDexApplication {


    public static final String TAG = "BMApplication";
    private static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000L;
    private static final long DAYS_PER_WEEK = 7L;
    private static final long ONE_WEEK_MILLIS = DAYS_PER_WEEK * ONE_DAY_MILLIS;
    private static final long PREGNANCY_WEEKS = 40L;
    /**
     * Forty weeks is 280 days, or 24,192,000,000 ms, which is beyond int range, so every factor in
     * these constants is long.
     */
    private static final long PREGNANCY_MILLIS = ONE_WEEK_MILLIS * PREGNANCY_WEEKS;

    private static final String PLUGIN_APK_FILE = "lanbelor_bt_plugin.apk";
    /**
     * This is the minimum bundle version: an installed bundle older than this is replaced from the
     * asset APK, and the same string is passed as the version when installing.
     */
    private static final String PLUGIN_VERSION = "1.7.0";
    /**
     * This name is matched against each bundle's Bundle-Name header, so it must equal the plugin's
     * manifest value exactly.
     */
    private static final String BLUETOOTH_PLUGIN_NAME = "蓝牙数据处理策略";

    /**
     * Both framework fields are set in initPluginFramework and stay null if the framework fails to
     * start; installPluginAsync reads bundleContext.
     */
    public FrameworkInstance frameworkInstance;

    public BundleContext bundleContext;

    @StringArrayRes
    protected String[] pluginNameArray;

    @Bean
    protected BluetoothManager bluetoothManager;

    @Bean
    protected OpenImManager openImManager;

    protected SharedPreferences preferences;

    @Bean
    protected NotificationSettings dataManager;
    @Bean
    protected UserManager cleanupHelper;

    /**
     * Assigned in onCreate right after super.onCreate, so getInstance returns null until the
     * application has been created.
     */
    private static BmApplication instance;

    /**
     * Static cache of the logged-in user, filled lazily from account.txt or directly by
     * setCurrentUser.
     */
    private static UserInfo currentUser;
    /**
     * Holds the last BMI that getBmi computed, or -1 until one succeeds, and serves as the
     * fallback result of both BMI methods.
     */
    private double bmi = -1;
    public static BmApplication getInstance() {
        return instance;
    }

    public BluetoothManager getBluetoothManager() { return bluetoothManager; }

    private File accountFile;

    /**
     * Observable VIP level and coin balance, updated by setCurrentUser; the ensure methods
     * recreate a property with 0 if it is null, so the public getters never return null.
     */
    private RxProperty<Integer> vipLevel = RxProperty.of(0);

    private RxProperty<Integer> virtualMoney = RxProperty.of(0);

    public RxProperty<Integer> getVipLevelProperty() {

        return ensureVipLevelProperty();
    }

    private RxProperty<Integer> ensureVipLevelProperty() {
        if (vipLevel == null) {
            vipLevel = RxProperty.of(0);
        }
        return vipLevel;
    }

    public RxProperty<Integer> getVirtualMoneyProperty() {
        return ensureVirtualMoneyProperty();
    }

    private RxProperty<Integer> ensureVirtualMoneyProperty() {
        if (virtualMoney == null) {
            virtualMoney = RxProperty.of(0);
        }
        return virtualMoney;
    }

    @Override
    public void onCreate() {
        Debugger.printLevel(TAG,"Application init start:" + new Date().getTime(),android.util.Log.INFO);
        super.onCreate();

        instance = this;

        // Pictures take the app's server setting, as ApiClient's requests do.
        OkHttpClient client = new OkHttpClient();
        client.interceptors().add(new ServerHostInterceptor());
        Picasso.Builder builder = new Picasso.Builder(getApplicationContext()).downloader(new OkHttpDownloader(client)).loggingEnabled(true);
        Picasso built = builder.build();
        Picasso.setSingletonInstance(built);

        // The preferences are opened here only when nothing set them earlier; every preference
        // getter and setter below assumes this field is non-null.
        if (preferences == null) {
            preferences = getSharedPreferences("USERSHARE", Context.MODE_PRIVATE);
        }


        DiskCache.setFileProvider(new DiskFileService());
        try {
            // Throws only in the TCMSService process; returning there skips plugins, push,
            // analytics, services and EventBus registration for that process.
            initBluetoothService();
        }catch (Exception ex){
            return;
        }
        // Framework start-up runs synchronously on the main thread; only the bundle install moves
        // to a background thread.
        initPluginFramework();
        initPushService();

        setupAnalytics();
        scheduleStartupTask();
        startBackgroundServices();
        clearImageCache();
        prepareStorageDirs();
        // Registered last, so onEventMainThread receives KickedOffEvent only after the rest of
        // setup has been scheduled.
        EventBus.getDefault().register(this);
        Debugger.printLevel(TAG, "Application init end:" + new Date().getTime(), android.util.Log.INFO);
    }
    public NotificationSettings getDataManager() {
        return dataManager;
    }

   /**
    * Sets SysUtil's application before the process check, and throws before openImManager.init, so
    * the IM manager is initialized only outside the TCMSService process.
    */
   private void initBluetoothService() throws Exception{
       SysUtil.setApplication(this);
       // 在TCMSService进程中不继续初始化
       if(SysUtil.isTCMSServiceProcess(this)){
           throw new Exception("当前处于TCMSService中，Application onCreate不可继续执行");
       }
       openImManager.init(this);
   }

    /**
     * RefreshPluginAction logs at subscription time; the message is emitted 15 seconds later on an
     * IO thread, where RefreshResultAction logs it and posts PluginRefreshEvent.
     */
    private void scheduleRefreshPlugins() {
        Observable<String> info = Observable.just("开始刷新插件列表------------------");

        info.delay(15, TimeUnit.SECONDS)
                .doOnSubscribe(RefreshPluginAction.instance())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(RefreshResultAction.instance());
    }

    static void logPluginRefresh() {
        Debugger.print("刷新插件列表，延迟15秒-------------");
    }

    static void postPluginRefresh(String msg) {
        Debugger.print(msg);
        // 发送事件，通知刷新插件列表
        EventBus.getDefault().post(new PluginRefreshEvent());
    }

    /**
     * Must complete before installPluginAsync, which it calls last, because lookups and installs
     * go through bundleContext. Any start-up exception is printed and swallowed, leaving the app
     * running with no framework and no install attempt.
     */
    private void initPluginFramework() {
        try {
            Debugger.printLevel("PLUGIN",
                    "初始化插件组件开始:" + com.bm.util.DateUtils.formatDateTimeMillis(new Date()),android.util.Log.ERROR);
            // The framework starts with a single activator, the one returned by
            // ServiceProvider.get(this).
            this.frameworkInstance = FrameworkFactory.getInstance().start(java.util.Collections.<org.osgi.framework.BundleActivator>singletonList(ServiceProvider.get(this)), this);
            this.bundleContext = frameworkInstance.getSystemBundleContext();
            ApkplugCloudAgent agent = ApkplugCloudAgent.getInstance(this.bundleContext);
            agent.init();
            Debugger.printLevel("PLUGIN",
                    "初始化插件组件结束:" + com.bm.util.DateUtils.formatDateTimeMillis(new Date()),android.util.Log.ERROR);
            installPluginAsync();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Background
    protected void installPluginAsync() {
        try {
            Debugger.printLevel("PLUGIN",
                    "安装插件开始:" + com.bm.util.DateUtils.formatDateTimeMillis(new Date()),
                    android.util.Log.ERROR);
            Debugger.print("初始化插件开始---------");
            Bundle bundleToInstall = findBundleByName(bundleContext, BLUETOOTH_PLUGIN_NAME);
            // A missing bundle, or one older than PLUGIN_VERSION, is installed from the packaged
            // asset; otherwise the installed copy is started directly. For example, an installed
            // 1.6.9 compares below 1.7.0, so the asset is installed.
            if (bundleToInstall == null || isVersionOutdated(bundleToInstall)) {
                Debugger.print("安装本地插件[lanbelor_bt_plugin]");
                String filePath = PLUGIN_APK_FILE;
                // The install callback receives the outcome asynchronously, so this method
                // finishes before the bundle is ready.
                new InstallBundler(bundleContext).installForAssets(filePath, PLUGIN_VERSION, null, BundleInstallCallback.create(this));
            } else {
                startPlugin(bundleToInstall);
            }
            Debugger.printLevel("PLUGIN",
                    "安装插件结束:" + com.bm.util.DateUtils.formatDateTimeMillis(new Date()),
                    android.util.Log.ERROR);
            // The refresh is scheduled after either branch, but it is skipped if anything above
            // threw.
            scheduleRefreshPlugins();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            Debugger.print("初始化插件结束---------");
        }
    }

    /**
     * Logs the install state code and the bundle name, then starts the bundle on a background
     * thread.
     */
    void onPluginInstalled(int state, Bundle result) {
        Debugger.print(String.format("安装[%s]插件完毕, 状态:%d", result.getHeaders().get("Bundle-Name"), state));
        startPlugin(result);
    }

    /**
     * Uses OSGi Version ordering, which compares each component numerically, so 1.10.0 counts as
     * newer than 1.7.0 even though a plain string comparison would rank it lower.
     */
    private boolean isVersionOutdated(Bundle result) {
        String localVersion = result.getVersion().toString();
        return org.osgi.framework.Version.parseVersion(localVersion)
                .compareTo(org.osgi.framework.Version.parseVersion(PLUGIN_VERSION)) < 0;
    }

    /**
     * Start failures are printed and swallowed, so a bundle that will not start leaves the app
     * running without it.
     */
    @Background
    protected void startPlugin(Bundle result) {
        try {
            Debugger.print(String.format("开始启动插件[%s]", result.getHeaders().get("Bundle-Name")));
            result.start();
            Debugger.print(String.format("启动插件[%s]完毕,状态为:%s", result.getHeaders().get("Bundle-Name"), result.getState()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Unlike startPlugin, this checks the bundle's state and calls start only when it is not
     * already ACTIVE; a missing bundle is logged, not installed.
     */
    protected void startBluetoothPlugin(BundleContext context) {
        Bundle bundle = findBundleByName(context, BLUETOOTH_PLUGIN_NAME);
        if (bundle == null) {
            Debugger.print(String.format("未发现插件[%s]", BLUETOOTH_PLUGIN_NAME));
        } else {
            Debugger.print(String.format("插件Bundle:%s", bundle.getHeaders().get("Bundle-Name")));
            try {
                Debugger.print(String.format("开始启动插件[%s]", BLUETOOTH_PLUGIN_NAME));
                if (Bundle.ACTIVE != bundle.getState()) {
                    bundle.start();
                }
                Debugger.print(String.format("插件[%s]状态为:%s", bundle.getHeaders().get("Bundle-Name"), bundle.getState()));
            } catch (BundleException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Scans all bundles and returns the first whose Bundle-Name header equals pluginName, or null
     * if none matches; calling equals on pluginName tolerates bundles that lack the header.
     */
    private Bundle findBundleByName(BundleContext context, String pluginName) {
        Bundle bundle = null;
        Bundle[] bundles = context.getBundles();
        for (Bundle b : bundles) {
            String name = b.getHeaders().get("Bundle-Name");
            if (pluginName.equals(name)) {
                bundle = b;
                break;
            }
        }
        return bundle;
    }

    /**
     * Delays are counted from onCreate: directories after 1 s, push after 6 s and cache cleanup
     * after 10 s, which keeps this disk and network work off the start-up path.
     */
    @Background(delay = 1000)
    protected void prepareStorageDirs() {
        IoUtils.mkdirs(AppConstants.AUDIO_DIR);
        IoUtils.mkdirs(AppConstants.IMAGE_DIR);
        IoUtils.mkdirs(AppConstants.LOG_DIR);
        IoUtils.mkdirs(AppConstants.VIDEO_DIR);
        IoUtils.mkdirs(AppConstants.FHR_SOUND_DIR);
    }

    @Background(delay = 6000)
    protected void initPushService() {
        cn.jpush.android.api.JPushInterface.setDebugMode(false);
        cn.jpush.android.api.JPushInterface.init(this);
    }

    /**
     * Android calls onTerminate only in emulated processes, so this teardown does not run when a
     * real device kills the app.
     */
    @Override
    public void onTerminate() {
        EventBus.getDefault().unregister(this);
        cleanupHelper.register();
        super.onTerminate();
    }

    /**
     * EventBus delivers this on the main thread because of the method name. While LoginActivity_
     * is on top the event is ignored, so repeated kicks do not stack login screens. Otherwise it
     * shows a toast, opens login in a new task (required from an application context) and
     * broadcasts the restart action.
     */
    public void onEventMainThread(KickedOffEvent event) {
        if (!isLoginActivityTop()) {
            Util2.showToast(this, "账号在其他位置登陆，云服务器断开链接");
            Intent intent = new Intent(this, LoginActivity_.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            Intent reboot = new Intent("com.lanbelor.bm.action.restart");
            sendBroadcast(reboot);
        }
    }

    /**
     * getRunningTasks lists the most recent task first, so entry 0's topActivity is the visible
     * screen; it is compared by the generated LoginActivity_ class name.
     */
    private boolean isLoginActivityTop() {
        ActivityManager mAm = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfoList = mAm.getRunningTasks(Integer.MAX_VALUE);
        ComponentName name = taskInfoList.get(0).topActivity;
        return name.getClassName().equals(LoginActivity_.class.getName());
    }

    @Background(delay = 10000)
    protected void clearImageCache() {
        Debugger.print("开始清理缓存数据---------");
        //在缓存目录中创建 .nomedia 文件，使该目录下的媒体文件不在媒体库中显示
        IoUtils.createNoMedia(AppConstants.CACHE_DIR);
        try {
            ContentResolver resolver = getContentResolver();
            //删除媒体库中路径包含CACHE_DIR的数据
            int d = resolver.delete(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Images.Media.DATA + " LIKE ?",
                    new String[]{"%" + AppConstants.CACHE_DIR + "%"});
            Debugger.print("清理缓存:" + d + "------------------");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Posted to the main thread 500 ms after onCreate; the five services start in the order
     * listed, each through its generated builder.
     */
    @UiThread(delay = 500)
    protected void startBackgroundServices() {
        Debugger.print("启动升级服务---------");
        UpdateService_.builder(this).start();
        Debugger.print("启动通讯服务---------");
        CommunicationService_.builder(this).start();
        Debugger.print("启动联系人同步服务---------");
        ContactSyncService_.builder(this).start();
        Debugger.print("启动心跳服务---------");
        HeartBeatService_.builder(this).start();
        Debugger.print("启动插件更新服务---------");
        PlugUpdateService_.builder(this).start();
    }

    private void setupAnalytics() {
        MobclickAgent.setDebugMode(false);
        MobclickAgent.setCatchUncaughtExceptions(true);
    }

    /**
     * Runs ManagerPauseAction once on an IO worker, so it never blocks onCreate.
     */
    private void scheduleStartupTask() {
        Scheduler scheduler = Schedulers.io();
        Action0 mAction = ManagerPauseAction.create(this);
        Scheduler.Worker w = scheduler.createWorker();
        w.schedule(mAction);
    }

    final void closeDatabase() {

        // Opening runs the schema upgrade at start. The database stays open: ORMLite's connection
        // and the content providers hold this one shared instance for the life of the process.
        BeautifulMamiDbHelper initEntities = BeautifulMamiDbHelper.initEntities(getApplicationContext());
        SQLiteDatabase sqLiteDatabase = initEntities.getReadableDatabase();

    }

    /**
     * These getters read the USERSHARE file and return null for any key that was never written.
     */
    public String getUserPhone() {
        return preferences.getString("USERPHONE", null);
    }

    public String getUserPassword() {
        return preferences.getString("USERPWD", null);
    }

    public String getUid() {
        return preferences.getString("U_ID", null);
    }

    public String getVoipAccount() {
        return preferences.getString("voip_account", null);
    }

    /**
     * Needs a loaded user, because getCurrentUser returns null when account.txt is empty or
     * unreadable.
     */
    public String getUserName() {
        return getCurrentUser().getUsername();
    }

    /**
     * A failed read leaves the cache null, so the next call tries the file again.
     */
    public UserInfo getCurrentUser() {
        if (currentUser == null) {
            currentUser = loadUserFromFile();
        }
        return currentUser;
    }

    /**
     * ensureAccountFile creates an empty file when none exists; readObject on an empty file
     * throws, the error is printed and null is returned.
     */
    private UserInfo loadUserFromFile()  {
        Debugger.print("Get account from file");
        ObjectInputStream input = null;
        if (accountFile == null) {
            ensureAccountFile();
        }

        try {
            input = new ObjectInputStream(new FileInputStream(accountFile));
            return (UserInfo) input.readObject();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            IoUtils.closeQuietly(input);
        }

        return null;
    }

    /**
     * The leading slash in the child path still resolves inside getFilesDir. If createNewFile
     * fails, accountFile is still set, and the later stream open reports the error.
     */
    private void ensureAccountFile() {
        try {
            File sysDir = getFilesDir();
            accountFile = new File(sysDir,"/account.txt");
            if (!accountFile.exists()) {
                    accountFile.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null argument is ignored, keeping the previous user. The VIP level must be a plain integer
     * string, while the coin balance goes through a supplier with 0 as its fallback. A parse
     * failure leaves the old property value in place, and the user is still saved.
     */
    public void setCurrentUser(UserInfo info) {
        if (info == null) {
            return;
        }
        currentUser = info;

        String vipLev = currentUser.getVipLevel();
        if (!CommonUtils.isBlank(vipLev)) {
            try {
                getVipLevelProperty().set(Integer.parseInt(vipLev));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        String coin = currentUser.getVirtualMoney();
        if (!CommonUtils.isBlank(coin)) {
            try {
                getVirtualMoneyProperty().set(CommonUtils.callOrDefault(ParseToIntegerSupplier.create(coin),0));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // Overwrites account.txt, then copies the id, VoIP account and phone into preferences;
        // empty values are skipped, so they never erase stored ones.
        this.saveUserToFile(info);
        this.setUserId(currentUser.getId());
        if (!TextUtils.isEmpty(currentUser.getVoipAccount()))
            preferences.edit().putString("voip_account", currentUser.getVoipAccount()).apply();
        if (CommonUtils.isNotBlank(currentUser.usermobile))
            preferences.edit().putString("USERPHONE", currentUser.usermobile).apply();
    }

    /**
     * Empty ids are ignored, keeping the stored U_ID.
     */
    public void setUserId(String UserId) {
        if (!TextUtils.isEmpty(UserId))
            preferences.edit().putString("U_ID", UserId).apply();
    }

    /**
     * The stream opens with append false, so each save replaces the whole file; the finally block
     * logs the file after every attempt, including a failed one.
     */
    private void saveUserToFile(UserInfo info) {
        ObjectOutputStream out = null;
        if (accountFile == null) {
            ensureAccountFile();
        }
        try {
            out = new ObjectOutputStream(new FileOutputStream(accountFile, false));
            out.writeObject(info);
            out.flush();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            IoUtils.closeQuietly(out);
            logAccountFile();
        }
    }

    /**
     * Reads the file back as text for the debug log and swallows any error.
     */
    private void logAccountFile() {
        try {
            FileInputStream stream = new FileInputStream(accountFile);
            String s = IoUtils.readString(stream);
            Debugger.print("Account Debug:"+s);
        } catch (Exception ex) {

        }
    }

    /**
     * Treats height as centimetres and divides by 10000 to get square metres: 60 kg at 160 cm
     * gives 60 / 2.56 = 23.44, which is also cached in bmi. Any failure, such as a null user or an
     * unparsable field, returns the previous bmi, or -1 if none was computed.
     */
    public double getBmi() {
        return (Double) CommonUtils.callOrDefault(() -> {
            double weight = Double.parseDouble(currentUser.getWeight());
            double height = Double.parseDouble(currentUser.getHeight());
            bmi = weight / (height * height / 10000);
            return bmi;
        },bmi);
    }

    /**
     * Applies the same formula to the given weight and the stored height; it does not update the
     * cached bmi, which only serves as its fallback.
     */
    public double getSavedBmiFor(double weight) {
        return (Double) CommonUtils.callOrDefault(() -> {
            double height = getHeight();
            return weight / (height * height / 10000);
        },bmi);
    }

    /**
     * Returns 0 when there is no user or due date, or on any exception. Today's date is formatted
     * and then parsed again by DateUtils, so both dates go through the same parser.
     */
    public long getPregnancyWeeks() {
        try {
            if (currentUser == null
                    || TextUtils.isEmpty(currentUser.getChildbirthday()))
                return 0;
            String currentTimeStr = DateUtils.formatDate(new Date());
            String childBirthday = currentUser.getChildbirthday();
            Debugger.print("childBirthday:" + childBirthday);
            return computePregnancyWeeks(currentTimeStr, childBirthday);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public long getDaysOfWeek() {
        try {
            if (currentUser == null
                    || TextUtils.isEmpty(currentUser.getChildbirthday()))
                return 0;
            String currentTimeStr = DateUtils.formatDate(new Date());
            String childBirthday = currentUser.getChildbirthday();
            Debugger.print("childBirthday:" + childBirthday);
            return computeDaysOfWeek(currentTimeStr, childBirthday);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    private long computeDaysOfWeek(
                                   final String today,
                                   final String childBirthday)
            throws Exception {
        // If parsing throws, the current time passed to callOrDefault is used instead.
        final long ty = ((Date) CommonUtils.callOrDefault(() -> DateUtils.parseDate(today), new Date())).getTime();

        final long cb = ((Date) CommonUtils.callOrDefault(() -> DateUtils.parseDate(childBirthday), new Date())).getTime();

        // Only due dates from today up to 40 weeks ahead count. For a due date 68 days ahead, 68
        // mod 7 is 5, so the result is 7 - 5 = 2 days into the current week; at exactly 70 days
        // the result would be 7, so it is reset to 0.
        if (ty <= cb && ty + PREGNANCY_MILLIS >= cb) {
            long mdays  = (ONE_WEEK_MILLIS - (Math.abs(cb - ty) % ONE_WEEK_MILLIS)) / ONE_DAY_MILLIS;
            if (mdays == DAYS_PER_WEEK) {
                mdays  = 0;
            }
            return mdays;
        }
        return 0;
    }

    /**
     * Both parsers delegate to DateUtils.parseDate; StartDateSupplier and EndDateSupplier call
     * them for computePregnancyWeeks.
     */
    static Date parseStartDate(String date) throws Throwable {
        return DateUtils.parseDate(date);
    }

    static Date parseEndDate(String date) throws Throwable {
        return DateUtils.parseDate(date);
    }

    /**
     * Parsing through BigDecimal truncates decimal text toward zero, so "12.9" gives 12.
     * Non-numeric text throws NumberFormatException, and values beyond int range keep only their
     * low 32 bits.
     */
    static Integer parseToInteger(String value) {
        return new BigDecimal(value).intValue();
    }

    private long computePregnancyWeeks(final String today, final String childBirthday)
            throws Exception {
        final long ty = ((Date) CommonUtils.callOrDefault(StartDateSupplier.of(today), new Date())).getTime();

        final long cb = ((Date) CommonUtils.callOrDefault(EndDateSupplier.of(childBirthday), new Date())).getTime();

        if (ty <= cb && ty + PREGNANCY_MILLIS >= cb) {
            // Counts whole weeks elapsed of a 40-week term, truncated: a due date 68 days ahead
            // gives (280 - 68) / 7 = 30 weeks, and the 2 leftover days are what computeDaysOfWeek
            // reports.
            long weeks = (PREGNANCY_MILLIS - Math.abs(cb - ty)) / ONE_WEEK_MILLIS;
            return weeks;
        }
        return 0;
    }

    /**
     * Empty passwords are ignored. The cached user gets the new value, but account.txt keeps the
     * old one until the next setCurrentUser save.
     */
    public void setUserPassword(String pwd) {
        if (!TextUtils.isEmpty(pwd)) {
            preferences.edit().putString("USERPWD", pwd).apply();
            if (currentUser != null) currentUser.setPassword(pwd);
        }
    }

    /**
     * Defaults differ by key: notification is off until set, while push, new-message notifications
     * and the baby plan default to on.
     */
    public boolean isNotificationEnabled() {
        return preferences.getBoolean("notification", false);
    }

    public void setNotificationEnabled(boolean v) {
        preferences.edit().putBoolean("notification", v).apply();
    }

    public boolean isPushNotificationEnabled() {
        return preferences.getBoolean("push_notification", true);
    }

    public void setPushNotificationEnabled(boolean v) {
        preferences.edit().putBoolean("push_notification", v).apply();
    }

    public boolean isNewMessageNotificationEnabled() {
        return preferences.getBoolean("new_message_notification", true);
    }

    public void setNewMessageNotificationEnabled(boolean v) {
        preferences.edit().putBoolean("new_message_notification", v).apply();
    }

    public void setShowBabyPlan(boolean v) {
        preferences.edit().putBoolean("showbabyplan", v).apply();
    }

    public boolean isShowBabyPlan() {
        return preferences.getBoolean("showbabyplan", true);
    }

    /**
     * Returns -1 when the user is missing, the weight is missing or the text cannot be parsed;
     * getHeight uses the same sentinel.
     */
    public double getWeight() {
        double w = -1;
        try {
            w = Double.parseDouble(getCurrentUser().getWeight());
        } catch (Exception ex) {

        }
        return w;
    }

    public double getHeight() {
        double h = -1;
        try {
            h = Double.parseDouble(getCurrentUser().getHeight());
        } catch (Exception ex) {

        }
        return h;
    }

    public String getUnionId() {
        return preferences.getString("unionid", null);
    }

    public void setUnionId(String unionId) { preferences.edit().putString("unionid", unionId).apply();}

    public boolean isDeviceFuncClicked() {
        return preferences.getBoolean("device_func_clicked", false);
    }

    /**
     * apply only queues the write, so true means the edit was queued, not that it reached disk.
     */
    public boolean markDeviceFuncClicked() {
        boolean result = true;
        try {
            preferences.edit().putBoolean("device_func_clicked", true).apply();
        } catch (Exception ex) {
            result = false;
        }
        return result;
    }

    public int getUserAge() {
        return calculateAge(getCurrentUser());
    }

    /**
     * Gives age in whole 365-day years, truncated. A blank or unparsable birthday, any exception,
     * or a result of 0 or below or of 255 and above all yield 25.
     */
    public int calculateAge(UserInfo user) {
        int result = 25;
        try {
            String strBirth = user.getUserbirthday();
            if (CommonUtils.isBlank(strBirth)) return result;
            Date birthDay = DateUtils.parseDate(strBirth);
            if (birthDay == null) return result;
            result = (int) ((System
                    .currentTimeMillis() - birthDay.getTime()) / 365 / 24 / 3600 / 1000);
        } catch (Exception ex) {
            result = 25;
        }
        if (result <= 0 || result >= 255) result = 25;
        return result;
    }
}
