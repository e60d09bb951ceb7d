// Stand-in for FML's SimpleNetworkWrapper: writes a message to a ByteBuf, reads it into a new one and hands it to that side's handler.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.relauncher.Side;
import standin.Game;

public class SimpleNetworkWrapper
{
	public static final List<String> REGISTERED = new ArrayList<String>();
	private final String channel;
	private final Map<Side, Map<Class<?>, IMessageHandler<IMessage, ?>>> handlers = new EnumMap<Side, Map<Class<?>, IMessageHandler<IMessage, ?>>>(Side.class);

	public SimpleNetworkWrapper(String channel)
	{
		this.channel = channel;
	}

	@SuppressWarnings("unchecked")
	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> type, int discriminator, Side side)
	{
		if (!handlers.containsKey(side))
			handlers.put(side, new HashMap<Class<?>, IMessageHandler<IMessage, ?>>());
		try
		{
			handlers.get(side).put(type, (IMessageHandler<IMessage, ?>) handler.newInstance());
		}
		catch (ReflectiveOperationException e)
		{
			throw new RuntimeException(e);
		}
		REGISTERED.add(channel + " #" + discriminator + " " + type.getSimpleName() + " handled by " + handler.getSimpleName() + " on " + side);
	}

	/** From the client's player to the same player on the integrated server. */
	public void sendToServer(IMessage message)
	{
		EntityPlayerMP sender = null;
		for (Entity player : MinecraftServer.func_71276_C().world.entities)
			if (player instanceof EntityPlayerMP && player.func_110124_au().equals(Minecraft.func_71410_x().field_71439_g.func_110124_au()))
				sender = (EntityPlayerMP) player;
		// The message reaches the matching integrated-server player in the same process, where FML
		// sends a packet over that player's connection.
		deliver(message, Side.SERVER, new MessageContext(sender.handler, Side.SERVER), "the server");
	}

	public void sendTo(IMessage message, EntityPlayerMP player)
	{
		deliver(message, Side.CLIENT, new MessageContext(null, Side.CLIENT), player.name);
	}

	private void deliver(IMessage message, Side side, MessageContext context, String receiver)
	{
		ByteBuf buffer = Unpooled.buffer();
		message.toBytes(buffer);
		IMessageHandler<IMessage, ?> handler = handlers.containsKey(side) ? handlers.get(side).get(message.getClass()) : null;
		if (handler == null)
		{
			Game.print("[log]", channel + ": " + message.getClass().getSimpleName() + " to " + receiver + " written, " + buffer.readableBytes() + " bytes");
			return;
		}
		try
		{
			IMessage copy = message.getClass().newInstance();
			copy.fromBytes(buffer);
			// The handler runs at once on the sending thread and its reply is dropped, whereas FML
			// handles messages on a network thread and sends any non-null reply back to the
			// sender.
			handler.onMessage(copy, context);
		}
		catch (ReflectiveOperationException e)
		{
			throw new RuntimeException(e);
		}
	}
}
