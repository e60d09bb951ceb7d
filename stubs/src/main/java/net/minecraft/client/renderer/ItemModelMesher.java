// Stand-in for Minecraft 1.8's ItemModelMesher: binds items to models and reports a model that is missing.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.item.Item;
import standin.Game;

public class ItemModelMesher
{
	public final Map<Item, ModelResourceLocation> models = new HashMap<Item, ModelResourceLocation>();

	public void func_178086_a(Item item, int meta, ModelResourceLocation location)
	{
		models.put(item, location);
		Game.check("item model", "assets/" + location.domain + "/models/item/" + location.path + ".json");
	}
}
