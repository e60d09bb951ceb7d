// Stand-in for the mod's files server: serves, on localhost only, the update file and the three archives of blank placeholder images.
package standin;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public final class FilesServer
{
	/** Each shout's folder, then the file prefix, frame count and frame step of its low and of its high animation. */
	private static final Object[][] FRAMES = { { "firebreath", "Fire", 49, 2, "Fire", 100, 1 }, { "iceform", "IceLow", 50, 2, "Ice", 100, 1 },
			{ "slowtime", "SlowTime", 50, 2, "SlowTime", 100, 1 }, { "unrelentingforce", "UMacht", 16, 2, "UMacht", 16, 2 },
			{ "whirlwindsprint", "WSprint", 16, 2, "WSprint", 16, 2 } };

	/** Arguments: the port, and the version that the update file announces. */
	public static void main(String[] args) throws IOException
	{
		HttpServer server = start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "1.0");
		System.out.println("[log] files server on http://127.0.0.1:" + server.getAddress().getPort() + "/");
	}

	public static HttpServer start(int port, final String version) throws IOException
	{
		final HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			String name = exchange.getRequestURI().getPath().substring(1);
			String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
			byte[] body = name.equals("versionupdate.txt") ? (version + "\n" + base + "\n").getBytes(StandardCharsets.UTF_8) : archive(name);
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null)
				exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}

	/** The archive of that name, or null where there is none. */
	public static byte[] archive(String name) throws IOException
	{
		List<String> entries = new ArrayList<String>();
		boolean shared = name.equals("otherstuff.zip");
		int quality = name.equals("dragonshoutsdatalow.zip") ? 1 : name.equals("dragonshoutsdatahigh.zip") ? 4 : 0;
		if (!shared && quality == 0)
			return null;
		for (Object[] shout : FRAMES)
			for (int i = 0; i < (shared ? 3 : (Integer) shout[quality + 1]); i++)
				entries.add(shared ? shout[0] + "/hiero" + (i + 1) + ".png"
						: String.format("%s/%s/%s%04d.png", shout[0], quality == 1 ? "low" : "high", shout[quality], i * (Integer) shout[quality + 2]));
		if (shared)
			entries.addAll(Arrays.asList("arrow.png", "gui_shouts.png", "shout_bar_fill.png", "shout_bar_outline.png"));
		ByteArrayOutputStream image = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB), "png", image);
		ByteArrayOutputStream archive = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(archive);
		for (String entry : entries)
		{
			zip.putNextEntry(new ZipEntry(entry));
			zip.write(image.toByteArray());
		}
		zip.close();
		return archive.toByteArray();
	}
}
