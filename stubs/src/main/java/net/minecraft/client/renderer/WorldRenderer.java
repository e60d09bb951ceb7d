// Stand-in for Minecraft 1.8's WorldRenderer: gathers vertices and prints the quad they bound.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import standin.Game;

public class WorldRenderer
{
	private final List<double[]> vertices = new ArrayList<double[]>();

	public void func_178970_b()
	{
		vertices.clear();
	}

	/**
	 * Keeps x and y only, dropping the z, u and v that Minecraft buffers.
	 */
	public void func_178985_a(double x, double y, double z, double u, double v)
	{
		vertices.add(new double[] { x, y });
	}

	void draw()
	{
		double[] bounds = { Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE };
		for (double[] vertex : vertices)
			for (int i = 0; i < 4; i++)
				bounds[i] = i < 2 ? Math.min(bounds[i], vertex[i]) : Math.max(bounds[i], vertex[i - 2]);
		Game.quad(bounds[0], bounds[1], bounds[2], bounds[3]);
		vertices.clear();
	}
}
