/*
 * Plays fresh worlds through a game session and checks the generated dungeon rooms, the
 * hieroglyphics walls that teach a shout, and the unlocker item. Each test finds the hieroglyphics
 * blocks with the find command, then inspects blocks, uses items, and reads the status and screen
 * output.
 */
package com.dranonix;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The dungeons of a new world, their hieroglyphics walls, and the unlocker. */
public class WorldTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** The positions of the hieroglyphics blocks, as "X Y Z". */
	private static String[] hieroglyphics(GameSession game) throws Exception
	{
		Matcher found = Pattern.compile("found (\\d+): (.*)").matcher(game.send("find dungeon_block_hieroglyphics"));
		assertTrue(found.find());
		// Turns "1,2,3 4,5,6" into "1 2 3;4 5 6" and splits that into one "X Y Z" string per
		// block.
		return found.group(2).replace(' ', ';').replace(',', ' ').split(";");
	}

	@Test
	public void aNewWorldHasDungeonRoomsWithAHieroglyphicsWall() throws Exception
	{
		try (GameSession game = GameSession.playing(folder.getRoot()))
		{
			String[] wall = hieroglyphics(game)[0].split(" ");
			int x = Integer.parseInt(wall[0]);
			int y = Integer.parseInt(wall[1]);
			int z = Integer.parseInt(wall[2]);
			// Around the first wall the test expects dungeon blocks at x+1 and at two below and
			// z+1, air at z+1 and stone at z-1.
			assertThat(game.send("block " + (x + 1) + " " + y + " " + z), containsString("block dungeon_block "));
			assertThat(game.send("block " + x + " " + (y - 2) + " " + (z + 1)), containsString("block dungeon_block "));
			assertThat(game.send("block " + x + " " + y + " " + (z + 1)), containsString("block air "));
			assertThat(game.send("block " + x + " " + y + " " + (z - 1)), containsString("block stone "));
		}
	}

	@Test
	public void aHieroglyphicsWallTeachesAShoutOnce() throws Exception
	{
		try (GameSession game = GameSession.playing(folder.getRoot()))
		{
			String[] walls = hieroglyphics(game);
			// Hardness and resistance are both Float.MAX_VALUE, and the block drops nothing.
			assertThat(game.send("block " + walls[0]), containsString("block dungeon_block_hieroglyphics hardness 3.4028235E38 resistance 3.4028235E38 light 5.0 drops nothing"));
			assertThat(game.send("use " + walls[0]), containsString("[sound] dranonix:found volume 1.0 pitch 1.0"));
			// Once used, the wall is a plain dungeon block of hardness 2.0.
			assertThat(game.send("block " + walls[0]), containsString("block dungeon_block hardness 2.0"));
			assertThat(game.send("screen"), containsString("\u00a7c I\" at "));
			Matcher levels = Pattern.compile("shoutlevels:\\[(.*?)\\]").matcher(game.send("status"));
			assertTrue(levels.find());
			// Removing the zeros from "0, 1, 0, 0, 0" gives "1, 0" and then "1": exactly one shout
			// at level 1.
			assertEquals("1", levels.group(1).replace("0, ", "").replace(", 0", ""));

			game.send("/dragonshouts set all 3");
			// With every shout at level 3, the second wall plays no sound and stays a
			// hieroglyphics block.
			assertThat(game.send("use " + walls[1]), not(containsString("[sound]")));
			assertThat(game.send("block " + walls[1]), containsString("block dungeon_block_hieroglyphics "));
		}
	}

	@Test
	public void theUnlockerGlintsAndUnlocksEveryShout() throws Exception
	{
		try (GameSession game = GameSession.playing(folder.getRoot()))
		{
			assertThat(game.send("give unlocker"), containsString("[gui] holding dranonix:unlocker with glint"));
			game.send("use");
			assertThat(game.send("status"), containsString("shoutlevels:[3, 3, 3, 3, 3]"));
			assertThat(game.send("screen"), containsString("[hud] text \"\u00a76All shouts unlocked!\""));
		}
	}
}
