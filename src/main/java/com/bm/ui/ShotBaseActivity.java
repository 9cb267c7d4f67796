/*
 * Captures the visible window area to a PNG file and, if that succeeds, shows a non-cancelable
 * single-choice dialog. Item clicks in that dialog go to this activity's own onClick, and its
 * cancel button closes it. onCreate runs through logOnCreate, which logs the start time and
 * duration around the superclass onCreate and tracks nesting in the shared CreateTrackAspect.depth
 * counter. Subclasses supply the save path, the items array resource and what happens after the
 * dialog closes. The deprecated ShotTask does the same capture on a background thread.
 */
package com.bm.ui;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.bm.common.Debugger;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.dalneto.ui.components.RadioDialogBuilder;
import com.bm.util.Util2;
import com.bm.util.DateUtils;
import com.bm.e.screenshot.ScreenCapture;
import com.example.beautifulmumu.R;

import java.util.Date;

import org.apache.http.util.TextUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class ShotBaseActivity extends BaseActivity implements
		DialogInterface.OnClickListener {

	private static JoinPoint.StaticPart joinPoint = null;

	/**
	 * Holds the saved PNG path from the last successful capture. It is set just before the dialog
	 * appears, so item clicks can use it.
	 */
	protected String screenshotPath;

	/**
	 * Set true in ShotTask.onPreExecute and cleared in showResult, on both success and failure.
	 */
	private boolean running = false;

	protected boolean enabled = true;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory(
				"ShotBaseActivity.java", ShotBaseActivity.class);
		joinPoint = factory
				.makeSJP("method-execution",
						factory.makeMethodSig("4", "onCreate", "com.bm.ui.ShotBaseActivity",
								"android.os.Bundle", "savedInstanceState", "",
								"void"), 32);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The superclass onCreate is reached only through logOnCreate, which calls invokeOnCreate
		// between its two log lines.
		JoinPoint jpointcut_onCreate = Factory
				.makeJP(joinPoint, this, this, savedInstanceState);
		logOnCreate(this, savedInstanceState, jpointcut_onCreate,
				CreateTrackAspect.getInstance(),
				(ProceedingJoinPoint) jpointcut_onCreate);
	}

	private void invokeOnCreate(Bundle savedInstanceState, JoinPoint jointPoint) {
		super.onCreate(savedInstanceState);
	}

	// Logs the start time and duration of onCreate, indented by the current nesting depth.
	private static final Object logOnCreate(ShotBaseActivity targetObj, Bundle savedInstanceState, JoinPoint jointPoint, CreateTrackAspect aspectObjectPropertyValue, ProceedingJoinPoint aroundClosure)
	{
		String tag="CreateTrackAspect";
		String methodSignature = aroundClosure.getSignature().getDeclaringTypeName();

		// The indent is taken before the increment, so an outer onCreate logs at depth 0 and one
		// started inside it logs at depth 1.
		String indent = CreateTrackAspect.indentFor(aspectObjectPropertyValue,
				CreateTrackAspect.depth);
		CreateTrackAspect.depth++;

		Date start = new Date();
		String onCallFormat = "%s%s onCreate before call@%s";
		String onCallMessage = String.format(onCallFormat, indent, methodSignature,
				DateUtils.formatDateTimeMillisAlt(start));
		Debugger.printLevel(tag, onCallMessage, 6);

		targetObj.invokeOnCreate(savedInstanceState,aroundClosure);

		Date end = new Date();
		String format = "%s%s onCreate called@%s, 耗时:%d毫秒";
		// Elapsed milliseconds: a start at 1000 ms and an end at 1045 ms log 45.
		String message = String.format(format,
				indent,
				methodSignature,
				DateUtils.formatDateTimeMillisAlt(end),
				end.getTime() - start.getTime());
		Debugger.printLevel(tag, message, 6);

		// Restores the counter so the next sibling onCreate gets the same indent as this one.
		CreateTrackAspect.depth--;
		return null;
	}

	protected String getShotName() {
		return null;
	}

	private void showMessage(String toastMessage) {
	}

	/**
	 * Runs getText on the calling thread. A null or empty path shows a failure toast instead of
	 * the dialog.
	 */
	protected void showShotDialog() {
		String bitmap = getText();
		if (TextUtils.isEmpty(bitmap)) {
			showToast("截图失败");
		} else {
			{
				screenshotPath = bitmap;

				RadioDialogBuilder build = new RadioDialogBuilder(this);
				build.setCancelable(false);
				build.setTitle(R.string.jh_tz_select_please);
				build.setItems(getItemsResId(), this);
				int color = Color.parseColor("#000000");
				build.setCheckedPosition(color);
				build.setTextSize(16.0F);
				build.hideButtons();
				build.setPositiveButton(R.string.cancel,
						DismissClickListener.create(this));
				build.show();
			}
		}
	}

	void onCancelClicked(DialogInterface dialog, int which) {
		dialog.dismiss();

		onDialogClosed();
	}

	/**
	 * Captures the visible frame offset by header's height, saves it at getSavePath and returns
	 * that path. Any exception during capture or saving yields null.
	 */
	private String getText() {

		final Rect frame = getVisibleFrame();
		String path = null;

		try {
			Bitmap temp = null;
			{
				ScreenCapture capture = new ScreenCapture();
				capture.setOffset(header.getHeight());
				temp = capture.captureRect(this, frame);
			}

			Debugger.print("抓取截图,图片是否为空:" + (temp == null));

			Bitmap bitmap = temp;
			path = getSavePath();
			Debugger.print("抓取截图完成,保存路径:" + path);
			Util2.saveBitmapAsPng(bitmap, path);
			Debugger.print("抓取截图完成");
		} catch (Exception e) {
			e.printStackTrace();
			// Clears a path already fetched from getSavePath, so a failed save is reported as a
			// failure rather than as a file.
			path = null;
		}
		return path;
	}

	/**
	 * Estimate the visible frame bound.
	 */
	protected Rect getVisibleFrame() {
		// The decor view fills this with the display area visible to this window, taking screen
		// decorations into account.
		final Rect result = new Rect();
		Window w = getWindow();
		View view = w.getDecorView();
		view.getWindowVisibleDisplayFrame(result);
		return result;
	}

	protected abstract String getSavePath();

	protected abstract void onDialogClosed();

	/**
	 * Unlike showShotDialog, this captures in doInBackground and builds the dialog in
	 * onPostExecute on the main thread. It also adds an icon and routes cancel through
	 * ShotTaskClickListener.
	 */
	@Deprecated
	class ShotTask extends AsyncTask<Void, Void, String> {

		@Override
		protected void onPreExecute() {
			running = true;
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(Void... params) {
			return takeScreenshotInBackground(params);
		}

		protected String takeScreenshotInBackground(Void... params) {
			return getText();
		}

		@Override
		protected void onPostExecute(String bitmap) {
			showResult(bitmap);
		}

		protected void showResult(String bitmap) {
			// Cleared before the branch so that a failed capture also ends the running state.
			running = false;

			if (TextUtils.isEmpty(bitmap)) {
				showToast("截图失败");
			} else {
				{
					screenshotPath = bitmap;

					RadioDialogBuilder build = new RadioDialogBuilder(
							ShotBaseActivity.this);
					build.setCancelable(false);
					build.setTitle(R.string.jh_tz_select_please);
					build.setIcon(R.drawable.s_ico_clock);
					build.setItems(getItemsResId(), ShotBaseActivity.this);
					int color = Color.parseColor("#000000");
					build.setCheckedPosition(color);
					build.setTextSize(16.0F);
					build.hideButtons();
					build.setPositiveButton(R.string.cancel,
							ShotTaskClickListener.create(this));
					build.show();

					super.onPostExecute(bitmap);
				}
			}
		}

		/**
		 * Reached from ShotTaskClickListener. It dismisses first, then lets the subclass react.
		 */
		void onDismissClicked(DialogInterface dialog, int which) {
			dialog.dismiss();

			onDialogClosed();
		}
	}

	protected abstract int getItemsResId();

}
