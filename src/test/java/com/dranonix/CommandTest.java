/*
 * Drives /dragonshouts set through a live game session and checks the chat reply and the saved
 * shout levels after each step. Status prints the five levels in index order, so [0, 3, 0, 0, 0]
 * means index 1 is at level 3.
 */
package com.dranonix;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertThat;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** /dragonshouts set <index|all> [0-3], typed by the player. */
public class CommandTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void setsTheLevelsAndExplainsEachMistake() throws Exception
	{
		try (GameSession game = GameSession.playing(folder.getRoot()))
		{
			assertThat(game.send("/dragonshouts set 2"), containsString("[chat] Unlocked the shout iceform."));
			assertThat(game.send("/dragonshouts set 1 3"), containsString("[chat] Unlocked the shout firebreath."));
			assertThat(game.send("/dragonshouts set 2 0"), containsString("[chat] Locked the shout iceform."));
			assertThat(game.send("status"), containsString("shoutlevels:[0, 3, 0, 0, 0]"));
			// With the level left out, all goes to level 1, as the next status shows with [1, 1,
			// 1, 1, 1].
			assertThat(game.send("/dragonshouts set all"), containsString("[chat] All shouts unlocked!"));
			assertThat(game.send("status"), containsString("shoutlevels:[1, 1, 1, 1, 1]"));
			assertThat(game.send("/dragonshouts set all 0"), containsString("[chat] All shouts locked."));

			// Each rejected command below leaves the levels as they were: the final status still
			// reads all zeros, though set 1 4 would have raised index 1.
			String badIndex = "[chat] The second parameter must be all or a shout index from 0 to 4.";
			assertThat(game.send("/dragonshouts set 5 1"), containsString(badIndex));
			assertThat(game.send("/dragonshouts set fire"), containsString(badIndex));
			String badLevel = "[chat] The third parameter must be a level from 0 to 3.";
			assertThat(game.send("/dragonshouts set 1 4"), containsString(badLevel));
			assertThat(game.send("/dragonshouts set all x"), containsString(badLevel));
			assertThat(game.send("/dragonshouts set"), containsString("[chat] Usage: /dragonshouts set <index|all> [0-3]"));
			assertThat(game.send("/dragonshouts get 1"), containsString("[chat] Usage:"));
			assertThat(game.send("status"), containsString("shoutlevels:[0, 0, 0, 0, 0]"));
		}
	}
}
