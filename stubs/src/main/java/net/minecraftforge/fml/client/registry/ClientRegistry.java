// Stand-in for FML's ClientRegistry: keeps the key bindings.
package net.minecraftforge.fml.client.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry
{
	public static final List<KeyBinding> KEY_BINDINGS = new ArrayList<KeyBinding>();

	public static void registerKeyBinding(KeyBinding binding)
	{
		KEY_BINDINGS.add(binding);
	}
}
