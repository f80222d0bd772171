/*
 * Turns the module call's "data" array into VideoInfoModel lists and encodes bitmaps as Base64
 * JPEG text. The two list builders read the same keys with the same defaults and differ only in
 * the live flag. Relative "widget" addresses are resolved through the module context before each
 * model is built.
 */
package com.dorrobex.module.tiny.util;

import android.graphics.Bitmap;
import android.util.Base64;

import com.dorrobex.module.tiny.bean.VideoInfoModel;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ModuleUtil {

	/**
	 * Every model gets isLive false; if "data" is absent the list is empty, and a non-object entry
	 * is skipped.
	 */
	public static List<VideoInfoModel> getfixdList(UZModuleContext moduleContext) {
		List<VideoInfoModel> videoInfos = new ArrayList<VideoInfoModel>();
		JSONArray jsonArray = moduleContext.optJSONArray("data");
		for(int i = 0;jsonArray != null && i<jsonArray.length();i++){
			JSONObject object = jsonArray.optJSONObject(i);
			if(object == null){
				continue;
			}
			String vid = object.optString("vid", "");
			String uid = object.optString("uid", "");
			String title = object.optString("title", "");
			String thumb = object.optString("thumb", "");
			String url = object.optString("url", "");
			if(url.startsWith("widget")){
				url = moduleContext.makeRealPath(url);
			}
			// Defaults to 0 when the key is absent and is passed on to the constructor.
			int screenScale = object.optInt("screenScale", 0);
			String index = object.optString("index", "");
			VideoInfoModel infoModel = new VideoInfoModel(title, thumb, url,false, screenScale, index, vid, uid);
			videoInfos.add(infoModel);
		  
		}
		return videoInfos;
	}
	
	/**
	 * Same keys, defaults and skipping as getfixdList, but every model is built with isLive true.
	 */
	public static List<VideoInfoModel> getfixzList(UZModuleContext moduleContext) {
		List<VideoInfoModel> videoInfos = new ArrayList<VideoInfoModel>();
		JSONArray jsonArray = moduleContext.optJSONArray("data");
		for(int i = 0;jsonArray != null && i<jsonArray.length();i++){
			JSONObject object = jsonArray.optJSONObject(i);
			if(object == null){
				continue;
			}
			String vid = object.optString("vid", "");
			String uid = object.optString("uid", "");
			String title = object.optString("title", "");
			String thumb = object.optString("thumb", "");
			String url = object.optString("url", "");
			if(url.startsWith("widget")){
				url = moduleContext.makeRealPath(url);
			}
			int screenScale = object.optInt("screenScale", 0);
			String index = object.optString("index", "");
			VideoInfoModel infoModel = new VideoInfoModel(title, thumb, url,true, screenScale, index, vid, uid);
			videoInfos.add(infoModel);
		}
		return videoInfos;
	}
	
	
	/**
	 * bitmap转base64
	 * @param bitmap
	 * @return
	 * @throws IOException 
	 */
	public static String base64String(Bitmap bitmap) throws IOException{
		ByteArrayOutputStream bos = new ByteArrayOutputStream();//io流
		// Quality 90, lower than the 100 that ImageSaveTask uses.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);//将bitmap放入字节数组流中       
		InputStream byte2Input = null;
		try {
			byte2Input = byte2Input(bos.toByteArray());//将bitmap字节数组转换成ByteArrayInputStream  
			byte[] b = bos.toByteArray();
			// The stream is read back into a copy of the same bytes. If fewer bytes than the array
			// length arrive, the method returns null instead of text.
			if(b.length != byte2Input.read(b, 0, b.length))//将字节数组流中的图片读入字节数组
				return null;
			// Base64.DEFAULT wraps lines at 76 characters and ends with a newline, so a caller
			// that needs one unbroken string must strip them.
			return  Base64.encodeToString(b, Base64.DEFAULT);//将字节数组编码成Base64

		} finally {
			// Runs after the return value is computed.
			byte2Input.close();
		}
	}
	
	
	/**
	 * ByteArrayInputStream wraps the array without copying it, so later changes to buf show
	 * through the stream.
	 */
	public static InputStream byte2Input(byte[] buf) {        
		return new ByteArrayInputStream(buf);    
	}  
	

	
}
