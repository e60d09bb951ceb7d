// Stand-in for Minecraft 1.8's I18n: reads the mod's en_US.lang, formats the value, and reports a missing key.
package net.minecraft.client.resources;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import standin.Game;

public class I18n
{
	private static final Properties TABLE = new Properties();
	private static final Set<String> REPORTED = new HashSet<String>();

	static
	{
		TABLE.setProperty("gui.done", "Done");
		TABLE.setProperty("gui.cancel", "Cancel");
	}

	public static void load(String domain) throws IOException
	{
		InputStream stream = I18n.class.getResourceAsStream("/assets/" + domain + "/lang/en_US.lang");
		if (stream == null)
			Game.print("[log]", "missing language file: assets/" + domain + "/lang/en_US.lang");
		else
			TABLE.load(new InputStreamReader(stream, StandardCharsets.UTF_8));
	}

	/** The key itself where it is missing; text with a space is no key and is not reported. */
	public static String func_135052_a(String key, Object... parameters)
	{
		String value = TABLE.getProperty(key);
		if (value != null)
			return String.format(value, parameters);
		if (!key.contains(" ") && REPORTED.add(key))
			Game.print("[log]", "missing translation: " + key);
		return key;
	}
}
