package com.qq.fzlog.taf;

import com.qq.fzlog.api.config.FZLogSendApiConfig;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.List;

/** Stand-in for the JNI bridge to the local MsgAgent: it appends each item as a line to a file under the config's filePath. */
public class MsgProxy {
	private static FZLogSendApiConfig config;

	public static void initConfig(FZLogSendApiConfig sendApiConfig) {
		config = sendApiConfig;
	}

	public static boolean logByJniWithBytes(String file, List<byte[]> list) {
		if (config == null) {
			return false;
		}
		try (OutputStream out = Files.newOutputStream(Paths.get(config.getFilePath(), file),
				StandardOpenOption.CREATE, StandardOpenOption.APPEND)) {
			for (byte[] item : list) {
				out.write(item);
				out.write('\n');
			}
			return true;
		} catch (IOException e) {
			return false;
		}
	}
}
