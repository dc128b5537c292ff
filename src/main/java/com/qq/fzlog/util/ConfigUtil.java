/*
 * Holds one process-wide send-API config in a static field, which is null until set.
 */
package com.qq.fzlog.util;

import com.qq.fzlog.api.config.FZLogSendApiConfig;
import lombok.Getter;
import lombok.Setter;

public class ConfigUtil {
	@Getter
	@Setter
	private static FZLogSendApiConfig sendApiConfig;
}
