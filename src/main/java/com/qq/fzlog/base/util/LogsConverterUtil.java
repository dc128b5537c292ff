/*
 * Converts log batches between strings and byte arrays in a named charset, keeping their order and
 * size.
 */
package com.qq.fzlog.base.util;

import lombok.SneakyThrows;

import java.util.ArrayList;
import java.util.List;

public class LogsConverterUtil {
	/**
	 * An unknown encoding name is rethrown undeclared as UnsupportedEncodingException; for
	 * example, ["ab"] in UTF-8 gives one two-byte array.
	 */
	@SneakyThrows
	public static List<byte[]> convertToByteArray(List<String> list, String encoding) {
		List<byte[]> bytes = new ArrayList<>(list.size());
		for (String item : list) {
			bytes.add(item.getBytes(encoding));
		}
		return bytes;
	}

	@SneakyThrows
	public static List<String> convertToStringList(List<byte[]> list, String encoding) {
		List<String> strings = new ArrayList<>(list.size());
		for (byte[] item : list) {
			strings.add(new String(item, encoding));
		}
		return strings;
	}
}
