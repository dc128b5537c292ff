/*
 * Caches loggers by name so that each name maps to a single BaseLogger.
 */
package com.qq.fzlog.base;

import com.qq.fzlog.api.config.FZLogConfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BaseLoggerFactory {
	private final Map<String, BaseLogger> loggers = new ConcurrentHashMap<>();

	public BaseLogger getLogger(String name, FZLogConfig config) {
		// computeIfAbsent builds at most one logger per name, so a later call with another config
		// still gets the first logger and its first config.
		return loggers.computeIfAbsent(name, key -> new BaseLogger(key, config));
	}
}
