/*
 * Runs a WeChat app payment through one shared ApiCallback instance. handleData stores the price,
 * notify URL and attach text, and handleResponse stores the status callback. refresh then checks
 * these and the WeChat app, builds a signed unified-order XML and runs an Rx chain: post it, drop
 * blank replies, log, parse the XML, keep replies with both codes SUCCESS, and finally sendRequest
 * signs and sends the PayReq. Because one instance holds all fields, a later handleData replaces
 * the values used by the next refresh.
 */
package com.bm.e.wxpay;

import android.content.Context;
import android.util.Log;

import com.bm.callback.ApiCallback;
import com.bm.common.Debugger;
import com.bm.common.CommonUtils;
import com.bm.common.io.Md5Utils;
import com.app.net.WxPayClient;
import com.bm.net.callback.StatusCallback;
import com.bm.util.Util2;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import rx.Observable;

/**
 * 微信支付客户端
 * */
public class WxPay implements ApiCallback{
	/**
	 * Replaced whenever getInstance gets a non-null context; refresh needs it to create the WeChat
	 * API.
	 */
	protected static Context appContext;
	private final static String RETURN_SUCCESS = "SUCCESS";
	private final static String RETURN_FAIL = "FAIL";
	private final static String RETURN_CODE_KEY = "return_code";
	private final static String RESULT_CODE_KEY = "result_code";
	
	private static final WxPay INSTANCE = new WxPay();

	private String productPrice;
	private String notifyUrl;
	private String extraString;
	/**
	 * Optional: every failure report checks it for null first, so without handleResponse failures
	 * are silent.
	 */
	private StatusCallback callback;
	
	
	/**
	 * Created in refresh and read in sendRequest, so sendRequest depends on refresh having passed
	 * its checks.
	 */
	private IWXAPI wxApi;
	
