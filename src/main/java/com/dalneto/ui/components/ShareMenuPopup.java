/*
 * createContentView builds the view tree in code from the constructor arguments alone, before the
 * superclass constructor runs. The constructor then finds the two buttons by tag and wires them.
 * Share starts one ACTION_SEND text intent through a chooser and dismisses the popup, and cancel
 * only dismisses it. showAtBottom needs the activity's window, so it is for use while the activity
 * is alive.
 */
package com.dalneto.ui.components;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.util.Util2;

/**
 * Bottom menu that shares a link, with its title and a line of text, through the sharing apps the
 * phone offers (the system chooser).
 */
public class ShareMenuPopup extends DimmingPopupWindow {

    /**
     * These must match the setTag calls in createContentView; findViewWithTag compares tags with
     * equals.
     */
    private static final String TAG_SHARE = "share";
    private static final String TAG_CANCEL = "cancel";

    private final Activity activity;
    private final String url;
    private final String text;
    private final String title;

    /**
     * text and title appear in the preview and in the shared intent, while url is used only when
     * sharing.
     */
    public ShareMenuPopup(Activity activity, String url, String text, String title, int iconRes) {
        // The view is built by a static method because no instance field can be touched before
        // super returns.
        super(createContentView(activity, text, title, iconRes), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        this.url = url;
        this.text = text;
        this.title = title;
        // Both lookups search the whole content view, so each tag must occur once in it.
        getContentView().findViewWithTag(TAG_SHARE).setOnClickListener(v -> share());
        getContentView().findViewWithTag(TAG_CANCEL).setOnClickListener(v -> dismiss());
    }

    public void showAtBottom() {
        // The decor view serves as anchor so the popup sits on the window's bottom edge, stretched
        // to its width.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * The system chooser reports no result back, so there is nothing to finish here.
     */
    public void onSsoActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // The body is the text, a space and the url: text "Tips" and url "X" give "Tips X", and a
        // null text gives "null X".
        intent.putExtra(Intent.EXTRA_TEXT, text + " " + url);
        // The chooser is titled with the same title that goes into the subject.
        activity.startActivity(Intent.createChooser(intent, title));
        dismiss();
    }

    /**
     * The icon, title and text of what is shared, then a share and a cancel button.
     */
    private static View createContentView(Activity activity, String text, String title, int iconRes) {
        // The same 12 dp value serves as the root padding, the caption's left padding and each
        // button's top margin.
        int padding = Util2.dipToPixels(activity, 12);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        LinearLayout preview = new LinearLayout(activity);
        // Icon on the left as a fixed 48 dp square; the caption takes the rest of the width
        // through a zero width and weight 1.
        preview.setGravity(Gravity.CENTER_VERTICAL);
        ImageView icon = new ImageView(activity);
        icon.setImageResource(iconRes);
        int iconSize = Util2.dipToPixels(activity, 48);
        preview.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
        // The caption has two lines, the title over the text.
        TextView caption = createText(activity, title + "\n" + text, Color.DKGRAY, Gravity.LEFT | Gravity.CENTER_VERTICAL);
        caption.setPadding(padding, 0, 0, 0);
        preview.addView(caption, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(preview);

        TextView share = createText(activity, "分享", Color.WHITE, Gravity.CENTER);
        share.setBackgroundColor(Color.rgb(0xF0, 0x6E, 0x8C));
        share.setTag(TAG_SHARE);
        TextView cancel = createText(activity, "取消", Color.DKGRAY, Gravity.CENTER);
        cancel.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
        cancel.setTag(TAG_CANCEL);
        // Each button gets its own LayoutParams, 44 dp high and full width, and the share button
        // is added above cancel.
        for (TextView button : new TextView[]{share, cancel}) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    Util2.dipToPixels(activity, 44));
            params.topMargin = padding;
            root.addView(button, params);
        }
        return root;
    }

    /**
     * Every text here is 16 sp in the given colour and gravity.
     */
    private static TextView createText(Activity activity, String text, int color, int gravity) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(gravity);
        return view;
    }
}
