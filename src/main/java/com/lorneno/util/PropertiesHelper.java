package com.lorneno.util;

import java.util.ResourceBundle;

/**
 * <p>
 * Title: 配置文件帮助类
 * </p>
 */
public class PropertiesHelper {
	/**
	 * @description 获取配置文件中指定key的值
	 * @param key
	 * @return
	 */
	public static String getPropertyValue(String key) {
		// Looks up the ImageFinanceClient bundle on every call. A missing key throws
		// MissingResourceException.
		ResourceBundle rb = ResourceBundle.getBundle("ImageFinanceClient");
		return rb.getString(key);
	}
}
