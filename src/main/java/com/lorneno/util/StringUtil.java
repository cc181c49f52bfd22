package com.lorneno.util;

/**
 * <p>
 * Title: 字符串帮助类
 * </p>
 */
public class StringUtil {
	/**
	 * @description 将null转为空字符串
	 * @param value
	 * @return value为null时返回"",否则返回value
	 */
	public static String null2String(String value) {
		return value == null ? "" : value;
	}

	/**
	 * @description 判断字符串是否为空
	 * @param value
	 * @return value为null或""时返回true
	 */
	public static boolean isNull(String value) {
		return value == null || value.length() == 0;
	}
}
