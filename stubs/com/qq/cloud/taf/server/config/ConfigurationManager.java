package com.qq.cloud.taf.server.config;

import lombok.Setter;

/** Stand-in for the TAF server's configuration manager, which the TAF server fills at its start. */
public class ConfigurationManager {
	private static final ConfigurationManager INSTANCE = new ConfigurationManager();

	@Setter
	private ServerConfig serverConfig;

	public static ConfigurationManager getInstance() {
		return INSTANCE;
	}

	public ServerConfig getserverConfig() {
		return serverConfig;
	}
}
