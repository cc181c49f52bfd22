package com.lorneno.util;

/**
 * Every method has an empty body, so messages and throwables passed here are discarded.
 */
public class LogFactory {
	public static void imageFinanceClientDebug(String string) {
	}

	public static void imageFinanceClientInfo(String string) {
	}

	public static void imageFinanceClientWarn(String string) {
	}

	public static void imageFinanceClientError(String string, Throwable t) {
	}

	public static void main(String[] args) {
	}
}
