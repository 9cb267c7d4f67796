/*
 * Holds the signed-in user's profile as Gson maps it from the server's JSON: identity and contact
 * data, mother and baby details, VIP level and points, cloud and VoIP account credentials, and a
 * session key. The avatar URL is kept in two fields, a base path and a file name; getAvatar joins
 * them, setAvatar splits a full URL into them, and getHead reuses the join for the HasNameAndHead
 * view. The object crosses Android components as a Parcelable, whose writer and CREATOR must stay
 * in the same field order, or goes through Java serialization.
 */
package com.bm.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.bm.common.CommonUtils;
import com.bm.data.entity.interfaces.HasNameAndHead;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Two serialization routes exist side by side: Java serialization covers every non-transient field
 * by itself, while the Parcelable route covers only what writeToParcel lists, which here is each
 * of the 41 instance fields.
 */
public class UserInfo implements Parcelable,HasNameAndHead,Serializable {

    /***
     * 用户id
     */
    @SerializedName("u_id")
    public String id;

    /***
     * 用户姓名
     */
    @SerializedName("u_realname")
    public String username;

    /***
     * Email地址
     */
    @SerializedName("u_email")
    public String email;

    /****
     * 性别
     */
    @SerializedName("u_sex")
    public String sex;

    /**
     * 地区
     */
    @SerializedName("u_province")
    public String area;

    /**
     * 宝妈的出生日期
     */
    @SerializedName("u_birthday")
    public String userbirthday;

    /**
     * 宝妈的身高
     */
    @SerializedName("u_hight")
    public String height;

    /**
     * 宝妈的体重
     */
    @SerializedName("u_weight")
    public String weight;

    /**
     * 宝宝的出生日期
     */
    @SerializedName("baby_birthday")
    public String childbirthday;

    /**
     * 移动电话 宝妈的
     */
    @SerializedName("u_mobile")
    public String usermobile;

    /**
     * 地址
     */
    @SerializedName("u_address")
    public String address;

    /***
     * 宝妈 所属的城市
     */
    public String u_city;

    /***
     * 宝妈 所属的区域
     */
    @SerializedName("u_district")
    public String district;

    /**
     * vip级别
     */
    @SerializedName("u_level")
    public String VipLevel;

    /**
     * 虚拟币
     */
    @SerializedName("u_paypoints")
    public String VirtualMoney;

    /**
     * 密码
     */
    public String password;

    /**
     * 图像 URL
     */
    @SerializedName("u_img_url")
    public String avatar;

    /***
     * 图片名称
     */
    public String u_img_filename;

    /**
     * 云通讯ID
     **/
    @SerializedName("u_clound_account")
    public String subAccountid;

    /**
     * 云通讯Token
     **/
    @SerializedName("u_clound_password")
    public String subToken;

    /**
     * 语音通话号码
     **/
    @SerializedName("u_voip_account")
    public String voipAccount;

    /**
     * 语音通话密码
     **/
    @SerializedName("u_voip_password")
    public String voipPwd;

    /***
     * 用户类别
     */
    public String u_class;

    /**
     * 注册类别
     */
    public String u_reg_class;

    /**
     * 第三方支付账号
     */
    public String u_payaccount;

    /**
     * 注册时间
     */
    public String u_reg_datetime;

    /**
     * 别名
     */
    public String u_alias;

    /**
     * QQ号码
     */
    public String u_qq;

    /***
     * 教育水平
     */
    public String u_edu_class;

    /***
     * 家庭月收入
     */
    public String u_income_class;
    /***
     * 工作信息
     */
    public String u_work_infor;

    /***
     * 婚姻状况
     */
    public String u_marital_status;

    /***
     * 是否有车
     */
    public String u_is_car;
    /***
     * 是否有宠物
     */
    public String u_is_pet;

    /***
     * 宝宝性别
     */
    public String baby_sex;

    /**
     * 宝宝身高
     */
    public String baby_hight;

    /****
     * 宝宝体重
     */
    public String baby_weight;


    /***
     * 微信unionid
     */
    @SerializedName("wxunionid")
    public String unionId;

    /**
     * Filled by Gson from the redis_session_id key and carried in the parcel like the other
     * fields, so it survives passing the object between components.
     */
    @SerializedName("redis_session_id")
    public String sessionKey;

    public String groupName;
    
	/**
	 * Read from the vip_datetime key; it has no getter or setter, so callers use the field
	 * directly.
	 */
	@SerializedName("vip_datetime")
	public String vipDateTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getUserbirthday() {
        return userbirthday;
    }

