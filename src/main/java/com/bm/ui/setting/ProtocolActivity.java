/*
 * Shows the service protocol page by loading the bundled protocol.html asset into a WebView, and
 * start launches it. Header back clicks reach onClick through the @Click binding, not through a
 * listener set in getText.
 */
package com.bm.ui.setting;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.example.beautifulmumu.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import com.bm.ui.BaseActivity;
import com.bm.common.io.IoUtils;

@EActivity(R.layout.layout_act_protocol)
public class ProtocolActivity extends BaseActivity
{

  @ViewById(R.id.content)
  protected WebView webView;

  public static void start(Context context)
  {
    // The intent comes from the base class's newIntent helper and targets ProtocolActivity_, not
    // this class.
    context.startActivity(newIntent(context, ProtocolActivity_.class));
  }

  @AfterViews
  protected void getText()
  {
    this.header.setHeaderTitle(R.string.service_protocol);
    this.header.showBackButton();
    try
    {
      // Any Exception is caught here, not just IOException, so a failure while reading or loading
      // is only printed.
      this.webView.loadDataWithBaseURL(null, IoUtils.readString(getAssets().open("protocol.html")), "text/html", "UTF-8", null);
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  @Click({2131690165})
  public void onClick(View view)
  {
    // Only the back id reaches onBackPressed; every other id returns.
    switch (view.getId())
    {
    default:
      return;
    case R.id.baseheader_back:
    }
    onBackPressed();
  }

  @Override
  public String getPageName()
  {
    return "产品协议";
  }
}
