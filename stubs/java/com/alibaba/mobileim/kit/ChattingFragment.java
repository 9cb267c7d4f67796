// Stand-in for the Alibaba IM SDK (not served): written from this app's calls.
package com.alibaba.mobileim.kit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.alibaba.mobileim.aop.custom.IMChattingPageUI;
import com.alibaba.mobileim.channel.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactHeadClickCallback;
import com.alibaba.mobileim.contact.YWAppContact;
import com.alibaba.mobileim.conversation.IYWConversationUnreadChangeListener;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageChannel;
import com.alibaba.mobileim.kit.common.IMUtility;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat with one contact: the messages and an input box. The app's chat page advice
 * (CHATTING_FRAGMENT_UI_POINTCUT) gives the title bar, bubbles, image shapes and heads.
 */
public class ChattingFragment extends Fragment {
    public static final String EXTRA_USER_ID = "extraUserId";
    public static final String EXTRA_APP_KEY = "extraAppKey";
    /** Leaves out the title bar (the feedback screen has its own). */
    public static final String EXTRA_HIDE_TITLE = "extraHideTitle";
    /** Path of an image to send when the chat opens. */
    public static final String EXTRA_SEND_IMAGE = "SendImageMsg";
    private static final int IMAGE_MAX_SIZE = 240;

    private final List<YWMessage> messages = new ArrayList<>();
    private final IYWConversationUnreadChangeListener unreadListener = () -> runOnMainThread(this::refresh);
    private final Runnable profileListener = () -> runOnMainThread(this::refresh);
    private YWIMKit imKit;
    private IYWContact contact;
    private YWConversation conversation;
    private IMChattingPageUI advice;
    private BaseAdapter adapter;

