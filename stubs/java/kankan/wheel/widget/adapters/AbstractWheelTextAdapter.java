// Stand-in for the kankan android-wheel library: written from this app's calls.
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Supplies the wheel's rows as text, with one size, colour and style for all of them.
 */
public abstract class AbstractWheelTextAdapter {

    /**
     * The defaults here are 18 sp and black, while the kankan text adapter starts at 24 sp and a
     * grey.
     */
    private int textSize = 18;
    private int textColor = Color.BLACK;

    /**
     * The rows are made by the wheel, in its own context.
     */
    protected AbstractWheelTextAdapter(Context context) {
    }

    /**
     * @param textSize in sp
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    protected int getTextStyle() {
        return Typeface.BOLD;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    /**
     * Shows the row at index in the given view; an index outside the items leaves it blank.
     */
    public void bindRow(TextView row, int index) {
        CharSequence text = index >= 0 && index < getItemsCount() ? getItemText(index) : null;
        row.setText(text);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        row.setTextColor(textColor);
        row.setTypeface(Typeface.DEFAULT, getTextStyle());
    }
}
