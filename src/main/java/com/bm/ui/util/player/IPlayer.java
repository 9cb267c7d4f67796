/*
 * Contract for a media player that can say whether it handles a URL, play it, report completion
 * and release resources.
 */
package com.bm.ui.util.player;

import com.bm.callback.PlaybackListener;

public interface IPlayer {
	/**判断给定的URL是否本播放器可以播放*/
	public boolean canPlay(String url);
	/**播放给定的地址*/
	public void playUrl(String playUrl);
	
	/**设置播放完成监听*/
	public void setOnPlayComplatedListener(PlaybackListener callback);
	
	/**释放资源*/
	public void onDestroy();
	/**是否在播放中*/
	public boolean isPlaying();
}
