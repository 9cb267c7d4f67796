/*
 * MD5 helpers that return the digest as a 32-character lowercase hex string, or null when hashing
 * fails. combineCredentials is built on md5 alone: it mixes the account and password digests and
 * hashes the mix again.
 */
package com.bm.common.io;

import android.text.TextUtils;

import com.bm.common.Debugger;

import java.security.MessageDigest;

public class Md5Utils {

	public static String md5WithSalt(String str){
		char[]hexDigits={ '0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f' };
		String result=null;
		try {
			// A fixed prefix is added before hashing, and the bytes use the platform default
			// charset.
			str="1q2w3e4r5t"+str;
			byte[] strTemp = str.getBytes();
			MessageDigest mdTemp = MessageDigest.getInstance("MD5");
			mdTemp.update(strTemp);
			byte[] md = mdTemp.digest();
			int j = md.length;
			char buf[] = new char[j * 2];
			int k = 0;
			for (int i = 0; i < j; i++) {
				byte byte0 = md[i];
				// The byte is sign-extended to int, but masking with 0xf keeps a single nibble, so
				// 0xAB (-85) gives a and then b.
				buf[k++] = hexDigits[byte0 >>> 4 & 0xf];
				buf[k++] = hexDigits[byte0 & 0xf];
			}
			result=new String(buf);
		} catch (Exception e) {
		}

		return result;
	}

	public static String md5Bytes(byte[] resource) {
		char[]hexDigits={ '0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f' };
		String result=null;
		try {
			MessageDigest mdTemp = MessageDigest.getInstance("MD5");
			mdTemp.update(resource);
			byte[] md = mdTemp.digest();
			int j = md.length;
			char buf[] = new char[j * 2];
			int k = 0;
			for (int i = 0; i < j; i++) {
				byte byte0 = md[i];
				buf[k++] = hexDigits[byte0 >>> 4 & 0xf];
				buf[k++] = hexDigits[byte0 & 0xf];
			}
			result=new String(buf);
		} catch (Exception e) {
		}

		return result;
	}

	/**
	 * 密码算法：md5(md5(账号).substring(0,10) + md5(密码).substring(10))
	 */
	public static String combineCredentials(String account, String password) {
		// A null account or password throws here; ones that are empty after trimming throw the
		// RuntimeException below.
		account=account.trim();
		password=password.trim();
		if(!TextUtils.isEmpty(account)&&!TextUtils.isEmpty(password)){
			Debugger.print(account);
			account=md5(account);
			Debugger.print(account);
			password=md5(password);
			// The first ten hex chars of the account digest and the last 22 of the password digest
			// form a new 32-char string, which is hashed again.
			account=account.substring(0, 10)+password.substring(10);
			password=md5(account);
			return password;
		}else{
			throw new RuntimeException("账号或密码为空");
		}
	}

    /**
	 * 计算 MD5，返回小写十六进制字符串，失败时返回 null
	 */
	public static String md5(String password){
		MessageDigest messageDigest;
		StringBuffer md5StrBuff =null;
		try {
			messageDigest = MessageDigest.getInstance("md5");
			byte[] byteArray = messageDigest.digest(password.getBytes());
			md5StrBuff = new StringBuffer();
			for (int i=0; i<byteArray.length; i++) {
				int intOfByte = byteArray[i];
				// Adding 256 maps a negative byte into 0..255, so -1 becomes 255 and prints ff;
				// values below 16 get a leading 0, so 5 prints 05.
				if (intOfByte < 0) {
					intOfByte = 256 + intOfByte;
				}
				if (intOfByte < 16) {
					md5StrBuff.append("0");
				}
				md5StrBuff.append(Integer.toHexString(intOfByte));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return md5StrBuff!=null?md5StrBuff.toString():null;
	}

    /**
     * 对字符串重复计算 MD5 count 次
     */
    public static String md5Repeated(String password, int count ){
		// A count of zero or less returns the input unchanged; each round hashes the previous hex
		// string.
		for (int i = 0 ;  i<count ; i++){
			password = md5(password);
		}
		return password;
	}





}
