/*
 * Keeps one shared, observable list of plugin entries and fills it from two sources: the OSGi
 * bundles installed on the device and the apkplug cloud's search and update-check results. Entries
 * are matched to bundles only through findEntry, which compares an entry's title with a bundle
 * name. Cloud work runs through RxJava chains on background schedulers, and results come back
 * through the inner callback classes, which edit the same entries. A download's success callback
 * calls installPlugin. Each entry's progress value (VISIBLE, INVISIBLE or GONE) is switched to
 * show the download and install stages.
 */
package com.bm.cloud;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.apkplug.CloudService.ApkplugCloudAgent;
import com.apkplug.CloudService.AppPlugVar.AppPlugVarCallBack;
import com.apkplug.CloudService.AppPlugVar.QueryAppPlugVar;
import com.apkplug.CloudService.Bean.AppSearchBean;
import com.apkplug.CloudService.Bean.UpdateAppBean;
import com.apkplug.CloudService.Bean.UpdateAppInfo;
import com.apkplug.CloudService.Download.AppDownload;
import com.apkplug.CloudService.Download.AppDownloadCallBack;
import com.apkplug.CloudService.Model.AppModel;
import com.apkplug.CloudService.Model.AppQueryModel;
import com.apkplug.CloudService.SearchApp.AppSearch;
import com.apkplug.CloudService.SearchApp.AppSearchCallBack;
import com.apkplug.CloudService.Update.CheckVersion;
import com.apkplug.CloudService.Update.VersionCallBack;
import com.app.shell.BmApplication;
import com.bm.callback.ProfileViewModel;
import com.bm.common.Debugger;
import com.bm.d.plugin.PluginInfo;
import com.bm.util.Util2;
import com.ogaclejapan.rx.binding.RxList;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;
import org.apkplug.Bundle.InstallBundler;
import org.apkplug.Bundle.InstallInfo;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * plugin manager
 */
@SuppressLint("DefaultLocale")
@EBean(scope = EBean.Scope.Singleton)
public class PluginManager {
    /**
     * Static, so every PluginManager shares this one list. loadLocalPlugins clears it, and every
     * lookup by bundle name scans it from the start.
     */
    private static final RxList<ProfileViewModel> plugins = RxList.create();

    /**
     * Injected by AndroidAnnotations; the download call and the toasts use it.
     */
    @RootContext
    protected Context context;
    /**
     * Its bundleContext is where every bundle query and the installer get their bundles.
     */
    @App
    protected BmApplication app;

    public RxList<ProfileViewModel> getPlugins() {
        return plugins;
    }

    /**
     * Rebuilds the list from installed bundles, then starts the cloud checks for those bundles.
     */
    public void loadLocalPlugins() {
        // Cleared first, so a reload starts from an empty list and drops any entries the cloud
        // search added earlier.
        plugins.clear();
        // No subscribeOn is applied here. Each emitted item goes to BundleHandler (created with
        // this) and is then cast to Bundle and turned into an UpdateAppInfo. toList emits only
        // after the source completes, so checkUpdates runs once with the whole list, and never
        // runs if the chain fails; errors are only printed.
        Observable.just(app.bundleContext)
                .map(BundlesFetcher.getInstance())
                .flatMap(BundleArrayObservable.getInstance())
                .doOnNext(BundleHandler.create(this))
                .map(bundle -> UpdateAppInfo.createUpdateAppInfo((Bundle) bundle))
                .toList()
                .doOnSubscribe(() -> logLocalPluginLoad())
                .subscribe(o -> checkUpdates((List<UpdateAppInfo>) o),
                        throwable -> ((Throwable) throwable).printStackTrace());
    }

    static void logLocalPluginLoad() {
        Debugger.print("获取本地插件-----------------");
    }

    /**
     * Calls through the generated bean are posted to the UI thread, so this change to the list
     * happens there.
     */
    @UiThread
    protected void addPlugin(Bundle bundle) {
        //包装bundle-----
        Debugger.print("包装Bundle---------" + bundle.getHeaders().get("Bundle-Name"));
        Debugger.print("ver:" + bundle.getVersion());
        PluginInfo plugin = PluginInfo.fromBundle(bundle);
        Debugger.print("bundle包装完毕-----" + bundle.getHeaders().get("Bundle-Name"));
        // PluginInfo.fromBundle's result is stored as an entry, so it must be a ProfileViewModel.
        plugins.add(plugin);
    }

