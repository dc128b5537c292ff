/*
 * A named logger that hands each log call to its consumer and returns the consumer's success flag;
 * the log type comes from the config given at construction.
 */
package com.qq.fzlog.base;

import com.qq.fzlog.api.LogType;
import com.qq.fzlog.api.config.FZLogConfig;
import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

import java.util.List;

@Getter
@Setter
@RequiredArgsConstructor
public class BaseLogger {
	private final String file;
	private final FZLogConfig config;
	private String app;
	private String server;
	private AbstractLogItemConsumer consumer;

	public LogType getLogType() {
		return config.getLogType();
	}

	/**
	 * Throws NullPointerException until setConsumer has been called, so the consumer must be set
	 * first.
	 */
	public boolean log(String content) {
		return consumer.doSendBySingle(content);
	}

	public boolean log(List<String> contents) {
		return consumer.doSendByBatch(contents);
	}
}