    public void setUserbirthday(String userbirthday) {
        this.userbirthday = userbirthday;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getChildbirthday() {
        return childbirthday;
    }

    public void setChildbirthday(String childbirthday) {
        this.childbirthday = childbirthday;
    }

    public String getUsermobile() {
        return usermobile;
    }

    public void setUsermobile(String usermobile) {
        this.usermobile = usermobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistrict() {
        return district;
    }

    public String getVipLevel() {
        return VipLevel;
    }

    /**
     * The parameter differs from the field only by letter case, so the plain assignment writes the
     * field without needing this.
     */
    public void setVipLevel(String vipLevel) {
        VipLevel = vipLevel;
    }

    public String getVirtualMoney() {
        return VirtualMoney;
    }

    public void setVirtualMoney(String virtualMoney) {
        VirtualMoney = virtualMoney;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Builds the full avatar URL from the base in avatar and the name in u_img_filename, adding
     * one slash between them only when neither side has one. Example: base files/img and name
     * a.jpg give files/img/a.jpg, and base files/img/ gives the same. Blank parts are skipped, so
     * with both blank the result is an empty string, never null, and with only a.jpg the result is
     * /a.jpg.
     */
    public String getAvatar() {
        StringBuilder builder = new StringBuilder();
        if (CommonUtils.isNotBlank(avatar))
            builder.append(avatar);
        if (CommonUtils.isNotBlank(u_img_filename)) {
            // The test reads the builder rather than avatar, so a blank avatar counts as having no
            // trailing slash.
            if (!builder.toString().endsWith("/") && !u_img_filename.startsWith("/"))
                builder.append("/");
            builder.append(u_img_filename);
        }

        return builder.toString();
    }

    /**
     * Splits a full URL at its last slash: the part up to and including the slash goes to avatar
     * and the rest to u_img_filename, so getAvatar rebuilds the same string. Example:
     * files/img/a.jpg gives files/img/ and a.jpg, while files/img/ gives files/img/ and an empty
     * name. Gson does not call this setter; it sets fields directly, so data parsed from JSON
     * keeps the whole u_img_url value in avatar.
     */
    public void setAvatar(String avatar) {
        // Blank input, or input without any slash, returns early and leaves both fields as they
        // were rather than clearing them.
        if (CommonUtils.isBlank(avatar) || !avatar.contains("/")) return;

        try {
            this.avatar = avatar.substring(0, avatar.lastIndexOf("/") + 1);
            // The name is everything after the last slash, so it never contains a slash itself.
            u_img_filename = avatar.substring(avatar.lastIndexOf("/") + 1);
        } catch (Exception ex) {
            // nothing to do here...
        }
    }

    public String getSubAccountid() {
        return subAccountid;
    }

    public void setSubAccountid(String subAccountid) {
        this.subAccountid = subAccountid;
    }

    public String getSubToken() {
        return subToken;
    }

    public void setSubToken(String subToken) {
        this.subToken = subToken;
    }

    public String getVoipAccount() {
        return voipAccount;
    }

    public void setVoipAccount(String voipAccount) {
        this.voipAccount = voipAccount;
    }

    public String getVoipPwd() {
        return voipPwd;
    }

    public void setVoipPwd(String voipPwd) {
        this.voipPwd = voipPwd;
    }

    public String getU_class() {
        return u_class;
    }

    public void setU_class(String u_class) {
        this.u_class = u_class;
    }

    public String getU_reg_class() {
        return u_reg_class;
    }

    public void setU_reg_class(String u_reg_class) {
        this.u_reg_class = u_reg_class;
    }

    public String getU_payaccount() {
        return u_payaccount;
    }

    public void setU_payaccount(String u_payaccount) {
        this.u_payaccount = u_payaccount;
    }

    public String getU_reg_datetime() {
        return u_reg_datetime;
    }

    public void setU_reg_datetime(String u_reg_datetime) {
        this.u_reg_datetime = u_reg_datetime;
    }

    public String getU_alias() {
        return u_alias;
    }

    public void setU_alias(String u_alias) {
        this.u_alias = u_alias;
    }

    public String getU_qq() {
        return u_qq;
    }

    public void setU_qq(String u_qq) {
        this.u_qq = u_qq;
    }

    public String getU_edu_class() {
        return u_edu_class;
    }

    public void setU_edu_class(String u_edu_class) {
        this.u_edu_class = u_edu_class;
    }

    public String getU_income_class() {
        return u_income_class;
    }

    public void setU_income_class(String u_income_class) {
        this.u_income_class = u_income_class;
    }

    public String getU_work_infor() {
        return u_work_infor;
    }

    public void setU_work_infor(String u_work_infor) {
        this.u_work_infor = u_work_infor;
    }

    public String getU_marital_status() {
        return u_marital_status;
    }

    public void setU_marital_status(String u_marital_status) {
        this.u_marital_status = u_marital_status;
    }

    public String getU_is_car() {
        return u_is_car;
    }

    public void setU_is_car(String u_is_car) {
        this.u_is_car = u_is_car;
    }

    public String getU_is_pet() {
        return u_is_pet;
    }

    public void setU_is_pet(String u_is_pet) {
        this.u_is_pet = u_is_pet;
    }

    public String getBaby_sex() {
        return baby_sex;
    }

    public void setBaby_sex(String baby_sex) {
        this.baby_sex = baby_sex;
    }

    public String getBaby_hight() {
        return baby_hight;
    }

    public void setBaby_hight(String baby_hight) {
        this.baby_hight = baby_hight;
    }

    public String getBaby_weight() {
        return baby_weight;
    }

    public void setBaby_weight(String baby_weight) {
        this.baby_weight = baby_weight;
    }

    public String getU_city() {
        return u_city;
    }

    public void setU_city(String u_city) {
        this.u_city = u_city;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 41 strings in a fixed order. createFromParcel must read them in exactly the same
     * order, since a parcel carries no field names. A new field has to be added at the same
     * position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(username);
        dest.writeString(email);
        dest.writeString(sex);
        dest.writeString(area);
        dest.writeString(userbirthday);
        dest.writeString(height);
        dest.writeString(weight);
        dest.writeString(childbirthday);
        dest.writeString(usermobile);
        dest.writeString(address);
        dest.writeString(VipLevel);
        dest.writeString(VirtualMoney);
        dest.writeString(password);
        dest.writeString(avatar);
        dest.writeString(u_img_filename);
        dest.writeString(subAccountid);
        dest.writeString(subToken);
        dest.writeString(voipAccount);
        dest.writeString(voipPwd);
        dest.writeString(u_class);
        dest.writeString(u_reg_class);
        dest.writeString(u_payaccount);
        dest.writeString(u_reg_datetime);
        dest.writeString(u_alias);
        dest.writeString(u_qq);
        dest.writeString(u_edu_class);
        dest.writeString(u_income_class);
        dest.writeString(u_work_infor);
        dest.writeString(u_marital_status);
        dest.writeString(u_is_car);
        dest.writeString(u_is_pet);
        dest.writeString(baby_sex);
        dest.writeString(baby_hight);
        dest.writeString(baby_weight);
        dest.writeString(u_city);
        dest.writeString(sessionKey);
        dest.writeString(unionId);
        dest.writeString(groupName);
	    // vipDateTime and district are written last, after groupName, although district is
	    // declared beside the address fields; createFromParcel reads them in this same final
	    // order.
	    dest.writeString(vipDateTime);
	    dest.writeString(district);
    }

    /**
     * Rebuilds a UserInfo from a parcel written by writeToParcel. Each field is assigned directly
     * instead of through setters, so setAvatar's splitting and blank check are not re-run and
     * avatar and u_img_filename come back exactly as written, nulls included.
     */
    public static Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {

        @Override
        public UserInfo createFromParcel(Parcel source) {
            // The no-argument constructor leaves every field null; each readString below then
            // fills one field in the writer's order, and a single mismatch would shift every later
            // value into the wrong field.
            UserInfo userInfo = new UserInfo();

            userInfo.id = source.readString();
            userInfo.username = source.readString();
            userInfo.email = source.readString();
            userInfo.sex = source.readString();
            userInfo.area = source.readString();
            userInfo.userbirthday = source.readString();
            userInfo.height = source.readString();
            userInfo.weight = source.readString();
            userInfo.childbirthday = source.readString();
            userInfo.usermobile = source.readString();
            userInfo.address = source.readString();
            userInfo.VipLevel = source.readString();
            userInfo.VirtualMoney = source.readString();
            userInfo.password = source.readString();
            userInfo.avatar = source.readString();
            userInfo.u_img_filename = source.readString();
            userInfo.subAccountid = source.readString();
            userInfo.subToken = source.readString();
            userInfo.voipAccount = source.readString();
            userInfo.voipPwd = source.readString();
            userInfo.u_class = source.readString();
            userInfo.u_reg_class = source.readString();
            userInfo.u_payaccount = source.readString();
            userInfo.u_reg_datetime = source.readString();
            userInfo.u_alias = source.readString();
            userInfo.u_qq = source.readString();
            userInfo.u_edu_class = source.readString();
            userInfo.u_income_class = source.readString();
            userInfo.u_work_infor = source.readString();
            userInfo.u_marital_status = source.readString();
            userInfo.u_is_car = source.readString();
            userInfo.u_is_pet = source.readString();
            userInfo.baby_sex = source.readString();
            userInfo.baby_hight = source.readString();
            userInfo.baby_weight = source.readString();
            userInfo.u_city = source.readString();
            userInfo.sessionKey = source.readString();
            userInfo.unionId = source.readString();
            userInfo.groupName = source.readString();
            userInfo.vipDateTime = source.readString();
            userInfo.district = source.readString();

            return userInfo;
        }

        // Returns an array of the requested length holding only nulls, as Parcelable.Creator
        // requires for typed arrays.
        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    /**
     * Supplies the display name for HasNameAndHead from username, which is read from u_realname
     * and may be null.
     */
    @Override
    public String getName() {
        return getUsername();
    }

    /**
     * Supplies the head image as the joined URL from getAvatar, so it is an empty string rather
     * than null when no avatar is set.
     */
    @Override
    public String getHead() {
        return getAvatar();
    }
}
