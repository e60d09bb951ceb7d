// Stand-in for Minecraft 1.8's TextureUtil: reads an image with ImageIO and records its upload.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import org.lwjgl.opengl.GL11;

public class TextureUtil
{
	public static BufferedImage func_177053_a(InputStream stream) throws IOException
	{
		try
		{
			return ImageIO.read(stream);
		}
		finally
		{
			stream.close();
		}
	}

	public static int func_110989_a(int texture, BufferedImage image, boolean blur, boolean clamp)
	{
		GL11.TEXTURES.put(texture, image.getWidth() + "x" + image.getHeight());
		return texture;
	}
}
