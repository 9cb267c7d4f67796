/*
 * A singleton lookup between numeric status codes and description strings. It is parsed once with
 * Gson from the asset status_code.json into a static list. getInstance stores the first non-null
 * Context and loads the list then; later calls reuse that list. Both lookups scan linearly and
 * return the first match. They return null or -1 when nothing matches or the list failed to load.
 */
package com.bm.data.entity.ui;

import android.content.Context;

import com.bm.common.io.IoUtils;
import com.bm.util.Util2;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.util.List;

public class StatusCode {

	
	 private static Context mContext;
	 
	 private static StatusCode me = new StatusCode();
	 
	 private static List<Code> mCodes;
	  
	 private StatusCode() {}
	 
	 public static StatusCode getInstance(Context context){
		 // A null argument keeps mContext null, so a later call can retry. A failure with a real
		 // context is only printed, leaves mCodes null, and is never retried.
		 if( mContext == null ){ mContext = context; init();}
		     return me;
	 }
	 
	 private static void init(){
	
		 if(  mContext != null)
			try {
				
				InputStream in = mContext.getAssets().open("status_code.json") ;
				String json =  IoUtils.readString(in) ;
				// The anonymous TypeToken subclass keeps the generic List<Code> type so Gson can
				// build typed elements.
				mCodes = Util2.getGson().fromJson(json, new TypeToken<List<Code>>(){}.getType());
			} catch (Exception e) {
				
				e.printStackTrace();
			}
	 }
	 
	 public String  getDesc( int code ){
		 
		 if(mCodes != null ){
			 
			 for( Code c : mCodes)
				 if( c.code == code )  return c.desc ;
		 }
		 return null ;
	 }
	 
	 public int getCode( String desc){
		  
		 if( mCodes != null ){
			 
			 
			 for( Code c : mCodes)
		     if( c.desc.equals(desc)) return c.code ;
		 }
		    // -1 covers both no match and no loaded list, and it cannot be told apart from a real
		    // code of -1.
		    return -1 ;
	 }
	 
	 
	 /**
	  * JSON keys must be exactly code and desc, since Gson maps these fields by name without
	  * annotations.
	  */
	 class Code{
		 public int code ;
		 public String desc ;
	 }
	 
}