    public static ChattingFragment newInstance(String userId, String appKey, boolean hideTitle) {
        Bundle args = new Bundle();
        args.putString(EXTRA_USER_ID, userId);
        args.putString(EXTRA_APP_KEY, appKey);
        args.putBoolean(EXTRA_HIDE_TITLE, hideTitle);
        ChattingFragment fragment = new ChattingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** The profile provider's name for the contact, else the user id. */
    static String showName(String userId, String appKey) {
        IYWContact profile = IMUtility.getContactProfileInfo(userId, appKey);
        String name = profile == null ? null : profile.getShowName();
        return name == null || name.isEmpty() ? userId : name;
    }

    static void runOnMainThread(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            new Handler(Looper.getMainLooper()).post(action);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        imKit = YWAPI.getIMKitInstance();
        contact = new YWAppContact(args.getString(EXTRA_USER_ID), args.getString(EXTRA_APP_KEY));
        conversation = imKit.getConversationService().getConversationCreater().createConversationIfNotExist(contact);
        advice = AdviceBinder.getAdvice(PointCutEnum.CHATTING_FRAGMENT_UI_POINTCUT, IMChattingPageUI.class);
        String imagePath = args.getString(EXTRA_SEND_IMAGE);
        if (savedInstanceState == null && imagePath != null) {
            send(YWMessageChannel.createImageMessage(imagePath));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (!getArguments().getBoolean(EXTRA_HIDE_TITLE)
                && (advice == null || !advice.needHideTitleView(this, conversation))) {
            View title = advice == null ? null : advice.getCustomTitleView(this, context, inflater, conversation);
            if (title == null) {
                TextView titleText = new TextView(context);
                titleText.setText(showName(contact.getUserId(), contact.getAppKey()));
                titleText.setGravity(Gravity.CENTER);
                titleText.setPadding(dp(12), dp(12), dp(12), dp(12));
                title = titleText;
            }
            root.addView(title);
        }
        ListView list = new ListView(context);
        list.setDivider(null);
        list.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        if (advice != null && advice.getChattingBackgroundResId() != 0) {
            list.setBackgroundResource(advice.getChattingBackgroundResId());
        }
        adapter = new MessageAdapter();
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout inputBar = new LinearLayout(context);
        final EditText input = new EditText(context);
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setOnClickListener(view -> {
            String text = input.getText().toString();
            if (text.trim().length() > 0) {
                input.setText("");
                send(YWMessageChannel.createTextMessage(text));
            }
        });
        inputBar.addView(sendButton);
        root.addView(inputBar);

        imKit.getConversationService().addTotalUnreadChangeListener(unreadListener);
        imKit.getContactService().addProfileUpdateListener(profileListener);
        refresh();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroyView() {
        imKit.getConversationService().removeTotalUnreadChangeListener(unreadListener);
        imKit.getContactService().removeProfileUpdateListener(profileListener);
        adapter = null;
        super.onDestroyView();
    }

    private void send(YWMessage message) {
        conversation.getMessageSender().sendMessage(message, 120L, new IWxCallback() {
            @Override
            public void onSuccess(Object... result) {
                runOnMainThread(ChattingFragment.this::refresh);
            }

            @Override
            public void onError(int code, String info) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), info, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /** Reloads the messages; while the chat is shown they count as read. */
    private void refresh() {
        if (adapter == null) {
            return;
        }
        if (isResumed()) {
            imKit.getConversationService().markReaded(conversation);
        }
        messages.clear();
        messages.addAll(conversation.getMessageList());
        adapter.notifyDataSetChanged();
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private boolean isFromContact(YWMessage message) {
        return contact.getUserId().equals(message.getAuthorUserId());
    }

    private int backgroundResId(YWMessage message, boolean own) {
        switch (message.getSubType()) {
            case YWMessage.SUB_TYPE_IMAGE:
                return own ? advice.getRightImageMsgBackgroundResId() : advice.getLeftImageMsgBackgroundResId();
            case YWMessage.SUB_TYPE_CUSTOM:
                return own ? advice.getRightCustomMsgBackgroundResId(conversation)
                        : advice.getLeftCustomMsgBackgroundResId(conversation);
            default:
                return own ? advice.getRightTextMsgBackgroundResId() : advice.getLeftTextMsgBackgroundResId();
        }
    }

    private View bubble(Context context, YWMessage message, boolean own) {
        if (message.getSubType() == YWMessage.SUB_TYPE_IMAGE) {
            ImageView image = new ImageView(context);
            image.setAdjustViewBounds(true);
            Bitmap bitmap = decodeImage(message.getMessageBody().getContent());
            if (bitmap != null) {
                if (advice != null && advice.needRoundChattingImage()) {
                    bitmap = own ? advice.processBitmapOfRightImageMsg(bitmap) : advice.processBitmapOfLeftImageMsg(bitmap);
                }
                image.setImageBitmap(bitmap);
            }
            return image;
        }
        TextView text = new TextView(context);
        text.setPadding(dp(10), dp(8), dp(10), dp(8));
        text.setText(message.getSubType() == YWMessage.SUB_TYPE_TEXT
                ? message.getMessageBody().getContent() : message.getMessageBody().getSummary());
        return text;
    }

    private static Bitmap decodeImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (options.outWidth / sampleSize > IMAGE_MAX_SIZE || options.outHeight / sampleSize > IMAGE_MAX_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    private ImageView head(Context context, final String userId, final String appKey) {
        ImageView head = new ImageView(context);
        head.setLayoutParams(new LinearLayout.LayoutParams(dp(40), dp(40)));
        int defaultHead = advice == null || advice.getDefaultHeadImageResId() == 0
                ? android.R.drawable.sym_def_app_icon : advice.getDefaultHeadImageResId();
        IYWContact profile = IMUtility.getContactProfileInfo(userId, appKey);
        String avatar = profile == null ? null : profile.getAvatarPath();
        if (avatar != null && !avatar.isEmpty()) {
            Picasso.with(context).load(avatar).placeholder(defaultHead).error(defaultHead).into(head);
        } else {
            head.setImageResource(defaultHead);
        }
        head.setOnClickListener(view -> onHeadClick(userId, appKey));
        return head;
    }

    private void onHeadClick(String userId, String appKey) {
        IYWContactHeadClickCallback callback = imKit.getContactService().getContactHeadClickCallback();
        Intent intent = callback == null ? null : callback.getProfileIntent(getActivity(), userId, appKey);
        if (intent != null) {
            startActivity(intent);
        }
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /** Rows are built fresh; the own head carries the kit's right_head id. */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            YWMessage message = messages.get(position);
            boolean own = !isFromContact(message);
            LinearLayout row = new LinearLayout(context);
            row.setPadding(dp(8), dp(4), dp(8), dp(4));
            RelativeLayout layout = new RelativeLayout(context);
            // The bubble's box takes the row's room beside the head, so a long text wraps; a short one keeps to its side.
            layout.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            layout.setGravity(own ? Gravity.END : Gravity.START);
            View bubble = bubble(context, message, own);
            int background = advice == null ? 0 : backgroundResId(message, own);
            if (background != 0) {
                bubble.setBackgroundResource(background);
            }
            layout.addView(bubble);
            ImageView head = head(context, message.getAuthorUserId(), message.getAuthorAppkey());
            if (own) {
                head.setId(com.alibaba.openim.kit.R.id.right_head);
                row.addView(layout);
                row.addView(head);
            } else {
                row.addView(head);
                row.addView(layout);
            }
            if (advice != null) {
                if (own) {
                    advice.modifyRightItemParentViewAfterSetValue(message, layout, ChattingFragment.this, conversation);
                } else {
                    advice.modifyLeftItemParentViewAfterSetValue(message, layout, ChattingFragment.this, conversation);
                }
            }
            return row;
        }
    }
}
