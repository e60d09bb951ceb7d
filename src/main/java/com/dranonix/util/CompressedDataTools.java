package com.dranonix.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class CompressedDataTools
{
	private CompressedDataTools()
	{
	}

	/**
	 * Extracts every entry of the archive, folders and files, under dir. Returns false when the
	 * archive cannot be read or an entry cannot be written.
	 */
	public static final boolean decompressZIPFile(File zip, File dir)
	{
		try (ZipFile file = new ZipFile(zip))
		{
			for (Enumeration<? extends ZipEntry> entries = file.entries(); entries.hasMoreElements();)
			{
				ZipEntry entry = entries.nextElement();
				File target = new File(dir, entry.getName());
				if (entry.isDirectory())
				{
					target.mkdirs();
					continue;
				}
				target.getParentFile().mkdirs();
				try (InputStream stream = file.getInputStream(entry))
				{
					Files.copy(stream, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
				}
			}
			return true;
		}
		catch (IOException e)
		{
			return false;
		}
	}
}
