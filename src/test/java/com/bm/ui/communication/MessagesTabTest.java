/*
 * Drives the messaging screens under Robolectric against a local AppServer, which setUp starts and
 * tearDown stops around each test after signing in the test account. The long test subscribes a
 * doctor and starts the communication service, which logs the IM core in as her. It then sends a
 * text from the doctor detail and an image from the doctor list, switches the same IM core to the
 * doctor to check arrival and reply, and switches back to check the unread count and the chat
 * layout. The helpers find, button, with and assertWrapped search the view trees and the IM
 * conversation list that those steps produce. The other tests cover the card-binding offer,
 * deleting a contact and the image viewer.
 */
package com.bm.ui.communication;

import static com.bm.ui.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMCore;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageChannel;
import com.alibaba.mobileim.kit.ChattingActivity;
import com.alibaba.mobileim.kit.ChattingFragment;
import com.app.shell.BmApplication;
import com.bm.TestApp;
import com.bm.data.datasource.DataSourceFactory;
import com.bm.data.entity.event.ContactSynchronizeEvent;
import com.bm.data.entity.ui.OriginalImageLocation;
import com.bm.data.repository.ContextHospitalRepository;
import com.bm.data.repository.DefaultDoctorRepository;
import com.bm.presentation.model.IContactDoctorModel;
import com.bm.service.CommunicationService_;
import com.bm.ui.Lists;
import com.bm.ui.Screens;
import com.bm.ui.account.BindCardActivity_;
import com.bm.ui.chat.DoctorListActivityNew;
import com.bm.ui.chat.DoctorListActivityNew_;
import com.bm.ui.chat.ViewImageActivity_;
import com.bm.ui.main.TabCommunicationActivity_;
import com.example.beautifulmumu.R;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/** Messages tab: contact doctors, a text from the doctor detail and an image shared to the doctor in one conversation that reaches the doctor and whose reply comes back, and the chat drawing her messages and his reply each on its side, a long text wrapped in full, and the image viewer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessagesTabTest {
    /**
     * Her message, long enough that assertWrapped expects it to take more than one line in its
     * bubble.
     */
    private static final String HERS = "李医生，我月经推迟了十天，测了两次都是阴性，想咨询产检";
    /**
     * The doctor's reply, sent while the IM core is logged in as him; it becomes the third
     * message, row 2 of each chat checked below.
     */
    private static final String HIS = "请讲，两次阴性可以过一周再测，或者来医院抽血查一下";
    /**
     * A new server per test, so what one test writes on the server never carries into the next.
     */
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        // The server must run before signIn, which talks to it.
        server = TestApp.startServer();
        TestApp.signIn(TestApp.PHONE, TestApp.PASSWORD);
        TestApp.provideServices();
    }

    @After
    public void tearDown() {
        // JUnit runs this even when the test fails, so a failing test still releases the server.
        server.stop();
    }

    /**
     * Depth-first, pre-order search that checks the view itself before its children, in child
     * order, and returns the first view of the type. It returns null when nothing matches, so
     * callers that use the result at once rely on the layout holding such a view.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Same depth-first walk, matching a Button whose shown text equals the given text exactly. The
     * loop condition ends the search at once for a view that is not a group.
     */
    private static Button button(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            return (Button) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A long text wraps inside its bubble, which lies whole within the list. */
    private static void assertWrapped(ListView messages, int position) {
        // getChildAt counts laid-out rows rather than adapter items, so the row at this position
        // must be on screen.
        TextView text = find(messages.getChildAt(position), TextView.class);
        int[] at = new int[2];
        // The bounds check below compares window coordinates with the list's own width, which
        // treats the list as starting at the window's left edge.
        text.getLocationInWindow(at);
        // A single line here would mean the long text was not wrapped.
        assertTrue(text.getLineCount() > 1);
        assertTrue(at[0] >= 0 && at[0] + text.getWidth() <= messages.getWidth());
    }

    /**
     * Looks through the conversations of whichever account the IM core is logged in as, and
     * returns null when no contact has the id. The cast treats every conversation as peer-to-peer,
     * so a conversation of any other kind would throw here.
     */
    private static YWConversation with(String userId) {
        for (YWConversation conversation : YWAPI.getIMKitInstance().getConversationService().getConversationList()) {
            if (((com.alibaba.mobileim.conversation.YWP2PConversationBody) conversation.getConversationBody())
                    .getContact().getUserId().equals(userId)) {
                return conversation;
            }
        }
        return null;
    }

    @Test
    public void listsContactDoctorsAndATextAndASharedImageReachTheDoctorsOneConversationAndBack() throws IOException {
        // Her uid serves both as her IM login and as the peer id the doctor's side looks up
        // through with(uid).
        String uid = BmApplication.getInstance().getUid();
        // Relates doctor 2001 to her in group doctor; toBlocking().first() waits for the reply, so
        // later screens load the relation.
        ContextHospitalRepository.create(RuntimeEnvironment.getApplication())
                .subscribeDoctor2(uid, "2001", null, null, "doctor", "friend").toBlocking().first();
        // Starting the service is what the next assertion checks: afterwards the IM core reports
        // her uid as its login.
        Robolectric.buildService(CommunicationService_.class).create().startCommand(0, 1);
        YWIMCore im = YWAPI.getIMKitInstance().getIMCore();
        assertEquals(uid, im.getLoginUserId());

        Activity tab = Robolectric.buildActivity(TabCommunicationActivity_.class, new Intent()).setup().get();
        // The synchronize event makes the tab reload its contacts, and the first row then holds
        // the subscribed doctor with his group.
        EventBus.getDefault().post(new ContactSynchronizeEvent());
        IContactDoctorModel contact = Lists.item(Screens.list(tab, 1, 1), 0);
        assertEquals("李医生", contact.getDoctorNameProperty().get());
        assertEquals("doctor", contact.getGroup());

        // A text from the doctor's detail, then an image shared to the doctor from the doctor list.
        Activity detail = Robolectric.buildActivity(DoctorDetailActivity_.class, new Intent()
                .putExtra(DoctorDetailActivity.EXTRA_DATA_DOCTOR, contact)).setup().get();
        // The chat button shows only once the detail has loaded, so the test waits before clicking
        // it.
        assertTrue(TestApp.runUntil(() -> detail.findViewById(R.id.gotochat).getVisibility() == View.VISIBLE));
        // Screens.click returns the intent the click started, and that intent builds the chat
        // screen.
        ActivityController<ChattingActivity> chatScreen = Robolectric.buildActivity(ChattingActivity.class,
                Screens.click(detail, R.id.gotochat)).setup();
        View root = chatScreen.get().getWindow().getDecorView();
        find(root, EditText.class).setText(HERS);
        // The chat is destroyed right after sending, so the later chats open as new activities.
        button(root, "发送").performClick();
        chatScreen.pause().stop().destroy();

        // next() picks up the intent that this start produced.
        DoctorListActivityNew.startWithImage(tab, TestApp.picture("share.png").getPath());
        Activity doctors = Robolectric.buildActivity(DoctorListActivityNew_.class, next()).setup().get();
        RecyclerView doctorList = (RecyclerView) doctors.findViewById(R.id.mRecyclerView);
        // Only the one subscribed doctor is listed; tapping his row opens a chat carrying the
        // image.
        assertTrue(TestApp.runUntil(() -> doctorList.getAdapter().getItemCount() == 1));
        Screens.tap(doctorList, 0);
        Intent chatIntent = next();
        assertEquals("2001", chatIntent.getStringExtra(ChattingFragment.EXTRA_USER_ID));
        Robolectric.buildActivity(ChattingActivity.class, chatIntent).setup().pause().stop().destroy();
        // Both the text and the image must land in one conversation with 2001: one conversation in
        // the list, two messages in it.
        assertEquals(1, YWAPI.getIMKitInstance().getConversationService().getConversationList().size());
        assertEquals(2, with("2001").getMessageList().size());

        // Logs the same IM core in as the doctor, with the app key the chat intent carried; from
        // here with() searches his conversations.
        im.login(new YWLoginParam("2001", "", chatIntent.getStringExtra(ChattingFragment.EXTRA_APP_KEY)), null);
        YWConversation fromMother = with(uid);
        assertEquals(1, YWAPI.getIMKitInstance().getConversationService().getConversationList().size());
        assertEquals(HERS, fromMother.getMessageList().get(0).getMessageBody().getContent());
        assertEquals(YWMessage.SUB_TYPE_IMAGE, fromMother.getLatestMessage().getSubType());
        // Both of her messages are unread on his side: the text first, the image latest.
        assertEquals(2, fromMother.getUnreadCount());
        fromMother.getMessageSender().sendMessage(YWMessageChannel.createTextMessage(HIS), 120, null);

        // Back as her, the doctor's reply is her only unread message.
        im.login(new YWLoginParam(uid, "", "YOUR_IM_APP_KEY"), null);
        assertEquals(1, with("2001").getUnreadCount());
        ViewPager pager = (ViewPager) tab.findViewById(R.id.pager);
        pager.setCurrentItem(0);
        // Page 0 of the pager is the conversation list, and the wait covers its view not yet being
        // created.
        Fragment conversations = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        assertTrue(TestApp.runUntil(() -> conversations.getView() != null));
        ListView list = find(conversations.getView(), ListView.class);
        assertTrue(TestApp.runUntil(() -> list.getAdapter().getCount() >= 1));
        // The first row's first TextView ends with the unread count of one in parentheses.
        assertTrue(String.valueOf(((TextView) find(list.getAdapter().getView(0, null, list), TextView.class)).getText()).endsWith("(1)"));

        // Whichever way the chat opens (the doctor list's app key, his detail's, the conversation's), hers are drawn on her side, his reply on his, each long text wrapped in full.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // The intents come from the doctor list, from a second click on the detail's chat button,
        // and from the conversation list; each builds a fresh chat screen.
        for (Intent chat : new Intent[] {chatIntent, Screens.click(detail, R.id.gotochat), next()}) {
            ListView messages = find(Robolectric.buildActivity(ChattingActivity.class, chat).setup().get()
                    .getWindow().getDecorView(), ListView.class);
            // Row 0, her text, carries a right-side head, while row 2, his reply, has none, so
            // each sits on its own side.
            assertNotNull(messages.getAdapter().getView(0, null, messages).findViewById(com.alibaba.openim.kit.R.id.right_head));
            assertNull(messages.getAdapter().getView(2, null, messages).findViewById(com.alibaba.openim.kit.R.id.right_head));
            // Rows 0 and 2 are the two long texts; row 1 is the image.
            assertWrapped(messages, 0);
            assertWrapped(messages, 2);
        }
    }

    @Test
    public void theContactsOfferToBindACardUntilSheHasAFirstVisitDoctor() {
        String uid = BmApplication.getInstance().getUid();
        Activity tab = Robolectric.buildActivity(TabCommunicationActivity_.class, new Intent()).setup().get();
        // With no first-visit doctor yet, the tab offers a dialog to bind a card, and its positive
        // button starts BindCardActivity for a result.
        assertTrue(TestApp.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(tab.getString(R.string.tip_no_primery_doctor), shadowOf(offer).getMessage().toString());
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(BindCardActivity_.class.getName(),
                shadowOf(tab).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // The server's bindCard relates the card's doctor to her as firstdoctor when the card has
        // a DoctorID and no HolderPhone.
        DataSourceFactory.accountCenterDataSource().bindCard("88000000000001", uid).toBlocking().first();
        EventBus.getDefault().post(new ContactSynchronizeEvent());
        // Waits until the repository reports a first doctor, so the next tab finds one.
        assertTrue(TestApp.runUntil(() -> !DefaultDoctorRepository.create(tab)
                .listFirstDoctorContacts(uid, false).toBlocking().first().data.isEmpty()));
        Screens.list(Robolectric.buildActivity(TabCommunicationActivity_.class, new Intent()).setup().get(), 1, 1);
        // The fresh tab opened no new offer: the latest dialog is still the first one.
        assertEquals(offer, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aDeletedContactDoctorIsNotListedAgainFromTheDevice() {
        String uid = BmApplication.getInstance().getUid();
        ContextHospitalRepository.create(RuntimeEnvironment.getApplication())
                .subscribeDoctor2(uid, "2001", null, null, "doctor", "friend").toBlocking().first();
        Robolectric.buildService(CommunicationService_.class).create().startCommand(0, 1);
        Activity tab = Robolectric.buildActivity(TabCommunicationActivity_.class, new Intent()).setup().get();
        EventBus.getDefault().post(new ContactSynchronizeEvent());
        RecyclerView contacts = Screens.list(tab, 1, 1);

        // A long press and a confirm delete the contact; the success toast and the empty adapter
        // show that the server and the list agree.
        Screens.row(contacts, 0).performLongClick();
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(TestApp.runUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(TestApp.runUntil(() -> contacts.getAdapter().getItemCount() == 0));

        // The list's next load reads the device's copy first, which no longer holds the doctor.
        assertTrue(DataSourceFactory.contactDataSource(false).all(uid).toBlocking().first().data.isEmpty());
    }

    @Test
    public void imageViewerShowsAnImageAndRefusesNone() {
        OriginalImageLocation location = new OriginalImageLocation();
        // Given an image URI in data and a location in org_image, the viewer shows its image view.
        Activity viewer = Robolectric.buildActivity(ViewImageActivity_.class, new Intent()
                .putExtra("data", "file:///android_asset/img_txy.png").putExtra("org_image", location)).setup().get();
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.view_image).getVisibility());

        // Built with no extras, the viewer shows the cannot-show toast.
        Robolectric.buildActivity(ViewImageActivity_.class, new Intent()).setup();
        assertEquals(viewer.getString(R.string.tip_image_cannot_show), ShadowToast.getTextOfLatestToast());
    }
}
