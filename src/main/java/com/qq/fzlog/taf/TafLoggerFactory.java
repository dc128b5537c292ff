/*
 * Wraps the base factory so each logger it returns has an FZTafLogSender as its consumer.
 */
package com.qq.fzlog.taf;

import com.qq.fzlog.api.config.FZLogConfig;
import com.qq.fzlog.base.BaseLogger;
import com.qq.fzlog.base.BaseLoggerFactory;

/**
 * taf日志
 * 
 */
public class TafLoggerFactory extends BaseLoggerFactory {
	
	@Override
	public BaseLogger getLogger(String name,FZLogConfig config) {
		BaseLogger logger=super.getLogger(name,config);
		// An existing FZTafLogSender is kept, so repeated lookups skip reinitialising; any other
		// consumer is replaced.
		if (logger.getConsumer() == null || !(logger.getConsumer() instanceof FZTafLogSender)) {
			logger.setConsumer(new FZTafLogSender(logger));
		}
		return logger;
	}
}
