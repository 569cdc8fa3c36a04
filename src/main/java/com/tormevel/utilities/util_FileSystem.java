/*
 * Reads a whole file into a string by handing its stream to util_Network.read, which decodes the
 * bytes as UTF-8.
 */
package com.tormevel.utilities;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Files.
 */
public class util_FileSystem {

	/** The whole file as UTF-8 text; an unreadable file gives null. */
	public static String getStringFromFile(String path) throws FileNotFoundException {
		try (InputStream in = new FileInputStream(path)) {
			return util_Network.read(in);
		} catch (FileNotFoundException e) {
			// This catch must come before the IOException catch, because FileNotFoundException is
			// its subclass; a missing file is passed on to the caller, and other read errors give
			// null.
			throw e;
		} catch (IOException e) {
			return null;
		}
	}
}
