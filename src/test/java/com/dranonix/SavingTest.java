/*
 * Sets two levels, runs Slow Time for 10 ticks and logs out, then logs back in and checks that the
 * saved shout data and the running effect come back.
 */
package com.dranonix;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertThat;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** What a player leaves with comes back on the next login. */
public class SavingTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void theLevelsTheSelectedAndTheRunningShoutComeBackOnTheNextLogin() throws Exception
	{
		try (GameSession game = GameSession.playing(folder.getRoot()))
		{
			game.send("/dragonshouts set 0 1");
			game.send("/dragonshouts set 3 2");
			game.select("Slow Time");
			game.send("key Y");
			game.send("tick 10");
			assertThat(game.send("logout"), containsString("[gui] screen GuiMainMenu"));
			assertThat(game.send("status"), containsString("timer speed 1.0, shader null"));

			game.send("play");
			// Ten ticks have passed, so 190 ticks remain; index 0 is at level 1 and index 3 at
			// level 2.
			assertThat(game.send("status"), containsString("{shoutsdata:{cooldown:800,currentshout:0,selectedshout:0,shoutlevels:[1, 0, 0, 2, 0],timeRemaining:190}}"));
			// One tick after login, the level 1 effect is back at timer speed 0.5.
			game.send("tick");
			assertThat(game.send("status"), containsString("timer speed 0.5, shader minecraft:shaders/post/desaturate.json"));
		}
	}
}
