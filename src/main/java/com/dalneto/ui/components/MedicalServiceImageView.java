/*
 * A compound view that inflates an image, a title and a content text into itself, then styles them
 * from XML attributes read at construction. Title and content hide themselves when their text is
 * blank and reappear when it is filled. Public setters change the text, content background, colour
 * and dp-based padding afterwards.
 */
package com.dalneto.ui.components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.common.CommonUtils;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;

public class MedicalServiceImageView extends RelativeLayout{
	
	protected ImageView imageView;
	protected TextView contentView;
	protected TextView titleView;
	
	public MedicalServiceImageView(Context context) {
		this(context, null);
	}

	public MedicalServiceImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.component_medicalservice_imageview_item, this);

		imageView = (ImageView)findViewById(R.id.desciv_image);
		titleView = (TextView)findViewById(R.id.desciv_title);
		contentView = (TextView)findViewById(R.id.desciv_content);
		initFromAttributes(context, attrs);
	}
	
	private void initFromAttributes(Context context, AttributeSet attrs) {
		System.out.print("MedicalServiceImageView:init------------------");
		// Attributes are read by fixed position: 0 image background, 1 title, 2 content, 3 and 4
		// image width and height, 5 and 6 title colour and size, 7 and 8 content colour and size.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.medicalServiceImageView);
		
		// When no image is given, the default of 0 reaches setBackgroundResource, which then
		// leaves no background.
		int imageResId = typedArray.getResourceId(0, 0);
		System.out.println("imageResId:" + imageResId);
		imageView.setBackgroundResource(imageResId);
		ColorStateList titleTextColorList = typedArray
				.getColorStateList(5);
		if (titleTextColorList != null) {
			titleView.setTextColor(titleTextColorList);
		}

		// Peeking at the type lets both a literal string and a string resource reference work; any
		// other type leaves the layout's title untouched.
		TypedValue value = typedArray.peekValue(1);
		if (value != null) {
			if (value.type == TypedValue.TYPE_STRING) {
				this.setTitle(typedArray.getString(1));
			} else if (value.type == TypedValue.TYPE_REFERENCE) {
				this.setTitle(typedArray.getResourceId(
						1, 0));
			}
		}

		// -1 marks an unset size. getDimension already returns pixels, so applying it with
		// COMPLEX_UNIT_PX avoids a second scaling: 14sp at scale 2 becomes 28px and stays 28px.
		float titleTextSize = typedArray.getDimension(6, -1);
		if (titleTextSize != -1) {
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
		}
		
		
		ColorStateList contentTextColorList = typedArray
				.getColorStateList(7);
		if (contentTextColorList != null) {
			contentView.setTextColor(contentTextColorList);
		}

		TypedValue contentValue = typedArray.peekValue(2);
		if (contentValue != null) {
			if (contentValue.type == TypedValue.TYPE_STRING) {
				this.setContent(typedArray.getString(2));
			} else if (contentValue.type == TypedValue.TYPE_REFERENCE) {
				this.setContent(typedArray.getResourceId(
						2, 0));
			}
		}

		float contentTextSize = typedArray.getDimension(8, -1);
		if (contentTextSize != -1) {
			contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize);
		}
		
		int width = typedArray.getDimensionPixelSize(3, -1);
		int height = typedArray.getDimensionPixelSize(4, -1);
		// Only when both sizes are given are the image's layout params overwritten; one size alone
		// changes nothing.
		if (width != -1 && height != -1) {
			ViewGroup.LayoutParams params = imageView.getLayoutParams();
			params.width = width;
			params.height = height;
			imageView.setLayoutParams(params);
		}
		
		typedArray.recycle();
	}
	
	public void setTitle(int titleResId){
		setTitle(getResources().getString(titleResId));
	}
	
	/**
	 * A blank title sets the view to GONE, so it takes no space, while the text is still updated.
	 */
	public void setTitle(String title){
		if(CommonUtils.isBlank(title)){
			titleView.setVisibility(View.GONE);
		}else{
			titleView.setVisibility(View.VISIBLE);
		}
		titleView.setText(CommonUtils.nullToEmpty(title));
	}

	public void setContent(int contentResId){
		setContent(getResources().getString(contentResId));
	}
		
	public void setContent(String content){
		if(CommonUtils.isBlank(content)){
			contentView.setVisibility(View.GONE);
		}else{
			contentView.setVisibility(View.VISIBLE);
		}
		contentView.setText(CommonUtils.nullToEmpty(content));
	}
	
	public void setContentBackgroud(int backgrondResId){
		contentView.setBackgroundResource(backgrondResId);
	}
	
	public void setContentTextColor(int colorId){
		// The value goes to TextView.setTextColor(int), which reads it as a color value and not as
		// a resource id.
		contentView.setTextColor(colorId);
	}
	/**
	 * Each side passes through Util2.dipToPixels with the given context before setPadding, which
	 * works in pixels.
	 */
	public void setContentPadding(Context context,int left,int top,int right,int bottom){
		contentView.setPadding(Util2.dipToPixels(context, left), Util2.dipToPixels(context, top), Util2.dipToPixels(context, right), Util2.dipToPixels(context, bottom));
	}
}
