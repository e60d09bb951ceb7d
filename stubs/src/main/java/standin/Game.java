// The host's part, stood in: loads the mod as Forge does, then takes the user's actions as typed lines and prints what the game shows.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Scanner;
import java.util.TreeSet;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.event.FOVUpdateEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.IWorldGenerator;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.ModMetadata;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppedEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public final class Game
{
	private static final String MOD_CLASS = "com.dranonix.Dranonix";
	private static final String PLAYER_NAME = "Player";
	private static final Map<String, Class<? extends EntityLivingBase>> MOBS = new HashMap<String, Class<? extends EntityLivingBase>>();
	/** Each player's entity data, kept from one login to the next as a save would. */
	private static final Map<String, NBTTagCompound> SAVES = new HashMap<String, NBTTagCompound>();
	private static final Map<String, EntityPlayerMP> PLAYERS = new HashMap<String, EntityPlayerMP>();
	private static String drawTag = "[gui]";
	private static boolean dedicated;
	private static String modId;
	private static Class<?> modClass;
	private static Object mod;
	private static Minecraft mc;
	private static MinecraftServer server;
	private static World world;
	private static World clientWorld;
	private static EntityPlayerMP player;
	private static ItemStack held;
	private static int mouseX;
	private static int mouseY;
	private static float fov = 1;

	static
	{
		MOBS.put("mob", EntityLivingBase.class);
		MOBS.put("creeper", EntityCreeper.class);
		MOBS.put("skeleton", EntitySkeleton.class);
	}

	public static void print(String tag, String text)
	{
		System.out.println(tag + " " + text);
	}

	/** Prints what is drawn now, tagged as the HUD or a screen. */
	public static void draw(String text)
	{
		print(drawTag, text);
	}

	public static void quad(double left, double top, double right, double bottom)
	{
		draw("quad " + GL11.at(left, top) + " to " + GL11.at(right, bottom) + " " + GL11.texture());
	}

	/** Reports a resource that the mod lacks. */
	public static void check(String what, String path)
	{
		if (Game.class.getResource("/" + path) == null)
			print("[log]", "missing " + what + ": " + path);
	}

	public static void sound(String name, float volume, float pitch)
	{
		ResourceLocation location = new ResourceLocation(name);
		InputStream sounds = Game.class.getResourceAsStream("/assets/" + location.domain + "/sounds.json");
		if (sounds == null || !new Scanner(sounds, "UTF-8").useDelimiter("\\A").next().contains("\"" + location.path + "\""))
			print("[log]", "missing sound: " + name);
		print("[sound]", name + " volume " + volume + " pitch " + pitch);
	}

	public static void main(String[] args) throws Exception
	{
		List<String> options = Arrays.asList(args);
		dedicated = options.contains("--server");
		int dir = options.indexOf("--dir");
		File gameDirectory = new File(dir < 0 ? "run/game" : args[dir + 1]).getAbsoluteFile();
		gameDirectory.mkdirs();
		FMLCommonHandler.instance().side = dedicated ? Side.SERVER : Side.CLIENT;
		if (!dedicated)
			mc = new Minecraft(gameDirectory);
		if (options.contains("--shift"))
			Keyboard.HELD.add(Keyboard.KEY_LSHIFT);
		loadMod();
		Keyboard.HELD.clear();
		if (dedicated)
			startServer();
		else
			mc.func_147108_a(new GuiMainMenu());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line;;)
		{
			System.out.print("> ");
			System.out.flush();
			if ((line = in.readLine()) == null)
				break;
			try
			{
				if (!line.trim().isEmpty() && !run(line.trim().split("\\s+"), line.trim()))
					break;
			}
			catch (Exception e)
			{
				// The error is printed and the next line is read, where an uncaught exception in
				// Minecraft's game loop ends the game with a crash report.
				print("[log]", "error: " + e);
				e.printStackTrace(System.out);
			}
		}
		System.exit(0);
	}

	private static void loadMod() throws Exception
	{
		modClass = Class.forName(MOD_CLASS);
		Mod info = modClass.getAnnotation(Mod.class);
		modId = info.modid();
		I18n.load(modId);
		mod = modClass.newInstance();
		for (Field field : modClass.getFields())
		{
			SidedProxy proxy = field.getAnnotation(SidedProxy.class);
			if (field.isAnnotationPresent(Mod.Instance.class))
				field.set(null, mod);
			else if (proxy != null)
				field.set(null, Class.forName(dedicated ? proxy.serverSide() : proxy.clientSide()).newInstance());
		}
		ModMetadata metadata = new ModMetadata();
		metadata.modId = modId;
		metadata.name = info.name();
		metadata.version = info.version();
		lifeCycle(new FMLPreInitializationEvent(metadata));
		lifeCycle(new FMLInitializationEvent());
		lifeCycle(new FMLPostInitializationEvent());

		print("[log]", "mod " + metadata.modId + " " + metadata.version + " for Minecraft " + info.acceptedMinecraftVersions() + ": " + metadata.name + " by "
				+ String.join(", ", metadata.authorList) + "; credits: " + metadata.credits + "; " + metadata.description.replace('\n', ' '));
		for (Block block : GameRegistry.BLOCKS.values())
		{
			check("blockstate", "assets/" + modId + "/blockstates/" + block.registryName + ".json");
			print("[log]", "block " + modId + ":" + block.registryName + " \"" + I18n.func_135052_a(block.unlocalizedName + ".name") + "\" hardness " + block.hardness
					+ " resistance " + block.resistance + " light " + block.light);
		}
		for (Item item : GameRegistry.ITEMS.values())
			print("[log]", "item " + modId + ":" + item.registryName + " \"" + I18n.func_135052_a(item.unlocalizedName + ".name") + "\" stack " + item.maxStackSize
					+ (mc == null ? "" : " model " + mc.func_175599_af().func_175037_a().models.get(item)) + (item.func_77636_d(new ItemStack(item)) ? " glint" : ""));
		for (CreativeTabs tab : CreativeTabs.TABS)
		{
			List<String> members = new ArrayList<String>();
			for (Block block : GameRegistry.BLOCKS.values())
				if (block.tab == tab)
					members.add(block.registryName);
			for (Item item : GameRegistry.ITEMS.values())
				if (item.tab == tab)
					members.add(item.registryName);
			print("[log]", "creative tab \"" + I18n.func_135052_a("itemGroup." + tab.label) + "\" icon " + tab.func_78016_d().registryName + " with " + members);
		}
		for (KeyBinding binding : ClientRegistry.KEY_BINDINGS)
			for (Field key : Keyboard.class.getFields())
				if (key.getName().startsWith("KEY_") && key.getInt(null) == binding.keyCode)
					print("[log]", "key binding \"" + binding.description + "\" " + key.getName().substring(4) + " in \"" + binding.category + "\"");
		for (String message : SimpleNetworkWrapper.REGISTERED)
			print("[log]", "message " + message);
		for (Map.Entry<IWorldGenerator, Integer> generator : GameRegistry.GENERATORS.entrySet())
			print("[log]", "world generator " + generator.getKey().getClass().getName() + " weight " + generator.getValue());
	}

	private static void lifeCycle(Object event) throws Exception
	{
		for (Method method : modClass.getMethods())
			if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
				method.invoke(mod, event);
	}

	/** Starts the server's world and generates the chunks around spawn with the registered world generators. */
	private static void startServer() throws Exception
	{
		world = new World(false, new HashMap<BlockPos, IBlockState>());
		server = new MinecraftServer(dedicated, world);
		lifeCycle(new FMLServerStartingEvent(server));
		for (String command : server.func_71187_D().commands.keySet())
			print("[log]", "command /" + command);
		// Generators run in registration order over a fixed 9 by 9 chunks, with null for the chunk
		// generator and provider, and each Random is seeded from the chunk coordinates alone.
		// Forge runs them in weight order and mixes the world seed into each chunk's seed.
		for (int x = -4; x <= 4; x++)
			for (int z = -4; z <= 4; z++)
				for (IWorldGenerator generator : GameRegistry.GENERATORS.keySet())
					generator.generate(new Random(x * 341873128712L + z * 132897987541L), x, z, world, null, null);
		if (!dedicated)
			mc.world = clientWorld = new World(true, world.blocks);
	}

	private static void stopServer() throws Exception
	{
		lifeCycle(new FMLServerStoppedEvent());
		MinecraftServer.stop();
		world = clientWorld = mc == null ? null : (mc.world = null);
	}

	private static EntityPlayerMP join(String name)
	{
		if (!SAVES.containsKey(name))
			SAVES.put(name, new NBTTagCompound());
		EntityPlayerMP joined = new EntityPlayerMP(world, name, SAVES.get(name));
		joined.func_70107_b(0.5, 64, 0.5);
		world.func_72838_d(joined);
		if (!dedicated)
		{
			mc.field_71439_g = new EntityPlayerSP(clientWorld, name);
			mc.field_71439_g.func_145769_d(joined.func_145782_y());
			mc.field_71439_g.copyState(joined);
			clientWorld.func_72838_d(mc.field_71439_g);
			mc.func_147108_a(null);
		}
		print("[log]", name + " joined the game");
		FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent(joined));
		return joined;
	}

	private static void leave(EntityPlayerMP leaving)
	{
		FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedOutEvent(leaving));
		world.entities.remove(leaving);
		print("[log]", leaving.name + " left the game");
	}

	/**
	 * Server entities and then client entities are updated on this one thread, once per call. In
	 * the game, the integrated server ticks on its own thread, twenty times a second.
	 */
	private static void tick() throws Exception
	{
		for (Entity entity : new ArrayList<Entity>(world.entities))
			entity.onUpdate();
		if (clientWorld == null)
			return;
		for (Entity entity : new ArrayList<Entity>(clientWorld.entities))
			entity.onUpdate();
		FOVUpdateEvent event = new FOVUpdateEvent(mc.field_71439_g, 1.0F);
		MinecraftForge.EVENT_BUS.post(event);
		fov = event.newfov;
		syncClient();
	}

	/** The server's player takes the client's position; the client's copies take the server entities' state. */
	private static void syncClient() throws Exception
	{
		// State is copied directly between the two worlds here, where the game exchanges position
		// and entity packets over the connection.
		player.copyState(mc.field_71439_g);
		for (Entity entity : new ArrayList<Entity>(clientWorld.entities))
			if (entity != mc.field_71439_g && world.func_73045_a(entity.func_145782_y()) == null)
				clientWorld.entities.remove(entity);
		for (Entity entity : world.entities)
		{
			Entity copy = clientWorld.func_73045_a(entity.func_145782_y());
			if (copy == null)
			{
				copy = entity.getClass().getConstructor(World.class).newInstance(clientWorld);
				copy.func_145769_d(entity.func_145782_y());
				clientWorld.func_72838_d(copy);
			}
			if (entity != player)
				copy.copyState(entity);
		}
	}

	/** One frame: the HUD and the entities in a world, then the open screen. */
	private static void frame()
	{
		if (clientWorld != null)
		{
			ScaledResolution resolution = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
			StringBuilder shown = new StringBuilder();
			drawTag = "[hud]";
			for (RenderGameOverlayEvent.ElementType type : RenderGameOverlayEvent.ElementType.values())
			{
				GL11.glColor4f(1, 1, 1, 1);
				if (!MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(resolution, type)))
				{
					shown.append(' ').append(type);
					MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(resolution, type));
				}
			}
			drawTag = "[gui]";
			print("[hud]", "elements" + (shown.length() == 0 ? " none" : shown));
			for (Entity entity : clientWorld.entities)
				if (entity instanceof EntityLivingBase && entity != mc.field_71439_g)
				{
					GL11.glColor4f(1, 1, 1, 1);
					if (!MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre((EntityLivingBase) entity)))
						draw("entity " + entity.func_145782_y() + " " + entity.getClass().getSimpleName() + " " + GL11.colour());
				}
		}
		GL11.glColor4f(1, 1, 1, 1);
		if (mc.currentScreen != null)
			mc.currentScreen.func_73863_a(mouseX, mouseY, 0);
	}

	private static void key(String name) throws Exception
	{
		int code = Keyboard.class.getField("KEY_" + name.toUpperCase()).getInt(null);
		if (mc.currentScreen != null)
			mc.currentScreen.input(0, 0, code);
		else if (clientWorld != null)
		{
			Keyboard.HELD.add(code);
			for (KeyBinding binding : ClientRegistry.KEY_BINDINGS)
				binding.pressed = binding.keyCode == code;
			FMLCommonHandler.instance().bus().post(new InputEvent.KeyInputEvent());
			for (KeyBinding binding : ClientRegistry.KEY_BINDINGS)
				binding.pressed = false;
			Keyboard.HELD.clear();
		}
	}

	/** Runs one typed line; false ends the game. */
	private static boolean run(String[] words, String line) throws Exception
	{
		String command = words[0];
		if (dedicated)
		{
			if (command.equals("stop") || command.equals("quit"))
			{
				for (EntityPlayerMP leaving : PLAYERS.values())
					leave(leaving);
				stopServer();
				return false;
			}
			else if (command.equals("join"))
				PLAYERS.put(words[1], join(words[1]));
			else if (command.equals("leave"))
				leave(PLAYERS.remove(words[1]));
			else if (command.equals("tick"))
				for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--)
					tick();
			else
				server.func_71187_D().func_71556_a(server, line.replaceFirst("^/", ""));
			return true;
		}
		if (command.equals("quit"))
			return false;
		else if (command.equals("screen"))
			frame();
		else if (command.equals("mouse") || command.equals("click"))
		{
			mouseX = Integer.parseInt(words[1]);
			mouseY = Integer.parseInt(words[2]);
			if (command.equals("click") && mc.currentScreen != null)
				mc.currentScreen.input(mouseX, mouseY, -1);
		}
		else if (command.equals("key"))
			key(words[1]);
		else if (command.equals("status"))
		{
			print("[log]", "textures uploaded " + GL11.TEXTURES.size() + ", timer speed " + mc.timer().field_74278_d + ", shader " + mc.field_71460_t.shader + ", fov " + fov);
			if (clientWorld != null)
				print("[log]", "player " + mc.field_71439_g + ", entity data " + player.getEntityData());
		}
		else if (clientWorld == null && !command.equals("play"))
			print("[log]", "not in a world: play first");
		else if (clientWorld != null && command.equals("play"))
			print("[log]", "already in a world");
		else if (command.equals("play"))
		{
			startServer();
			player = join(PLAYER_NAME);
		}
		else if (command.equals("logout"))
		{
			leave(player);
			stopServer();
			mc.field_71439_g = null;
			held = null;
			mc.func_147108_a(null);
		}
		else
			play(words, command, line);
		if (clientWorld != null)
		{
			syncClient();
			for (Map.Entry<EnumParticleTypes, Integer> particle : clientWorld.particles.entrySet())
				print("[gui]", "particles " + particle.getKey() + " x" + particle.getValue());
			clientWorld.particles.clear();
		}
		return true;
	}

	/** The lines that need a world. */
	private static void play(String[] words, String command, String line) throws Exception
	{
		EntityPlayerSP local = mc.field_71439_g;
		if (command.equals("tick"))
			for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--)
				tick();
		else if (command.equals("spawn"))
		{
			Entity mob = MOBS.get(words[1]).getConstructor(World.class).newInstance(world);
			mob.func_70107_b(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
			world.func_72838_d(mob);
			print("[log]", "spawned " + mob);
		}
		else if (command.equals("tp"))
		{
			boolean moveMob = words.length == 5;
			Entity moved = moveMob ? world.func_73045_a(Integer.parseInt(words[1])) : local;
			int at = moveMob ? 2 : 1;
			moved.func_70107_b(Double.parseDouble(words[at]), Double.parseDouble(words[at + 1]), Double.parseDouble(words[at + 2]));
			if (words.length == 6)
			{
				local.field_70177_z = Float.parseFloat(words[4]);
				local.field_70125_A = Float.parseFloat(words[5]);
			}
		}
		else if (command.equals("give"))
		{
			held = new ItemStack(GameRegistry.ITEMS.get(words[1].replace(modId + ":", "")));
			print("[gui]", "holding " + modId + ":" + held.item.registryName + (held.item.func_77636_d(held) ? " with glint" : ""));
		}
		else if (command.equals("use") && words.length == 1)
		{
			held.item.func_77659_a(held, clientWorld, local);
			held.item.func_77659_a(held, world, player);
		}
		else if (command.equals("use"))
		{
			BlockPos pos = new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
			for (World side : new World[] { clientWorld, world })
			{
				IBlockState state = side.func_180495_p(pos);
				state.func_177230_c().func_180639_a(side, pos, state, side == world ? player : local, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
			}
		}
		else if (command.equals("attack"))
		{
			boolean hurt = false;
			for (World side : new World[] { clientWorld, world })
			{
				Entity attacker = side.func_73045_a(Integer.parseInt(words[1]));
				hurt = side.func_73045_a(Integer.parseInt(words[2])).func_70097_a(new DamageSource(attacker), 2);
			}
			print("[log]", "attack " + (hurt ? "dealt 2 damage" : "dealt no damage"));
		}
		else if (command.equals("entities"))
			for (Entity entity : world.entities)
				print("[log]", entity.toString());
		else if (command.equals("block"))
		{
			Block block = world.func_180495_p(new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]))).func_177230_c();
			Item drop = block.func_180660_a(block.func_176223_P(), new Random(), 0);
			print("[log]", "block " + block.registryName + " hardness " + block.hardness + " resistance " + block.resistance + " light " + block.light + " drops "
					+ (drop == null ? "nothing" : drop.registryName));
		}
		else if (command.equals("find"))
		{
			TreeSet<String> found = new TreeSet<String>();
			for (Map.Entry<BlockPos, IBlockState> block : world.blocks.entrySet())
				if (words[1].replace(modId + ":", "").equals(block.getValue().func_177230_c().registryName))
					found.add(block.getKey().toString());
			print("[log]", "found " + found.size() + (found.isEmpty() ? "" : ": " + String.join(" ", found)));
		}
		else if (line.startsWith("/"))
			server.func_71187_D().func_71556_a(player, line.substring(1));
		else
			print("[log]", "unknown line: " + line);
	}
}
