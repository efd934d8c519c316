/*
 * Writes and reads whole text files by path as UTF-8.
 */
package spl.android.utils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {
	
	public static void writeFileSdcardFile(String path, String text) {
		try {
			// Creates or truncates the file. An IOException is printed and not rethrown.
			FileOutputStream out = new FileOutputStream(path);
			out.write(text.getBytes("UTF-8"));
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/** A missing or unreadable file reads as "". */
	public static String readFileSdcardFile(String path) {
		try {
			FileInputStream in = new FileInputStream(path);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			// Copies 8192 bytes at a time until read returns -1 at end of file, so files of any
			// length are read in full.
			for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
			in.close();
			return out.toString("UTF-8");
		} catch (IOException e) {
			return "";
		}
	}
}
