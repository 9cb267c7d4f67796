/*
 * Connects the app to the IM SDK as a singleton bean: init binds UI advices, starts the SDK,
 * configures the kit, registers contact and conversation callbacks, and ties the kit's
 * notification switch to a stored preference. Contact profiles come from a static cache that is
 * filled from the current user, fixed accounts, or an async repository lookup that then asks the
 * SDK to refresh the profile. Custom messages with transparent flag 1 and summary "system_contact"
 * are built in sendContactActionMessage and recognised in handleTransparentMessage. Unread-count
 * changes are re-posted as EventBus events on the main thread, and the static helpers reach the
 * kit through YWAPI, so they rely on init having run.
 */
package com.bm.service;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.mobileim.FeedbackAPI;
import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.alibaba.mobileim.channel.util.YWLog;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.IYWMessageSender;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWCustomMessageBody;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageBody;
import com.alibaba.mobileim.conversation.YWMessageChannel;
import com.alibaba.mobileim.utility.AccountInfoTools;
import com.alibaba.tcms.utils.PushLog;
import com.alibaba.wxlib.log.LogHelper;
import com.alibaba.wxlib.track.Tracker;
import com.app.shell.BmApplication;
import com.bm.app.api.HealthApi;
import com.bm.app.model.Contact2;
import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.common.mapper.Mapper;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UserInfo;
import com.bm.data.entity.event.LaunchDoctorDetailEvent;
import com.bm.data.entity.event.UnReadMessageCountEvent;
import com.bm.data.entity.im.ContactAction;
import com.bm.data.entity.im.ContactActionUserExtra;
import com.bm.data.repository.ContactDoctorRepository;
import com.bm.net.im.contact.AppContact;
import com.bm.net.im.contact.ContactConverter;
import com.bm.net.im.contact.ProfileCallback;
import com.bm.net.im.message.MessageLifeCycleAdapter;
import com.bm.net.im.profile.HeadClickHandler;
import com.bm.net.im.push.PushListenerAdapter;
import com.bm.net.im.wx.WxCallbackAdapter;
import com.bm.presentation.view.advice.ChattingOperationAdvice;
import com.bm.presentation.view.advice.ChattingPageCustomizer;
import com.bm.presentation.view.advice.ConversationOperationAdvice;
import com.bm.presentation.view.advice.ConversationUiAdvice;
import com.bm.presentation.view.advice.GlobalConfigAdvice;
import com.bm.presentation.view.advice.MyServiceDetailLoadMoreRunnable;
import com.bm.util.NotificationSettings;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

@EBean(scope = EBean.Scope.Singleton)
public class OpenImManager {
    private static final String TAG = "OpenIMManager";
    @RootContext
    protected Context context;
    @Bean
    protected NotificationSettings notificationSettings;
    /**
     * Injected as ContactDoctorRepository; getContact queries it only for user ids that are not in
     * the cache.
     */
    @Bean(ContactDoctorRepository.class)
    protected HealthApi healthApi;
    /**
     * Turns the first repository Contact2 into the IYWContact that the SDK gets back, as the last
     * step of the lookup in getContact.
     */
    @Bean(ContactConverter.class)
    protected Mapper<Contact2, IYWContact> contactLoader;
    /**
     * 缓存联系人信息
     */
    private static Map<String, IYWContact> contactCache = new HashMap<>();

    /**
     * Must run once before the other methods, because it initialises YWAPI, which the static
     * helpers read the kit from. Advices are bound before YWAPI.init, and the kit is configured
     * before any callbacks are registered on its services.
     */
    public void init(Application application) {
        YWLog.initLogLevel(0);
        PushLog.initLogLevel(0);
        LogHelper.setDebugMode(true);
        Tracker.enable(application);
        bindAdvices();
        YWAPI.init(application, "YOUR_OPENIM_APP_KEY");
        YWIMKit imKit = YWAPI.getIMKitInstance();
        configureKit(imKit);
        registerContactCallbacks(imKit.getContactService());
        registerConversationListeners(imKit.getConversationService());
        // Runs after configureKit, so each preference value emitted here overrides the
        // notification switch that configureKit set to true.
        notificationSettings.getNewMessageNotification().asObservable().subscribe(NotificationToggleAction.of(this));
    }

