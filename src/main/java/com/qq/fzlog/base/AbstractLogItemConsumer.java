/*
 * Base for the sink behind a BaseLogger: subclasses send one string, a batch of strings or a batch
 * of encoded bytes, and each send returns whether it worked.
 */
package com.qq.fzlog.base;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import java.util.List;

@Getter
@RequiredArgsConstructor
public abstract class AbstractLogItemConsumer {
	private final BaseLogger logger;

	protected abstract boolean doSendBySingle(String content);

	protected abstract boolean doSendByBatch(List<String> list);

	protected abstract boolean doSendByBatchByBytes(List<byte[]> list);
}
