/*
 * Settings screen that sends taps on its rows to other screens or to confirmation dialogs, and
 * stays bound to CommunicationService_ while open. getText connects each row and the header back
 * button to onClick, hides the plugin row and starts the bind; finish releases it. A touch
 * listener on the whole container counts quick taps to show or hide the plugin row and flip the
 * Debugger flag. Exit and clear-history each ask for confirmation first. Clearing runs an Rx
 * stream from OpenImManager and reports the result with a toast.
 */
package com.bm.ui.setting;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.bm.common.Debugger;
import com.app.net.RestMessageSender;
import com.bm.service.CommunicationService;
import com.bm.service.CommunicationService_;
import com.bm.service.OpenImManager;
import com.bm.ui.BaseActivity;
import com.bm.ui.account.AccountCenterActivity;
import com.bm.ui.login.LoginActivity;
import com.bm.ui.plugin.PluginListBaseActivity;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;

import java.io.IOException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import retrofit.Call;
import retrofit.Response;

import rx.Observable;
import rx.functions.Actions;

@EActivity(R.layout.layout_act_setup)
public class SetupActivity extends BaseActivity
        implements View.OnClickListener, View.OnTouchListener
{
    protected static final String TAG = "SetupActivity";

    @ViewById(R.id.container_account_center)
    protected View accountCenterContainer;

    @ViewById(R.id.container_setup_func)
    protected View setupFuncContainer;

    @ViewById(R.id.container_setup_notification)
    protected View notificationContainer;

    @ViewById(R.id.container_about_mami)
    protected View aboutMamiContainer;

    @ViewById(R.id.container_about_c_version)
    protected View aboutVersionContainer;

    @ViewById(R.id.container_clear_thread)
    protected View clearThreadContainer;

    @ViewById(R.id.container_plugin_info)
    protected View pluginInfoContainer;

    @ViewById(R.id.exit_btn)
    protected View exitButton;

    @Bean
    protected OpenImManager communicationService;
    /**
     * Read only by onExitConfirmed, which skips logout while this is null.
     */
    CommunicationService imService;
    /**
     * tapCount and lastTapTime keep the quick-tap state between onTouch calls; a lastTapTime of 0
     * means no run is in progress.
     */
    int tapCount = 0;
    long lastTapTime = 0L;
    /**
     * Stays null until showClearProgress stores a dialog; hideClearProgress dismisses that same
     * instance.
     */
    ProgressDialog progressDialog = null;

    /**
     * One connection object per activity, so the bindService in getText and the unbind in finish
     * refer to the same binding.
     */
    private ServiceConnection serviceConnection = new SetupServiceConnection(this);

    public static void start(Context context)
    {
        context.startActivity(new Intent(context, SetupActivity_.class));
    }

    @AfterViews
    protected void getText()
    {
        this.header.setHeaderTitle(R.string.setup);
        this.header.setBackOnClickLinstener(this);
        this.header.showBackButton();
        // The touch listener sits on the whole setup container, so taps anywhere on it count
        // toward the hidden 20-tap toggle.
        findViewById(R.id.setup_container).setOnTouchListener(this);
        this.accountCenterContainer.setOnClickListener(this);
        this.setupFuncContainer.setOnClickListener(this);
        this.notificationContainer.setOnClickListener(this);
        this.aboutMamiContainer.setOnClickListener(this);
        this.aboutVersionContainer.setOnClickListener(this);
        this.clearThreadContainer.setOnClickListener(this);
        this.pluginInfoContainer.setOnClickListener(this);
        this.exitButton.setOnClickListener(this);
        // 8 is View.GONE, so the plugin row starts hidden until the 20-tap toggle in onTouch shows
        // it.
        this.pluginInfoContainer.setVisibility(8);
        // Flag 1 is Context.BIND_AUTO_CREATE, so binding creates the service if it is not already
        // running.
        bindService(new Intent(this, CommunicationService_.class), this.serviceConnection, 1);
    }

    @Override
    public void finish()
    {
        // Unbinding before super.finish pairs with the bind in getText; the header back button
        // also ends up here.
        Util2.unbindServiceSafely(this, this.serviceConnection);
        super.finish();
    }

    @Override
    public String getPageName()
    {
        return "设置";
    }

    // Twenty quick taps toggle debug mode and the plugin entry.
    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        boolean bool = true;
        // Action 1 is MotionEvent.ACTION_UP, so each tap is counted once, when the finger lifts.
        if (event.getAction() == 1)
        {
            long now = System.currentTimeMillis();
            // The first tap of a run has no earlier time, so it takes the current time; the
            // difference is then 0 and the tap counts as tapCount 1.
            if (this.lastTapTime == 0L)
                this.lastTapTime = now;
            // A tap under 500 ms after the previous one extends the run. A slower tap resets both
            // fields and is not counted itself, so the next tap starts a new run at 1.
            if (now - this.lastTapTime < 500L)
            {
                this.tapCount = (1 + this.tapCount);
                this.lastTapTime = now;
            }
            else
            {
                this.tapCount = 0;
                this.lastTapTime = 0L;
            }
            // Example: 20 taps, each under 500 ms apart, reach 20 here; the state resets, the
            // plugin row switches between VISIBLE (0) and GONE (8), and the Debugger flag is
            // inverted.
            if (this.tapCount >= 20)
            {
                this.tapCount = 0;
                this.lastTapTime = 0L;
                if (this.pluginInfoContainer.getVisibility() == 0)
                    this.pluginInfoContainer.setVisibility(8);
                else
                    this.pluginInfoContainer.setVisibility(0);
                // bool starts true and becomes false only when Debugger is already on, so
                // setEnabled always sets the opposite of the current state.
                if (Debugger.isEnabled())
                    bool = false;
                Debugger.setEnabled(bool);
                System.out.println("debugger:" + Debugger.isEnabled());
                // Toast duration 0 is Toast.LENGTH_SHORT; the text reports the state after the
                // flip.
                Toast.makeText(this, "Debugger模式：" + (Debugger.isEnabled() ? "开启" : "关闭"), 0).show();
            }
            else
            {
                // Reports the taps still needed, for example 20 - 5 = 15 after five quick taps;
                // just after a reset it reports 20.
                Debugger.print(String.format("再点击%d次之后，启用设备列表", new Object[] { Integer.valueOf(20 - this.tapCount) }));
            }
        }
        // Returning false leaves the touch event to the container's normal handling instead of
        // consuming it.
        return false;
    }

    @Override
    public void onClick(View view)
    {
        // Row ids open their own screens, clear-history and exit only open a confirmation dialog,
        // and baseheader_func runs the callback test; any other id is ignored.
        switch (view.getId())
        {
            case R.id.baseheader_back:
                finish();
                break;
            case R.id.baseheader_func:
                sendCallbackTest();
                break;
            case R.id.container_account_center:
                AccountCenterActivity.start(this);
                break;
            case R.id.container_about_mami:
                AboutAllBaseActivity.start(this);
                break;
            case R.id.container_setup_func:
                SetupFunctionActivity.start(this);
                break;
            case R.id.container_setup_notification:
                SetupNotificationActivity.start(this);
                break;
            case R.id.container_clear_thread:
                confirmClearChats();
                break;
            case R.id.container_plugin_info:
                PluginListBaseActivity.launch(this);
                break;
            case R.id.exit_btn:
                confirmExit();
                break;
            default:
                break;
        }
    }

    private void sendVerifyCode()
    {
        Util2.applyAsyncSchedulers(Observable.just(RestMessageSender.sendVoiceCode("123056", "13800000001")).map(o -> executeVerifyCall((Call)o)).map(ResponseBodyFunc.getInstance()))
                .doOnSubscribe(SetupFinishAction.getInstance())
                .doOnTerminate(SetupResetAction.getInstance())
                .subscribe(o -> logVerifyResult(o), PrintErrorAction.getInstance());
    }

    private static Response executeVerifyCall(Call call) {
        try{
            return call.execute();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    static void startVerifyTest()
    {
        Debugger.print("开始验证码发送测试");
    }

    static void endVerifyTest()
    {
        Debugger.print("结束验证码发送测试");
    }

    private static void logVerifyResult(Object result)
    {
        Debugger.debug("SetupActivity", "result:" + Util2.toJson2(result));
    }

    /**
     * Observable.just takes a value that is already built, so the callback request object is
     * created on the calling thread right away; only execute and body mapping run inside the
     * stream. The sub-account id and token come from getUserInfo.
     */
    private void sendCallbackTest()
    {
        Util2.applyAsyncSchedulers(Observable.just(RestMessageSender.sendCallbackMessage(getUserInfo().getSubAccountid(), getUserInfo().getSubToken(), "13800000001", "13800000002", "0"))
                .map(o -> executeCallbackCall((Call)o))
                .map(ResponseBodyMapper.getInstance()))
                .doOnSubscribe(SetupSyncAction.getInstance())
                .doOnTerminate(() -> endCallbackTest())
                .subscribe(o -> logCallbackResult(o),
                        o -> ((Throwable)o).printStackTrace());
    }

    /**
     * Lambdas passed to map cannot throw checked exceptions, so an IOException from execute is
     * wrapped in a RuntimeException; Rx then sends it to the subscriber's error handler, which
     * prints the stack trace.
     */
    private static Response executeCallbackCall(Call call)
    {
        try{
            return call.execute();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    static void startCallbackTest()
    {
        Debugger.print("开始双向回拨测试");
    }

    static void endCallbackTest()
    {
        Debugger.print("结束双向回拨测试");
    }

    private static void logCallbackResult(Object result)
    {
        // Serializes the response body with Util2.toJson2 and logs it under the SetupActivity tag.
        Debugger.debug("SetupActivity", "result:" + Util2.toJson2(result));
    }

    private void sendMessage()
    {
        Util2.applyAsyncSchedulers(Observable.just(RestMessageSender.sendTextMessage("user_sender_example", "user_receiver_example", "我知道了")).map(o -> executeMessageCall((Call)o)).map(o-> ((Response)o).body()))
                .doOnSubscribe(()-> startMessageTest())
                .doOnTerminate(()-> endMessageTest())
                .subscribe(o-> logMessageResult(o), PrintStackTraceAction.getInstance());
    }

    private static Response executeMessageCall(Call call)
    {
        try{
            return call.execute();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    static void startMessageTest()
    {
        Debugger.print("开始消息发送测试");
    }

    static void endMessageTest()
    {
        Debugger.print("结束消息发送测试");
    }

    private static void logMessageResult(Object result)
    {
        Debugger.debug("SetupActivity", "result:" + Util2.toJson2(result));
    }

    private void confirmExit()
    {
        new AlertDialog.Builder(this).setTitle("提示").setMessage("您确定要退出最美妈咪吗？")
                .setPositiveButton("确定", SetupDialogClickListener.create(this))
                .setNegativeButton("取消", SetupDialogDismissListener.getInstance()).show();
    }

    /**
     * Dismisses the dialog before the slower logout and navigation steps run.
     */
    final void onExitConfirmed(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        try
        {
            // Logout is skipped while imService is null, and any exception from it is only
            // printed, so the rest of the exit still runs.
            if (this.imService != null)
                this.imService.logout();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // commit writes synchronously, so unionid is already gone from userPrefs when
        // LoginActivity starts.
        this.userPrefs.edit().remove("unionid").commit();
        LoginActivity.start(this);
        // Sends the restart action as a broadcast for any receiver registered for it; this method
        // does not call finish itself.
        sendBroadcast(new Intent("com.lanbelor.bm.action.restart"));
    }

    static void onExitCancelled(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }

    private void confirmClearChats()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确定清空所有聊天记录？");
        builder.setPositiveButton("确定", SetupDialogCancelListener.create(this));
        builder.setNegativeButton("取消", SetupDialogNoopListener.getInstance());
        builder.create().show();
    }

    final void onClearConfirmed(DialogInterface dialog, int which)
    {
        // The dialog is dismissed before the clearing stream is subscribed.
        dialog.dismiss();
        clearChatRecords();
    }

    static void onClearCancelled(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }

    private void clearChatRecords()
    {
        // doOnError shows the failure toast. The subscriber's error handler is Actions.empty, so
        // an error ends the stream without RxJava throwing OnErrorNotImplementedException.
        // onClearSuccess casts each emitted value to String, so the stream has to emit strings.
        this.communicationService.clearAllConversations().doOnSubscribe(SetupRefreshAction.create(this)).doOnTerminate(SetupLoadAction.create(this)).doOnError(error -> onClearError((Throwable) error)).subscribe(result -> onClearSuccess((String) result), Actions.empty());
    }

    final void showClearProgress()
    {
        // The empty int array fills the helper's varargs parameter; the returned dialog is kept
        // for hideClearProgress.
        this.progressDialog = Util2.showProgressDialog(this, "正在清理，请稍候...", new int[0]);
    }

    final void hideClearProgress()
    {
        // The null check covers a hide request made before any progress dialog was shown.
        if (this.progressDialog != null)
            this.progressDialog.dismiss();
    }

    void onClearError(Throwable throwable)
    {
        // The throwable is not shown; the user sees only a fixed failure message.
        showToast("清理失败");
    }

    void onClearSuccess(String message)
    {
        // The message from the stream is ignored; a fixed success text is shown.
        showToast("清理成功");
    }
}
