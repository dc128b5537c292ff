/*
 * Names the two kinds of log destination that a logger's config selects between.
 */
package com.qq.fzlog.api;

public enum LogType {
	LOCAL, REMOTE
}