    /**
     * Starts two independent chains, the plugin search and the version check, with no order
     * between them or their callbacks. Only the version check gets the local bundle list, through
     * CheckVersionHandler.
     */
    private void checkUpdates(List<UpdateAppInfo> bundles) {
        Observable<AppSearch> searcher = createSearcher();
        Util2.applyAsyncSchedulers(searcher)
                .doOnTerminate(() -> logQueryPluginEnd())
                .subscribe(searchApp -> searchPlugins((AppSearch) searchApp), ErrorLogger4.getInstance());

        Observable<CheckVersion> checkVersionObservable = createUpdateChecker();
        Util2.applyAsyncSchedulers(checkVersionObservable)
                .doOnTerminate(InitAction.getInstance())
                .subscribe(CheckVersionHandler.create(this, bundles), ExceptionPrinter.getInstance());
    }

    static void logQueryPluginEnd() {
        Debugger.print("查询插件结束,请等待回调");
    }

    /**
     * Sends one search request with pagenum 10 and page 0. No further page is ever requested.
     * Results arrive in SearchCallback.
     */
    private void searchPlugins(AppSearch search) {
        AppSearchBean searchApp = new AppSearchBean();
        searchApp.setPagenum(10);
        searchApp.setPage(0);
        search.search(searchApp, new SearchCallback());
    }

    static void logUpdateQueryEnd() {
        Debugger.print("查询插件更新结束,请等待回调");
    }

    /**
     * Wraps the local UpdateAppInfo list in an UpdateAppBean and hands it to the cloud check.
     * Replies go to UpdateCallback.
     */
    void requestUpdate(List<UpdateAppInfo> updateAppInfolist, CheckVersion checkVersion) {
        UpdateAppBean updateAppBean = new UpdateAppBean();
        updateAppBean.setApps(updateAppInfolist);
        checkVersion.checkupdate(updateAppBean, new UpdateCallback());
    }

    /**
     * The string only seeds the chain and passes through ModelLookup. Nothing runs until the chain
     * is subscribed in checkUpdates.
     */
    private Observable<CheckVersion> createUpdateChecker() {
        return Observable.just("开始查询插件插件更新")
                .map(ModelLookup.getInstance())
                .map(CheckUpdateGetter.getInstance());
    }

    /**
     * Prints the message, then returns the agent obtained with a null argument.
     */
    static ApkplugCloudAgent logUpdateAgent(String message) {
        Debugger.print(message);
        return ApkplugCloudAgent.getInstance(null);
    }

    /**
     * Same shape as createUpdateChecker, but ends at an AppSearch.
     */
    private Observable<AppSearch> createSearcher() {
        return Observable.just("开始查询插件").map(NameLookup.getInstance())
                .map(AppSearchGetter.getInstance());
    }

    static ApkplugCloudAgent logSearchAgent(String message) {
        Debugger.print(message);
        return ApkplugCloudAgent.getInstance(null);
    }

    /**
     * Zips two single-item observables, so exactly one PluginVarQuery is built, by QueryCombiner
     * created with this. That query then goes to ListenerNotifier on the async schedulers.
     */
    private void queryAppVars(final AppModel model) {
        Observable<AppModel> task = Observable.just(model);
        Observable<QueryAppPlugVar> agents = Observable.just("").map(KeyLookup.getInstance())
                .map(AppPlugVarGetter.getInstance());
        Observable<PluginVarQuery> queryJobs = Observable.zip(task, agents, QueryCombiner.create(this));
        Util2.applyAsyncSchedulers(queryJobs)
                .subscribe(ListenerNotifier.getInstance(), ThrowablePrinter.getInstance());
    }

    /**
     * The message is ignored; only the agent is returned.
     */
    static ApkplugCloudAgent getVarsAgent(String message) {
        return ApkplugCloudAgent.getInstance(null);
    }

