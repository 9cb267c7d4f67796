/*
 * Shows a cart page as HTML read from the app's assets, with a button that opens the phone dialer
 * on a hotline number. The launch extras decide which HTML file and which image paths are used.
 * getText runs once the views are bound and picks them, then loadHtml reads the asset,
 * replaceImagePlaceholders rewrites image names into asset URLs, and the result goes into the
 * WebView. htmlFile and imageMap carry state between those steps. onCreate is wrapped so that its
 * start time and duration are written to the debug log.
 */
package com.bm.ui.cart;

import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.bm.common.Debugger;
import com.bm.ui.BaseActivity;
import com.bm.common.io.IoUtils;
import com.bm.presentation.aspect.CreateTrackAspect;
import com.bm.util.DateUtils;
import com.example.beautifulmumu.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.apache.http.util.TextUtils;

@EActivity(R.layout.layout_act_cartmain)
public class CartActivity extends BaseActivity implements View.OnClickListener {

    public static final String HEART_EXTRA = "heart";
    public static final String WEIGHT_EXTRA = "Weight";
    /**
     * Describes the onCreate execution for the timing log; it is filled once by the static
     * initializer and reused for every onCreate.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints(){
        Factory joinPointFactory = new Factory("CartMainActivity.java", CartActivity.class);
        onCreateJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("4","onCreate","com.bm.ui.cart.CartMainActivity","android.os.Bundle","savedInstanceState","","void"),52);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        // Builds the join point for this call and hands the work to traceOnCreate, which calls the
        // superclass onCreate itself.
        JoinPoint joinPoint=Factory.makeJP(onCreateJoinPoint,this,this,savedInstanceState);
        traceOnCreate(this,savedInstanceState,joinPoint, CreateTrackAspect.getInstance(),(org.aspectj.lang.ProceedingJoinPoint)joinPoint);
    }

    // Logs the start and the duration of onCreate around the real call
    private static final Object traceOnCreate(CartActivity cartActivity,Bundle bundle,JoinPoint joinPoint,CreateTrackAspect createTrackAspect1,org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint){
        Date date2;
        String methodName=proceedingJoinPoint.getSignature().getDeclaringTypeName();
        // The indent comes from the shared nesting depth. depth is raised before the call and
        // lowered after it, so a traced onCreate reached inside this one logs one level deeper, as
        // when a subclass's traced onCreate calls up into this one.
        String indent=CreateTrackAspect.indentFor(createTrackAspect1,CreateTrackAspect.depth);
        CreateTrackAspect.depth++;
        Date date1=new Date();
        Debugger.printLevel("CreateTrackAspect",String.format("%s%s onCreate before call@%s",indent,methodName,DateUtils.formatDateTimeMillisAlt(date1)),6);
        cartActivity.callSuperOnCreate(bundle);
        // The duration is the gap between the two timestamps in milliseconds; for example, 1000
        // and 1045 give 45.
        date2=new Date();
        Debugger.printLevel("CreateTrackAspect",String.format("%s%s onCreate called@%s, 耗时:%d毫秒",indent,methodName,DateUtils.formatDateTimeMillisAlt(date2),Long.valueOf(date2.getTime()-date1.getTime())),6);
        CreateTrackAspect.depth--;
        return null;
    }

    /**
     * This method is private, so a subclass method with the same name does not replace it, and
     * this one reaches the parent class's onCreate.
     */
    private void callSuperOnCreate(Bundle bundle){
        super.onCreate(bundle);
    }



    /**
     * The asset file name chosen in getText. It stays null when neither extra is present, which
     * makes loadHtml do nothing.
     */
    private String htmlFile;

    @Override
    public String getPageName() {
        return "购物车";
    }

    @ViewById
    protected WebView webView;

    @ViewById
    protected Button callButton;

    /**
     * Maps placeholder text to its replacement in the HTML. Both extras write the same image keys,
     * so whichever branch runs last wins.
     */
    private Map<String,String> imageMap=new HashMap<String,String>();



    /**
     * 为了获得图片，使用自定义的ImageGetter。
     */
    Html.ImageGetter imageGetter = new HtmlImageGetter(this);

    @AfterViews
    protected void getText() {
        header.setHeaderTitle("购物车");
        header.setBackOnClickLinstener(this);
        header.showBackButton();
        callButton.setOnClickListener(this);
        // With no extras at all, nothing is loaded and the WebView stays empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(HEART_EXTRA)) {
                htmlFile = "carttext.html";
                imageMap.put("filename","carttext.html");
                imageMap.put("img_txy.png", "file:///android_asset/img_txy.png");
                imageMap.put("img_txTit.png", "file:///android_asset/img_txtit.png");
            }
            // Checked after the heart extra, so if both extras are present the weight page and its
            // image overwrite the heart values.
            if (bundle.containsKey(WEIGHT_EXTRA)) {
                htmlFile = "carttext2.html";
                imageMap.put("filename","carttext2.html");
                imageMap.put("img_txy.png", "file:///android_asset/img_tzc.png");
                imageMap.put("img_txTit.png", "file:///android_asset/img_txtit.png");
            }
            loadHtml();
        }
    }

    private void loadHtml() {
        // TextUtils.isEmpty treats null as empty, so an unset file name skips loading.
        if (!TextUtils.isEmpty(htmlFile)) {
            try {
                AssetManager am = getAssets();
                InputStream is = am.open(htmlFile);
                String text = IoUtils.readString(is);
                text = replaceImagePlaceholders(text);
                Debugger.print(text);
                webView.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);
                webView.getSettings().setTextSize(WebSettings.TextSize.SMALLEST);
            } catch (IOException e) {
                // A missing asset or a read failure only prints the stack trace, and the page
                // stays blank.
                e.printStackTrace();
            }
        }
    }

    private String replaceImagePlaceholders(String content) {
        for (String name : imageMap.keySet()) {
            content = content.replace(name, imageMap.get(name));
        }
        Debugger.print("content:"+content);
        return content;
    }

    @Override
    public void onClick(View view) {
        // Handles the header back button and the call button; clicks on any other view are
        // ignored.
        switch (view.getId()) {
            case R.id.baseheader_back:
                finish();
                break;
            case R.id.bt_call:
                onSubmit();
                break;
            default:
                ;
        }
    }

    /**
     * 打电话
     */
    public void onSubmit() {
        final Resources resources = getResources();
        String hostline = resources.getString(R.string.hotline);
        // Drops the first five characters of the hotline string before dialing; a resource shorter
        // than five characters makes substring throw.
        hostline = hostline.substring(5);
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel://" + hostline)));
    }
}
