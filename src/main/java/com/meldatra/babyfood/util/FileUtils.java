package com.meldatra.babyfood.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

public final class FileUtils {

	private FileUtils() {
	}

	/**
	 * The application's manifest meta-data value for the key as text; null when it is absent or
	 * cannot be read.
	 */
	public static String getMetaData(Context context, String key) {
		// Any failure, including an unknown package name, ends in null rather than an exception.
		try {
			Bundle metaData = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			if (metaData != null) {
				Object value = metaData.get(key);
				if (value != null) {
					// Values that are not strings, such as an integer or a boolean, come back
					// through toString; an integer 5 gives "5".
					return value.toString();
				}
			}
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * Bytes below 1024 as "N B", then KB, then MB, with one decimal.
	 */
	public static String formatSize(long bytes) {
		if (bytes < 1024) {
			return bytes + " B";
		}
		if (bytes < 1024 * 1024) {
			// Example: 1536 bytes gives "1.5 KB". Locale.US keeps the decimal separator a dot
			// whatever the device language.
			return String.format(Locale.US, "%.1f KB", bytes / 1024.0);
		}
		// There is no larger unit, so 3 GB gives "3072.0 MB".
		return String.format(Locale.US, "%.1f MB", bytes / (1024.0 * 1024.0));
	}

	/**
	 * The server's Last-Modified time for the url from a HEAD request; 0 when the server sends
	 * none or cannot be reached.
	 */
	public static long getLastModified(Context context, String url) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			// HEAD asks for headers only, so no body is transferred.
			connection.setRequestMethod("HEAD");
			connection.setConnectTimeout(20000);
			connection.setReadTimeout(20000);
			// getLastModified sends the request itself and gives 0 when the header is missing.
			return connection.getLastModified();
		} catch (Exception e) {
			return 0;
		} finally {
			if (connection != null) {
				// Runs on success and failure alike, so the connection is always released.
				connection.disconnect();
			}
		}
	}

	/**
	 * null when the file is missing or does not hold a readable object.
	 */
	public static Object readObject(String path) {
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(path))) {
			return in.readObject();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Opening truncates any existing file first; errors are swallowed, so the caller cannot tell
	 * whether the object was saved.
	 */
	public static void writeObject(String path, Object object) {
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(path))) {
			out.writeObject(object);
		} catch (Exception e) {
		}
	}

	/**
	 * Opens the file for reading only, so a missing file is not created.
	 */
	public static void syncFile(String path) {
		try (FileInputStream in = new FileInputStream(path)) {
			// Forces the file's data out to the storage device; errors, a missing file included,
			// are ignored.
			in.getFD().sync();
		} catch (Exception e) {
		}
	}
}
