/*
 * Shows the mall in a WebView. It starts from the url extra or the default mall address, rewritten
 * through ServerHostInterceptor. Page-start events record currentPageUrl, and isMallPage checks it
 * before the session key is added to the first URL or returned to JavaScript through the
 * androidApi bridge. Back presses step through the web history first and finish only when none is
 * left. Both finish and onDestroy release the WebView.
 */
package com.bm.ui.mall;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.net.ServerHostInterceptor;
import com.app.shell.BmApplication;
import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.ui.BaseActivity;
import com.bm.ui.util.SmoothLoader;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;
import com.squareup.okhttp.HttpUrl;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_act_mall)
public class MallWebActivity extends BaseActivity implements View.OnClickListener {
	@ViewById(R.id.webView)
	protected WebView webView;
	@ViewById
	protected ViewGroup mallRoot;
	@App
	protected BmApplication appContext;

	private static final String EXTRA_URL = "extra_url";

	@Extra(EXTRA_URL)
	protected String url;
	SmoothLoader loadingHelper;

	protected List<String> urlHistory = new ArrayList<String>();

	/**
	 * volatile because MallWebViewClient writes it on the main thread while getSessionKey2 reads
	 * it from the JavaScript bridge thread.
	 */
	volatile String currentPageUrl;

	private WebViewClient webViewClient = new MallWebViewClient(this);
	/**
	 * Both clients hold this activity; releaseWebView detaches them from the WebView.
	 */
	private WebChromeClient webChromeClient = new MallWebChromeClient(this);

	/**
	 * 启动商城
	 */
	public static void start(Context context, String init_url) {
		// Targets MallActivity_, whose readIntentExtras reads the URL back under the same key.
		Intent intent = new Intent(context, MallActivity_.class);
		intent.putExtra(EXTRA_URL, init_url);
		context.startActivity(intent);
	}

	public static void start(Context context) {
		Intent intent = new Intent(context, MallActivity_.class);
		// Without the extra, url stays null and getText loads the default mall address.
		context.startActivity(intent);
	}

	@SuppressLint("SetJavaScriptEnabled")
	@AfterViews
	protected void getText() {
		header.setBackOnClickLinstener(this);
		header.setBackIcon(R.drawable.nav_menu_close, Util2.dipToPixels(this, 25), Util2.dipToPixels(this, 25));
		header.setBackButtonText(R.string.close);
		header.showBackButton();

		// A non-blank url is passed through resolveImageUrl with the mall base address. A null or
		// blank url falls back to that base address itself.
		if (!CommonUtils.isBlank(url)) {
			url = Util2.resolveImageUrl("http://mall.example", url);
		}else{
			url = "http://mall.example";
		}
		// Created before any load starts, because MallWebChromeClient calls show and hide on it
		// from onProgressChanged.
		loadingHelper = new SmoothLoader(this.webView, this);

		webView.setWebViewClient(webViewClient);

		webView.setWebChromeClient(webChromeClient);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		// Exposes onSubmit and getSessionKey2 to page scripts as androidApi; these calls need the
		// JavaScript setting enabled above.
		webView.addJavascriptInterface(this, "androidApi");

		HttpUrl startUrl = HttpUrl.parse(url);
		// The host check uses the rewritten URL, but the session key is added to the unrewritten
		// one, which is then rewritten again for loading.
		if (isMallPage(ServerHostInterceptor.rewrite(startUrl).toString())) {
			startUrl = startUrl.newBuilder().addQueryParameter("sessionkey", appContext.getCurrentUser().getSessionKey()).build();
		}
		webView.loadUrl(ServerHostInterceptor.rewrite(startUrl).toString());
	}

	@JavascriptInterface
	public void onSubmit() {
		// In MallActivity_ this call is posted to the main thread before the history check runs.
		handleBackPress();
	}

	@UiThread
	protected void handleBackPress() {
		Debugger.print("Js呼叫onBackCalled-----");
		if(!goBackIfPossible()){
			finish();
		}
	}

	@JavascriptInterface
	public String getSessionKey2() {
		// Returns null unless the page that most recently started loading is on the mall host.
		if (!isMallPage(currentPageUrl)) {
			return null;
		}
		String key = appContext.getCurrentUser().getSessionKey();
		Debugger.print("Js请求sessionKey");
		return key;
	}

	private static boolean isMallPage(String pageUrl) {
		if (pageUrl == null) {
			return false;
		}
		// The mall host is taken after rewriting, so it matches pages loaded through
		// ServerHostInterceptor. The comparison ignores letter case, and a page with no host never
		// matches.
		String mallHost = Uri.parse(ServerHostInterceptor.rewrite(HttpUrl.parse("http://mall.example")).toString()).getHost();
		String pageHost = Uri.parse(pageUrl).getHost();
		return mallHost != null && mallHost.equalsIgnoreCase(pageHost);
	}

    @Override
    public void finish() {
        releaseWebView();
        super.finish();
    }

    private void releaseWebView(){
        // Both finish and onDestroy call this. Any exception is printed and caught, so the
        // lifecycle call that follows still runs.
        try {
            webView.removeAllViews();
            mallRoot.removeView(webView);
            // The clients are dropped before destroy, so later callbacks no longer reach
            // MallWebViewClient or MallWebChromeClient.
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            webView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        releaseWebView();
        super.onDestroy();
    }

    @Override
	public String getPageName() {
		return "商城";
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {// 返回
			// Consumes the back key only when the WebView stepped back; otherwise super handles
			// it.
			if (goBackIfPossible()) {
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	private boolean goBackIfPossible() {
		boolean result = false;
		if (webView.canGoBack()) {// webView可以返回
			webView.goBack();
			result = true;

		}
		return result;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// The header back button, shown as a close icon in getText, finishes at once and skips the
		// web history.
		case R.id.baseheader_back:
			finish();
			break;
		}

	}
}
