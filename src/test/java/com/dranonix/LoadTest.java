/*
 * Starts the game once as a client and once as a dedicated server, and checks the registration
 * lines each prints at start. No files server answers in either case.
 */
package com.dranonix;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The mod loads through the launcher, on a client and on a dedicated server. */
public class LoadTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void loadsOnAClient() throws Exception
	{
		try (GameSession game = new GameSession(folder.getRoot(), GameSession.NO_SERVER))
		{
			// Everything below is read from the text printed before the first prompt.
			String start = game.started();
			// The mod line gives the id, the mod version, the game version and the display name
			// with its colour codes.
			assertThat(start, containsString("mod dranonix 1.0 for Minecraft [1.8]: \u00a7c\u00a7lDragon Shouts Mod by \u00a7aAlex (Programming), \u00a7bSam (Graphic Designer)"));
			assertThat(start, containsString("block dranonix:dungeon_block \"Dungeon Block\" hardness 2.0"));
			assertThat(start, containsString("block dranonix:dungeon_block_hieroglyphics \"Dungeon Hieroglyphics\""));
			assertThat(start, containsString("item dranonix:dungeon_block_hieroglyphics \"Dungeon Hieroglyphics\" stack 64 model dranonix:dungeon_block_hieroglyphics#inventory"));
			assertThat(start, containsString("item dranonix:unlocker \"Shout Unlocker\" stack 1 model dranonix:unlocker#inventory glint"));
			assertThat(start, containsString("creative tab \"Dragon Shouts Mod\" icon unlocker with [dungeon_block, dungeon_block_hieroglyphics, unlocker]"));
			assertThat(start, containsString("key binding \"Shout\" Y in \"Dragon Shouts Mod\""));
			assertThat(start, containsString("key binding \"Shouts Menu\" G in \"Dragon Shouts Mod\""));
			// Each channel registers its message at discriminator 0 and handles it on its own
			// side.
			assertThat(start, containsString("message DranonixServer #0 ServerDataUpdate handled by ServerDataUpdateHandler on SERVER"));
			assertThat(start, containsString("message DranonixClient #0 ClientDataUpdate handled by ClientDataUpdateHandler on CLIENT"));
			assertThat(start, containsString("world generator com.dranonix.util.DungeonGenerator"));
			// No registration may report anything missing.
			assertThat(start, not(containsString("missing")));
			// The high folders of all five shouts exist after start even though no download can
			// succeed.
			for (String shout : new String[] { "slowtime", "firebreath", "iceform", "unrelentingforce", "whirlwindsprint" })
				assertTrue(shout, new File(folder.getRoot(), ".dragonshoutsdata/" + shout + "/high").isDirectory());
		}
	}

	@Test
	public void aDedicatedServerRegistersTheCommandAndGivesJoiningPlayersTheirData() throws Exception
	{
		try (GameSession server = new GameSession(folder.getRoot(), GameSession.NO_SERVER, "--server"))
		{
			assertThat(server.started(), containsString("[log] command /dragonshouts"));
			// The console may not run the command; a joining player is sent a 16-byte client
			// update, three ticks pass without error, and leaving is logged.
			assertThat(server.send("dragonshouts set 0 1"), containsString("[log] This command cannot be run from the console."));
			String joined = server.send("join Alex");
			assertThat(joined, containsString("[log] DranonixClient: ClientDataUpdate to Alex written, 16 bytes"));
			assertThat(server.send("tick 3"), not(containsString("error")));
			assertThat(server.send("leave Alex"), containsString("Alex left the game"));
		}
	}
}
