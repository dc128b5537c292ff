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

/**
 * 消息系统发送器
 * 
 */
public class FZTafLogSender extends AbstractLogItemConsumer {

	/**
	 * Prefers the shared send config. It builds one from the TAF server config only when none
	 * exists, and that throws if the server config is missing.
	 */
	public FZTafLogSender(BaseLogger logger) {
		super(logger);
		FZLogSendApiConfig sendApiConfig = ConfigUtil.getSendApiConfig();
		if (sendApiConfig == null) {
			sendApiConfig = initSendApiConfig();
		}
		// App and server names are copied onto both the logger config and the logger, so both
		// always match the send config.
		sendApiConfig.setDebugOn(logger.getConfig().getDebugOn());
		logger.getConfig().setApp(sendApiConfig.getTafAppName());
		logger.getConfig().setServer(sendApiConfig.getTafServerName());
		logger.setApp(sendApiConfig.getTafAppName());
		logger.setServer(sendApiConfig.getTafServerName());
		// 打印配置信息
		StdLogUtil.log("final FZLogSendApiConfig " + sendApiConfig);
		// LOCAL loggers skip MsgProxy here, so its config is only initialised for other log types.
		if (logger.getLogType() != LogType.LOCAL) {
			MsgProxy.initConfig(sendApiConfig);
		}
	}

	private FZLogSendApiConfig initSendApiConfig() {
		System.out.println("try to re initSendApiConfig");
		ServerConfig serverConfig = ConfigurationManager.getInstance().getserverConfig();
		if (serverConfig != null) {
			FZLogSendApiConfig fzLogConfig = new FZLogSendApiConfig();
			fzLogConfig.setLocalIp(NetUtil.getLocalIp());
			fzLogConfig.setLocalPort(serverConfig.getLocalPort());
			fzLogConfig.setDefaultLogs(10);
			fzLogConfig.setFilePath(serverConfig.getDataPath());
			fzLogConfig.setThreadNum(10);
			// 设置为普通模式
			fzLogConfig.setTaflogMode(false);
			// 包缓存大小
			fzLogConfig.setPackQueueSize(1000);
			// 可发送的最大日志group数
			fzLogConfig.setMaxGroup(1024);
			// 代理端口号
			fzLogConfig.setAgentPort(9102);

			// 开启压缩
			fzLogConfig.setCompressGz(true);
			fzLogConfig.setGzCompressLevel(-1);

			// 设置单次发送包大小
			fzLogConfig.setMaxPackLen(3 * 1024 * 1024);
			fzLogConfig.setRemoveOldMeta(false);

			fzLogConfig.setLocalAgentName("MsgAgent.SendAgent.SagentServantObj");
			fzLogConfig.setBackupAgentName("MsgAgent.BackupAgent.SagentServantObj");
			fzLogConfig.setLocator(serverConfig.getCommunicatorConfig().getLocator());

			fzLogConfig.setTafAppName(serverConfig.getApplication());
			fzLogConfig.setTafServerName(serverConfig.getServerName());
			
			System.out.println("try to re initSendApiConfig ret :" + fzLogConfig);
			return fzLogConfig;

		}

		throw new RuntimeException("ServerConfig is null check if it's a taf-java project!");
	}

	@Override
	protected boolean doSendBySingle(String content) {
		// Wraps the single line in a one-element list so single and batch sends share one path.
		List<String> list = new ArrayList<String>(1) {
			{
				add(content);
			}
		};
		return doSendByBatch(list);
	}

	@Override
	protected boolean doSendByBatch(List<String> list) {
		return doSendByBatchByBytes(LogsConverterUtil.convertToByteArray(list, getLogger().getConfig().getEncoding()));
	}

	@Override
	protected boolean doSendByBatchByBytes(List<byte[]> list) {
		boolean retbool = MsgProxy.logByJniWithBytes(getLogger().getFile(), list);
		// Bytes are decoded back to text only when debug is on, keeping that cost off normal
		// sends.
		if (StdLogUtil.debugOn) {
			StdLogUtil.debug("logByJni ret: " + retbool + " log count: " + list.size() + " content: "
					+ LogsConverterUtil.convertToStringList(list, getLogger().getConfig().getEncoding()));
		}
		return retbool;
	}

}
