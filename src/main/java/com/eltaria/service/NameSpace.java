/*
 * Keys shared by preferences and the data.txt JSON. The two prefixes take a language code, e.g.
 * des_ plus en.
 */
package com.eltaria.service;

public class NameSpace {
	public static final String SHARE_PREF_LANGUAGE = "language";
	public static final String LANGUAGE_GR = "gr";
	public static final String LANGUAGE_EN = "en";
	
	public static final String phone_number = "phone_number";
	public static final String des_short_ = "des_short_";
	public static final String des_ = "des_";

}
