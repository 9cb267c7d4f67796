/*
 * Lists friend requests as list_item_newfriends rows, each with the sender's name, avatar, request
 * message and an action button. bindView caches the child views in a FriendshipViewHolder tag and
 * maps the message type to the button's label. Only requests of type "from" get an enabled button
 * wired to the adapter's onClick, which passes the tap on to the listener set through
 * setItemClickListener. The button's tag is a FriendshipTag holding the message and its position,
 * so that listener can tell which request was tapped.
 */
package com.bm.presentation.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.common.Debugger;
import com.bm.common.CommonUtils;
import com.bm.data.entity.FriendshipMessage;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;

/**
 * 好友请求列表的Adapter
 */
public class FriendshipAdapter extends DataListAdapter<FriendshipMessage> implements View.OnClickListener{
    private static final String LOG_TAG = "FriendshipAdapter";
    /**
     * Public id of the action button, also used by bindView to find it.
     */
    public static final int FS_AGREE_ID = R.id.fs_agree;
    private View.OnClickListener itemClickListener;

    public FriendshipAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_newfriends;
    }

    @Override
    protected void bindView(int position, View convertView) {
        FriendshipViewHolder tag = (FriendshipViewHolder) convertView.getTag();
        if (tag == null) {
            tag = new FriendshipViewHolder();
            tag.messageView = (TextView) convertView.findViewById(R.id.newfmsg);
            tag.nameView = (TextView) convertView.findViewById(R.id.fs_name);
            tag.headView = (ImageView) convertView.findViewById(R.id.fs_head);
            tag.agreeView = (TextView) convertView.findViewById(FS_AGREE_ID);
            tag.dividerView =convertView.findViewById(com.alibaba.openim.kit.R.id.line);
        }
        convertView.setTag(tag);
        FriendshipMessage message = (FriendshipMessage) getItem(position);//获取adapter上数据
        if (message != null) {
            boolean enableFlag = false;
            // Starts on the agree label; "from" and any unknown type keep it, while the other
            // known types swap in their own label.
            int type= R.string.agree;
            String strType = message.getType();
            // 只有"from"类型的按钮可点击
            if("from".equals(strType)){
                enableFlag = true;
            }else if("remove".equals(strType)){
                type = R.string.removed;
            }else if("none".equals(strType)){
                type = R.string.rejected;
            }else if("agreelocal".equals(strType)){
                type = R.string.agreed;
            }else if("disagreelocal".equals(strType)){
                type = R.string.disagreed;
            }else if("both".equals(strType)){
                type = R.string.approved;
            }
            tag.agreeView.setText(type);
            tag.agreeView.setEnabled(enableFlag);
            // A fresh tag on every bind keeps the message and position in step with the row's
            // current item.
            tag.agreeView.setTag(new FriendshipTag(message, position));
            if (enableFlag) {
                tag.agreeView.setOnClickListener(this);
            } else {
                // Clearing the listener matters for recycled rows, which may still hold the one
                // set while they showed a "from" request.
                tag.agreeView.setOnClickListener(null);
            }

            // Any exception while setting the name or loading the avatar is printed, and the rest
            // of the row still binds.
            try{
                String realname=message.getRealname();
                String head=message.getHead();
                tag.nameView.setText(CommonUtils.nullToEmpty(realname));
                if(!TextUtils.isEmpty(head)) {
                    loadHead(head,tag.headView);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            //填写好友验证信息
            if(!TextUtils.isEmpty(message.getMessage())){
                tag.messageView.setText(message.getMessage());
            }else{
                // Cleared explicitly, so a recycled row does not keep the previous request's
                // message.
                tag.messageView.setText("");
            }
            // The last row's divider is made INVISIBLE, which hides it but keeps its space.
            if(position==getCount()-1){
                tag.dividerView.setVisibility(View.INVISIBLE);
            }else{
                tag.dividerView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void loadHead(String absUrl, ImageView headView) {
        Debugger.printLevel(LOG_TAG,"加载图片:"+absUrl,4);
        // Util2 turns the stored path into the full image URL, and the loader shows
        // patient_no_head until the image arrives.
        final String url = Util2.toAbsoluteImageUrl(absUrl);
        com.bm.presentation.Util.ImageLoader.loadCircleWithPlaceholder(this.context, url, headView, R.drawable.patient_no_head);

    }

    class FriendshipViewHolder{
        public TextView nameView;
        public TextView messageView;
        public ImageView headView;
        public TextView agreeView;
        public View dividerView;
    }

    @Override
    public void onClick(View v) {
        if(itemClickListener!=null){
            itemClickListener.onClick(v);
        }
    }
    public void setItemClickListener(View.OnClickListener listener){
        this.itemClickListener = listener;
    }

    /**
     * Carried on the action button, so the click listener gets the request and its list position.
     */
    public class FriendshipTag {
        public FriendshipMessage message;
        public int position;
        public FriendshipTag(FriendshipMessage message, int position) {
            this.message = message;
            this.position = position;
        }
    }

}
