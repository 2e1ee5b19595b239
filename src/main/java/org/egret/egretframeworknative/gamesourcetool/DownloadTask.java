/*
 * Holds one download's URL, target zip file and store, and links the store back to the task, since
 * ZipStore builds every path through task.
 */
package org.egret.egretframeworknative.gamesourcetool;

import java.io.File;

/**
 * One download of a game zip; the store keeps the zip and the MD5 of its last complete download.
 */
public class DownloadTask {
	public static OnGameStartListener gameStartListener;

	public final String downloadUrl;
	public final File zipFile;
	public final ZipStore store;
	// MD5 recorded after the last complete download, set by store.prepare(); null when there is none.
	public String expectedMd5;

	public DownloadTask(String downloadUrl, File zipFile, ZipStore store) {
		this.downloadUrl = downloadUrl;
		this.zipFile = zipFile;
		this.store = store;
		// ZipStore methods dereference task, so this link must be set before any of them runs.
		store.task = this;
	}
}
