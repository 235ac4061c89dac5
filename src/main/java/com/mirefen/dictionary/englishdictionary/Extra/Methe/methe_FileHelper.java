/*
 * Copies files and streams, and splits SQL scripts into statements. Each copyFile overload ends in
 * the stream version, which copies in 1024-byte chunks and closes both streams even if copying
 * throws.
 */
package com.mirefen.dictionary.englishdictionary.Extra.Methe;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class methe_FileHelper {
	public static void copyFile(FileInputStream fromFile, FileOutputStream toFile) throws IOException {
		copyFile((InputStream) fromFile, (OutputStream) toFile);
	}

	public static void copyFile(InputStream fromFile, OutputStream toFile) throws IOException {
		byte[] buf = new byte[1024];
		int bytesRead;
		try {

			while ((bytesRead = fromFile.read(buf)) > 0) {
				// A read may fill only part of the buffer, so only bytesRead bytes are written.
				toFile.write(buf, 0, bytesRead);
			}
		} finally {
			// The output is flushed and closed first; the inner finally still closes the input if
			// that throws.
			try {
				if (toFile != null) {
					toFile.flush();
					toFile.close();
				}
			} finally {
				if (fromFile != null) {
					fromFile.close();
				}
			}
		}
	}

	public static void copyFile(String fromFilePath, String toFilePath) throws IOException {
		FileInputStream fromFile = new FileInputStream(fromFilePath);
		FileOutputStream toFile;
		try {
			toFile = new FileOutputStream(toFilePath);
		} catch (IOException e) {
			// If the output cannot be opened, the already opened input is closed before the
			// exception is rethrown.
			fromFile.close();
			throw e;
		}
		copyFile(fromFile, toFile);
	}

	public static String[] parseSqlFile(BufferedReader sqlFile) throws IOException {
		StringBuilder sql = new StringBuilder();

		String line, blockEnds = null;
		boolean isInBlock = false;

		while ((line = sqlFile.readLine()) != null) {
			line = line.trim();

			if (isInBlock) {
				if (line.endsWith(blockEnds)) {
					isInBlock = false;
					blockEnds = null;
				}
				// the closing line of a block is skipped as well
				continue;
			}

			if (line.startsWith("/*")) {
				if (!line.endsWith("*/")) {
					isInBlock = true;
					blockEnds = "*/";
				}
				continue;
			} else if (line.startsWith("{")) {
				if (!line.endsWith("}")) {
					isInBlock = true;
					blockEnds = "}";
				}
				continue;
			} else if (line.startsWith("--") || line.equals("")) {
				continue;
			}
			sql.append(" ").append(line);
		}
		sqlFile.close();

		return sql.toString().split(";");
	}
}