    /**
     * Registers the feedback component with the app key that YWAPI already holds, so init must
     * come first, then attaches device details as extra info.
     */
    public void initFeedback(Context context) {
        FeedbackAPI.initFeedback(
                context, YWAPI.getAppKey(), "用户反馈",
                new WxCallbackAdapter(OpenImManager::logFeedbackInitSuccess,
                        OpenImManager::logFeedbackInitFailure));
        FeedbackAPI.setAppExtInfo(buildDeviceInfo(context));
    }

    /**
     * Logs at ERROR level on purpose so the message shows under a strict log filter; the callback
     * arguments are not used.
     */
    static void logFeedbackInitSuccess(Object[] objects) {
        Debugger.printLevel(TAG, "初始化反馈组件成功!", Log.ERROR);
    }

    /**
     * The error code and message from the SDK are dropped; only a fixed line is written.
     */
    static void logFeedbackInitFailure(int code, String msg) {
        Debugger.write("初始化反馈组件失败");
    }

    /**
     * If any put or Util2 call throws, the remaining keys are skipped and the object is returned
     * with only the keys filled so far.
     */
    private JSONObject buildDeviceInfo(Context context) {
        JSONObject extraInfo = new JSONObject();
        try {
            extraInfo.put("device_id", Util2.getDeviceIdentifier(context));
            extraInfo.put("device_model", android.os.Build.MODEL);
            extraInfo.put("app_version", Util2.getAppVersion(context));
            extraInfo.put("version_code", Util2.getVersionCode(context));
            extraInfo.put("os", "Android");
            extraInfo.put("os_api_level", android.os.Build.VERSION.SDK_INT);
            extraInfo.put("os_version", android.os.Build.VERSION.RELEASE);
            // getLocale returns an array in which index 0 is stored as country and index 1 as
            // language; getAccess below follows the same two-slot pattern.
            extraInfo.put("country", Util2.getLocale(context)[0]);
            extraInfo.put("language", Util2.getLocale(context)[1]);
            extraInfo.put("timezone", Util2.getTimezone(context));
            extraInfo.put("resolution", Util2.getResolution(context));
            extraInfo.put("access", Util2.getAccess(context)[0]);
            extraInfo.put("access_subtype", Util2.getAccess(context)[1]);
            extraInfo.put("carrier", Util2.getCarrier(context));
            extraInfo.put("cpu", Util2.getCpuInfo());
            extraInfo.put("package", context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return extraInfo;
    }

    /**
     * Called for every preference emission through NotificationToggleAction; it fetches the kit
     * again rather than keeping a reference.
     */
    void updateNotificationSetting(boolean shouldNotify) {
        CommonUtils.runSilently(() -> applyNotificationEnabled(shouldNotify));
    }

    static void applyNotificationEnabled(boolean shouldNotify) {
        ((YWIMKit) CommonUtils.cast(YWAPI.getIMKitInstance())).setEnableNotification(shouldNotify);
    }

    /**
     * A null kit is skipped, leaving notification, app name and icon at the SDK defaults.
     */
    private void configureKit(YWIMKit imKit) {
        if (null != imKit) {
            imKit.setEnableNotification(true);
            imKit.setAppName("最美妈咪");
            imKit.setResId(R.drawable.default_ico);
        }
    }

    /**
     * Maps each SDK pointcut to the app class that customises it: conversation list UI and
     * operations, chat page UI and operations, notifications and global config.
     */
    public void bindAdvices() {
        AdviceBinder.bindAdvice(
                PointCutEnum.CONVERSATION_FRAGMENT_UI_POINTCUT,
                ConversationUiAdvice.class);
        AdviceBinder.bindAdvice(
                PointCutEnum.CONVERSATION_FRAGMENT_OPERATION_POINTCUT,
                ConversationOperationAdvice.class);
        AdviceBinder.bindAdvice(
                PointCutEnum.CHATTING_FRAGMENT_UI_POINTCUT,
                ChattingPageCustomizer.class);
        AdviceBinder.bindAdvice(
                PointCutEnum.CHATTING_FRAGMENT_OPERATION_POINTCUT,
                ChattingOperationAdvice.class);
        AdviceBinder.bindAdvice(
                PointCutEnum.NOTIFICATION_POINTCUT,
                MyServiceDetailLoadMoreRunnable.class);
        AdviceBinder.bindAdvice(
                PointCutEnum.YWSDK_GLOBAL_CONFIG_POINTCUT,
                GlobalConfigAdvice.class);
    }

    /**
     * Wires three hooks: a message lifecycle listener, a push listener that watches for
     * transparent commands, and an unread-total listener that republishes the count.
     */
    private void registerConversationListeners(IYWConversationService conversationService) {
        conversationService.setMessageLifeCycleListener(new MessageLifeCycleAdapter(OpenImManager::passMessage));
        conversationService.addPushListener(new PushListenerAdapter(OpenImManager::handleTransparentMessage));
        // The lambda captures the same service instance, so the count is always read from the
        // service that raised the change.
        conversationService.addTotalUnreadChangeListener(() -> refreshUnreadCount(conversationService));
    }

    /**
     * Returns the message unchanged, so the lifecycle adapter gets every message back unmodified.
     */
    static YWMessage passMessage(YWConversation conversation, YWMessage message) {
        return message;
    }

    /**
     * Reacts only to custom bodies with transparent flag 1, the same shape
     * sendContactActionMessage builds; null messages, null bodies and other body types are
     * ignored.
     */
    static void handleTransparentMessage(IYWContact contact, YWMessage message) {
        if (null != message && null != message.getMessageBody()) {
            YWMessageBody messageBody = message.getMessageBody();
            if (messageBody instanceof YWCustomMessageBody) {
                YWCustomMessageBody customMessageBody = (YWCustomMessageBody) messageBody;
                if (1 == customMessageBody.getTransparentFlag()) {
                    Debugger.debug(TAG, String.format("接收到透传指令:[%s], 详情:[%s]", messageBody.getSummary(), messageBody.getContent()));
                    // Only summary "system_contact" is forwarded; other transparent commands are
                    // logged and dropped. The content is the JSON of a ContactAction.
                    if ("system_contact".equals(customMessageBody.getSummary())) {
                        ContactActionProcessor.getInstance().postAction(customMessageBody.getContent());
                    }
                }
            }
        }
    }

    void refreshUnreadCount(IYWConversationService conversationService) {
        scheduleUnreadRefresh(conversationService);
    }

    /**
     * The listener may fire off the main thread; the post is scheduled on a main-thread worker so
     * that subscribers get the count there.
     */
    void scheduleUnreadRefresh(IYWConversationService conversationService) {
        AndroidSchedulers.mainThread().createWorker().schedule(() -> postUnreadCount(conversationService));
    }

    private static void postUnreadCount(IYWConversationService conversationService) {
        EventBus.getDefault().post(new UnReadMessageCountEvent(conversationService.getAllUnreadCount()));
    }

    /**
     * Seeds the cache with the feedback service account before any profile request, so lookups for
     * that id never reach the repository.
     */
    private void registerContactCallbacks(IYWContactService contactService) {
        contactCache.put(
                "_feedback_service_account_",
                new AppContact("_feedback_service_account_",
                        "YOUR_OPENIM_APP_KEY",
                        null, "反馈"));
        // Each SDK profile request for a user is answered by getContact with the same contact
        // service, which is also used later to push profile updates.
        contactService.setCrossContactProfileCallback(new ProfileCallback(
                (userId, appKey) -> getContact(contactService, userId, appKey)));
        contactService.setContactHeadClickCallback(new HeadClickHandler(ContactIntentProvider.getInstance()));
    }

    /**
     * Answers synchronously from the cache; on a miss it returns null and starts an async load. A
     * blank userId yields null and no lookup.
     */
    final IYWContact getContact(IYWContactService contactService, String userId, String appKey) {
        Debugger.printLevel(TAG, "ContactProfileCallback-userId:" + userId, Log.ERROR);
        IYWContact contact = null;

        if (!CommonUtils.isBlank(userId)) {
            // Two ids are resolved without a request: the logged-in user, built from the current
            // user's name and avatar, and the fixed 24h doctor id, given a fixed display name.
            if (!contactCache.containsKey(userId)) {//判断本地是否有缓存
                if (userId.equals(BmApplication.getInstance().getUid())) {//当前用户自己的信息
                    CommonUtils.runSilently(() -> cacheContact(userId, appKey));
                }
                if (userId.equals("24h在线医生")) {
                    contactCache.put(userId, new AppContact(userId, appKey, null, "24小时在线医生"));
                }
            }
            // Checked again because the branch above may have just filled the cache for this id.
            if (contactCache.containsKey(userId)) {
                contact = contactCache.get(userId);
            } else {
                // 未缓存时异步加载联系人，加载完成后通知 SDK 刷新资料
                Observable<Contact2> observable = healthApi.getContact2(
                        BmApplication.getInstance().getUid(), userId, false)
                        .doOnNext(OpenImManager::logContactsFromLocal)
                        .filter(OpenImManager::isResultPresent)
                        .map(OpenImManager::extractData)
                        .filter(OpenImManager::isNonEmpty)
                        .map(OpenImManager::firstContact);
                // Example: a result whose data holds [a, b] yields a, converted by contactLoader,
                // then cached. A null result or empty data emits nothing, so the cache stays empty
                // and the next request for this id queries again.
                Util2.applyAsyncSchedulers(observable.map(contactLoader::map)).subscribe(
                        loaded -> cacheAndNotifyContact(userId, contactService, appKey, loaded),
                        Throwable::printStackTrace);
            }
        }
        return contact;
    }

    /**
     * Reads the current user at call time; the avatar URL and name are copied into the cached
     * contact and not refreshed later.
     */
    static void cacheContact(String userId, String appKey) {
        UserInfo userInfo = BmApplication.getInstance().getCurrentUser();
        /**
         * 将当前用户自己的信息加载进缓存
         */
        contactCache.put(userId, new AppContact(userId, appKey, Util2.getUserAvatarUrl(userInfo), userInfo.getName()));
    }

    static void logContactsFromLocal(UniResult result) {
        Debugger.printLevel(TAG, "从本地获取联系人:" + Util2.toJson2(result), Log.ERROR);
    }

    /**
     * These steps form the getContact pipeline in order: drop null results, take data, drop empty
     * lists, then keep element 0 cast to Contact2.
     */
    static Boolean isResultPresent(UniResult result) {
        return null != result;
    }

    static List extractData(UniResult result) {
        return result.data;
    }

    static Boolean isNonEmpty(List contacts) {
        return null != contacts && contacts.size() > 0;
    }

    static Contact2 firstContact(List contacts) {
        return (Contact2) contacts.get(0);
    }

    /**
     * A null conversion leaves the cache and the SDK untouched; otherwise the contact is cached
     * under the requested id, and the SDK is told that this user and app key have a new profile.
     */
    static void cacheAndNotifyContact(String userId, IYWContactService contactService, String appKey, IYWContact contact) {
        if (null != contact) {
            contactCache.put(userId, contact);
            contactService.notifyContactProfileUpdate(userId, appKey);
        }
    }

    /**
     * Posts a doctor-detail event only when the app key is the doctor app key; in every case it
     * returns null and creates no intent.
     */
    static Intent onDoctorContactClick(Context context, String userId, String appKey) {
        if ("YOUR_OPENIM_DOCTOR_APP_KEY".equals(appKey)) {
            EventBus.getDefault().post(new LaunchDoctorDetailEvent(userId));
        }
        return null;
    }

    /**
     * Deletion is deferred: nothing is removed until the observable is subscribed, and every
     * subscription deletes all conversations again, then emits the label string.
     */
    public Observable<String> clearAllConversations() {
        return Observable.just("清理所有会话").map(OpenImManager::deleteAllConversations);
    }

    static String deleteAllConversations(String value) {
        ((YWIMKit) CommonUtils.cast(YWAPI.getIMKitInstance())).getConversationService().deleteAllConversation();
        return value;
    }

    /**
     * Wrapped in runSilently like the other kit calls; cid and uid are passed unchanged to
     * getConversationByUserId.
     */
    public void deleteConversation(String cid, String uid) {
        Debugger.print("联系人id:" + cid);
        CommonUtils.runSilently(() -> deleteConversationByUserId(cid, uid));
    }

    static void deleteConversationByUserId(String cid, String uid) {
        IYWConversationService conversationService = ((YWIMKit) CommonUtils.cast(YWAPI.getIMKitInstance()))
                .getConversationService();
        YWConversation conversation = conversationService.getConversationByUserId(cid, uid);
        if (null == conversation) {
            System.out.println("删除会话时，通过联系人id获取会话为空");
        }
        conversationService.deleteConversation(conversation);
    }

    /**
     * Both log lines write at ERROR level and show the login-id prefixes that AccountInfoTools
     * derives for the doctor and user app keys.
     */
    public void handleContactAction(String action, String cid, String uid, String name, String avatar) {
        Debugger.printLevel(TAG, String.format("action:%s, cid:%s, uid:%s, name:%s, avatar:%s", action, cid, uid, name, avatar), Log.ERROR);
        Debugger.printLevel(TAG, String.format("医生登录id前缀:%s, 妈咪登录id前缀:%s",
                AccountInfoTools.getPrefix("YOUR_OPENIM_DOCTOR_APP_KEY"),
                AccountInfoTools.getPrefix("YOUR_OPENIM_APP_KEY")), Log.ERROR);
        // The arguments are reordered: cid picks the conversation partner, while uid, name and
        // avatar go into the message extra.
        CommonUtils.runSilently(() -> sendContactActionMessage(action, uid, name, avatar, cid));
    }

    /**
     * Builds a ContactAction of type "contact", serialises it with Gson into a transparent custom
     * message, and sends it to cid under the doctor app key.
     */
    static void sendContactActionMessage(String action, String uid, String name, String avatar, String cid) {
        ContactAction contactAction = new ContactAction();
        contactAction.type = "contact";
        contactAction.action = action;
        contactAction.extra = new ContactActionUserExtra(uid, name, avatar);

        YWMessage message;
        YWCustomMessageBody messageBody = new YWCustomMessageBody();
        // Flag 1 and summary "system_contact" are the two checks handleTransparentMessage applies
        // on the receiving side; changing either one means receivers no longer forward it.
        messageBody.setTransparentFlag(1);
        messageBody.setSummary("system_contact");
        messageBody.setContent(new Gson().toJson(contactAction));
        message = YWMessageChannel.createCustomMessage(messageBody);
        IYWConversationService conversationService = ((YWIMKit) CommonUtils.cast(YWAPI.getIMKitInstance()))
                .getConversationService();
        // createConversationIfNotExist reuses an existing conversation with this contact, so
        // repeated actions go to one thread.
        AppContact contact = new AppContact(cid, "YOUR_OPENIM_DOCTOR_APP_KEY", avatar, name);
        YWConversation conversation = conversationService.getConversationCreater()
                .createConversationIfNotExist(contact);
        IYWMessageSender sender = conversation.getMessageSender();
        // Passed straight to sendMessage along with a null callback, so the caller gets no result
        // for the send.
        long timeout = 120L;
        sender.sendMessage(message, timeout, null);
    }
}
