/*
 * Languages accepted for recognition, each pairing a Chinese display name with the code that
 * OCRParameters sends as langType; AUTO is the default when no language is set.
 */
package com.youdao.ocr.online;

public enum RecognizeLanguage {
	/**
	 * Auto detection
	 */
	AUTO("自动识别","auto"),

	/**
	 * 普通汉字 简体中文
	 */
	CHINESE("简体中文","zh-CHS"),
	/**
	 * 普通汉字 繁体
	 */
	TRADITIONAL_CHINESE("繁体中文","zh-CHT"), 

	/**
	 * English 英文
	 */
	ENGLISH("英文","en"), 
	/**
	 * 日文
	 */
	JAPANESE("日文","ja"),
	/**
	 * 韩文
	 */
	KOREAN("韩文","ko"),

	/**
	 * 其它
	 */
	FRENCH("法文","fr"),
	SPANISH("西班牙文","es"),
	PORTUGUESE("葡萄牙文","pt"),
	RUSSIAN("俄文","ru"),
	GERMAN("德文","de"),
	ITALIAN("意大利文","it"),
	INDONESIA("印度利西亚文","id"),
	VIETNAMESE("越南文","vi"),
	ROMANIAN("罗马尼亚文","ro"),
	POLISH("波兰文","pl"),
	NEDERLANDS("荷兰文","nl"),
	NORWAY("挪威文","no"),
	DANISH("丹麦文","da"),
	HINDI("印地文","hi"),
	LATIN("拉丁文","la"),
	TURKEY("土耳其文","tr"),
	BENGALI("孟加拉文","bn"),
	MONGOLIAN("蒙古文","mn"),
	NEPALESE("尼泊尔文","ne"),
	MALAY("马来文","ms"),
	ARABIC("阿拉伯文","ar");

	private final String code;
	private final String name;

	/**
	 * Arguments come as name then code, so each constant lists its display name first, e.g.
	 * ENGLISH has name 英文 and code en.
	 */
	private RecognizeLanguage(String name, String code) {
		this.name = name;
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}

}
