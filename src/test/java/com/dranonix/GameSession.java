package com.dranonix;

import static org.junit.Assert.assertTrue;

import com.dranonix.util.CompressedDataTools;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.FilesServer;

/**
 * Starts the launcher, standin.Game, in a JVM of its own as a user does, types lines into it and
 * returns what each line printed. The game folder is root/game, so the mod's data folder is
 * root/.dragonshoutsdata.
 */
final class GameSession implements AutoCloseable
{
	/** No server answers here, so the update check and every download fail at once. */
	static final String NO_SERVER = "http://127.0.0.1:1/";
	private final Process process;
	private final Writer input;
	private final StringBuffer output = new StringBuffer();
	private int read;

	GameSession(File root, String filesUrl, String... args) throws IOException
	{
		List<String> command = new ArrayList<String>(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				System.getProperty("java.class.path"), "-Ddranonix.updateUrl=" + filesUrl + "versionupdate.txt", "-Ddranonix.filesUrl=" + filesUrl,
				"standin.Game", "--dir", new File(root, "game").getPath()));
		command.addAll(Arrays.asList(args));
		process = new ProcessBuilder(command).redirectErrorStream(true).start();
		input = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8);
		Thread reader = new Thread(() -> {
			try (Reader in = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))
			{
				for (int c; (c = in.read()) >= 0;)
					output.append((char) c);
			}
			catch (IOException e)
			{
			}
		});
		reader.setDaemon(true);
		reader.start();
	}

	/** A game in single player, with the shared textures and the low quality level installed. */
	static GameSession playing(File root) throws Exception
	{
		install(root, "LOW");
		GameSession game = new GameSession(root, NO_SERVER);
		game.started();
		game.send("play");
		return game;
	}

	/** Puts what the files server stand-in serves in the mod's data folder and records the levels. */
	static void install(File root, String... levels) throws IOException
	{
		File data = new File(root, ".dragonshoutsdata");
		File archive = new File(root, "archive.zip");
		for (String name : new String[] { "otherstuff.zip", "dragonshoutsdatalow.zip" })
		{
			Files.write(archive.toPath(), FilesServer.archive(name));
			assertTrue(CompressedDataTools.decompressZIPFile(archive, data));
		}
		Files.write(new File(data, "installations.dragonshouts").toPath(), (String.join("\n", levels) + "\n").getBytes(StandardCharsets.UTF_8));
	}

	/** What the game printed before it first waited for a line. */
	String started() throws InterruptedException
	{
		return awaitPrompt();
	}

	String send(String line) throws IOException, InterruptedException
	{
		input.write(line + "\n");
		input.flush();
		return awaitPrompt();
	}

	/** Types the line again until what it prints holds the text. */
	String sendUntil(String line, String text) throws Exception
	{
		for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(50))
		{
			String shown = send(line);
			if (shown.contains(text))
				return shown;
		}
		throw new AssertionError("never shown: " + text);
	}

	/** The id of the mob that a `spawn` line made. */
	int spawn(String line) throws Exception
	{
		return Integer.parseInt(send("spawn " + line).replaceAll("(?s).*spawned (\\d+) .*", "$1"));
	}

	/** Moves the mouse onto the shout of that name in the open shouts menu; returns "X Y". */
	String hover(String name) throws Exception
	{
		Matcher row = Pattern.compile("text \"" + name + "\" at (\\d+),(\\d+)").matcher(send("screen"));
		assertTrue(name + " is listed", row.find());
		String at = (Integer.parseInt(row.group(1)) + 10) + " " + (Integer.parseInt(row.group(2)) + 2);
		send("mouse " + at);
		return at;
	}

	/** Picks the shout of that name in the shouts menu. */
	void select(String name) throws Exception
	{
		send("key G");
		String at = hover(name);
		send("screen");
		send("click " + at);
		send("key ESCAPE");
	}

	private String awaitPrompt() throws InterruptedException
	{
		for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; Thread.sleep(5))
		{
			for (int prompt = output.indexOf("> ", read); prompt >= 0; prompt = output.indexOf("> ", prompt + 1))
			{
				if (prompt == read || output.charAt(prompt - 1) == '\n')
				{
					String shown = output.substring(read, prompt);
					read = prompt + 2;
					return shown;
				}
			}
			if (!process.isAlive())
				break;
		}
		throw new AssertionError("no prompt after:\n" + output.substring(read));
	}

	@Override
	public void close()
	{
		process.destroyForcibly();
	}
}
