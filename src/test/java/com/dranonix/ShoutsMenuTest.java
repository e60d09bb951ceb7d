/*
 * Drives a whole game session through the shouts menu: it grants two shouts by command, opens the
 * menu with G, hovers and clicks Fire Breath, and closes it with Escape. After each step it checks
 * the printed screen, the loaded shader and the player status.
 */
package com.dranonix;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertThat;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The shouts menu that G opens. */
public class ShoutsMenuTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void listsTheKnownShoutsShowsTheHoveredOneAndSelectsItThroughTheServer() throws Exception
	{
		try (GameSession game = GameSession.playing(folder.getRoot()))
		{
			// Two shouts get levels, and the menu is then expected to list Slow Time and Fire
			// Breath but not Ice Form.
			game.send("/dragonshouts set 1 2");
			game.send("/dragonshouts set 0 1");
			assertThat(game.send("key G"), containsString("[gui] screen GuiShouts"));
			assertThat(game.send("status"), containsString("shader minecraft:shaders/post/blur.json"));
			String at = game.hover("Fire Breath");
			String menu = game.send("screen");
			assertThat(menu, containsString("[hud] elements none"));
			// The hovered entry is white and the other grey, 15 pixels apart.
			assertThat(menu, containsString("text \"Slow Time\" at 288,115 #808080"));
			assertThat(menu, containsString("text \"Fire Breath\" at 288,130 #ffffff"));
			assertThat(menu, not(containsString("Ice Form")));
			assertThat(menu, containsString("text \"FIRE BREATH\""));
			assertThat(menu, containsString("text \"Toor\" at 128,162 #ffffff"));
			assertThat(menu, containsString("text \"Shul\" at 183,162 #404040"));
			assertThat(menu, containsString("text \"Breathe fire on the\" at 80,180"));
			// 427x240 is the scaled screen: 854x480 takes scale 2, since scale 3 would leave 284
			// wide, under 320.
			assertThat(menu, containsString("quad 0,0 to 427,240 texture 108 colour 1.00,1.00,1.00,1.00\n[gui] quad 0,0 to 427,240 texture 109 colour 0.50,0.50,0.50,1.00"));
			assertThat(menu, containsString("quad 96,12 to 198,114 texture 58 colour 1.00,1.00,1.00,1.00"));
			assertThat(menu, not(containsString("texture 2 ")));

			game.send("click " + at);
			assertThat(game.send("status"), containsString("selectedshout:1"));
			assertThat(game.send("screen"), containsString("quad 0,8 to 427,248 texture 2 "));
			// A second click on the same entry clears the selection back to -1.
			game.send("click " + at);
			assertThat(game.send("status"), containsString("selectedshout:-1"));
			assertThat(game.send("screen"), not(containsString("texture 2 ")));

			game.send("key ESCAPE");
			assertThat(game.send("status"), containsString("shader null"));
			assertThat(game.send("screen"), containsString("[hud] elements BOSSHEALTH"));
		}
	}
}
