package com.qq.cloud.taf.server.config;

import lombok.Value;

/** Stand-in for the TAF server's config. */
@Value
public class ServerConfig {
	String application;
	String serverName;
	int localPort;
	String dataPath;
	CommunicatorConfig communicatorConfig;

	@Value
	public static class CommunicatorConfig {
		String locator;
	}
}
