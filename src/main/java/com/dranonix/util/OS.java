/*
 * Finds the directory where the mod keeps its downloaded data.
 */
package com.dranonix.util;

import java.io.File;

import net.minecraft.client.Minecraft;

public final class OS
{
   /**
    * Builds a new File each call and creates nothing on disk; the boolean flag picks the name with
    * or without a leading dot.
    */
   public static final File getModDirectory()
   {
      return new File(Minecraft.func_71410_x().field_71412_D.getParent(), Minecraft.field_142025_a ? "dragonshoutsdata" : ".dragonshoutsdata");
   }
}
