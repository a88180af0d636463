package com.quatedor.devicealive.lib;

import java.io.File;

/**
 * The content package in use: a folder whose assets directory holds the files that content
 * loads.
 */
public class PackageContainer {
	private static File sFolder;

	/**
	 * Makes folder the content package in use.
	 */
	public static void open(File folder) {
		sFolder = folder;
	}

	/**
	 * @return the absolute path of name in the assets directory of the package in use
	 */
	public static String resolveAssetPath(String name) {
		// Before open() the folder is null, so the path resolves against the working directory.
		return new File(new File(sFolder, "assets"), name).getAbsolutePath();
	}
}