    /**
     * A name-value pair used in lists that keep insertion order, which both signing and XML output
     * rely on.
     */
    class KeyValue {
        public KeyValue(String k, String v) {
		  name = k;
		  value = v;
        }
        public String name;
        public String value;
		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}
	}
	

	
	private WxPay(){
	}

	public static WxPay getInstance(Context context){
		if(context!=null){
			appContext = context;
		}
		return INSTANCE;
	}
	/*
	 * @see com.bm.callback.ApiCallback#handleData(java.util.Map)
	 */
	@Override
	public void handleData(Map<String, Object> data){
		// Blank or null values here make refresh stop at its first check.
		this.productPrice = (String) Util2.getMapValue(data, "product_price");
		this.notifyUrl = (String) Util2.getMapValue(data, "notify_url");
		this.extraString = (String) Util2.getMapValue(data, "extra_string");
		Debugger.print(String.format("微信支付提交数据：price=%1$s, notifyUrl=%2$s, attach=%3$s",this.productPrice,this.notifyUrl,this.extraString));
	}

	/*
	 * @see com.bm.callback.ApiCallback#refresh()
	 */
	@Override
	public void refresh() {
		/*
		 * 发起支付前必做的3个检查
		 * 1.检查必要参数是否为空
		 * 2.检查微信是否已安装
		 * 3.检查微信版本是否支持API
		 * */
		//1.检查额外参数
		if(CommonUtils.isBlank(productPrice) || CommonUtils.isBlank(extraString) || CommonUtils.isBlank(notifyUrl)){
			if(null!=callback){
				callback.onMessage("必要额外参数为空");
			}
			return;
		}
		
		//2.检查微信是否已安装
		wxApi = WXAPIFactory.createWXAPI(appContext, "YOUR_WX_APP_ID");
		// A new API object is created and registered on every refresh, before the install and
		// version checks.
		wxApi.registerApp("YOUR_WX_APP_ID");
		if (!wxApi.isWXAppInstalled()) {
			if(null!=callback){
				callback.onMessage("微信尚未安装，无法使用微信进行支付！");
			}
			return;
		}
		
		//3.检查微信版本
		if (!wxApi.isWXAppSupportAPI()) {
			if(null!=callback){
				callback.onMessage("微信版本太低，不支持微信支付，请升级后使用！");
			}
			return;
		}
		
		//调用Rx链式编程的方法去获取prepayId
		Util2.applyAsyncSchedulers(Observable.just(buildUnifiedOrder())
				  .map(RequestFunc.getInstance())
				  .filter(NotEmptyFilter.getInstance())
				  .doOnNext(LogAction.getInstance())
				  .map(ParseFunc.getInstance()))
				  .filter(PrepayFilter.create(this))
				   .subscribe(PayAction.create(this), ErrorAction.getInstance());
		
	}
	
	/*
	 * 供lambda方法调用
	 * */
	static String postRequest(String order) {
		// Wraps any failure in an unchecked exception so it can leave Func1.call and reach
		// ErrorAction as an Rx error.
		try{
			WxPayClient client = new WxPayClient();
			return client.postUnifiedOrder(order);
		}catch(Exception e){
			throw new RuntimeException(e);
		}
	}
	
	/*
	 * 供lambda方法调用
	 * */
	static Boolean isNotBlank(String payload){
		return !CommonUtils.isBlank(payload);
	}
	
	
	/**
	 * A missing code fails the equality test, so the reply is rejected and the callback is told.
	 */
	Boolean isPrepaySuccess(Map payload){
		String returnCode = (String) payload.get(RETURN_CODE_KEY);
		String resultCode = (String) payload.get(RESULT_CODE_KEY);
		Debugger.print("RETURN_CODE:----" + returnCode);
		Debugger.print("RESULT_CODE:----" + resultCode);
		if(RETURN_SUCCESS.equals(returnCode) && RETURN_SUCCESS.equals(resultCode)){
			return true;
		}else{
			if(null!=callback){
				callback.onMessage("获取prepayId失败");
			}
			return false;
		}
	}
	
	
	public void sendRequest(Map<String, String> result){
		// Builds the client-side pay request from the prepay id, a fresh nonce and the current
		// time in seconds.
		PayReq req = new PayReq();
		
		req.appId			= "YOUR_WX_APP_ID";
		req.partnerId		= "YOUR_WX_MCH_ID";
		req.prepayId		= result.get("prepay_id");
		req.packageValue	= "Sign=WXPay";
		req.nonceStr		= CommonUtils.generateUuid();
		req.timeStamp		= String.valueOf(nowSeconds());
		
		// Names are listed in ascending order, and signParams joins them in list order, so the
		// signature depends on this order.
		List<KeyValue> signParams = new LinkedList<KeyValue>();
		signParams.add(new KeyValue("appid", req.appId));
		signParams.add(new KeyValue("noncestr", req.nonceStr));
		signParams.add(new KeyValue("package", req.packageValue));
		signParams.add(new KeyValue("partnerid", req.partnerId));
		signParams.add(new KeyValue("prepayid", req.prepayId));
		signParams.add(new KeyValue("timestamp", req.timeStamp));
		
		req.sign = signParams(signParams);
		
		wxApi.sendReq(req);
	}
	
    /**
     * Evaluated eagerly as the argument to Observable.just in refresh, so it runs on refresh's
     * thread. On any exception it prints the error and returns null.
     */
    private String buildUnifiedOrder(){
		String xml = null;
		try {
			String nonceStr = CommonUtils.generateUuid();
			List<KeyValue> packageParams = new LinkedList<KeyValue>();
			packageParams.add(new KeyValue("appid", "YOUR_WX_APP_ID"));
			packageParams.add(new KeyValue("attach", this.extraString));//自定义参数
			packageParams.add(new KeyValue("body", "weixin"));
			packageParams.add(new KeyValue("mch_id", "YOUR_WX_MCH_ID"));
			packageParams.add(new KeyValue("nonce_str", nonceStr));
			packageParams.add(new KeyValue("notify_url", this.notifyUrl));
			packageParams.add(new KeyValue("out_trade_no", randomOutTradeNo()));
			packageParams.add(new KeyValue("spbill_create_ip", "127.0.0.1"));
			packageParams.add(new KeyValue("total_fee", this.productPrice));
			packageParams.add(new KeyValue("trade_type", "APP"));

			// The signature covers the ten fields above and is appended afterwards, so it never
			// signs itself.
			String sign = signParams(packageParams);
			packageParams.add(new KeyValue("sign", sign));
	
			String xmlstring =toXml(packageParams);
			xml = xmlstring;
			
			Debugger.print("xml-----------:" + xml);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return xml;
		
	}
	
	/**
	 * Writes each pair as a tag of that name in list order; appid=x gives
	 * <xml><appid>x</appid></xml>.
	 */
	private String toXml(List<KeyValue> params) {
		StringBuilder sb = new StringBuilder();
		sb.append("<xml>");
		for (int i = 0; i < params.size(); i++) {
			sb.append("<").append(params.get(i).getName()).append(">");

			sb.append(params.get(i).getValue());
			sb.append("</").append(params.get(i).getName()).append(">");
		}
		sb.append("</xml>");
		Log.e("wxpay",sb.toString());
		return sb.toString();
	}
	
	private String signParams(List<KeyValue> packageParams) {
		
		// Joins pairs as name=value& in list order and ends with key= and the key, e.g.
		// a=1&b=2&key=…; the MD5 hex of that text, upper-cased, is the sign.
		StringBuilder sb = new StringBuilder();

		for (int i = 0; i < packageParams.size(); i++) {
			sb.append(packageParams.get(i).getName());
			sb.append('=');
			sb.append(packageParams.get(i).getValue());
			sb.append('&');
		}
		sb.append("key=");
		sb.append("YOUR_WX_API_KEY");

		String digest = Md5Utils.md5Bytes(sb.toString().getBytes());
		// A null digest gives a null sign instead of an exception.
		String sign = digest != null ? digest.toUpperCase() : null;
		Debugger.print("sign---------:" + sign);
		
		return sign;
	}
	
	private long nowSeconds() {
		// Integer division truncates, so 1500 ms gives 1.
		long seconds = System.currentTimeMillis() / 1000;
		return seconds;
	}
	
	private String randomOutTradeNo(){
		// nextInt(10000) yields 0 to 9999; its decimal text is MD5-hashed to form the trade
		// number.
		String randomStr = String.valueOf(new Random().nextInt(10000));
		randomStr = Md5Utils.md5Bytes(randomStr.getBytes());
		return randomStr;
	}

	/*
	 * @see com.bm.callback.ApiCallback#handleResponse(com.bm.net.callback.StatusCallback)
	 */
	@Override
	public void handleResponse(StatusCallback callback) {
		// Set this before refresh, since every status message goes through it.
		this.callback = callback;
	}
	
	
}
