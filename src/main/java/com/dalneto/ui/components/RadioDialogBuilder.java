package com.dalneto.ui.components;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.common.CommonUtils;
import com.bm.presentation.view.adapter.DataListAdapter;
import com.example.beautifulmumu.R;

import java.util.Arrays;

/**
 * Alert builder over the dialog_radio layout. After creation, the platform list built from
 * setItems is moved into this layout's radio group.
 */
public class RadioDialogBuilder extends BaseDialogBuilder {

    private Button positiveButton;
    private TextView titleView;
    private TextView messageView;
    private Button negativeButton;
    DialogInterface.OnClickListener positiveListener;
    DialogInterface.OnClickListener negativeListener;
    private Handler handler;
    private View contentView;
    private ListView listView;
    private Context context;
    private View iconView;
    // text color of the list items
    private int checkedPosition = -1;
    protected float textSize = 16f;
    private View buttonDivider;
	private View buttonContainer;
	private ViewGroup radioGroup;
	private boolean hasItems;
	
    @SuppressLint("InflateParams") public RadioDialogBuilder(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.dialog_radio, null);
        setView(contentView);
        titleView = (TextView) contentView.findViewById(R.id.dialog_radio_title);
        messageView = (TextView) contentView.findViewById(R.id.dialog_radio_message);
        positiveButton = (Button) contentView.findViewById(R.id.dialog_radio_cancel);
        negativeButton = (Button) contentView.findViewById(R.id.dialog_radio_ok);
        buttonContainer = contentView.findViewById(R.id.dialog_btn_container);
        buttonDivider = contentView.findViewById(R.id.dialog_radio_btn_divider);
        iconView = contentView.findViewById(R.id.dialog_radio_icon);
        radioGroup = (ViewGroup) contentView.findViewById(R.id.dialog_radio_group);
        
        // new Handler() binds to the calling thread's looper, so the builder must be created on a
        // thread that has one.
        if(handler == null){
        	handler = new Handler();
        }
    }

    @Override
    public AlertDialog.Builder setMessage(CharSequence message) {
        messageView.setText(message);
        return this;
    }

    @Override
    public AlertDialog.Builder setMessage(int messageId) {
        return setMessage(context.getString(messageId));
    }

    @Override
    public AlertDialog.Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        negativeButton.setText(text);
        negativeListener = listener;
        negativeButton.setOnClickListener(new NegativeClickListener(this));
        return this;
    }

    @Override
    public AlertDialog.Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        return setNegativeButton(context.getString(textId),listener);
    }

    @Override
    public AlertDialog.Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        positiveButton.setText(text);
        positiveListener = listener;
        positiveButton.setOnClickListener(new PositiveClickListener(this));
        return this;
    }
    
    /**
     * Only the negative button and its divider are hidden. The positive button stays visible.
     */
    public void hideButtons(){
    	negativeButton.setVisibility(View.GONE);
    	buttonDivider.setVisibility(View.GONE);
    }

    @Override
    public AlertDialog.Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        return setPositiveButton(context.getString(textId), listener);
    }

    @Override
    public AlertDialog.Builder setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }
    
    @Override
    public AlertDialog.Builder setTitle(int titleId) {
       return setTitle(context.getString(titleId));
    }
    
    public View getContentView(){
    	return contentView;
    }

    @Override
    public void onDialogCreated(AlertDialog dialog) {
    	// The platform list may not exist right after creation, so attaching it is deferred to the
    	// message queue.
    	handler.post(new PostLayoutAttacher());
    }
    class PostLayoutAttacher implements Runnable{
		@Override
		public void run() {
			// When items or an adapter were set, re-posts itself on each later message until getListView returns a list.
			listView = dialog.getListView();
			if(listView == null){
				if(hasItems){
					handler.post(this);
				}
			}else{
				// The list must be removed from its old parent before addView, or addView throws
				// IllegalStateException. The emptied parent is hidden so it takes no space.
				ViewGroup listViewParent = (ViewGroup)listView.getParent();
				listViewParent.removeView(listView);
				listViewParent.setVisibility(View.GONE);
				radioGroup.addView(listView);
			}
		}
    }
    
    /**
     * Returns 0 before the list is attached. Once attached, it returns ListView.INVALID_POSITION
     * (-1) when nothing is checked.
     */
    public int getCheckedPosition(){
    	return listView==null?0:listView.getCheckedItemPosition();
    }
    
    
	/**
	 * Set a list of items to be displayed in the dialog as the content, you will be notified of the
	 * selected item via the supplied listener. This should be an array type i.e. R.array.foo
	 * 
	 * @param itemsId
	 *            the resource will be used to resolve the items.
	 * @param listener
	 *            notified when an item on the list is clicked.
	 * @return This Builder object to allow for chaining of calls to set methods
	 */
    @Override
    public AlertDialog.Builder setItems(int itemsId, final DialogInterface.OnClickListener listener) {
    	return setItems(context.getResources().getStringArray(itemsId), listener);
    }
    
	/**
	 * Set a list of items to be displayed in the dialog as the content, you will be notified of the
	 * selected item via the supplied listener.
	 * 
	 * @param items
	 *            the items to be displayed.
	 * @param listener
	 *            notified when an item on the list is clicked.
	 * @return This Builder object to allow for chaining of calls to set methods
	 */
	@Override
	public AlertDialog.Builder setItems(CharSequence[] items, final DialogInterface.OnClickListener listener){
		// When isArrayEmpty reports true, no adapter is set and the listener is not kept.
		if(!CommonUtils.isArrayEmpty(items)){
			DataListAdapter adapter = new RadioItemAdapter(context);
			adapter.setItems(Arrays.asList(items));
			setAdapter(adapter,listener);
		}
		return this;
	}

	@Override
	public AlertDialog.Builder setAdapter(ListAdapter adapter, final DialogInterface.OnClickListener listener) {
		hasItems = true;
		return super.setAdapter(adapter, listener);
	}
	
	class RadioItemAdapter extends DataListAdapter<CharSequence>{

		public RadioItemAdapter(Context ctx) {
			super(ctx);
		}

		@SuppressLint("NewApi") @Override
		protected void bindView(int position, View container) {
			// The holder is cached in the view tag so that recycled rows skip findViewById.
			ViewHolder holder = (ViewHolder) container.getTag();
			if(holder==null){
				holder = new ViewHolder();
				holder.textView = (TextView) container.findViewById(R.id.content);
				container.setTag(holder);
			}
			holder.textView.setText(items.get(position));
			// Read at bind time, so setTextSize affects only rows bound afterwards. The value is
			// in sp, 16 by default.
			holder.textView.setTextSize(textSize);
			holder.textView.setTextColor(checkedPosition);
		}
		@Override
		protected int getLayoutId() {
			return R.layout.dialog_list_item;
		}
		class ViewHolder {
			TextView textView;
		}
	}
	
	public void setCheckedPosition(int checkedPosition) {
		this.checkedPosition = checkedPosition;
	}
	
	public void setTextSize(float textSize) {
		this.textSize = textSize;
	}

	@Override
	public AlertDialog.Builder setIcon(int iconId) {
		iconView.setBackgroundResource(iconId);
		return this;
	}

	/**
	 * Hides the whole container, whereas hideButtons removes only the negative button and divider.
	 */
	public void hideButtonContainer() {
		this.buttonContainer.setVisibility(View.GONE);
	}

	public String getCheckedItem() {
		// String concatenation turns a null item into "null".
		return "" +listView.getAdapter().getItem(listView.getCheckedItemPosition());
	}


    
}
