/*
 * Static factories that hand out RxAction instances for binding RxProperty values to views. Each
 * factory casts a package-private action class to the raw RxAction type, so the caller can use any
 * view subtype as the generic target. HeaderState groups the properties that HeaderAction binds to
 * a DefaultHeader. LayoutSize carries a width and height for LayoutSizeAction.
 */
package com.bm.presentation.Util;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;

import com.dalneto.ui.components.DefaultHeader;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.Rx;
import com.ogaclejapan.rx.binding.RxAction;
import com.ogaclejapan.rx.binding.RxProperty;

public class CustomActions {
    private final static String TAG = "CustomActions";

    public static <T extends DefaultHeader> RxAction<T, HeaderState> headerAction() {
        // The raw cast drops HeaderAction's fixed DefaultHeader parameter so the action fits the
        // caller's T. The value type stays HeaderState.
        return (RxAction) new HeaderAction();
    }

    public static <T extends View> RxAction<T, LayoutSize> layoutSizeAction() {
        return (RxAction) new LayoutSizeAction();
    }

    public static <T extends View> RxAction<T, View.OnClickListener> clickAction() {
        return (RxAction) new ClickListenerAction();
    }

    public static <T extends ListView> Rx.Action<T, ? super BaseAdapter> adapterAction() {
        return (RxAction) new AdapterAction();
    }

    public static <T extends ImageView> RxAction<T, String> defaultAvatar() {
        // Avatar binding that falls back to the no_head drawable. PlaceholderImageAction also
        // crops the loaded image to a circle.
        return placeholderImageAction(R.drawable.no_head);
    }

    public static <T extends ImageView> RxAction<T, String> placeholderImageAction(int placeholderResId) {
        return (RxAction) new PlaceholderImageAction(placeholderResId);
    }

    public static <T extends ImageView> RxAction<T, String> imageUrlAction() {
        return (RxAction) new ImageUrlAction();
    }

    /**
     * The factory takes the radius first, but RoundedImageAction's constructor takes the
     * placeholder first, so the arguments are passed in the constructor's order.
     */
    public static <T extends ImageView> RxAction<T, String> roundedImageAction(int radiusPixels,
                                                                               int placeHolderResId) {
        return (RxAction) new RoundedImageAction(placeHolderResId, radiusPixels);
    }

    public static <T extends ImageView> RxAction<T, String> fileOrRemoteImageAction(int placeHolderResId) {
        return (RxAction) new FileOrRemoteImageAction(placeHolderResId);
    }

    public static <T extends View> RxAction<T, Boolean> visibilityAction() {
        return (RxAction) new VisibilityAction();
    }

    public static <T extends View> RxAction<T, Boolean> enabledAction() {
        return (RxAction) new EnabledAction();
    }

    /**
     * Wraps innerAction so that each Boolean is negated before it is forwarded. For example,
     * wrapping visibilityAction makes true hide the view.
     */
    public static <T extends View> RxAction<T, Boolean> invertedAction(RxAction<T, Boolean> innerAction) {
        return (RxAction) new InvertedEnabledAction(innerAction);
    }

    public static <T extends CompoundButton> RxAction<T, Boolean> checkedAction() {
        return (RxAction) new CheckedAction();
    }

    /**
     * Mutable set of header properties. By default the whole header is shown, the back and func
     * views are hidden, the back label is "返回", and the title is empty, 17 in size and white.
     */
    public static class HeaderState {
        public RxProperty<Boolean> rootVisible = RxProperty.of(true);
        public RxProperty<Boolean> backVisible = RxProperty.of(false);
        public RxProperty<Boolean> funcVisible = RxProperty.of(false);

        /**
         * These properties are made with create() rather than of(...), so unlike the others they
         * are given no starting value.
         */
        public RxProperty<View.OnClickListener> backClick = RxProperty.create();
        public RxProperty<View.OnClickListener> funcClick = RxProperty.create();

        public RxProperty<String> backText = RxProperty.of("返回");
        public RxProperty<String> funcText = RxProperty.of("");

        public RxProperty<String> titleText = RxProperty.of("");

        public RxProperty<Float> titleTextSize = RxProperty.of(17F);
        public RxProperty<Integer> titleTextColor = RxProperty.of(Color.parseColor("#ffffff"));

        public RxProperty<Integer> funcBackground = RxProperty.create();

        /**
         * Holds the layout size that HeaderAction applies to the func button through
         * layoutSizeAction.
         */
        public RxProperty<LayoutSize> funcAction = RxProperty.create();

        /**
         * Wraps a fresh HeaderState in an RxProperty, ready to be bound with headerAction.
         */
        public static RxProperty<HeaderState> create() {
            return RxProperty.of(new HeaderState());
        }
    }

    /**
     * Its only constructor overwrites both WRAP_CONTENT defaults, so callers must pass explicit
     * sizes or the LayoutParams constants.
     */
    public static class LayoutSize {
        public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        public LayoutSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
