/*
 * Hosts the app's four main tabs and a slide-out side menu, and links them to background services
 * and the event bus. initTabs builds the tabs, binds the unread badge, registers for events and
 * binds two services; finish and onDestroy undo these. EventBus events switch tabs, toggle the
 * menu, update the unread count behind the contact-tab badge, or fetch one doctor contact through
 * an Rx chain. Back closes the menu first, then needs a second quick press to send the task to the
 * background.
 */
package com.bm.ui.main;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import com.app.shell.BmApplication;
import com.bm.common.Debugger;
import com.bm.common.mapper.Mapper;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.event.CommunicationFormSwitchEvent;
import com.bm.data.entity.event.LaunchDoctorDetailEvent;
import com.bm.data.entity.event.MainFormSwitchEvent;
import com.bm.data.entity.event.MainMenuOperationEvent;
import com.bm.data.entity.event.RefreshUserEvent;
import com.bm.data.entity.event.UnReadMessageCountEvent;
import com.bm.data.repository.ContactDoctorRepository;
import com.bm.app.model.Contact2;
import com.bm.app.api.HealthApi;
import com.bm.presentation.model.IContactDoctorModel;
import com.bm.presentation.model.mapper.ContactDoctorConverter;
import com.bm.receiver.ActivityFinishReceiver;
import com.bm.service.CommunicationService;
import com.bm.service.CommunicationService_;
import com.bm.service.ContactSyncService_;
import com.bm.ui.communication.DoctorDetailActivity;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;
import com.special.ResideMenu.ResideMenu;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;

import rx.Observable;
import rx.Subscription;

/**
 * 首页面
 */
@EActivity(R.layout.layout_act_main)
public class MainActivity extends TabActivity {


    private static final String TAG = "MainActivity";

    /**
     * Tags identify tabs in createTabSpec and handleTabChange; TAB_CONTACT is the only tag with
     * special handling.
     */
    private static final String TAB_MEDICAL_SERVICE = "medicalservice";
    private static final String TAB_HEALTH = "health";
    private static final String TAB_DISCOVERY = "npower";
    private static final String TAB_CONTACT = "contact";

    /**
     * Injected by AndroidAnnotations; it is the last mapping stage of the doctor lookup in
     * onEventMainThread(LaunchDoctorDetailEvent).
     */
    @Bean(ContactDoctorConverter.class)
    protected Mapper<Contact2, IContactDoctorModel> contactDoctorBean;

    @Bean(ContactDoctorRepository.class)
    protected HealthApi contactService;


    /**
     * tabhost
     */
    private TabHost tabHost;

    private LayoutInflater inflater;
    private ActivityFinishReceiver receiver;
    private ResideMenu resideMenu;//used for the drawer

    CommunicationService networkMonitor;
    private rx.Subscription unreadSubscription;

    /**
     * Single source for the unread count: events set it, the contact-tab badge is bound to it, and
     * handleTabChange reads it.
     */
    private RxProperty<Integer> unreadCount = RxProperty.of(0);


    //引用服务
    private ServiceConnection contactSyncConnection = new ServiceReadyConnection(this);
    private ServiceConnection communicationConnection = new CommunicationServiceConnection(this);

    public static void startMainActivity(Context context) {
        context.startActivity(new Intent(context, MainActivity_.class));
    }


