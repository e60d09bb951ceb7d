/*
 * Sets one shout's level, selects it through the shouts menu, spawns mobs at fixed spots, and
 * after shouting reads positions, fire, health, colours and timer state. Each test starts its own
 * game session.
 */
package com.dranonix;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertThat;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** What each shout does, shouted with Y at the level the command sets. */
public class ShoutEffectsTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The name must match the text the shouts menu lists.
	 */
	private GameSession shouting(int index, int level, String name) throws Exception
	{
		GameSession game = GameSession.playing(folder.getRoot());
		game.send("/dragonshouts set " + index + " " + level);
		game.select(name);
		return game;
	}

	@Test
	public void fireBreathSetsTheSeenEntitiesOnFireAndCastsAFireball() throws Exception
	{
		try (GameSession game = shouting(1, 2, "Fire Breath"))
		{
			// The mob at x 3 is near enough to burn for 140 ticks; the one at x 9 is not touched.
			int near = game.spawn("mob 3 64 0.5");
			int far = game.spawn("mob 9 64 0.5");
			String shout = game.send("key Y");
			assertThat(shout, containsString("[gui] particles FLAME x100\n[gui] particles SMOKE_NORMAL x100"));
			String entities = game.send("entities");
			assertThat(entities, containsString(near + " EntityLivingBase at 3.00,64.00,0.50 yaw 0.0 pitch 0.0 on ground fire 140 "));
			assertThat(entities, containsString(far + " EntityLivingBase at 9.00,64.00,0.50 yaw 0.0 pitch 0.0 on ground fire 0 "));
			assertThat(entities, containsString("EntityLargeFireball at 0.50,65.00,2.50 yaw 0.0 pitch 0.0 fire 0 power 2"));
			// The near mob's block is set on fire too.
			assertThat(game.send("block 3 64 0"), containsString("block fire"));
		}
	}

	@Test
	public void unrelentingForcePushesAwayAndHurtsTheEntitiesNearby() throws Exception
	{
		try (GameSession game = shouting(3, 3, "Unrelenting Force"))
		{
			int near = game.spawn("mob 2.5 64 0.5");
			int far = game.spawn("mob 7 64 0.5");
			game.send("key Y");
			game.send("tick");
			String entities = game.send("entities");
			// The mob at x 2.5 is thrown 6 blocks out and 5 up and drops from 20 to 14 health; the
			// one at x 7 stays.
			assertThat(entities, containsString(near + " EntityLivingBase at 8.50,69.00,0.50 yaw 0.0 pitch 0.0 fire 0 health 14.0"));
			assertThat(entities, containsString(far + " EntityLivingBase at 7.00,64.00,0.50 yaw 0.0 pitch 0.0 on ground fire 0 health 20.0"));
		}
	}

	@Test
	public void iceFormFreezesTheEntitiesAroundUntilTheirTimeIsUpOrTheyAreHit() throws Exception
	{
		try (GameSession game = shouting(2, 1, "Ice Form"))
		{
			int hit = game.spawn("mob 3 64 0.5");
			int far = game.spawn("creeper 9 64 0.5");
			int out = game.spawn("mob 11 64 0.5");
			game.send("key Y");
			game.send("tick");
			String frame = game.send("screen");
			// Frozen entities render tinted; the mob at x 11 is out of reach and keeps white.
			assertThat(frame, containsString("entity " + far + " EntityCreeper colour 0.39,0.84,1.00,1.00"));
			assertThat(frame, containsString("entity " + out + " EntityLivingBase colour 1.00,1.00,1.00,1.00"));

			// A frozen mob ignores a teleport and gets slowness. Its own attack deals nothing, but
			// a hit from entity 1, the player, lands and frees it, so the next teleport works.
			game.send("tp " + hit + " 5 64 5");
			game.send("tick");
			assertThat(game.send("entities"), containsString(hit + " EntityLivingBase at 3.00,64.00,0.50 yaw 0.0 pitch 0.0 on ground fire 0 health 20.0 effects [slowness"));
			assertThat(game.send("attack " + hit + " 1"), containsString("attack dealt no damage"));
			assertThat(game.send("attack 1 " + hit), containsString("attack dealt 2 damage"));
			game.send("tp " + hit + " 5 64 5");
			game.send("tick");
			assertThat(game.send("entities"), containsString(hit + " EntityLivingBase at 5.00,64.00,5.00"));

			// Sixty ticks after the shout, the creeper still keeps its place and tint; one tick
			// later the teleport goes through and the tint is gone.
			game.send("tick 56");
			game.send("tp " + far + " 9 64 3");
			game.send("tick");
			assertThat(game.send("entities"), containsString(far + " EntityCreeper at 9.00,64.00,0.50"));
			assertThat(game.send("screen"), containsString("entity " + far + " EntityCreeper colour 0.39,0.84,1.00,1.00"));
			game.send("tp " + far + " 9 64 3");
			game.send("tick");
			assertThat(game.send("entities"), containsString(far + " EntityCreeper at 9.00,64.00,3.00"));
			assertThat(game.send("screen"), containsString("entity " + far + " EntityCreeper colour 1.00,1.00,1.00,1.00"));
		}
	}

	@Test
	public void slowTimeSlowsTheGameAndTheMobsWhileItLasts() throws Exception
	{
		try (GameSession game = shouting(0, 2, "Slow Time"))
		{
			int creeper = game.spawn("creeper 3 64 0.5");
			int skeleton = game.spawn("skeleton 4 64 0.5");
			game.send("key Y");
			// Level 2 runs the timer at 0.6 with the desaturate shader, and after one tick the
			// mobs show a fuse of 120 and an attack time of 180.
			assertThat(game.send("status"), containsString("timer speed 0.6, shader minecraft:shaders/post/desaturate.json"));
			game.send("tick");
			String entities = game.send("entities");
			assertThat(entities, containsString(creeper + " EntityCreeper at 3.00,64.00,0.50 yaw 0.0 pitch 0.0 on ground fire 0 health 20.0 ignited 0 fuse 120"));
			assertThat(entities, containsString(skeleton + " EntitySkeleton at 4.00,64.00,0.50 yaw 0.0 pitch 0.0 on ground fire 0 health 20.0 attack time 180"));
			// The effect lasts 200 ticks: it is still on after 1 and then 199 more, and off after
			// one more.
			game.send("tick 199");
			assertThat(game.send("status"), containsString("timer speed 0.6"));
			game.send("tick");
			assertThat(game.send("status"), containsString("timer speed 1.0, shader null"));
		}
	}

	@Test
	public void whirlwindSprintDashesAlongTheLookAndWidensTheView() throws Exception
	{
		try (GameSession game = shouting(4, 2, "Whirlwind Sprint"))
		{
			// Facing yaw -90 on the ground, one tick carries the player 8 blocks along x and sets
			// fov 1.5.
			game.send("tp 0.5 64 0.5 -90 0");
			game.send("key Y");
			game.send("tick");
			String status = game.send("status");
			assertThat(status, containsString("fov 1.5"));
			assertThat(status, containsString("player 1 EntityPlayerSP at 8.50,64.00,0.50"));
			// 400 ticks later the view is back and the shout is ready again; from y 70 the same
			// dash covers only 2 blocks.
			game.send("tick 400");
			assertThat(game.send("status"), not(containsString("fov 1.5")));
			game.send("tp 0.5 70 0.5 -90 0");
			game.send("key Y");
			game.send("tick");
			assertThat(game.send("status"), containsString("player 1 EntityPlayerSP at 2.50,70.00,0.50"));
		}
	}
}
