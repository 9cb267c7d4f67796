/*
 * Shows a tip page whose HTML comes from an app asset file chosen by the launch Bundle. start
 * stores the Bundle under the key "extra", and AndroidAnnotations injects it into the extra field
 * of the generated subclass. After the views are bound, getText splits the Bundle into a file
 * name, a title and text replacements, sets up the header and calls onSubmit. onSubmit reads the
 * asset, substitutes each replacement key and loads the result into the WebView.
 */
package com.bm.ui.weight;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;

import com.bm.common.Debugger;
import com.bm.common.io.IoUtils;
import com.bm.ui.BaseActivity;
import com.example.beautifulmumu.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.apache.http.util.TextUtils;

/**
 * 带图片的文本显示
 */
@EActivity(R.layout.layout_act_htmlspan)
public class HtmlSpanActivity extends BaseActivity implements View.OnClickListener
{

    /**
     * The value under this Bundle key becomes the header title and is never used as a replacement.
     */
    public static final String TITLE_KEY = "title";

    /**
     * This Bundle key names the asset file to load; if it is absent or empty, no HTML is loaded.
     */
    public static final String FILENAME_KEY = "filename";

    private String title;

    private String fileName;

    @ViewById
    protected WebView webView;

    @Extra
    protected Bundle extra;

    /**
     * Holds every other Bundle entry as key to text; each key is replaced literally wherever it
     * appears in the HTML.
     */
    private Map<String, String> replacements = new HashMap<String, String>();

    private Html.ImageGetter imageGetter = new HtmlImageGetter(this);

    public static void start(Context context, Bundle extra)
    {
        Intent intent = new Intent(context, HtmlSpanActivity_.class);
        intent.putExtra("extra", extra);
        context.startActivity(intent);
    }

    @AfterViews
    protected void getText()
    {
        // A null or empty Bundle makes the method do nothing, so the header is left untouched and
        // the WebView stays blank.
        if (extra != null && !extra.isEmpty())
        {
            for (String key : extra.keySet())
            {
                Object data = extra.get(key);
                if (FILENAME_KEY.equals(key))
                {
                    // Concatenating with an empty string turns a null value into the text "null"
                    // instead of failing.
                    this.fileName = data + "";
                }
                else if (TITLE_KEY.equals(key))
                {
                    this.title = data + "";
                }
                else
                {
                    // For example, {filename: "a.html", title: "Tip", "#W#": 3} leaves only "#W#"
                    // mapped to "3" here.
                    replacements.put(key, data + "");
                }
            }
            header.setHeaderTitle(TextUtils.isEmpty(title) ? "" : title);
            header.setBackOnClickLinstener(this);
            header.showBackButton();

            onSubmit();
        }
    }

    private void onSubmit()
    {
        if (!TextUtils.isEmpty(fileName))
        {
            try
            {
                InputStream inputStream = getAssets().open(fileName);
                String originHtml = IoUtils.readString(inputStream);
                String html = replacePlaceholders(originHtml);
                Debugger.print(html);

                webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
            }
            catch (IOException e)
            {
                // If the asset is missing or unreadable, the error is only printed and the page
                // stays empty.
                e.printStackTrace();
            }
        }
    }

    private String replacePlaceholders(String h)
    {
        String result = h;
        Set<String> keys = replacements.keySet();
        for (String key : keys)
        {
            // String.replace swaps every literal occurrence. Keys are applied in HashMap order, so
            // a value that contains another key gives an order-dependent result.
            result = result.replace(key, replacements.get(key));
        }
        return result;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // The header's back button is the only view handled; it closes the page.
            case R.id.baseheader_back:
                finish();
                break;
        }
    }

    @Override
    public String getPageName()
    {
        return "小贴士";
    }
}
