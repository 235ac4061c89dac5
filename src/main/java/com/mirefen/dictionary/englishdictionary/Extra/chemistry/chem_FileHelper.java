package com.mirefen.dictionary.englishdictionary.Extra.chemistry;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class chem_FileHelper {
	
	/**
	 * Copies the content of the input file stream into the output file stream.
	 * */
	public static void copyFile(FileInputStream inputStream, FileOutputStream outputStream)
			throws IOException {
		copyFile((InputStream) inputStream, (OutputStream) outputStream);
	}

	/**
	 * Copies in 1024-byte chunks until read reports end of stream. Both streams are always closed,
	 * even on failure, so callers must not reuse them. The output is flushed and closed first, and
	 * the input is still closed if that step throws.
	 */
	public static void copyFile(InputStream inputStream, OutputStream outputStream)
			throws IOException {

		try {
			int bytesRead = 0;
			byte[] buffer = new byte[1024];
			while ((bytesRead = inputStream.read(buffer)) > 0) {
				outputStream.write(buffer, 0, bytesRead);
			}
		} finally {
			try {
				if (outputStream != null) {
					outputStream.flush();
					outputStream.close();
				}
			} finally {
				if (inputStream != null) {
					inputStream.close();
				}
			}
		}
	}

	/**
	 * Creates or truncates outputPath and fills it with the contents of inputPath.
	 */
	public static void copyFile(String inputPath, String outputPath)
			throws IOException {

		copyFile(new FileInputStream(inputPath), new FileOutputStream(
				outputPath));
	}

	/**
	 * Parses sql file with all commands stored. Skips lines which start
	 * with --, empty lines (containing only tabs and spaces), comments which
	 * start with /* and end with * / and blocks which start with { and end with }.
	 *
	 * @param sqlFile
	 *            - sql file to be parsed
	 * @return array of sql commands stored in this file
	 * @throws IOException
	 */
	public static String[] parseSqlFile(BufferedReader sqlFile)
			throws IOException {
		// Trimmed lines are joined after a space each, so "SELECT a" followed by "FROM t" becomes
		// " SELECT a FROM t".
		StringBuilder statement = new StringBuilder();
		String str = "";
		String tmpEndComment = null;
		String line;
		while (true) {
			if ((line = sqlFile.readLine()) == null)
				break;
			str = line.trim();
			// tmpEndComment holds the opener of the block being skipped, or null outside one. A
			// block that opens and closes on the same line never enters skip mode.
			if (tmpEndComment == null) {
				if (str.startsWith("/*")) {
					if (!str.endsWith("*/")) {
						tmpEndComment = "/*";
					}
				} else if (str.startsWith("{")) {
					if (!str.endsWith("}")) {
						tmpEndComment = "{";
					}
				} else if (!str.startsWith("--") && !str.equals("")) {
					statement = statement.append(" ").append(str);
				}
			} else {
				if (tmpEndComment.equals("/*") && str.endsWith("*/")) {
					tmpEndComment = null;
				} else if (tmpEndComment.equals("{") && str.endsWith("}")) {
					tmpEndComment = null;
				}
			}
		}
		// Closes the reader the caller passed in.
		sqlFile.close();
		// Splits on every semicolon, including one inside a string literal. "CREATE TABLE
		// a(x);INSERT INTO a VALUES(1);" gives two statements, because split drops the trailing
		// empty string.
		return statement.toString().split(";");
	}
}
