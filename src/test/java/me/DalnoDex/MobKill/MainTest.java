/*
 * Runs the stub server end to end: each test feeds console lines to Server.main through standard
 * input, captures standard output and checks the messages, titles and balances that result. The
 * temporary folder is the server root, so a config file left there by one run can be edited before
 * the next run in the same test.
 */
package me.DalnoDex.MobKill;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	String run(String lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(bytes, true, UTF_8));
		try {
			Server.main(new String[] { folder.getRoot().getPath() });
		} finally {
			// Restored in finally so that output does not stay captured when the server throws.
			System.setOut(out);
		}
		return bytes.toString(UTF_8);
	}

	@Test
	public void kills() throws Exception {
		String out = run("mob Zombie Steve\nplayer Alex Steve\nplayer Bob\n");
		assertTrue(out.contains("[Steve] title §aZombie / §a+10 10/40/10"));
		assertTrue(out.contains("[Steve] action bar §c+50 for Alex"));
		// The 60.0 is 10 for the zombie plus 50 for killing Alex; Bob had no killer.
		assertTrue(out.contains("Steve has 60.0"));
		assertFalse(out.contains("70.0") || out.contains("Could not pass event"));
	}

	@Test
	public void reloadAndDisable() throws Exception {
		assertTrue(run("as Steve kr reload\n").contains("[Steve] §cNo permission."));
		Path config = folder.getRoot().toPath().resolve("plugins/KillReward/config.yml");
		// Every 50 becomes -5, which the stub economy refuses, so the player kill is not paid.
		Files.writeString(config, Files.readString(config).replace("reward: 10", "reward: 2.5").replace("50", "-5"));
		String out = run("kr reload\nmob $Zombie Steve\nplayer Alex Steve\n");
		assertTrue(out.contains("§aReloaded."));
		assertTrue(out.contains("Steve has 2.5"));
		assertTrue(out.contains("[Steve] §cNot paid."));
	}

	@Test
	public void staysDisabledWithoutVault() throws Exception {
		// No Economy service is registered here, so KillReward must not stay enabled.
		Server server = new Server(folder.getRoot());
		server.enablePlugin(new JavaPlugin(), "ActionBarAPI");
		server.loadPlugin();
		assertNull(server.getPlugin("KillReward"));
	}
}
