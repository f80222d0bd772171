/*
 * Shared constants: each string equals its own field name, and two int codes, SLIDE_RIGET (12) and
 * SLIDE_LEFT (13), stand apart from the strings. ModuleUtil reads keys such as "vid" and "title"
 * as literals, not through these constants, so editing a value here leaves those reads unchanged.
 */
package com.dorrobex.module.tiny.bean;

public class YJContans {
	
	public static final String avatar = "avatar";
	public static final String  userName = "userName";
	public static final String  code ="code";
	public static final String  type ="type";
	/**
	 * x, y, w and h follow as separate single-letter keys rather than nested inside this one.
	 */
	public static final String rect = "rect";
	public static final String x = "x";
	public static final String y = "y";
	public static final String w = "w";
	public static final String h = "h";
	public static final String backgroundColor = "backgroundColor";
	public static final String border = "border";
	public static final String borderColor = "borderColor";
	public static final String radius = "radius";
	
	public static final String widget = "widget";
	/**
	 * Same text as the "vid" key that ModuleUtil reads from each data entry.
	 */
	public static final String vid = "vid";
	/**
	 * The only non-string constants; their values are 12 and 13, one apart.
	 */
	public static final int SLIDE_RIGET = 12;
	public static final int SLIDE_LEFT = 13;
	
	
	public static final String component = "component";
	public static final String text = "text";
	public static final String hidden = "hidden";
	public static final String scroll = "scroll";
	public static final String title = "title";
	public static final String userInfo = "userInfo";
	public static final String music = "music";
	public static final String like = "like";
	public static final String commentNum = "commentNum";
	public static final String likeNum = "likeNum";
	public static final String shareNum = "shareNum";
	public static final String isLike = "isLike";
	public static final String isFocus = "isFocus";
	public static final String comment = "comment";
	public static final String focus = "focus";
	public static final String pic = "pic";
	/**
	 * A key distinct from pic; the name pic1 is kept as it stands.
	 */
	public static final String pic1 = "pic1";
	public static final String share = "share";
	
	
	public static final String musicIcon ="musicIcon";
	public static final String musicName ="musicName";
	public static final String textSize ="textSize";
	public static final String textColor ="textColor";
	public static final String processColor ="processColor";
	public static final String alignment ="alignment";
	
	public static final String input ="input";
	/**
	 * Holds only the key text "http", not an address.
	 */
	public static final String http ="http";
	
	/**
	 * Defined as a plain key string like the others; no numeric range is attached here.
	 */
	public static final String alpha = "alpha";
	
	

}
