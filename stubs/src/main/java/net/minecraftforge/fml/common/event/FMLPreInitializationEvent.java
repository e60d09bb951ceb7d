// Stand-in for FML's FMLPreInitializationEvent.
package net.minecraftforge.fml.common.event;

import net.minecraftforge.fml.common.ModMetadata;

public class FMLPreInitializationEvent
{
	private final ModMetadata metadata;

	public FMLPreInitializationEvent(ModMetadata metadata)
	{
		this.metadata = metadata;
	}

	public ModMetadata getModMetadata()
	{
		return metadata;
	}
}
