/*
 * Copies the task's URL onto its zip file, records that file's MD5 through the store and then has
 * the store start the game.
 */
package org.egret.egretframeworknative.gamesourcetool;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Downloads the task's zip, records its MD5 and starts the game from it.
 */
public class DownloadRunnable implements Runnable {
	private final DownloadTask task;

	public DownloadRunnable(DownloadTask task) {
		this.task = task;
	}

	public void run() {
		try (InputStream in = new URL(task.downloadUrl).openStream()) {
			Files.copy(in, task.zipFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
			task.store.recordMd5(FileHash.computeMd5(task.zipFile));
		} catch (IOException e) {
			e.printStackTrace();
			// Returning here keeps a failed download from recording an MD5 or starting the game.
			return;
		}
		task.store.useExisting();
	}
}
