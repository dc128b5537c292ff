/*
 * Settings for sending logs through an agent, read and written through Lombok accessors;
 * ConfigUtil keeps one shared instance of it.
 */
package com.qq.fzlog.api.config;

import lombok.Data;

@Data
public class FZLogSendApiConfig {
	private String localIp;
	private int localPort;
	private int defaultLogs;
	private String filePath;
	private int threadNum;
	private boolean taflogMode;
	private int packQueueSize;
	private int maxGroup;
	private int agentPort;
	private boolean compressGz;
	private int gzCompressLevel;
	private int maxPackLen;
	private boolean removeOldMeta;
	private String localAgentName;
	private String backupAgentName;
	private String locator;
	private String tafAppName;
	private String tafServerName;
	/**
	 * Boxed, so it stays null until set, while the primitive fields default to false or zero.
	 */
	private Boolean debugOn;
}
