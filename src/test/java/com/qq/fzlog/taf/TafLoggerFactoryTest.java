/*
 * Tests that the TAF logger factory builds loggers from either the shared send-API config or the
 * TAF server config, and that it fails when neither is present.
 */
package com.qq.fzlog.taf;

import com.qq.cloud.taf.server.config.*;
import com.qq.fzlog.api.config.*;
import com.qq.fzlog.base.*;
import com.qq.fzlog.util.*;
import org.junit.*;
import org.junit.rules.*;

import java.nio.file.*;
import java.util.*;

import static org.junit.Assert.*;

public class TafLoggerFactoryTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void logsThroughServerConfig() throws Exception {
		// Clears the shared config so the factory must fall back to the server config, whose data
		// path is the temporary folder.
		ConfigUtil.setSendApiConfig(null);
		ConfigurationManager.getInstance().setServerConfig(new ServerConfig("App", "Server", 18600,
				folder.getRoot().getPath(), new ServerConfig.CommunicatorConfig("registry")));
		TafLoggerFactory factory = new TafLoggerFactory();
		BaseLogger logger = factory.getLogger("access", new FZLogConfig());
		// Two lookups of the same name must share one consumer.
		assertSame(logger.getConsumer(), factory.getLogger("access", new FZLogConfig()).getConsumer());
		// The server name comes from the server config.
		assertEquals("Server", logger.getConfig().getServer());
		assertTrue(logger.log("a"));
		assertTrue(logger.log(Arrays.asList("b", "c")));
		// One single call and one batch call append three lines, in order, to a file named after
		// the logger.
		assertEquals(Arrays.asList("a", "b", "c"), Files.readAllLines(folder.getRoot().toPath().resolve("access")));
	}

	@Test
	public void prefersSharedConfigElseThrows() {
		FZLogSendApiConfig shared = new FZLogSendApiConfig();
		shared.setTafAppName("Shared");
		ConfigUtil.setSendApiConfig(shared);
		// A shared config set beforehand supplies the app name.
		assertEquals("Shared", new TafLoggerFactory().getLogger("shared", new FZLogConfig()).getConfig().getApp());
		ConfigUtil.setSendApiConfig(null);
		ConfigurationManager.getInstance().setServerConfig(null);
		// With both config sources null, getLogger must throw.
		assertThrows(RuntimeException.class, () -> new TafLoggerFactory().getLogger("none", new FZLogConfig()));
	}
}
