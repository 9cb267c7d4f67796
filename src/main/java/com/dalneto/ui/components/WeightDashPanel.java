/*
 * A gauge panel whose pointer, value text and state text all follow one observable double held in
 * valueHolder. setValue writes that property. The bindings made in onAttachedToWindow then call
 * updatePointer, updateValueText and updateStateText through the three action classes, and
 * onDetachedFromWindow drops them. Range, formatter, converter and color mapper shape how each
 * value is shown.
 */
package com.dalneto.ui.components;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import java.text.DecimalFormat;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

import com.bm.ui.bluetooth.BluetoothContract;
import com.bm.ui.util.Converter2;
import com.bm.ui.util.TextScaler;

import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

@EViewGroup(R.layout.component_weight_dash_panel)
public class WeightDashPanel extends FrameLayout {

    @ViewById(R.id.pointer)
    protected ProgressImage pointer;

    @ViewById(R.id.value)
    protected TextView valueView;

    /**
     * Holds the current group of three bindings; setting a new group unsubscribes the previous
     * one, so repeated attaches do not stack bindings.
     */
    private SerialSubscription subscription = new SerialSubscription();
    private ValueHolder valueHolder = new ValueHolder();
    private BluetoothContract.ValueFormatter formatter;
    private int formatType;
    private Converter2<Double> valueConverter;
    private BluetoothContract.ColorMapper<Double> colorMapper;
    private TextScaler textFormatter;

    /**
     * The value range mapped onto the pointer's 0..360 degrees; see angleFor.
     */
    private double maxValue = 1d;
    private double minValue = 0d;

    private static final float DURATION_MS = 1000f;
    private static int SWEEP_ANGLE = 360;

    public WeightDashPanel(Context context) {
        super(context);
    }

    public WeightDashPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeightDashPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public WeightDashPanel setFormatter(BluetoothContract.ValueFormatter formatter) {
        this.formatter = formatter;
        return this;
    }

    public WeightDashPanel setValueConverter(Converter2<Double> valueConverter) {
        this.valueConverter = valueConverter;
        return this;
    }

    public WeightDashPanel setFormatType(int formatType) {
        this.formatType = formatType;
        return this;
    }

    public WeightDashPanel setColorMapper(BluetoothContract.ColorMapper<Double> mapper) {
        this.colorMapper = mapper;
        return this;
    }

    @AfterViews
    protected void onViewsReady() {
    }

    public WeightDashPanel setMaxValue(double v) {
        maxValue = v;
        return this;
    }

    public WeightDashPanel setMinValue(double v) {
        minValue = v;
        return this;
    }

    /**
     * The views change only through the bindings, which exist between attach and detach.
     */
    public WeightDashPanel setValue(double v) {
        valueHolder.value.set(v);
        return this;
    }

    /**
     * Uses an injected view, so call this and the pointer color setters only after view binding
     * has run.
     */
    public WeightDashPanel setValueTextColor(int color) {
        valueView.setTextColor(color);
        return this;
    }

    public WeightDashPanel setPointerColor(int color) {
        pointer.setTrackColor(color);
        return this;
    }

    public WeightDashPanel setPointerColors(int[] colors) {
        pointer.setGradientColors(colors);
        return this;
    }

    public WeightDashPanel setTextFormatter(TextScaler f) {
        this.textFormatter = f;
        return this;
    }

    private void bindValues() {
        subscription.set(Subscriptions.from(
                RxView.of(pointer).bind(valueHolder.value, PointerAction.create(this)),
                RxView.findById(this, R.id.value).bind(valueHolder.value, ValueTextAction.create(this)),
                RxView.findById(this, R.id.state).bind(valueHolder.value, StateTextAction.create(this))
        ));
    }

    void updatePointer(ProgressImage progressImage, Double value) {
        animatePointer(progressImage, angleFor(value));
        if (colorMapper != null) {
            progressImage.setGradientColors(colorMapper.mapColors(value));
        }
    }

    /**
     * A TextScaler, when set, handles the text; otherwise it is shown with one decimal and never
     * below zero, so 56.78 shows as 56.8 and -3 as 0.0.
     */
    final void updateValueText(TextView valueText, Double value) {
        if (textFormatter != null) {
            textFormatter.applyScale(valueText, value);
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            valueText.setText(decimalFormat.format(Math.max(value, 0)));
        }
    }

    void updateStateText(TextView stateText, Double value) {
        // Only positive values get a state label; zero or a negative value clears it and makes the
        // text transparent.
        if (value > 0) {
            stateText.setText(formatValue(value));
            if (colorMapper != null) {
                stateText.setTextColor(colorMapper.mapTextColor(value));
            }
        } else {
            stateText.setText("");
            stateText.setTextColor(Color.TRANSPARENT);
        }
    }

    private String formatValue(double value) {
        String r = null;
        if (formatter != null) {
            // The converter, if set, is applied before the formatter sees the value together with
            // formatType; no formatter, or a null result, gives an empty label.
            r = formatter.format(formatType, valueConverter != null ? valueConverter.convert(value) : value);
        }

        if (r == null) { r = ""; }
        return r;
    }

    private float angleFor(double value) {
        // With min 40, max 100 and value 70, the ratio is 0.5, giving 180 degrees; values below
        // min clamp to 0 and values above max clamp to 360.
        double ratio = (value - minValue) / (maxValue - minValue);
        return Math.max(Math.min((float) (ratio * SWEEP_ANGLE), SWEEP_ANGLE), 0);
    }

    private void animatePointer(View view, float angle) {
        // The duration scales with the target angle, not the distance moved: 180 degrees takes 500
        // ms and 360 takes the full second.
        com.nineoldandroids.animation.ObjectAnimator.ofFloat(view, "progress", new float[]{angle}).setDuration((long) (DURATION_MS * (angle / SWEEP_ANGLE))).start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        bindValues();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (subscription != null && !subscription.isUnsubscribed()) {
            // An empty subscription unsubscribes the bindings but leaves the serial holder usable
            // for the next attach.
            subscription.set(Subscriptions.empty());
        }
    }

    class ValueHolder {
        RxProperty<Double> value = RxProperty.of(0d);
    }
}