    /**
     * Order matters: inflater and tabHost must be set before any createTabSpec call, because it
     * uses both.
     */
    @AfterViews
    protected void initTabs() {
        inflater = LayoutInflater.from(this);
        sendBroadcast(new Intent("com.mb.action.register.close"));
        //获取tabhost
        tabHost = getTabHost();
        final TabWidget tabWidget = getTabWidget();

        // Tabs are added in this order, so the indexes are health 0, medical service 1, contact 2
        // and discovery 3; MainFormSwitchEvent.formIndex refers to these positions.
        tabHost.addTab(createTabSpec(TAB_HEALTH, com.example.beautifulmumu.R.layout.menu_item_tab,
                TabOneActivity_.class, com.example.beautifulmumu.R.drawable.tab1_selector, R.string.health));
        tabHost.addTab(createTabSpec(TAB_MEDICAL_SERVICE, com.example.beautifulmumu.R.layout.menu_item_tab,
                MedicalServiceActivity.class, com.example.beautifulmumu.R.drawable.tab0_selector, R.string.medical_service));
        tabHost.addTab(createTabSpec(TAB_CONTACT, com.example.beautifulmumu.R.layout.menu_item_tab,
                TabCommunicationActivity_.class, com.example.beautifulmumu.R.drawable.tab2_selector, R.string.message));
        tabHost.addTab(createTabSpec(TAB_DISCOVERY, com.example.beautifulmumu.R.layout.menu_item_tab,
                TabThreeActivity_.class, com.example.beautifulmumu.R.drawable.tab3_selector, R.string.discovery));

        tabWidget.getChildTabViewAt(tabHost.getCurrentTab()).requestFocus();
        tabHost.setOnTabChangedListener(TabChangeListener.create(this));

        registerRestartReceiver();
        //发送event更新用户数据
        EventBus.getDefault().post(new RefreshUserEvent());
        // Registration here pairs with the unregister call in onDestroy; the RefreshUserEvent is
        // posted just before it.
        EventBus.getDefault().register(this);
        //绑定服务
        bindService(new Intent(this, ContactSyncService_.class), contactSyncConnection, Context.BIND_AUTO_CREATE);
        //绑定通信服务
        bindService(new Intent(this, CommunicationService_.class), communicationConnection, Context.BIND_AUTO_CREATE);

        initResideMenu();
        //如果是4.4的需要设置窗口为透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Util2.setTranslucentStatus(getWindow(), true);
        }
    }

    void handleTabChange(String tabId) {
        // Example: switching to the contact tab with 3 unread posts
        // CommunicationFormSwitchEvent(0); with 0 unread, or on any other tab, nothing is posted.
        if (tabId.equals(TAB_CONTACT) && unreadCount.get() > 0) {
            EventBus.getDefault().post(new CommunicationFormSwitchEvent(0));
        }
    }

    private void initResideMenu() {
        resideMenu = new ResideMenu(MainActivity.this);
        resideMenu.setBackground(R.drawable.bg_user);
        resideMenu.attachToActivity(this);
        // attach to current activity;
        resideMenu.setScaleValue(0.8f);
        resideMenu.setSwipeDirectionDisable(1);
        Intent intent = new Intent(this, ResideMenuLeftActivity.class);
        // The left menu's content is a full ResideMenuLeftActivity, hosted by the local activity
        // manager under the id LEFT_CONTENT; its decor view becomes the menu view.
        Window window = getLocalActivityManager().startActivity("LEFT_CONTENT", intent);
        View decorMap = window.getDecorView();
        resideMenu.setMenuView(decorMap, 0);
    }

    private void registerRestartReceiver() {
        IntentFilter intentFilter = new IntentFilter("com.lanbelor.bm.action.restart");
        // The receiver is kept in a field so that finish and onDestroy can unregister it.
        receiver = new ActivityFinishReceiver(this, "com.lanbelor.bm.action.restart");
        registerReceiver(receiver, intentFilter);
    }


    private TabHost.TabSpec createTabSpec(String tag, int layoutId, Class<?> activity,
                                          int drawable, int title, Bundle... extras) {
        Intent intent = new Intent(this, activity);

        // Only the first Bundle in extras is used; any later ones are ignored.
        if(null != extras && extras.length > 0){
            intent.putExtras(extras[0]);
        }

        View widget = inflater.inflate(layoutId, null);
        widget.setPadding(0, 5, 0, 5);

        widget.setTag(tag);
        ((ViewGroup) widget).setAddStatesFromChildren(true);

        ImageView imageView = (ImageView) widget.findViewById(R.id.img);
        TextView textView = (TextView) widget.findViewById(R.id.txt);
        imageView.setImageResource(drawable);
        // A title of -1 hides the label, leaving only the icon.
        if(title == -1){
            textView.setVisibility(View.GONE);
        }else{
            textView.setVisibility(View.VISIBLE);
            textView.setText(title);
        }

        TabHost.TabSpec tabSpec = tabHost.newTabSpec(tag).setIndicator(widget).setContent(intent);

        if(TAB_CONTACT.equals(tag)) {
            // Only the contact tab gets the unread badge; the subscription is kept so finish can
            // release it.
            unreadSubscription = RxView.findById(widget, R.id.msg_num).bind(unreadCount, UnreadCountAction.get());
        }
        return tabSpec;
    }

    @Override
    public void finish() {
        // Releases the badge binding, the receiver and both service bindings before finishing; the
        // null check covers a finish before initTabs ran.
        if(null != unreadSubscription && !unreadSubscription.isUnsubscribed()) {
            unreadSubscription.unsubscribe();
        }
        Util2.unregisterReceiverSafely(this, receiver);
        Util2.unbindServiceSafely(this, contactSyncConnection);
        Util2.unbindServiceSafely(this, communicationConnection);
        super.finish();
    }


    /**
     * Zero hides the badge, and any other value shows it with the text from
     * Util2.formatBadgeCount. A null value fails on unboxing.
     */
    static void bindUnreadBadge(TextView badge, Integer value) {
        if (value != 0) {
            //更新badge
            badge.setVisibility(View.VISIBLE);
            badge.setText(Util2.formatBadgeCount(value));
        } else {
            //隐藏未读标签
            badge.setVisibility(View.GONE);
        }
    }


    /**
     * Back is always consumed: it closes an open side menu, otherwise it goes through exitApp.
     * Other keys fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (resideMenu != null && resideMenu.isOpened()) {
                resideMenu.closeMenu();
            } else {
                exitApp();
            }
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    /**
     * Starts at 0, so the first back press is always far outside the window and shows the hint.
     */
    private long lastBackPressTime = 0;

    private void exitApp() {
        // Example: a press at t shows the toast. A press at t+1000 ms falls within 2500 ms and
        // moves the task to the background without finishing it. A press at t+3000 ms shows the
        // toast again.
        if (System.currentTimeMillis() - lastBackPressTime > 2500) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            moveTaskToBack(true);
        }
    }

    @Override
    protected void onResume() {
        //存在服务判断网络连接
        if (networkMonitor != null) {
            // networkMonitor stays null until something sets it, so the login check is skipped
            // until then; the check is scheduled before super.onResume.
            networkMonitor.scheduleLoginCheck("应用转入前台，检查网络状态");
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The receiver is also unregistered in finish; the EventBus unregistration pairs with the
        // register call in initTabs.
        Util2.unregisterReceiverSafely(this, receiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    public void onEventMainThread(UnReadMessageCountEvent event) {
        System.out.println("mainactivity =====================" + " size:" + event.size);
        // Setting the property updates the bound badge and changes what handleTabChange sees.
        unreadCount.set(event.size);
    }

    /**
     * 正常状态下，导航菜单隐藏，重新展示
     * 相反导航菜单处于显示状态，关闭导航菜单
     */
    public void onEventMainThread(MainMenuOperationEvent event) {
        // Needs resideMenu from initTabs; each event flips the menu between open and closed.
        if (resideMenu.isOpened()) {
            resideMenu.closeMenu();
        } else {
            resideMenu.openMenu(0);
        }
    }


    public void onEventMainThread(MainFormSwitchEvent event) {
        int formIndex = event.formIndex;
        // Skips the call when the requested index is already current, so an event for tab 2 while
        // on tab 2 does nothing.
        if (tabHost.getCurrentTab() != formIndex) {
            tabHost.setCurrentTab(formIndex);
        }
    }


    public void onEventMainThread(LaunchDoctorDetailEvent event) {
        // Fetches by the current uid and event.id, then runs a side-effect step, two
        // filter-and-map pairs and a final map through contactDoctorBean. A result dropped by
        // either filter emits nothing, so the success callback never runs.
        Observable<IContactDoctorModel> subscribeOn = contactService.getContact2(BmApplication.getInstance()
                .getUid(), event.id, false)
                .doOnNext(UniResultAction.getInstance())
                .filter(UniResultMapper.getInstance())
                .map(UniResultTransformer.getInstance())
                .filter(ListTransformer.getInstance())
                .map(ListMapper.getInstance())
                .map(ServiceCallFunc.create(contactDoctorBean));
        // Util2.applyAsyncSchedulers sets the threads; errors only have their stack traces
        // printed.
        Util2.applyAsyncSchedulers(subscribeOn)
                .subscribe(ContactDoctorAction.create(this), ErrorPrintAction.get());
    }


    /**
     * Logs the whole result as JSON at error level under TAG.
     */
    static void logLocalContacts(UniResult uniResult) {
        Debugger.printLevel(TAG, "从本地获取联系人:" + Util2.toJson2(uniResult), Log.ERROR);
    }

    static Boolean isResultPresent(UniResult uniResult) {
        return uniResult != null;
    }

    /**
     * Expects a non-null result and returns its data list, which may itself be null or empty.
     */
    static List extractContacts(UniResult listUniResult) {
        return listUniResult.data;
    }

    /**
     * Null and empty lists both give false.
     */
    static Boolean isNotEmpty(List contact2s) {
        return contact2s != null && contact2s.size() > 0;
    }


    /**
     * Precondition: the list is non-empty and its first element is a Contact2; otherwise get or
     * the cast throws.
     */
    static Contact2 firstContact(List s) {
        return (Contact2) s.get(0);
    }

    void openContactDetail(IContactDoctorModel doctorModel) {
        // A null model is ignored; otherwise the detail screen opens with the third argument set
        // to true.
        if (doctorModel != null) {
            DoctorDetailActivity.launch(this, doctorModel, true);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getExtras() == null) {
            return;
        }
    }


}
