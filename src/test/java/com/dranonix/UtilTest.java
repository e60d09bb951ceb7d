/*
 * Tests ReflectionHelper on a registered shout and CompressedDataTools on a zip archive written
 * into a temporary folder. Reflection failures are expected to give null, and extraction to report
 * success or failure as a boolean.
 */
package com.dranonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dranonix.shout.Shouts;
import com.dranonix.util.CompressedDataTools;
import com.dranonix.util.ReflectionHelper;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.FilesServer;

public class UtilTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void reflectionReachesInheritedMembersAndGivesNullForMissingOnes()
	{
		assertEquals("firebreath", ReflectionHelper.getField(Shouts.FIRE_BREATH, "name"));
		ReflectionHelper.setField(Shouts.FIRE_BREATH, "progress", 7);
		assertEquals(7, Shouts.FIRE_BREATH.getInitializationProgress());
		assertEquals("shout.firebreath.description", ReflectionHelper.executeMethod(Shouts.FIRE_BREATH, "getDescriptionKey", new Class[] {}));
		// A missing field, a parameter list that matches no method, and a null target each give
		// null instead of throwing.
		assertNull(ReflectionHelper.getField(Shouts.FIRE_BREATH, "missing"));
		assertNull(ReflectionHelper.executeMethod(Shouts.FIRE_BREATH, "getName", new Class[] { int.class }, 1));
		assertNull(ReflectionHelper.getField(null, "name"));
	}

	@Test
	public void anArchiveIsExtractedOnlyWhereItCanBeReadAndWritten() throws Exception
	{
		File archive = folder.newFile("otherstuff.zip");
		Files.write(archive.toPath(), FilesServer.archive("otherstuff.zip"));
		File target = folder.newFolder("data");
		assertTrue(CompressedDataTools.decompressZIPFile(archive, target));
		assertTrue(new File(target, "iceform/hiero2.png").isFile());

		// An empty file is no valid archive, so extraction reports false.
		assertFalse(CompressedDataTools.decompressZIPFile(folder.newFile("broken.zip"), target));
		// Replacing arrow.png with a non-empty folder leaves that archive entry no place to be
		// written, so the next extraction reports false.
		assertTrue(new File(target, "arrow.png").delete() && new File(target, "arrow.png").mkdir() && new File(target, "arrow.png/x").createNewFile());
		assertFalse(CompressedDataTools.decompressZIPFile(archive, target));
	}
}
