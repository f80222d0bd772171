/*
 * Holds one video entry's display data: title, thumbnail, play address, live flag, index and two
 * ids, plus optional JSON blocks for user and music info, a style array, a play-button string and
 * a bottom margin. Constructors fill only the text fields and the live flag. The JSON, style,
 * button and margin fields stay null or zero until their setters run. ModuleUtil builds instances
 * from the module's "data" array through the eight-argument constructor.
 */
package com.dorrobex.module.tiny.bean;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoInfoModel implements Serializable {

	private String title;
	private String url;
	private String thumb;
	/**
	 * False unless a constructor or setLive sets it; getfixdList always passes false and
	 * getfixzList always passes true.
	 */
	private boolean isLive;
	/**
	 * Kept as text, not a number; ModuleUtil fills it from the entry's "index" string, defaulting
	 * to empty.
	 */
	private String index;
	private String vid;
	private String uid;
	/**
	 * No constructor sets this, so it is null until setUserInfo is called; the same holds for
	 * music and mStyles.
	 */
	private  JSONObject userInfo;
	private JSONObject music;
	private String playbtn;
	private int marginBottom;
	/**
	 * Its accessors keep the m prefix as getmStyles and setmStyles.
	 */
	private JSONArray mStyles;

	

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}
	public String getThumb() {
		return thumb;
	}
	public boolean isLive() {
		return isLive;
	}
	public void setLive(boolean isLive) {
		this.isLive = isLive;
	}
	public String getIndex() {
		return index;
	}
	public void setIndex(String index) {
		this.index = index;
	}
	
	public String getVid() {
		return vid;
	}
	public void setVid(String vid) {
		this.vid = vid;
	}
	
	
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setThumb(String thumb) {
		this.thumb = thumb;
	}
	
	public JSONObject getUserInfo() {
		return userInfo;
	}
	public void setUserInfo(JSONObject userInfo) {
		this.userInfo = userInfo;
	}
	
	public JSONObject getMusic() {
		return music;
	}
	public void setMusic(JSONObject music) {
		this.music = music;
	}
	
	
	public   String getPlaybtn() {
		return playbtn;
	}
	public    void setPlaybtn(String playbtn) {
		this.playbtn = playbtn;
	}
	public   int getMarginBottom() {
		return marginBottom;
	}
	public   void setMarginBottom(int marginBottom) {
		this.marginBottom = marginBottom;
	}
	
	
	
	public JSONArray getmStyles() {
		return mStyles;
	}
	public void setmStyles(JSONArray mStyles) {
		this.mStyles = mStyles;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * The argument order is title, thumb, url, while the body assigns url before thumb; callers
	 * must still pass the thumbnail second.
	 */
	public VideoInfoModel(String title, String thumb, String url) {
		this.title = title;
		this.url = url;
		this.thumb = thumb;
	}
	
	
	public VideoInfoModel(String title, String thumb, String url, boolean isLive) {
		this.title = title;
		this.url = url;
		this.thumb = thumb;
		this.isLive = isLive;
	}

	public VideoInfoModel(String title, String thumb, String url, boolean isLive, int screenScale) {
		super();
		this.title = title;
		this.url = url;
		this.thumb = thumb;
		this.isLive = isLive;
	}
	
	public VideoInfoModel(String title, String thumb, String url, boolean isLive, int screenScale, String index) {
		super();
		this.title = title;
		this.url = url;
		this.thumb = thumb;
		this.isLive = isLive;
		this.index = index;
	}
	
	/**
	 * Both ModuleUtil list builders use this constructor and pass empty strings rather than null
	 * for missing keys.
	 */
	public VideoInfoModel(String title, String thumb, String url,
			boolean isLive, int screenScale, String index,String vid,String uid) {
		super();
		this.title = title;
		this.url = url;
		this.thumb = thumb;
		this.isLive = isLive;
		this.index = index;
		this.vid = vid;
		this.uid = uid;
		
	}

}
