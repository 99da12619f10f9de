/*
 * Runs the SimpleCustomMessage plug-in end to end through Server.main. Each test feeds typed lines
 * of the form "sender command" on standard input, names the online players as "name" or
 * "name:perm,perm", and checks the captured standard output or the config.yml under
 * plugins/SimpleCustomMessage. That file on disk is shared by all tests, so several of them first
 * delete or rewrite it. Server.plugin keeps the last plug-in instance for direct calls.
 */
package me.Jalteria.SimpleCustomMessage;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.logging.*;
import org.bukkit.Server;
import org.junit.*;

public class SimpleCustomMessageTest {
	static final Path CONFIG = Paths.get("plugins/SimpleCustomMessage/config.yml");
	static final String EXAMPLE = "/example: [This is an example command!]\n";

	/**
	 * Output is decoded as UTF-8 so the § colour sign in replies compares correctly.
	 */
	static String run(String lines, String... players) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Server.main(players);
		return out.toString("UTF-8");
	}

	@Test
	public void enablesAndDisables() throws Exception {
		Files.deleteIfExists(CONFIG);
		List<String> log = new ArrayList<>();
		// Records every message logged to the Minecraft logger, and because add returns true the
		// filter also lets each record through.
		Logger.getLogger("Minecraft").setFilter(record -> log.add(record.getMessage()));
		run("");
		assertTrue(log.containsAll(Arrays.asList("SimpleCustomMessage Has been enabled!", "SimpleCustomMessage Has been disabled!")));
		assertEquals(EXAMPLE, new String(Files.readAllBytes(CONFIG)));
		Files.write(CONFIG, "/rules: []\n".getBytes());
		run("");
		// An existing entry is kept and the missing example key is added after it, not in its
		// place.
		assertEquals("/rules: []\n" + EXAMPLE, new String(Files.readAllBytes(CONFIG)));
	}

	@Test
	public void answersCustomCommand() throws Exception {
		run("");
		Files.write(CONFIG, "/rules: ['&aHi %NAME', '&lBe nice, %DISPLAYNAME&z']\n".getBytes());
		// Trace: /RULES is answered despite its case, with & codes turned to §, %NAME and
		// %DISPLAYNAME both giving Steve, and &z kept since z is no colour code; "/rules now" gets
		// no answer from the plug-in, so the server reports an unknown command.
		assertEquals("[Steve] §aHi Steve\n[Steve] §lBe nice, Steve&z\n[Steve] Unknown command.\n", run("Steve /RULES\nSteve /rules now\n", "Steve"));
	}

	@Test
	public void scmAndScmhowAnswerByPermission() throws Exception {
		String out = run("Alex /scmhow\nBob /scmhow\nAlex /scm\nBob /scm\nconsole scm\nconsole scmhow\n", "Alex:scm.use", "Bob");
		assertTrue(out.startsWith("[Alex] §ahttp://plugins.example/\n[Bob] §4You don't have permission\n[Alex] §6[§aSCM§6] §6Version 2.5\n"));
		assertTrue(out.contains("[Bob] §4You don't have permission\n[console] §6[§aSCM§6] §6Plugin by Stonebrook.\n[console] §6[§aSCM§6] §6Version 2.5\n") && out.contains("[console] §aGo to"));
	}

	@Test
	public void scmreloadReadsConfig() throws Exception {
		Files.deleteIfExists(CONFIG);
		assertEquals("[Steve] Unknown command.\n[Steve] §aSuccessfully Reload!\n[Steve] This is an example command!\n[console] §aSuccessfully Reload!\n",
				run("Steve /example\nSteve /scmreload\nSteve /example\nconsole scmreload\n", "Steve:op"));
	}

	@Test
	public void scmclearClearsEveryChat() throws Exception {
		// Steve's clear reaches both players in listing order: 120 one-space lines, then the
		// notice. Bob, who is not op, only gets the permission error.
		String screen = String.join("", Collections.nCopies(120, "[N]  \n")) + "[N] §bChat Cleared.\n";
		assertEquals(screen.replace("N", "Steve") + screen.replace("N", "Bob") + "[Bob] §4You don't have permission\n", run("Steve /scmclear\nBob /scmclear\n", "Steve:op", "Bob"));
	}

	@Test
	public void reloadMessagesFallsBackToBundledConfig() throws Exception {
		run("");
		SimpleCustomMessage plugin = (SimpleCustomMessage) Server.plugin;
		Files.delete(CONFIG);
		plugin.reloadMessages();
		assertEquals("[This is an example command!]", plugin.Config.getStringList("/example").toString());
		try {
			// A plug-in created outside Server.main has no description, and reloadMessages must
			// then throw IllegalStateException.
			new SimpleCustomMessage().reloadMessages();
			fail();
		} catch (IllegalStateException expected) {
		}
	}
}