    /**
     * Each VarCallback's listener is bound to this model, so the variable map it gets is applied
     * to the matching entry in applyVars.
     */
    PluginVarQuery createVarQuery(AppModel model,
                                          QueryAppPlugVar plugVar) {
        return new PluginVarQuery(model, plugVar,
                new VarCallback(vars -> applyVars(model, vars)));
    }

    /**
     * Reads "update_required" into the entry's loading flag. Prefixing "" turns a missing key into
     * "null", which parses as false. Boolean TRUE or "True" give true, and "yes" gives false. If
     * no entry has this bundle name, nothing changes.
     */
    private void applyVars(AppModel model, Map vars) {
        Debugger.print("自定义参数查询成功-------------");
        Debugger.print(String.format("插件[%s]参数列表:%s", model.getBundlename(), vars));
        ProfileViewModel model2 = findEntry(model.getBundlename());
        if (model2 != null) {
            model2.setLoading(Boolean.parseBoolean("" + vars.get("update_required")));
        }
    }

    /**
     * Runs on a background thread when called through the generated bean. The entry's progress is
     * GONE while installing and is set back to VISIBLE afterwards, even after an exception,
     * because the catch block only prints it.
     */
    @Background
    public void installPlugin(String path, String bundleName) {
        ProfileViewModel model = findEntry(bundleName);
        if (model != null)
            model.getProgress().set(View.GONE);
        try {
            InstallInfo installInfo = new InstallInfo();
            // The version check is turned off and APK install is turned on. The stored assets
            // install configuration is cleared before installBundleFile, and results are reported
            // to InstallCallback.
            installInfo.isCheckVersion = false;
            installInfo.isInstallAPK = true;
            installInfo.setApkFilePath(path);
            Debugger.print("安装插件开始---------------------------------------" + Thread.currentThread().getName());
            InstallBundler installBundler = new InstallBundler(app.bundleContext);
            installBundler.clearAssetsInstallConfig();
            installBundler.installBundleFile(installInfo, InstallCallback.getInstance());
            Debugger.print("安装插件结束---------------------------------------");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (model != null)
            model.getProgress().set(View.VISIBLE);
    }

    /**
     * Prints the install status code and the bundle's OSGi state as integers.
     */
    static void logInstallResult(int status, Bundle bundle) {
        Debugger.print(String.format("安装[%s]插件完毕, 安装状态:%d, 插件状态:%d", bundle.getHeaders().get("Bundle-Name"), status, bundle.getState()));
    }

    /**
     * Returns the first bundle whose Bundle-Name header equals the given name, or null if none
     * does. Calling equals on the argument means a bundle with no header simply fails to match.
     */
    private Bundle findBundle(BundleContext context, String bundle) {
        for (Bundle b : context.getBundles()) {
            if (bundle.equals(b.getHeaders().get("Bundle-Name")))
                return b;

        }
        return null;
    }

    /**
     * Start failures are printed and not passed on, so callers can't tell whether the bundle
     * started.
     */
    private void startBundle(Bundle bundle) {
        try {
            Debugger.print(String.format("开始启动插件[%s]", bundle.getHeaders().get("Bundle-Name")));
            bundle.start();
            Debugger.print(String.format("启动插件完毕,插件[%s]状态为:%s", bundle.getHeaders().get("Bundle-Name"), bundle.getState()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds bundles by name, maps each one through BundleMapper, delays each emission by five
     * seconds and gives the results to NameConsumer on the main thread. retry(3) resubscribes the
     * whole chain up to three times, so bundles are read again and items already delivered can be
     * sent again.
     */
    private void watchBundle(final String bundle) {
        Observable.just(app.bundleContext)
                .map(ContextBundlesFetcher.getInstance())
                .flatMap(BundleStreamObservable.getInstance())
                .filter(BundleFilter.create(bundle))
                .map(BundleMapper.getInstance())
                .delay(5, TimeUnit.SECONDS)
                .retry(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(NameConsumer.getInstance(),
                        FailurePrinter.getInstance());
    }

    /**
     * Calls equals on the header value, so every candidate must have a Bundle-Name header or this
     * throws.
     */
    static Boolean matchesBundleName(String bundle, Bundle candidate) {
        return candidate.getHeaders().get("Bundle-Name").equals(bundle);
    }

    /**
     * start is called only when the state isn't ACTIVE (OSGi value 32), so an active bundle is
     * never restarted. Checked exceptions are wrapped in RuntimeException so the method can be
     * used as an Rx function. The returned text reports the state after the attempt.
     */
    static String startAndDescribe(Bundle bundle) {
        try {
            Debugger.print(String.format("准备启动插件[%s], 状态:%d,", bundle.getHeaders().get("Bundle-Name"),
                    bundle.getState()));
            if (Bundle.ACTIVE != bundle.getState()) {
                Debugger.print("启动插件----------");
                bundle.start();
            }
            return String.format("启动插件[%s]完毕,状态:%d", bundle.getHeaders().get("Bundle-Name"), bundle.getState());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static void logMessage(String message) {
        Debugger.print(message);
    }

    /**
     * Blocks the calling thread until the first bundle with a matching name is found. If none
     * matches, firstOrDefault gives null, stop throws NullPointerException, and the catch block
     * prints it.
     */
    private void stopBundle(final String bundle) {
        try {
            Bundle bundle_ = (Bundle) Observable.just(app.bundleContext)
                    .map(BundleListFetcher.getInstance())
                    .flatMap(BundleSource.getInstance())
                    .filter(candidate -> hasBundleName(bundle, (Bundle) candidate))
                    .toBlocking()
                    .firstOrDefault(null);
            bundle_.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static Boolean hasBundleName(String bundle, Bundle candidate) {
        return candidate.getHeaders().get("Bundle-Name").equals(bundle);
    }

    /**
     * doOnSubscribe sits upstream of subscribeOn, so markDownloadStart runs on an io thread. The
     * download call itself runs on the main thread.
     */
    public void downloadPlugin(final AppModel model) {
        Observable.just("").map(message -> getAgent((String) message))
                .map(agent -> ((ApkplugCloudAgent) agent).getAppDownload())
                .doOnSubscribe(() -> markDownloadStart(model))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(appDownload -> download(model, ((AppDownload) appDownload)),
                        throwable -> ((Throwable) throwable).printStackTrace());
    }

    static ApkplugCloudAgent getAgent(String message) {
        return ApkplugCloudAgent.getInstance(null);
    }

    private void markDownloadStart(AppModel model) {
        Debugger.print("start download:" + model.getAppname());
        ProfileViewModel model2 = findEntry(model.getBundlename());
        if (model2 != null)
            model2.getProgress().set(View.INVISIBLE);
    }

    /**
     * An IOException from starting the download is treated like a failure reported later through
     * DownloadCallback.onFailure; both paths end in markDownloadFailed.
     */
    private void download(AppModel model, AppDownload download) {
        try {
            download.download(model, context,
                    new DownloadCallback(model.getBundlename()));
        } catch (IOException e) {
            e.printStackTrace();
            markDownloadFailed(model.getBundlename());
        }
    }

    /**
     * Puts progress back to VISIBLE and shows a toast, even when no entry matches.
     */
    private void markDownloadFailed(String bundleName) {
        ProfileViewModel model2 = findEntry(bundleName);
        if (model2 != null)
            model2.getProgress().set(View.VISIBLE);
        Util2.showToast(context, "下载失败");
    }

    /**
     * Keeps only the bundle name, so each callback looks up the entry that exists at that moment.
     * An entry replaced by a reload is still found by its title.
     */
    class DownloadCallback implements AppDownloadCallBack {
        private String bundleName;

        public DownloadCallback(String bundleName) {
            this.bundleName = bundleName;
        }

        @Override
        public void onProgress(int progress, int total, String info) {
            Debugger.print(String.format("下载进度:%d/%d  %s", progress, total, info));
        }

        /**
         * Progress goes to VISIBLE, then installPlugin starts with the downloaded file. The value
         * returned to the library is always false.
         */
        @Override
        public boolean onDownLoadSuccess(int channel, String filePath) {
            Debugger.print(String.format("下载插件完成：%s, 通道:%d", filePath, channel));
            ProfileViewModel model = findEntry(bundleName);
            if (model != null)
                model.getProgress().set(View.VISIBLE);

            installPlugin(filePath, bundleName);
            return false;
        }

        @Override
        public void onFailure(int i, String s) {
            Debugger.print("下载失败");
            markDownloadFailed(bundleName);
        }
    }

    /**
     * Adapts the library callback to VarListener. On failure it only logs, so the entry's loading
     * flag keeps its old value.
     */
    class VarCallback implements AppPlugVarCallBack {
        private VarListener listener;

        public VarCallback(VarListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess(Map map) {
            listener.onVarsLoaded(map);
        }

        @Override
        public void onFailure(int code, String message) {
            Debugger.print("自定义参数查询失败:" + message);
        }
    }

    public interface VarListener {
        void onVarsLoaded(Map vars);
    }

    /**
     * Flattens the result page into models. A known bundle gets its subtitle and AppModel updated;
     * an unknown one is added as a new entry with view mode 1. A variable query starts for every
     * model either way.
     */
    class SearchCallback implements AppSearchCallBack {

        @Override
        public void onSuccess(int i, AppQueryModel<AppModel> appContext) {
            Observable.just(appContext).map(result -> result.getData())
                    .flatMap(data -> { return Observable.from((List<AppModel>) data); })
                    .subscribe(item -> handleModel((AppModel) item),
                            throwable -> ((Throwable) throwable).printStackTrace());
        }

        final void handleModel(AppModel appModel) {
            queryAppVars(appModel);
            ProfileViewModel model = findEntry(appModel.getBundlename());
            if (model != null) {
                model.setSubtitle(appModel.getBundlevarsion());
                model.setAppModel(appModel);
            } else {
                ProfileViewModel model2 = PluginInfo.fromModel(appModel);
                model2.setViewMode(1);
                plugins.add(model2);
            }
        }

        @Override
        public void onFailure(int code, String message) {
            Util2.showToast(context, message);
        }
    }

    /**
     * Each returned model goes to AppModelAction, created with this callback. Failures are only
     * logged.
     */
    class UpdateCallback implements VersionCallBack {


        @Override
        public void onSuccess(int i, AppQueryModel<AppModel> appContext) {
            Observable<AppModel> modelObservable = Observable.just(appContext).map(result -> result.getData())
                    .flatMap(data -> { return Observable.from((List<AppModel>) data); });
            modelObservable.subscribe(AppModelAction.create(this), ErrorPrinter.getInstance());
        }

        @Override
        public void onFailure(int code, String message) {
            Debugger.print(message);
        }

        /**
         * Sets view mode 2 only on an entry that already exists. Models with no matching entry are
         * ignored.
         */
        final void markUpdateAvailable(AppModel app) {
            ProfileViewModel model2 = findEntry(app.getBundlename());
            if (model2 != null) {
                model2.setViewMode(2);
            }
        }

    }

    /**
     * Holds everything one variable query needs, so it can be built in one step and run later with
     * execute, which queries the group variables by the model's app id.
     */
    class PluginVarQuery {
        public AppModel model;
        public QueryAppPlugVar query;
        public AppPlugVarCallBack callback;

        public PluginVarQuery(AppModel model, QueryAppPlugVar query, AppPlugVarCallBack callback) {
            this.model = model;
            this.query = query;
            this.callback = callback;
        }

        public void execute() {
            query.queryGroupVar(model.getAppid(), callback);
        }

    }

    /**
     * Compares the name with each entry's current title and returns the first match. Returns null
     * for a null name or when nothing matches. With two entries titled "a", the earlier one in the
     * list is returned.
     */
    private ProfileViewModel findEntry(String bundleName) {
        ProfileViewModel model2 = null;
        if (bundleName != null) {
            for (ProfileViewModel model : plugins) {
                if (bundleName.equals(model.getTitle().get())) {
                    model2 = model;
                    break;
                }
            }
        }
        return model2;
    }

}
