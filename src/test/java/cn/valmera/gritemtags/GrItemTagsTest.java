/*
 * Drives the plugin end to end through the stub server. In each test, the first run starts that
 * server in a temporary plugins folder, points gritemtags.updateUrl at a local file and sends
 * standard output into a buffer; every later run returns only what one console line printed. write
 * puts a file in the plugin's data folder. Calling write before the first run sets the files the
 * plugin starts with, while later edits need a grit reload to take effect.
 */
package cn.valmera.gritemtags;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class GrItemTagsTest {

	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	private ByteArrayOutputStream out = new ByteArrayOutputStream();

	private Bukkit server;

	private String run(String line) throws Exception {
		if (server == null) {
			System.setProperty("gritemtags.updateUrl", "file:stubs/updateInfo.yml");
			System.setOut(new PrintStream(out, true, "UTF-8"));
			server = Bukkit.start(plugins.getRoot());
		}
		// Clearing the buffer makes each result hold only this line's output, so results can be
		// concatenated and compared as one string.
		out.reset();
		server.run(line);
		return out.toString("UTF-8");
	}

	private void write(String name, String text) throws Exception {
		File file = new File(plugins.getRoot(), "GrItemTags/" + name);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes());
	}

	@Test
	public void startKeepsPresentFilesAndWritesMissingOnesThenNamesFromThem() throws Exception {
		write("ItemName.yml", "WOOL: w");
		assertEquals("§fw\n§f红色羊毛\n§fBEDROCK:0\n§f滞留型迅捷药水\n",
				run("drop WOOL:3") + run("drop WOOL:14") + run("drop BEDROCK") + run("drop LINGERING_POTION:SPEED"));
		// There are two entries: the ItemName.yml written above, left unchanged since WOOL:3 still
		// reads w, plus one file the plugin added.
		assertEquals(2, new File(plugins.getRoot(), "GrItemTags").list().length);
	}

	@Test
	public void tagsDroppedItemsAndRetagsTheMergeTarget() throws Exception {
		// The merge adds the last drop's 1 to the earlier drop's 3, so the last drop is tagged
		// again with x4.
		assertEquals("§f石头 §7x3\n§f&s\n§f&s §7x4\n", run("drop STONE 3") + run("drop STONE 1 &s") + run("merge"));
	}

	@Test
	public void reloadAppliesEditedFiles() throws Exception {
		assertEquals("CONSOLE: §e§l[GrItemTags] §a用法: /grit reload\n", run("grit"));
		write("config.yml", "format:\n  single: '%name%!'");
		write("ItemName.yml", "STONE: s");
		assertEquals("CONSOLE: §e§l[GrItemTags] §a配置已重载。\ns!\n", run("grit reload") + run("drop STONE"));
		assertEquals("[reload]", server.commands.get("grit").completer.onTabComplete(null, null, "", new String[1]).toString());
	}

	@Test
	public void tellsOpsWhoJoinOfNewerVersions() throws Exception {
		// Only the op gets messages, and the first one carries the version read from the local
		// update file.
		String[] told = run("join Steve op").split("\n");
		assertEquals("Steve: §a1.1", told[0]);
		assertEquals(7, told.length);
		assertEquals("", run("join Alex"));
	}
}
