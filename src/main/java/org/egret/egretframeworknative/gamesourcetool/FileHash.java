/*
 * Hashes a whole file with MD5, reading it into memory at once.
 */
package org.egret.egretframeworknative.gamesourcetool;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileHash {
	/**
	 * Returns the file's MD5 as 32 lowercase hex digits, or null when it is missing or can't be read.
	 */
	public static String computeMd5(File file) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath()));
			// Signum 1 makes BigInteger read the digest as non-negative, and %032x pads leading
			// zeros, so a digest whose first byte is 0x0f still gives 32 digits starting "0f".
			return String.format("%032x", new BigInteger(1, digest));
		} catch (IOException | NoSuchAlgorithmException e) {
			return null;
		}
	}
}
