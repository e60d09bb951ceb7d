/*
 * Shouts with Y in a live session and follows the sound, the saved timers and the HUD through the
 * shout's run and its cooldown.
 */
package com.dranonix;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertThat;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Y shouts the selected shout; the server runs its duration and cooldown, and the HUD shows the cooldown. */
public class ShoutingTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void shoutsTheSelectedShoutThenCountsItsDurationAndCooldown() throws Exception
	{
		try (GameSession game = GameSession.playing(folder.getRoot()))
		{
			// With no shout unlocked, and again once the selected shout is locked, Y gives only
			// the click sound.
			assertThat(game.send("key Y"), containsString("[sound] dranonix:click volume 1.0 pitch 1.0"));
			game.send("/dragonshouts set 4 1");
			game.select("Whirlwind Sprint");
			game.send("/dragonshouts set 4 0");
			assertThat(game.send("key Y"), containsString("[sound] dranonix:click"));
			game.send("/dragonshouts set 4 1");

			assertThat(game.send("key Y"), containsString("[sound] dranonix:shout volume 0.8 pitch 1.0"));
			game.send("tick");
			// One tick after shouting, Y plays no sound at all.
			assertThat(game.send("key Y"), not(containsString("[sound]")));
			game.send("tick 14");
			String status = game.send("status");
			assertThat(status, containsString("fov 1.5"));
			// After 15 ticks the time is used up and the cooldown reads 350, while fov is still
			// 1.5.
			assertThat(status, containsString("cooldown:350,currentshout:4,selectedshout:4,shoutlevels:[0, 0, 0, 0, 1],timeRemaining:0"));
			assertThat(game.send("screen"), not(containsString("texture 3 ")));

			game.send("tick 176");
			assertThat(game.send("status"), containsString("fov 1.0"));
			String hud = game.send("screen");
			// 176 ticks later, texture 3 spans 100 pixels from x 113 against 200 for texture 4,
			// and Y only clicks while the cooldown runs.
			assertThat(hud, containsString("[hud] quad 113,20 to 213,50 texture 3 "));
			assertThat(hud, containsString("[hud] quad 113,20 to 313,50 texture 4 "));
			assertThat(game.send("key Y"), containsString("[sound] dranonix:click"));

			game.send("tick 177");
			// After 177 more ticks, the cooldown reads -1 and Y shouts again.
			assertThat(game.send("status"), containsString("cooldown:-1,currentshout:-1"));
			assertThat(game.send("screen"), not(containsString("texture 3 ")));
			assertThat(game.send("key Y"), containsString("[sound] dranonix:shout"));
		}
	}
}
