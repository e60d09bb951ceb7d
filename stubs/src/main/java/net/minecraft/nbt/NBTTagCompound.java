// Stand-in for Minecraft 1.8's NBTTagCompound: the ints, int arrays and compounds that the mod keeps.
package net.minecraft.nbt;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

public class NBTTagCompound
{
	/**
	 * Keys print in sorted order here, while Minecraft keeps them in a HashMap, so its toString
	 * order is not fixed.
	 */
	private final Map<String, Object> tags = new TreeMap<String, Object>();

	public boolean func_74764_b(String key)
	{
		return tags.containsKey(key);
	}

	public NBTTagCompound func_74775_l(String key)
	{
		Object tag = tags.get(key);
		return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
	}

	public int func_74762_e(String key)
	{
		Object tag = tags.get(key);
		return tag instanceof Integer ? (Integer) tag : 0;
	}

	public int[] func_74759_k(String key)
	{
		Object tag = tags.get(key);
		return tag instanceof int[] ? (int[]) tag : new int[0];
	}

	public void func_74782_a(String key, NBTTagCompound tag)
	{
		tags.put(key, tag);
	}

	public void func_74768_a(String key, int value)
	{
		tags.put(key, value);
	}

	public void func_74783_a(String key, int[] value)
	{
		tags.put(key, value);
	}

	@Override
	public String toString()
	{
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, Object> tag : tags.entrySet())
			text.append(text.length() == 0 ? "" : ",").append(tag.getKey()).append(':')
					.append(tag.getValue() instanceof int[] ? Arrays.toString((int[]) tag.getValue()) : tag.getValue());
		return "{" + text + "}";
	}
}
