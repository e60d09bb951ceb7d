/*
 * Tracks which data qualities are installed, builds the per-shout folder layout, and downloads and
 * unpacks the data archives. The installed qualities are kept as "LOW"/"HIGH" lines in
 * installations.dragonshouts inside the mod directory. install runs on its own thread and moves
 * through DOWNLOADING, EXTRACTING and COPYING to DONE, or stops at FAILED. It reports through two
 * volatile static fields, which other threads poll with the getters and clear with reset.
 * setInstalled returns false unless that file already exists, so createDirectoryStuff has to run
 * first.
 */
package com.dranonix.util;

import com.google.common.collect.Lists;
import com.google.common.io.Files;
import com.dranonix.Dranonix;
import com.dranonix.shout.Shout;
import com.dranonix.shout.Shouts;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public final class InstallationHelper
{
   /**
    * Returns null when the mod directory or marker file is missing, or when reading throws before
    * the array is built. Otherwise it returns the distinct types in first-seen order, which is an
    * empty array for an empty file. Only lines exactly equal to "LOW" or "HIGH" count, so a file
    * holding "HIGH", "foo", "LOW", "HIGH" gives [HIGH, LOW].
    */
   public static final InstallationType[] getInstallations()
   {
      File file = OS.getModDirectory();
      if (!file.exists())
         return null;
      File installations = new File(file.getAbsolutePath() + "/installations.dragonshouts");
      if (!installations.exists())
         return null;
      InstallationType[] inst = null;
      try
      {
         BufferedReader reader = new BufferedReader(new FileReader(installations));
         ArrayList<InstallationType> instList = new ArrayList<InstallationType>();
         while (reader.ready())
         {
            String newLine = reader.readLine();
            // The contains checks drop repeated lines, so the result never holds a type twice; the
            // match is case-sensitive, so "low" is skipped.
            if (newLine.equals("LOW") && !instList.contains(InstallationType.LOW))
               instList.add(InstallationType.LOW);
            if (newLine.equals("HIGH") && !instList.contains(InstallationType.HIGH))
               instList.add(InstallationType.HIGH);
         }
         reader.close();
         inst = new InstallationType[instList.size()];
         for (int i = 0; i < inst.length; i++)
            inst[i] = instList.get(i);
      }
      catch (Exception e)
      {
         // NO FILE
      }
      return inst;
   }

   /**
    * Appends the type's enum name, which is what getInstallations parses. It returns true both
    * after writing and when the type is already listed. It returns false if the directory or file
    * is missing or the write throws.
    */
   public static final boolean setInstalled(InstallationType type)
   {
      File file = OS.getModDirectory();
      if (!file.exists())
         return false;
      File installations = new File(file.getAbsolutePath() + "/installations.dragonshouts");
      if (!installations.exists())
         return false;
      InstallationType[] inst = getInstallations();
      if (inst == null)
         createDirectoryStuff();
      try
      {
         // When the read failed, inst is null and the line is written with no duplicate check.
         if (inst == null || !Lists.newArrayList(inst).contains(type))
         {
            // The true flag opens the file in append mode, so the lines already recorded are kept.
            BufferedWriter writer = new BufferedWriter(new FileWriter(installations, true));
            writer.write(type.toString());
            writer.newLine();
            writer.flush();
            writer.close();
         }
         return true;
      }
      catch (Exception e)
      {
         return false;
      }
   }

   /**
    * Can be run more than once: it only creates what is missing, and createNewFile leaves an
    * existing marker file untouched.
    */
   public static final void createDirectoryStuff()
   {
      File file = OS.getModDirectory();
      // mkdir creates one level only, so the parent of the mod directory must already exist.
      if (!file.exists())
         file.mkdir();
      File installations = new File(file.getAbsolutePath() + "/installations.dragonshouts");
      try
      {
         installations.createNewFile();
      }
      catch (IOException e)
      {
         // SHOULD BE FINE
      }
      // Shouts.listShouts drives the layout, so every listed shout gets its folder even before any
      // data is installed.
      for (Shout shout : Shouts.listShouts())
         createShoutDirWithQualityLevels(file, shout.getName());
   }

   /**
    * For a shout named "Storm" this makes <parent>/Storm, <parent>/Storm/low and
    * <parent>/Storm/high.
    */
   private static final void createShoutDirWithQualityLevels(File parent, String shout)
   {
      File dir = new File(parent, shout);
      if (!dir.exists())
         dir.mkdir();
      File low = new File(dir, "low");
      File high = new File(dir, "high");
      if (!low.exists())
         low.mkdir();
      if (!high.exists())
         high.mkdir();
   }

   /**
    * Stays -1 until a download reports progress, and keeps its last value after the download ends
    * until reset.
    */
   private static volatile int currentProgress = -1;

   /**
    * Volatile because the install thread writes it and other threads read it.
    */
   private static volatile InstallationStatus status = InstallationStatus.NONE;

   /** The address that the three archives are downloaded from. */
   private static final String FILES_URL = System.getProperty("dranonix.filesUrl", "https://files.example/");

   // Downloads the data of the given quality, or the shared textures when type is null
   public static final void install(final InstallationType type)
   {
      // Returns at once, and the work runs on a new thread. Both branches use temp/data.zip and
      // the static DownloadHelper, so only one install may run at a time.
      new Thread()
      {
         @Override
         public void run()
         {
            if (type != null)
            {
               boolean low = (type == InstallationType.LOW);
               // For LOW with the default base this is FILES_URL followed by
               // "dragonshoutsdatalow.zip?dl=1"; FILES_URL is joined directly, so it must end in
               // "/".
               String url = FILES_URL + (low ? "dragonshoutsdatalow.zip?dl=1" : "dragonshoutsdatahigh.zip?dl=1");
               File dir = new File(OS.getModDirectory(), "temp");
               if (!dir.exists())
                  dir.mkdir();
               File output = new File(dir, "data.zip");
               status = InstallationStatus.DOWNLOADING;
               DownloadHelper.startDownload(url, output);
               // Busy-polls with no sleep, copying progress on every pass; a failure is only seen
               // while isDone is still false.
               while (!DownloadHelper.isDone())
               {
                  if (DownloadHelper.failed())
                  {
                     Dranonix.LOGGER.error("Error while downloading");
                     status = InstallationStatus.FAILED;
                     DownloadHelper.reset();
                     deleteFolder(dir);
                     return;
                  }
                  currentProgress = DownloadHelper.getCurrentProgress();
               }
               status = InstallationStatus.EXTRACTING;
               // Unpacks into the same temp folder, so the archive's entries land beside data.zip.
               if (!CompressedDataTools.decompressZIPFile(output, dir))
               {
                  Dranonix.LOGGER.error("Error while decompressing");
                  DownloadHelper.reset();
                  status = InstallationStatus.FAILED;
                  return;
               }
               output.delete();
               status = InstallationStatus.COPYING;
               // These names match the low and high subfolders made by
               // createShoutDirWithQualityLevels.
               String mode = low ? "low" : "high";
               // Moves temp/<shout>/<mode> into <mod dir>/<shout>/<mode>/ for every shout; the
               // first failed move fails the install.
               for (Shout shout : Shouts.listShouts())
                  if (!moveFilesOfFolderToFolder(new File(dir, shout.getName() + "/" + mode), new File(OS.getModDirectory(), shout.getName() + "/" + mode + "/")))
                  {
                     Dranonix.LOGGER.error("Error while copying files");
                     deleteFolder(dir);
                     DownloadHelper.reset();
                     status = InstallationStatus.FAILED;
                     return;
                  }
               // This method does not write the marker file; setInstalled does that.
               deleteFolder(dir);
               status = InstallationStatus.DONE;
               DownloadHelper.reset();
            }
            else
            {
               // With no quality given, this branch fetches a separate archive of per-shout and
               // shared images.
               String url = FILES_URL + "otherstuff.zip?dl=1";
               File dir = new File(OS.getModDirectory(), "temp");
               if (!dir.exists())
                  dir.mkdir();
               File output = new File(dir, "data.zip");
               status = InstallationStatus.DOWNLOADING;
               DownloadHelper.startDownload(url, output);
               while (!DownloadHelper.isDone())
               {
                  if (DownloadHelper.failed())
                  {
                     Dranonix.LOGGER.error("Error while downloading");
                     status = InstallationStatus.FAILED;
                     DownloadHelper.reset();
                     deleteFolder(dir);
                     return;
                  }
                  currentProgress = DownloadHelper.getCurrentProgress();
               }
               status = InstallationStatus.EXTRACTING;
               if (!CompressedDataTools.decompressZIPFile(output, dir))
               {
                  Dranonix.LOGGER.error("Error while decompressing");
                  status = InstallationStatus.FAILED;
                  deleteFolder(dir);
                  DownloadHelper.reset();
                  return;
               }
               output.delete();
               status = InstallationStatus.COPYING;
               try
               {
                  // The shout folders in the mod directory must already exist, since nothing in
                  // this branch creates them. Any IOException from a move jumps to the catch below
                  // and marks the install as FAILED.
                  for (Shout shout : Shouts.listShouts())
                  {
                     moveFile(new File(dir, shout.getName() + "/hiero1.png"), new File(OS.getModDirectory(), shout.getName() + "/hiero1.png"));
                     moveFile(new File(dir, shout.getName() + "/hiero2.png"), new File(OS.getModDirectory(), shout.getName() + "/hiero2.png"));
                     moveFile(new File(dir, shout.getName() + "/hiero3.png"), new File(OS.getModDirectory(), shout.getName() + "/hiero3.png"));
                  }
                  // These four images go to the root of the mod directory, not into a shout
                  // folder.
                  moveFile(new File(dir, "arrow.png"), new File(OS.getModDirectory() + "/arrow.png"));
                  moveFile(new File(dir, "gui_shouts.png"), new File(OS.getModDirectory() + "/gui_shouts.png"));
                  moveFile(new File(dir, "shout_bar_fill.png"), new File(OS.getModDirectory() + "/shout_bar_fill.png"));
                  moveFile(new File(dir, "shout_bar_outline.png"), new File(OS.getModDirectory() + "/shout_bar_outline.png"));
               }
               catch (IOException e)
               {
                  Dranonix.LOGGER.error("Error while copying files");
                  deleteFolder(dir);
                  DownloadHelper.reset();
                  status = InstallationStatus.FAILED;
                  return;
               }
               deleteFolder(dir);
               status = InstallationStatus.DONE;
               DownloadHelper.reset();
            }
         }
      }.start();
   }

   /**
    * Returns the last value copied from DownloadHelper while downloading, or -1 before any
    * download or after reset.
    */
   public static final int getCurrentProgress()
   {
      return currentProgress;
   }

   public static final InstallationStatus getStatus()
   {
      return status;
   }

   /**
    * Clears only the reported state; a running install thread keeps going and overwrites status at
    * its next step.
    */
   public static final void reset()
   {
      currentProgress = -1;
      status = InstallationStatus.NONE;
   }

   /**
    * Deletes depth-first, so each folder is empty before its own delete. The folder must exist and
    * be a directory, since listFiles returns null otherwise and the loop would throw
    * NullPointerException.
    */
   private static final void deleteFolder(File folder)
   {
      for (File f : folder.listFiles())
      {
         if (f.isFile())
            f.delete();
         else
            deleteFolder(f);
      }
      folder.delete();
   }

   /**
    * Guava's Files.move, which throws IOException when the move fails.
    */
   private static final void moveFile(File fileToMove, File destinationFile) throws IOException
   {
      Files.move(fileToMove, destinationFile);
   }

   /**
    * Moves each direct child of folder into destinationFolder under the same name, for example
    * temp/Storm/low/a.ogg to <mod dir>/Storm/low/a.ogg. It returns false at the first failed move
    * and leaves the files already moved in place.
    */
   private static final boolean moveFilesOfFolderToFolder(File folder, File destinationFolder)
   {
      // A missing destination rebuilds the whole layout for every shout, not just this folder.
      if (!destinationFolder.exists())
         createDirectoryStuff();
      for (File f : folder.listFiles())
      {
         try
         {
            Files.move(f, new File(destinationFolder, f.getName()));
         }
         catch (IOException e)
         {
            return false;
         }
      }
      return true;
   }
}
