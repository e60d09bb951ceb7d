package com.dranonix.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DownloadHelper {
	
	private DownloadHelper() {
	}
	
	private static int currentProgress = -1;
	private static boolean done, failed;
	
	/**
	 * Opens a new thread and downloads the requested file from the internet
	 * @param stringUrl The file that will be downloaded
	 * @param destination The destination of the file
	 * Attention: If the destination does not exist,
	 * it will be created without asking
	 */
	public static final void startDownload(final String stringUrl, final File destination) {
		setProgress(0);
		
		new Thread() {
			@Override
			public void run() {
				try {
					URL url = new URL(stringUrl);
					HttpURLConnection httpConnection = (HttpURLConnection)url.openConnection();
					long completeFileSize = httpConnection.getContentLength();

					BufferedInputStream in = new BufferedInputStream(httpConnection.getInputStream());
					FileOutputStream fos = new FileOutputStream(destination);
					BufferedOutputStream bout = new BufferedOutputStream(fos, 1024);

					byte[] data = new byte[1024];
					long downloadedFileSize = 0;
					int x = 0;
					while((x = in.read(data, 0, 1024)) >= 0) {
						downloadedFileSize += x;

						int currentProgress = (int) ((((double)downloadedFileSize) / completeFileSize) * 100000d);
						// With no size given (-1) the progress stays at 0.
						if (completeFileSize > 0)
							setProgress(currentProgress);
						bout.write(data, 0, x);
					}

					bout.close();
					in.close();
					
					// Download finished
					setDone();
					
				} catch(FileNotFoundException e) {
					setFailed();
				} catch(IOException e) {
					setFailed();
				}
			}
		}.start();
	}

	/**
	 * Did the download complete?
	 * @return
	 */
	public static final synchronized boolean isDone() {
		return done;
	}
	
	private static final synchronized void setDone() {
		done = true;
	}

	/**
	 * Failed the download?
	 * @return
	 */
	public static final synchronized boolean failed() {
		return failed;
	}
	
	private static final synchronized void setFailed() {
		failed = true;
	}
	
	/**
	 * Resets all States of the Downloader
	 */
	public static final void reset() {
		done = false;
		failed = false;
		currentProgress = -1;
	}
	
	/**
	 * Retrieves the current progress in percent of the download
	 * @return 1000 equals to one percent
	 */
	public static final synchronized int getCurrentProgress() {
		return currentProgress;
	}

	private static final synchronized void setProgress(int progress) {
		currentProgress = progress;
	}
	
}
