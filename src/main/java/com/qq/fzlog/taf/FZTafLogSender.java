/*
 * Sends a logger's lines to the message agent through MsgProxy's native byte call. The constructor
 * picks a send config: the one from ConfigUtil, or one built from the running TAF server config.
 * It copies the app and server names into the logger and its config, and it initialises MsgProxy
 * unless the logger is local. Single and batch string sends both funnel into the byte-batch
 * method, which makes the native call.
 */
package com.qq.fzlog.taf;

import com.qq.cloud.taf.server.config.ConfigurationManager;
import com.qq.cloud.taf.server.config.ServerConfig;
import com.qq.fzlog.api.LogType;
import com.qq.fzlog.api.config.FZLogSendApiConfig;
import com.qq.fzlog.base.AbstractLogItemConsumer;
import com.qq.fzlog.base.BaseLogger;
import com.qq.fzlog.base.util.LogsConverterUtil;
import com.qq.fzlog.util.ConfigUtil;
import com.qq.fzlog.util.NetUtil;
import com.qq.fzlog.util.StdLogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.zip.Deflater;

/**
 * 消息系统发送器
 * 
 */
public class FZTafLogSender extends AbstractLogItemConsumer {

	public FZTafLogSender(BaseLogger logger) {
		super(logger);
		FZLogSendApiConfig sendApiConfig = ConfigUtil.getSendApiConfig();
		// With no preset config, one is built from the TAF server config; that build throws when
		// no server config is available.
		if (sendApiConfig == null) {
			sendApiConfig = initSendApiConfig();
		}
		// The logger config's debug flag overrides whatever the send config held.
		sendApiConfig.setDebugOn(logger.getConfig().getDebugOn());
		logger.getConfig().setApp(sendApiConfig.getTafAppName());
		logger.getConfig().setServer(sendApiConfig.getTafServerName());
		logger.setApp(sendApiConfig.getTafAppName());
		logger.setServer(sendApiConfig.getTafServerName());
		// 打印配置信息
		StdLogUtil.log("final FZLogSendApiConfig " + sendApiConfig);
		// Local loggers leave MsgProxy unconfigured, so only non-local types initialise the proxy.
		if (logger.getLogType() != LogType.LOCAL) {
			MsgProxy.initConfig(sendApiConfig);
		}
	}

	/**
	 * Builds defaults: ten threads, 1024 groups, agent port 9102, and gzip at the default deflater
	 * level. Packs are capped at 3*1024*1024 = 3,145,728 bytes. Locator, data path, app and server
	 * names come from the server config.
	 */
	private FZLogSendApiConfig initSendApiConfig() {
		System.out.println("try to re initSendApiConfig");
		ServerConfig serverConfig = ConfigurationManager.getInstance().getserverConfig();
		if (serverConfig != null) {
			FZLogSendApiConfig sendApiConfig = new FZLogSendApiConfig();
			sendApiConfig.setLocalIp(NetUtil.getLocalIp());
			sendApiConfig.setLocalPort(serverConfig.getLocalPort());
			sendApiConfig.setDefaultLogs(10);
			sendApiConfig.setFilePath(serverConfig.getDataPath());
			sendApiConfig.setThreadNum(10);
			// 设置为普通模式
			sendApiConfig.setTaflogMode(false);
			// 包缓存大小
			sendApiConfig.setPackQueueSize(1000);
			// 可发送的最大日志group数
			sendApiConfig.setMaxGroup(1024);
			// 代理端口号
			sendApiConfig.setAgentPort(9102);

			// 开启压缩
			sendApiConfig.setCompressGz(true);
			sendApiConfig.setGzCompressLevel(Deflater.DEFAULT_COMPRESSION);

			// 设置单次发送包大小
			sendApiConfig.setMaxPackLen(3 * 1024 * 1024);
			sendApiConfig.setRemoveOldMeta(false);

			sendApiConfig.setLocalAgentName("MsgAgent.SendAgent.SagentServantObj");
			sendApiConfig.setBackupAgentName("MsgAgent.BackupAgent.SagentServantObj");
			sendApiConfig.setLocator(serverConfig.getCommunicatorConfig().getLocator());

			sendApiConfig.setTafAppName(serverConfig.getApplication());
			sendApiConfig.setTafServerName(serverConfig.getServerName());
			
			System.out.println("try to re initSendApiConfig ret :" + sendApiConfig);
			return sendApiConfig;

		}

		// Reached only when the TAF ConfigurationManager returns no ServerConfig.
		throw new RuntimeException("ServerConfig is null check if it's a taf-java project!");
	}

	@Override
	protected boolean doSendBySingle(String content) {
		// A one-element list lets a single line reuse the batch path unchanged.
		List<String> list = new ArrayList<String>(1) {
			{
				add(content);
			}
		};
		return doSendByBatch(list);
	}

	@Override
	protected boolean doSendByBatch(List<String> list) {
		// Strings are encoded with the logger config's encoding before reaching the byte path.
		return doSendByBatchByBytes(LogsConverterUtil.convertToByteArray(list, getLogger().getConfig().getEncoding()));
	}

	@Override
	protected boolean doSendByBatchByBytes(List<byte[]> list) {
		// The logger's file and the byte list go to the native call, whose success flag is
		// returned as is.
		boolean sent = MsgProxy.logByJniWithBytes(getLogger().getFile(), list);
		// Bytes are decoded back to strings only when debug is on, to avoid a full conversion per
		// send.
		if (StdLogUtil.debugOn) {
			StdLogUtil.debug("logByJni ret: " + sent + " log count: " + list.size() + " content: "
					+ LogsConverterUtil.convertToStringList(list, getLogger().getConfig().getEncoding()));
		}
		return sent;
	}

}
