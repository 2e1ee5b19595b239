/*
 * Decides whether a game zip must be fetched. It compares the MD5 that a download task expects
 * with the hash of the file already stored. When they match it reuses the stored archive;
 * otherwise it hands the task to the executor found in the service registry. One start listener,
 * kept in a static field of DownloadTask, is notified through onGameStart.
 */
package org.egret.egretframeworknative.gamesourcetool;

import java.io.File;

public class EgretGameZipManager {
	private static EgretGameZipManager instance;

	public static void setOnGameStartListener(OnGameStartListener listener) {
		DownloadTask.gameStartListener = listener;
	}

	public static void doDownloadGameZip(String zipStorePath, String downloadUrl) {
		DownloadTask task = new DownloadTask(downloadUrl, new File(zipStorePath), new ZipStore());

		task.store.prepare(); // 预处理

		String currentMd5 = task.expectedMd5;
		String existingMd5 = FileHash.computeMd5(task.zipFile);
		// A null hash on either side counts as out of date, so a missing local file leads to a
		// download.
		boolean isZipFileUptodate = currentMd5 != null && existingMd5 != null && currentMd5.trim().equals(existingMd5.trim());

		if (isZipFileUptodate) {// 无更新，使用已有的包
			task.store.useExisting();
		} else {
			TaskExecutor executor = (TaskExecutor) ServiceRegistry.get("executor");
			// With no executor registered, nothing is downloaded and no error is raised.
			if (executor != null) {
				executor.execute(new DownloadRunnable(task));
			}
		}
	}

	public static void shoutDown() {
		instance = null;
	}

	protected static void onGameStart() {
		if (DownloadTask.gameStartListener != null) {
			DownloadTask.gameStartListener.onGameStart();
		}
	}

}
