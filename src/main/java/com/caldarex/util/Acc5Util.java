/*
 * Exposes device audio volume and window brightness to the page's JavaScript through UZModule.
 * Each jsmethod_ method receives a UZModuleContext that carries the JSON arguments, and replies
 * through that context's success call. The getters build a {cmd, data} object. The setters apply a
 * 0.0–1.0 fraction and reply through calljsStatus with {cmd, status:true}. Volumes are read and
 * written through AudioManager on every call, and brightness goes through the layout attributes of
 * mContext's window.
 */
package com.caldarex.util;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;
import android.view.WindowManager;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class Acc5Util extends UZModule{
	  static final int ACTIVITY_REQUEST_CODE_A = 100;
	  /**
	   * Locale.ROOT keeps the decimal separator a dot whatever the device locale, so the
	   * Double.parseDouble in getBrightness can read the formatted text back.
	   */
	  private DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
	public Acc5Util(UZWebView webView) {
		super(webView);
	}
	/**
	 * 获取各类音量（0.0-1.0）
	 * @param moduleContext
	 * 音量
	 */
	public void jsmethod_getVol(UZModuleContext moduleContext){
		 AudioManager mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE) ;
		   Log.e("service", "系统音量值："+mAudioManager.getStreamMaxVolume( AudioManager.STREAM_SYSTEM)+"-"+mAudioManager.getStreamVolume( AudioManager.STREAM_SYSTEM)) ;
		   Log.e("service", "音乐音量值："+mAudioManager.getStreamMaxVolume( AudioManager.STREAM_MUSIC)+"-"+mAudioManager.getStreamVolume( AudioManager.STREAM_MUSIC)) ;
		   JSONObject jsonObJ = new JSONObject();
		   JSONObject data = new JSONObject();
		   DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));//构造方法的字符格式这里如果小数不足2位,会以0补足.
		   try {
			jsonObJ.put("cmd", "getvol");
			// Each stream's level is divided by that stream's own maximum, so all six values share
			// the 0.0–1.0 scale. For example, music at step 7 of 15 gives 0.4666…, formatted as
			// the string "0.47". The values go into data as strings, not numbers.
			double system = mAudioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
			double maxSystem = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
			double systemvol = system / maxSystem;
			data.put("system", decimalFormat.format(systemvol));//系统音量
			
			double music = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			double maxmusic = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			double musicvol = music / maxmusic;
			data.put("music", decimalFormat.format(musicvol));//多媒体音量
			
			double call = mAudioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
			double maxcall = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
			double callvol = call / maxcall;
			data.put("call", decimalFormat.format(callvol));//通话
			
			double ring = mAudioManager.getStreamVolume(AudioManager.STREAM_RING);
			double maxring = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
			double ringvol = ring / maxring;
			data.put("ring", decimalFormat.format(ringvol));//铃声
			
			double alarm = mAudioManager.getStreamVolume(AudioManager.STREAM_ALARM);
			double maxalarm = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM);
			double alarmvol = alarm / maxalarm;
			data.put("alarm", decimalFormat.format(alarmvol));//闹钟
			
			double notic = mAudioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
			double maxnotic = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION);
			double noticvol = notic / maxnotic;
			data.put("notice", decimalFormat.format(noticvol));//程序提示
			
			jsonObJ.put("data", data);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		   
			
				moduleContext.success(jsonObJ,true);
	}
	/**
	 * 设置系统及多媒体音量
	 * @param moduleContext
	 * json:{value:1.0}
	 * 音量范围：0.0-1.0。(1.0:音量最大；0.0:音量最小)
	 */
	public void jsmethod_setVol(UZModuleContext moduleContext){
		double vol = moduleContext.optDouble("value");
		  AudioManager audio = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE) ;
		 // The fraction is scaled to each stream's own number of steps and truncated by the int
		 // cast. So 0.5 on a 15-step stream sets step 7, and a value just short of a full step
		 // rounds down.
		 int systemvol = (int) (vol * audio.getStreamMaxVolume(AudioManager.STREAM_SYSTEM));
		  int musicvol = (int) (vol * audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		        // The system stream is set with FLAG_ALLOW_RINGER_MODES. The music stream is set
		        // with FLAG_PLAY_SOUND, which asks the system to play its volume feedback sound.
		        audio.setStreamVolume(AudioManager.STREAM_SYSTEM, systemvol, AudioManager.FLAG_ALLOW_RINGER_MODES);//设置音量
		        Log.e("system",systemvol+"");
		        audio.setStreamVolume(AudioManager.STREAM_MUSIC, musicvol, AudioManager.FLAG_PLAY_SOUND);
		        Log.e("music",musicvol+"");
		        calljsStatus(moduleContext,"setvol");
	}
	
	/**
	 * 获取屏幕亮度（js异步接口）
	 * @param moduleContext
	 */
	public void jsmethod_getBrightness(UZModuleContext moduleContext){
		JSONObject jsonObj = new JSONObject();
		   double screenBrightness = 255; 
		try {
			jsonObj.put("cmd", "getBrightness");
				// Android reports a negative value (-1) here while the window follows the system
				// brightness, so JavaScript can receive -1.0 instead of a 0.0–1.0 level.
				screenBrightness = mContext.getWindow().getAttributes().screenBrightness;
			// Formatting to two places and parsing back rounds the float, for example 0.498
			// becomes 0.5. Unlike getVol's strings, data is sent as a number.
			jsonObj.put("data",Double.parseDouble(df.format(screenBrightness)));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		moduleContext.success(jsonObj,true);
	}
	
	/**
	 * 设置屏幕亮度（js异步接口）
	 * @param moduleContext
	 * json:{value:1.0}
	 * 亮度范围：0.0-1.0。(1.0:背光最大；0.0:背光最小)
	 */
	public void jsmethod_setBrightness(UZModuleContext moduleContext){
		WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
		   float v = (float) moduleContext.optDouble("value");
		   // Values above 1.0 are capped at 1.0. Negative values pass through unchanged, and
		   // Android treats them as following the system brightness.
		   if(v>1.0f){
			   v = 1.0f;
		   }
		   v = v>1.0f?0.01f:v;
		   lp.screenBrightness = v;
		   // The modified params must be set back on the window for the change to apply. The
		   // change affects only this window, not the system brightness setting.
		   mContext.getWindow().setAttributes(lp);
		   calljsStatus(moduleContext,"setBrightness");
	}
	
	/**
	 * Sends {cmd, status:true} as the reply for setter calls.
	 */
	private void calljsStatus(UZModuleContext moduleContext,String cmd){
		JSONObject jso = new JSONObject();
		try {
			jso.put("cmd", cmd);
			jso.put("status", true);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		moduleContext.success(jso,false);
	}
}
