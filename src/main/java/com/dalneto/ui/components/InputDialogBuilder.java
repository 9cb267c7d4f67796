/*
 * Builds an AlertDialog whose body is the custom dialog_input layout, which holds a title, a
 * message, an icon, a content title, a text field and two buttons. The standard Builder setters
 * are overridden to write into these views, and the int overloads resolve strings through the
 * stored context. Button clicks go through InputPositiveListener and InputNegativeListener, which
 * read the listener fields here at click time, so setting a button again replaces its earlier
 * listener.
 */
package com.dalneto.ui.components;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.beautifulmumu.R;

public class InputDialogBuilder extends BaseDialogBuilder {

    protected Button okButton;
    protected TextView titleView;
    protected TextView messageView;
    protected Button cancelButton;
    protected TextView contentTitleView;
    protected EditText inputView;
    /**
     * Package-private so that the two forwarding click listener classes can read them when a
     * button is clicked.
     */
    DialogInterface.OnClickListener positiveListener;
    DialogInterface.OnClickListener negativeListener;
    
    private View contentView;
    private Context context;
    private ImageView iconView;
    
    @SuppressLint("InflateParams") public InputDialogBuilder(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.dialog_input, null);
        setView(contentView);
        titleView = (TextView) contentView.findViewById(R.id.dialog_input_title);
        messageView = (TextView) contentView.findViewById(R.id.dialog_input_message);
        // The message starts hidden, and setMessage makes it visible when a message is set.
        messageView.setVisibility(View.GONE);
        contentTitleView = (TextView) contentView.findViewById(R.id.dialog_input_content_title);
        cancelButton = (Button) contentView.findViewById(R.id.dialog_input_cancel);
        okButton = (Button) contentView.findViewById(R.id.dialog_input_ok);
        iconView = (ImageView) contentView.findViewById(R.id.dialog_input_icon);
        inputView = (EditText) contentView.findViewById(R.id.dialog_input_content);
    }

    @Override
    public AlertDialog.Builder setMessage(CharSequence message) {
        messageView.setText(message);
        // Shows the message row, which starts hidden; an empty message still makes the row
        // visible.
        messageView.setVisibility(View.VISIBLE);
        return this;
    }

    @Override
    public AlertDialog.Builder setMessage(int messageId) {
        return setMessage(context.getString(messageId));
    }

    @Override
    public AlertDialog.Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        // The negative text and action go on the view with id dialog_input_ok, while
        // setPositiveButton uses the view with id dialog_input_cancel.
        okButton.setText(text);
        negativeListener = listener;
        // Each call installs a new forwarding listener, which calls negativeListener with
        // BUTTON_NEGATIVE and does nothing when it is null.
        okButton.setOnClickListener(new InputNegativeListener(this));
        return this;
    }
    
    public AlertDialog.Builder setInputType(int type){
    	inputView.setInputType(type);
    	return this;
    }

    @Override
    public AlertDialog.Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        return setNegativeButton(context.getString(textId),listener);
    }

    @Override
    public AlertDialog.Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        cancelButton.setText(text);
        positiveListener = listener;
        cancelButton.setOnClickListener(new InputPositiveListener(this));
        return this;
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

    /**
     * Left empty; all view setup happens in the constructor and the setters.
     */
    @Override
    public void onDialogCreated(AlertDialog dialog) {
    }


	@Override
	public AlertDialog.Builder setIcon(int iconId) {
		// The icon is set as the view's background, not as its image source.
		iconView.setBackgroundResource(iconId);
		return this;
	}
	
	public View getView(){
		return contentView;
	}
	
	public String getInputText(){
		return inputView.getText().toString();
	}
	
	
	public AlertDialog.Builder setInputText(String txt){
		// A null argument leaves the current text as it is instead of clearing it.
		if(txt!=null)
		inputView.setText(txt);
		return this;
	}
	
	public AlertDialog.Builder setContentTitle(String txt){
		if(txt!=null)
		contentTitleView.setText(txt);
		return this;
	}
	
	public AlertDialog.Builder setContentTitle(int txtId){
		return setContentTitle(context.getString(txtId));
	}

	public AlertDialog.Builder hideIcon() {
		iconView.setVisibility(View.GONE);
		return this;
	}

	/**
	 * Returns void, so unlike the other setters it cannot be chained.
	 */
	public void hideContentTitle() {
		contentTitleView.setVisibility(View.GONE);
	}

    
}
