// Stand-in for the Alibaba IM SDK (not served): written from this app's calls.
package com.alibaba.mobileim.kit;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.IYWConversationUnreadChangeListener;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in account's conversations, latest first, with unread counts; a tap opens the chat.
 */
public class ConversationFragment extends Fragment {
    private final List<YWConversation> conversations = new ArrayList<>();
    private final IYWConversationUnreadChangeListener unreadListener =
            () -> ChattingFragment.runOnMainThread(this::refresh);
    private final Runnable profileListener = () -> ChattingFragment.runOnMainThread(this::refresh);
    private YWIMKit imKit;
    private BaseAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        imKit = YWAPI.getIMKitInstance();
        FrameLayout root = new FrameLayout(context);
        ListView list = new ListView(context);
        adapter = new ConversationAdapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> open(conversations.get(position)));
        TextView empty = new TextView(context);
        empty.setText("暂无会话");
        empty.setGravity(Gravity.CENTER);
        root.addView(list);
        root.addView(empty);
        list.setEmptyView(empty);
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

    private void refresh() {
        if (adapter == null) {
            return;
        }
        conversations.clear();
        conversations.addAll(imKit.getConversationService().getConversationList());
        adapter.notifyDataSetChanged();
    }

    private static IYWContact contactOf(YWConversation conversation) {
        return ((YWP2PConversationBody) conversation.getConversationBody()).getContact();
    }

    private void open(YWConversation conversation) {
        IYWContact contact = contactOf(conversation);
        startActivity(imKit.getChattingActivityIntent(contact.getUserId(), contact.getAppKey()));
    }

    private class ConversationAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public Object getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            YWConversation conversation = conversations.get(position);
            IYWContact contact = contactOf(conversation);
            int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            TextView name = new TextView(context);
            int unread = conversation.getUnreadCount();
            name.setText(ChattingFragment.showName(contact.getUserId(), contact.getAppKey())
                    + (unread > 0 ? " (" + unread + ")" : ""));
            TextView latest = new TextView(context);
            latest.setText(conversation.getLatestMessage().getMessageBody().getSummary());
            row.addView(name);
            row.addView(latest);
            return row;
        }
    }
}
