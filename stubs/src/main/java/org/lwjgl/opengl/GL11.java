// Stand-in for LWJGL 2's GL11: keeps the GL state that the mod sets and reads, and draws nothing.
package org.lwjgl.opengl;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class GL11
{
	public static final int GL_TEXTURE_2D = 3553;
	public static final int GL_TEXTURE_BINDING_2D = 32873;
	/** The size of each uploaded texture, by id. */
	public static final Map<Integer, String> TEXTURES = new HashMap<Integer, String>();
	/** The matrix stack: x and y offset and scale of each level. */
	private static final Deque<double[]> MATRICES = new ArrayDeque<double[]>();
	private static float[] colour = { 1, 1, 1, 1 };
	private static int bound;
	private static int lastTexture;

	static
	{
		MATRICES.push(new double[] { 0, 0, 1, 1 });
	}

	public static int glGenTextures()
	{
		return ++lastTexture;
	}

	public static void glBindTexture(int target, int texture)
	{
		bound = texture;
	}

	public static int glGetInteger(int name)
	{
		return name == GL_TEXTURE_BINDING_2D ? bound : 0;
	}

	public static void glColor4f(float red, float green, float blue, float alpha)
	{
		colour = new float[] { red, green, blue, alpha };
	}

	public static void glPushMatrix()
	{
		MATRICES.push(MATRICES.peek().clone());
	}

	public static void glPopMatrix()
	{
		if (MATRICES.size() > 1)
			MATRICES.pop();
	}

	public static void glScaled(double x, double y, double z)
	{
		MATRICES.peek()[2] *= x;
		MATRICES.peek()[3] *= y;
	}

	public static void glScalef(float x, float y, float z)
	{
		glScaled(x, y, z);
	}

	public static void glTranslated(double x, double y, double z)
	{
		double[] matrix = MATRICES.peek();
		matrix[0] += x * matrix[2];
		matrix[1] += y * matrix[3];
	}

	/** Where a point drawn now lands on the screen. */
	public static String at(double x, double y)
	{
		double[] matrix = MATRICES.peek();
		return Math.round(matrix[0] + x * matrix[2]) + "," + Math.round(matrix[1] + y * matrix[3]);
	}

	public static String colour()
	{
		return String.format(Locale.ROOT, "colour %.2f,%.2f,%.2f,%.2f", colour[0], colour[1], colour[2], colour[3]);
	}

	public static String texture()
	{
		return "texture " + bound + " " + colour();
	}
}
