/*
 * Per-logger settings: app and server names, a debug flag, a text encoding and a destination,
 * which defaults to remote.
 */
package com.qq.fzlog.api.config;

import com.qq.fzlog.api.LogType;
import lombok.Data;

@Data
public class FZLogConfig {
	private String app;
	private String server;
	private Boolean debugOn = false;
	private String encoding = "UTF-8";
	private LogType logType = LogType.REMOTE;
}
