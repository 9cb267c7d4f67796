/*
 * Time-table grid built on MultiColumnPanel, using its inherited rowCount, columnCount, inflater
 * and context. The constructor reads styling attributes, then inflates one cell layout per grid
 * position and adds it to its row, keeping the views in cells[row][col]. Row 0 and column 0 act as
 * title cells that show text. Every other cell can be marked or unmarked, which hides its text and
 * shows its image with a matching enabled state. onDraw strokes the outer edges with borderPaint,
 * and the border width and color are handed to the superclass through overrides.
 */
package com.dalneto.ui.components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.common.Debugger;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;

import java.util.ArrayList;
import java.util.List;

public final class TimeTablePanel extends MultiColumnPanel {

	private float textSize = 12;

	private int borderColor;
	private int textColor = 0;

	/**
	 * Indexed as cells.get(row).get(col) and filled by createCells.
	 */
	private List<List<View>> cells = new ArrayList<List<View>>();

	private boolean showBorder = true;
	/**
	 * Field initializers run after the super constructor, so this uses the inherited context set
	 * there.
	 */
	private int borderWidth = Util2.dipToPixels(context, 1);

	private int cellMargin;
	
	private Paint borderPaint = new Paint();

	public TimeTablePanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		// In the layout editor no attributes are read, so borderPaint keeps the Paint defaults.
		if (!isInEditMode()) {
			readAttributes(attrs);
		}
		// Runs after the attributes are read, so the grid size comes from the superclass.
		createCells();
	}

	private void readAttributes(AttributeSet attrs) {
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.current);
		int count = array.getIndexCount();
		for (int i = 0; i < count; i++) {
			int attr = array.getIndex(i);
			// Indices into the styleable array, and any other index is ignored.
			switch (attr) {
			case 2:
				textColor = readColor(array, attr);
				break;
			case 3:
				borderColor = readColor(array, attr);
				break;
			case 4:
				// The dimension comes back in pixels and is turned into sp, the unit
				// TextView.setTextSize(float) expects; the default is 12dp.
				textSize = Util2.pxToSp(context, array.getDimension(attr, Util2.dipToPixels(context, 12)));
				Debugger.print("textSize:" + textSize);
				break;
			case 5:
				// getLayoutDimension gives pixels, or 5 when the attribute is absent.
				cellMargin = array.getLayoutDimension(attr, 5);
				break;
			case 7:
				borderWidth = array.getLayoutDimension(attr, Util2.dipToPixels(context, 1));
				Debugger.print("borderWidth:" + borderWidth);
				break;
			}
		}
		array.recycle();
		
		// When no border color is given, borderColor stays 0, which is fully transparent.
		borderPaint.setColor(borderColor);
		borderPaint.setStrokeWidth(borderWidth);
	}

	private int readColor(TypedArray a, int attr) {
		int color = Color.BLACK;

		TypedValue tv = a.peekValue(attr);
		// A color given as a resource reference is looked up in resources; a direct value is read
		// as is.
		if (tv.type == TypedValue.TYPE_REFERENCE) {
			// A reference that resolves to id 0 keeps black.
			int id = a.getResourceId(attr, R.color.black);
			if (id != 0) {
				color = getResources().getColor(id);
			}
		} else {
			color = a.getColor(attr, Color.BLACK);
		}

		return color;
	}

	@SuppressLint("InflateParams")
	private void createCells() {
		for (int row = 0; row < rowCount; row++) {
			List<View> rows = new ArrayList<View>();
			for (int col = 0; col < columnCount; col++) {
				// With a null parent, the root's own layout params are dropped, and
				// getDefaultParams supplies them through addToRow.
				View cell = inflater.inflate(R.layout.panel_item_time, null);
				rows.add(cell);

				LayoutParams params = getDefaultParams();
				addToRow(cell, row, params);
			}
			cells.add(rows);
		}
	}

	/*
	 * 设置顶部标题,以第一行的单元格为标题行
	 */
	public void setTopTitles(List<String> titles) {
		// Null or empty titles, or a grid with no rows, leave the cells unchanged.
		if (titles == null || titles.size() == 0 || rowCount == 0) {
			return;
		}

		// Extra titles are dropped and missing ones leave their cells unchanged, e.g. 8 titles
		// with 7 columns fill columns 0 to 6.
		int num = titles.size() > columnCount ? columnCount : titles.size();
		List<View> top = this.cells.get(0);
		for (int index = 0; index < num; index++) {
			setCellText(top.get(index), titles.get(index));
		}
	}

	/*
	 * 设置左侧标题,以第一列的单元格为标题列
	 */
	public void setLeftTitles(List<String> titles) {
		if (titles == null || titles.size() == 0 || columnCount == 0) {
			return;
		}

		// Also writes cell (0,0), which setTopTitles writes too, so whichever runs last sets its
		// text.
		int num = titles.size() > rowCount ? rowCount : titles.size();
		for (int index = 0; index < num; index++) {
			List<View> cols = this.cells.get(index);
			View view = cols.get(0);
			setCellText(view, titles.get(index));
		}

	}

	private void setCellText(View cell, String txt) {
		TextView textView = (TextView) cell.findViewById(R.id.txt);
		View image = cell.findViewById(R.id.img);

		textView.setVisibility(View.VISIBLE);
		// 0 means no color was set and gives black.
		textView.setTextColor(this.textColor == 0 ? Color.BLACK : this.textColor);
		textView.setTextSize(this.textSize);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
		// The cast expects the text view's parent to be a RelativeLayout, and the margins are
		// reapplied on each call.
		params.setMargins(this.cellMargin, this.cellMargin, this.cellMargin, this.cellMargin);
		textView.setLayoutParams(params);

		// A null string shows as empty text.
		textView.setText(TextUtils.isEmpty(txt) ? "" : txt);
		image.setVisibility(View.GONE);
	}

	/*
	 * 标记某个单元格
	 */
	public void markCell(int row, int col) {
		// 标题行不允许修改
		if (row == 0 || col == 0) {
			// Row 0 and column 0 are title cells, so they are never marked.
			return;
		}
		
		if (row >= rowCount || col >= columnCount) {
			// Indices past the grid are ignored.
			return;
		}

		setCellMark(row, col, true);
	}

	/*
	 * 取消标记某个单元格
	 */
	public void unmarkCell(int row, int col) {
		// 标题行不允许修改
		if (row == 0 || col == 0) {
			return;
		}
		
		if (row >= rowCount || col >= columnCount) {
			return;
		}

		// Also hides the text and shows the image, so unmarking doesn't restore the text.
		setCellMark(row, col, false);
	}

	private void setCellMark(int row, int col, boolean marked) {
		List<View> cols = this.cells.get(row);
		View cell = cols.get(col);
		
        TextView textView = (TextView) cell.findViewById(R.id.txt);
		ImageView image = (ImageView) cell.findViewById(R.id.img);
		
		// Marked and unmarked cells both show the image, and only its enabled state differs.
		image.setEnabled(marked);

		// INVISIBLE keeps the text's space, so the cell size doesn't change.
		textView.setVisibility(View.INVISIBLE);
		image.setVisibility(View.VISIBLE);
	}

	public int getRowCount() {
		return this.rowCount;
	}
	
	public int getColumnCount() {
		return this.columnCount;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// Draws the four lines along the view's outer edges.
		if (showBorder) {
			// left
			canvas.drawLine(0, 0, 0, getHeight(), borderPaint);
			// bottom
			canvas.drawLine(0, getHeight(), getWidth(), getHeight(), borderPaint);
			// right
			canvas.drawLine(getWidth(), getHeight(), getWidth(), 0, borderPaint);
			// top
			canvas.drawLine(getWidth(), 0, 0, 0, borderPaint);
		}
	}
	
	@Override
	protected int getBorderWidth() {
		return this.borderWidth;
	}
	
	@Override
	protected int getBorderColor() {
		return borderColor;
	}
}
