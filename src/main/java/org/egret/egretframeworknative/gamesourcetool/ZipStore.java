/*
 * Manages files beside a task's zip: prepare makes the zip's folder and loads the recorded MD5
 * into the task, and recordMd5 overwrites that record.
 */
package org.egret.egretframeworknative.gamesourcetool;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Keeps a task's zip and, beside it in zip + ".md5", the MD5 of its last complete download.
 */
public class ZipStore {
	DownloadTask task;

	public void prepare() {
		// getAbsoluteFile keeps getParentFile from returning null for a bare name such as
		// "game.zip".
		task.zipFile.getAbsoluteFile().getParentFile().mkdirs();
		try {
			task.expectedMd5 = new String(Files.readAllBytes(md5File().toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			// No readable .md5 file means no complete download is on record.
			task.expectedMd5 = null;
		}
	}

	void recordMd5(String md5) throws IOException {
		Files.write(md5File().toPath(), md5.getBytes(StandardCharsets.UTF_8));
	}

	public void useExisting() {
		EgretGameZipManager.onGameStart();
	}

	private File md5File() {
		return new File(task.zipFile.getPath() + ".md5");
	}
}
