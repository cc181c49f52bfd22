package com.lorneno.common;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * <p>
 * Title: 登录令牌帮助类
 * </p>
 */
public class TokenHelper {
	/**
	 * @description 由用户编号和部门编号生成登录令牌(MD5摘要的十六进制串)
	 * @param userId 用户编号
	 * @param deptId 部门编号
	 * @return 登录令牌
	 */
	public static String getTokenString(String userId, String deptId) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] digest = md.digest((userId + "|" + deptId)
					.getBytes(StandardCharsets.UTF_8));
			StringBuilder token = new StringBuilder();
			for (int i = 0; i < digest.length; i++) {
				token.append(String.format("%02x", digest[i] & 0xff));
			}
			return token.toString();
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform is required to provide MD5.
			throw new IllegalStateException(e);
		}
	}
}
