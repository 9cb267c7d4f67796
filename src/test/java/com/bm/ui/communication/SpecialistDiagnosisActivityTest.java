/*
 * Covers the specialist clinic and its related entries against the test server. An expert consult
 * is opened from the list, and the buy button refuses a short coin balance, then a malformed
 * phone, before a confirmation dialog completes the purchase and the server balance drops. The
 * first-visit screen changes its button once a card is bound, and then posts a MainFormSwitchEvent
 * that the registered test instance collects in `events`. The health counselor entry opens the
 * add-doctor screen.
 */
package com.bm.ui.communication;

import static com.bm.ui.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.app.shell.BmApplication;
import com.bm.TestApp;
import com.bm.data.datasource.DataSourceFactory;
import com.bm.data.entity.event.MainFormSwitchEvent;
import com.bm.presentation.model.IDiagnosisModel;
import com.bm.ui.Lists;
import com.bm.ui.Screens;
import com.bm.ui.account.BindCardActivity_;
import com.bm.ui.pay.BuySucceedActivity_;
import com.example.beautifulmumu.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/** Expert consults booked with coins (not on a short balance or a bad phone), the first-visit doctor (a card to bind first), the health counselor and the instructions. */
@RunWith(RobolectricTestRunner.class)
public class SpecialistDiagnosisActivityTest {
    private AppServer server;
    /**
     * Filled by onEvent while the test is registered on the default EventBus.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        TestApp.signIn(TestApp.PHONE, TestApp.PASSWORD);
        TestApp.provideServices();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void booksAnExpertConsultWithCoinsUnlessTheBalanceIsShort() {
        Activity clinic = Robolectric.buildActivity(SpecialistDiagnosisActivity_.class, new Intent()).setup().get();
        RecyclerView expert = Screens.list(clinic, 0, 1);
        IDiagnosisModel consult = Lists.item(expert, 0);
        assertEquals("陈医生", consult.getNameProperty().get());
        Screens.row(expert, 0).findViewById(R.id.tv_order).performClick();
        Activity detail = Robolectric.buildActivity(DiagnosisDetailActivity_.class, next()).setup().get();
        // The consult costs 50 coins, and the phone field starts out with the signed-in user's
        // phone.
        assertEquals("50", ((TextView) detail.findViewById(R.id.order_price)).getText().toString());
        assertEquals(TestApp.PHONE, ((EditText) detail.findViewById(R.id.order_tel)).getText().toString());

        // The balance is set on the local current user; 10 is below the price of 50, so buying
        // shows the short-balance dialog.
        BmApplication.getInstance().getCurrentUser().setVirtualMoney("10");
        detail.findViewById(R.id.buy_btn).performClick();
        assertEquals("账户福币不足！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // 100.00 covers the 50-coin price, so the next refusal can only come from the 7-digit
        // phone, which fails the phone format check.
        BmApplication.getInstance().getCurrentUser().setVirtualMoney("100.00");
        ((EditText) detail.findViewById(R.id.order_tel)).setText("1380000");
        detail.findViewById(R.id.buy_btn).performClick();
        assertEquals("预留手机号码格式错误", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.order_tel)).setText(TestApp.PHONE);
        ((EditText) detail.findViewById(R.id.order_desc)).setText("孕期营养咨询");
        detail.findViewById(R.id.buy_btn).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // A valid phone and a description bring up the confirmation dialog stating the 50-coin
        // charge; its positive button places the order.
        assertEquals("购买预约，需要支付50福币", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(TestApp.runUntil(detail::isFinishing));
        assertEquals(BuySucceedActivity_.class.getName(), next().getComponent().getClassName());
        // Signing in again reads the balance from the server: 100.00 minus 50 leaves 50.00, which
        // shows the charge was made there and not only locally.
        assertEquals("50.00", TestApp.signIn(TestApp.PHONE, TestApp.PASSWORD).getVirtualMoney());
    }

    @Test
    public void theFirstVisitAndCounselorEntriesOpen() {
        // Registering before the screen is built means any MainFormSwitchEvent it posts is caught
        // in `events`.
        EventBus.getDefault().register(this);
        ActivityController<FirstDiagnosisActivity_> first = Robolectric.buildActivity(FirstDiagnosisActivity_.class, new Intent()).setup();
        // With no card the button opens the bind page; once a card is bound it shows the first-visit doctor.
        assertTrue(TestApp.runUntil(() -> "绑定首诊医生".equals(Screens.text(first.get(), R.id.bt_bindcard))));
        assertEquals(BindCardActivity_.class.getName(), Screens.click(first.get(), R.id.bt_bindcard).getComponent().getClassName());
        // The card is bound straight through the data source for the signed-in uid, so the screen
        // learns of it only when it reloads.
        DataSourceFactory.accountCenterDataSource().bindCard("88000000000001", BmApplication.getInstance().getUid()).toBlocking().first();
        // The pause and resume make the screen query the card state again, which switches its
        // button text.
        first.pause().resume();
        assertTrue(TestApp.runUntil(() -> "查看首诊医生".equals(Screens.text(first.get(), R.id.bt_bindcard))));
        first.get().findViewById(R.id.bt_bindcard).performClick();
        // With a card bound, the button asks the main form to switch to index 2 and closes the
        // screen.
        assertEquals(2, ((MainFormSwitchEvent) events.get(0)).formIndex);
        assertTrue(first.get().isFinishing());
        // Unregistering keeps this instance from collecting events on the shared default EventBus
        // once this part is done.
        EventBus.getDefault().unregister(this);

        Activity counselor = Robolectric.buildActivity(HealthCounselorActivity_.class, new Intent()).setup().get();
        counselor.findViewById(R.id.bt_findConsultant).performClick();
        assertEquals(AddDoctorActivity_.class.getName(), next().getComponent().getClassName());
    }

    /**
     * Greenrobot EventBus delivers to public methods named onEvent by parameter type, so this
     * receives only MainFormSwitchEvent.
     */
    public void onEvent(MainFormSwitchEvent event) {
        events.add(event);
    }
}
