/*
 * Maps the snake_case keys of an access-token JSON response onto Java fields through Gson's
 * SerializedName; expires_in is held as a String.
 */
package com.bm.data.entity.ui;

import com.google.gson.annotations.SerializedName;

public class WxAccessTokenResult {
	
	@SerializedName("access_token")
	public String accessToken ;
	@SerializedName("expires_in")
	public String expires ;
	@SerializedName("refresh_token")
	public String refreshToken ; 
	@SerializedName("openid")
	public String openId ;
	@SerializedName("scope")
	public String scope ;
	@SerializedName("unionid")
	public String unionId ;
	
	
	
}
