// Stand-in for Minecraft 1.8's GameSettings: the mod only holds it.
package net.minecraft.client.settings;

public class GameSettings
{
}
