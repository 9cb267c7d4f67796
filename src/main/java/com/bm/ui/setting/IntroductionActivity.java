/*
 * Shows a static introduction page: getText sets the header title, sends the back button to
 * onClick, then loads the bundled introduction.html asset into the WebView as UTF-8 HTML.
 */
package com.bm.ui.setting;

import android.view.View;
import android.webkit.WebView;

import com.example.beautifulmumu.R;

import java.io.IOException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import com.bm.ui.BaseActivity;
import com.bm.common.io.IoUtils;

@EActivity(R.layout.layout_act_introduction)
public class IntroductionActivity extends BaseActivity
  implements View.OnClickListener
{

  @ViewById(R.id.content)
  protected WebView webView;

  @AfterViews
  protected void getText()
  {
    this.header.setHeaderTitle(R.string.introduction);
    this.header.setBackOnClickLinstener(this);
    this.header.showBackButton();
    try
    {
      // The asset text is passed with a null base URL; if reading the asset fails, the IOException
      // is only printed and nothing is loaded.
      this.webView.loadDataWithBaseURL(null, IoUtils.readString(getAssets().open("introduction.html")), "text/html", "UTF-8", null);
      return;
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }

  @Override
  public void onClick(View view)
  {
    // Only the header back id falls through to finish; any other id takes the default branch and
    // returns.
    switch (view.getId())
    {
    default:
      return;
    case R.id.baseheader_back:
    }
    finish();
  }

  @Override
  public String getPageName()
  {
    return "产品介绍";
  }
}
