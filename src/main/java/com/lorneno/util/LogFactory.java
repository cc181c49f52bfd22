package com.lorneno.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <p>
 * Title: 日志帮助类
 * </p>
 * All messages go to one java.util.logging logger for this client: debug as FINE, info as INFO,
 * warn as WARNING and error as SEVERE with its throwable.
 */
public class LogFactory {
	private static final Logger logger = Logger.getLogger("com.lorneno");

	public static void imageFinanceClientDebug(String string) {
		logger.fine(string);
	}

	public static void imageFinanceClientInfo(String string) {
		logger.info(string);
	}

	public static void imageFinanceClientWarn(String string) {
		logger.warning(string);
	}

	public static void imageFinanceClientError(String string, Throwable t) {
		logger.log(Level.SEVERE, string, t);
	}

	public static void main(String[] args) {
		imageFinanceClientDebug("debug");
		imageFinanceClientInfo("info");
		imageFinanceClientWarn("warn");
		imageFinanceClientError("error", null);
	}
}
