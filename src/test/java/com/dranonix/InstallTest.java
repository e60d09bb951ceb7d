/*
 * Starts the game against a local HTTP server from FilesServer, or against no server at all. It
 * then follows the installer screens, the recorded quality levels and the login update notice
 * through the game's printed output. Buttons are clicked at coordinates inside the bounds the
 * screen dump reports.
 */
package com.dranonix;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.FilesServer;

/** The first start's installer, the quality levels, and the update notice, from the files server stand-in. */
public class InstallTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private HttpServer server;

	/**
	 * Port 0 lets the system pick a free port, and the URL is built from the port actually bound.
	 */
	private String serve(String version) throws Exception
	{
		server = FilesServer.start(0, version);
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	/**
	 * Stops whichever server is left after each test; a test that starts a second server stops the
	 * first one itself.
	 */
	@After
	public void stopServer()
	{
		if (server != null)
			server.stop(0);
	}

	private String installations() throws Exception
	{
		return new String(Files.readAllBytes(new File(folder.getRoot(), ".dragonshoutsdata/installations.dragonshouts").toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void theFirstStartInstallsTheTexturesThenTheChosenQualityLevel() throws Exception
	{
		try (GameSession game = new GameSession(folder.getRoot(), serve("1.0")))
		{
			// The low folders of all five shouts already exist at the first screen, before any
			// download.
			assertThat(game.started(), containsString("[gui] screen GuiStartup"));
			for (String shout : new String[] { "slowtime", "firebreath", "iceform", "unrelentingforce", "whirlwindsprint" })
				assertTrue(shout, new File(folder.getRoot(), ".dragonshoutsdata/" + shout + "/low").isDirectory());
			assertThat(game.send("screen"), containsString("[gui] screen GuiDownload"));
			String done = game.sendUntil("screen", "text \"Done!\"");
			assertThat(done, containsString("text \"Copying resources\""));
			// The Done button spans x 113 to 313 and y 192 to 212, so the click at 150,200 below
			// presses it.
			assertThat(done, containsString("button 0 at 113,192 200x20 \"Done\""));
			assertTrue(new File(folder.getRoot(), ".dragonshoutsdata/whirlwindsprint/hiero3.png").isFile());
			assertTrue(new File(folder.getRoot(), ".dragonshoutsdata/shout_bar_outline.png").isFile());

			assertThat(game.send("click 150 200"), containsString("[gui] screen GuiSelectQualityLevel"));
			String picker = game.send("screen");
			// Low spans x 88 to 188 and y 120 to 140, so the click at 120,125 picks it; its colour
			// code switches from c to a once the level is installed.
			assertThat(picker, containsString("button 0 at 88,120 100x20 \"\u00a7cLow\""));
			assertThat(picker, containsString("button 1 at 238,120 100x20 \"\u00a7cHigh\""));
			assertThat(game.send("click 120 125"), containsString("[gui] screen GuiDownload"));
			assertThat(game.sendUntil("screen", "text \"Done!\""), containsString("text \"Installing low quality\""));
			// Each installed level is recorded as one line.
			assertEquals("LOW\n", installations());
			assertTrue(new File(folder.getRoot(), ".dragonshoutsdata/iceform/low/IceLow0098.png").isFile());

			// Back on the picker, choosing the installed Low level goes through Initializing to
			// the main menu with 200 textures uploaded.
			game.send("click 150 200");
			assertThat(game.send("screen"), containsString("\"\u00a7aLow\""));
			game.send("click 120 125");
			assertThat(game.send("screen"), containsString("text \"Initializing...\""));
			assertThat(game.send("screen"), containsString("[gui] screen GuiMainMenu"));
			assertThat(game.send("status"), containsString("textures uploaded 200"));
		}
	}

	@Test
	public void theNextStartGoesStraightInWithOneLevelAndAsksWithTwoOrWithShift() throws Exception
	{
		// With exactly one level recorded, the game skips the picker. The shift flag brings the
		// picker back, and then nothing is uploaded before a choice.
		GameSession.install(folder.getRoot(), "LOW");
		try (GameSession game = new GameSession(folder.getRoot(), GameSession.NO_SERVER))
		{
			assertThat(game.started(), containsString("[gui] screen GuiMainMenu"));
			assertThat(game.send("status"), containsString("textures uploaded 200"));
		}
		try (GameSession game = new GameSession(folder.getRoot(), GameSession.NO_SERVER, "--shift"))
		{
			assertThat(game.started(), containsString("[gui] screen GuiStartup"));
			assertThat(game.send("screen"), containsString("[gui] screen GuiSelectQualityLevel"));
			assertThat(game.send("status"), containsString("textures uploaded 0"));
		}
		// With HIGH, MEDIUM and LOW twice recorded, the picker opens and both Low and High read as
		// installed.
		GameSession.install(folder.getRoot(), "HIGH", "MEDIUM", "LOW", "LOW");
		try (GameSession game = new GameSession(folder.getRoot(), GameSession.NO_SERVER))
		{
			game.started();
			assertThat(game.send("screen"), containsString("[gui] screen GuiSelectQualityLevel"));
			String picker = game.send("screen");
			assertThat(picker, containsString("\"\u00a7aLow\""));
			assertThat(picker, containsString("\"\u00a7aHigh\""));
		}
	}

	@Test
	public void anInstallThatFailsToDownloadOrToMoveAFileIsShownAndNotRecorded() throws Exception
	{
		// Recording no level writes a file holding only a newline, and that file must stay so
		// after each failed install.
		GameSession.install(folder.getRoot());
		try (GameSession game = new GameSession(folder.getRoot(), GameSession.NO_SERVER))
		{
			game.started();
			game.send("screen");
			assertThat(game.send("screen"), containsString("\"\u00a7cLow\""));
			game.send("click 120 125");
			assertThat(game.sendUntil("screen", "The installation failed."), not(containsString("Done!")));
			assertEquals("\n", installations());
		}
		// Replacing a downloaded image with a folder that holds a file makes the install fail even
		// with the server up.
		File blocked = new File(folder.getRoot(), ".dragonshoutsdata/iceform/low/IceLow0098.png");
		assertTrue(blocked.delete() && new File(blocked, "x").mkdirs());
		try (GameSession game = new GameSession(folder.getRoot(), serve("1.0")))
		{
			game.started();
			game.send("screen");
			game.send("click 120 125");
			assertThat(game.sendUntil("screen", "The installation failed."), not(containsString("Done!")));
			assertEquals("\n", installations());
		}
	}

	@Test
	public void aPlayerIsToldOfAnotherVersionOnLogin() throws Exception
	{
		GameSession.install(folder.getRoot(), "LOW");
		try (GameSession game = new GameSession(folder.getRoot(), serve("1.1")))
		{
			game.started();
			// The one-second pause before play leaves time for the version check; the notice links
			// to the served root URL.
			Thread.sleep(1000);
			assertThat(game.send("play"), containsString("[chat] \u00a76Click here to download a new version of Dragon Shouts Mod! [click: OPEN_URL " + "http://127.0.0.1:"
					+ server.getAddress().getPort() + "/]"));
		}
		// The first server is stopped here before the field is replaced; a matching version gives
		// no chat line at all.
		stopServer();
		try (GameSession game = new GameSession(folder.getRoot(), serve("1.0")))
		{
			game.started();
			Thread.sleep(1000);
			assertThat(game.send("play"), not(containsString("[chat]")));
		}
	}
}
