package com.dranonix.util;

import com.dranonix.Dranonix;

import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;

import net.minecraft.client.renderer.texture.TextureUtil;

import org.lwjgl.opengl.GL11;

/**
 * Texture loaded from a file path instead of a resource location.
 * That makes it possible to load external textures.
 */
public final class ExternalTexture {

	private final int textureID;
	
	public ExternalTexture(String resourcePath) {
		BufferedImage image = null;
        try {
			image = TextureUtil.func_177053_a(new FileInputStream(resourcePath));
		} catch (IOException e) {
			Dranonix.LOGGER.error("The texture '" + resourcePath + "' could not be loaded.");
			Dranonix.LOGGER.error("Make sure that...");
			Dranonix.LOGGER.error("- the file path is correct");
			Dranonix.LOGGER.error("- the file contains valid texture data");
			this.textureID = -1;
			return;
		}
        this.textureID = GL11.glGenTextures();
        TextureUtil.func_110989_a(this.textureID, image, false, false);
	}
	
	/**
	 * Was the texture loaded successfully?
	 * @return
	 */
	public boolean isValid() {
		return this.textureID != -1;
	}
	
	public int getTextureID() {
		return this.textureID;
	}
	
	public void bind() {
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.textureID);
	}
	
}
