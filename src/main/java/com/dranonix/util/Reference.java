/*
 * Holds the mod's shared constants: a debug switch and string identifiers for fields and a method.
 */
package com.dranonix.util;

public final class Reference
{

   /**
    * As a static final boolean set to a literal, it is a compile-time constant, so it is inlined
    * where read and changing it needs those classes recompiled.
    */
   public static final boolean DEBUG = false;

   /**
    * Each constant's name pairs a class and member with the identifier string it holds.
    */
   public static final String VARIABLE_MINECRAFT_TIMER = "field_71428_T";

   public static final String VARIABLE_ENTITYSKELETON_AIARROWATTACK = "field_85037_d";

   public static final String VARIABLE_ENTITYAIARROWATTACK_MAXRANGEDATTACKTIME = "field_75325_h";

   public static final String VARIABLE_ENTITYCREEPER_TIMESINCEIGNITED = "field_70833_d";

   public static final String VARIABLE_ENTITYCREEPER_FUSETIME = "field_82225_f";

   public static final String VARIABLE_ENTITYRENDERER_SHADERINDEX = "field_147713_ae";

   public static final String VARIABLE_ENTITYRENDERER_SHADERGROUP = "field_147707_d";

   public static final String METHOD_ENTITYRENDERER_LOADSHADER = "func_175069_a";

   public static final String VARIABLE_ENTITYRENDERER_USESHADER = "field_175083_ad";
}
