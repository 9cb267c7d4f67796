/*
 * Finds the IPlayer implementations packaged in the app and picks one for a given URL. The first
 * getInstance call starts a background thread that scans the app's own dex file and fills a shared
 * player list. getSurpportPlayer then asks each registered player in list order and returns the
 * first that accepts the URL. A lookup made before the scan finishes sees only the players added
 * so far.
 */
package com.bm.ui.util.player;

import android.content.Context;
import android.text.TextUtils;

import com.bm.common.Debugger;

import dalvik.system.DexFile;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayerSelector {
	private static boolean inited=false;
	static Context mContext;
	private static PlayerSelector instance=new PlayerSelector();
	/**
	 * A copy-on-write list lets lookups iterate safely while the scan thread is still adding
	 * players.
	 */
	private static List<IPlayer> players=new CopyOnWriteArrayList<IPlayer>();
	
	private PlayerSelector(){}
	public static synchronized PlayerSelector getInstance(Context context){
		// The context is replaced on every call, and the scan thread reads it only when it runs.
		mContext=context;
		if (!inited){
			inited=true;
			init();
		}
		return instance;
	}
	
	private static void init(){
		new Thread(new Runnable() {
			@Override
			public void run() {
				instanceAllPlayer(mContext.getPackageName());
			}
		}).start();
	}
	
	static void instanceAllPlayer(String packageName){
		Debugger.print("初始化播放器列表开始------------");
		try{
			String apkName=mContext.getPackageManager().getApplicationInfo(packageName, 0).sourceDir;
			String thix=IPlayer.class.getPackage().getName();
			DexFile dexFile=new DexFile(apkName);
			Enumeration<String> en=dexFile.entries();
			while (en.hasMoreElements()){
				String ccn=en.nextElement();
				// Only classes in IPlayer's own package are considered, and names containing "$"
				// (nested or anonymous classes) are skipped.
				if (ccn.startsWith(thix) && !ccn.contains("$")){
					Debugger.print("类："+ccn);
					Class<?> cc=Class.forName(ccn);
					Class<?>[] interfs=cc.getInterfaces();
					if (interfs==null || interfs.length==0) continue;
					for (Class<?> i:interfs){
						// getInterfaces lists only directly declared interfaces, so a class that
						// gets IPlayer through a superclass is not picked up.
						if (IPlayer.class==i){
							Debugger.print("发现"+ccn+" 实现了IPlayer接口。");
							// Each match must expose a public static getInstance(Context); the
							// receiver passed to invoke is ignored for static methods.
							Method m=cc.getMethod("getInstance", Context.class);
							Object player=m.invoke(cc, mContext);
							players.add((IPlayer)player);
						}
					}
					
					
				}
			}
		}catch (Exception e){
			// Any failure ends the whole scan, so classes later in the dex are never registered.
			e.printStackTrace();
		}
		Debugger.print("初始化播放器列表结束------------");
	}
	
	/**
	 * Returns null for an empty URL, an empty list, or when no player accepts the URL.
	 */
	public IPlayer getSurpportPlayer(String url){
		IPlayer ret=null;
		if (!TextUtils.isEmpty(url) && players!=null && players.size()!=0){
			for (IPlayer player:players){
				if (player.canPlay(url)){
					ret=player;
					break;
				}
			}
		}
		return ret;
	}
}
