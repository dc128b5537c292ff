/*
 * Looks up this host's address as text; a failed lookup is rethrown undeclared.
 */
package com.qq.fzlog.util;

import lombok.SneakyThrows;

import java.net.InetAddress;

public class NetUtil {
	@SneakyThrows
	public static String getLocalIp() {
		return InetAddress.getLocalHost().getHostAddress();
	}
}
