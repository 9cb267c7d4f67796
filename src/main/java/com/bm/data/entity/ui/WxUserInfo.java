/*
 * A plain user-profile record whose field names match its JSON keys as written, with privilege
 * held as a list of strings.
 */
package com.bm.data.entity.ui;

import java.util.List;

public class WxUserInfo {

	public String openid ;
    //用户昵称    
	public String nickname ;
	//用户的性别，值为1时是男性，值为2时是女性，值为0时是未知    
	public int sex ;
	//用户个人资料填写的省份    
	public String province ;
	//普通用户个人资料填写的城市    
	public String city ;
	//国家，如中国为CN    
	public String country ;
	//用户微信头像，最后一个数值代表正方形头像大小（有0、46、64、96、132数值可选，0代表640*640正方形头像），用户没有头像时该项为空    
	public String headimgurl ;
	public List<String> privilege ;
	public String unionid ;
}
