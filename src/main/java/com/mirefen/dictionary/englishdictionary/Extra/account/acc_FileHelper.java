/*
 * Copies bytes between streams through a 1024-byte buffer and splits an SQL script into
 * statements. The path-based copyFile opens both files and hands them to the stream version, which
 * shares its read-write loop with the general overload. That loop closes both streams when it
 * finishes, so callers must not reuse them. parseSqlFile reads line by line, drops comments and
 * brace blocks, joins the remaining lines with spaces and splits the result on semicolons.
 */
package com.mirefen.dictionary.englishdictionary.Extra.account;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class acc_FileHelper {

    /**
     * Copies the input stream, uses FileInputStream and FileOutputStream
     */
    public static void copyFile(FileInputStream fromFile, FileOutputStream toFile)
            throws IOException {
        InputStream in = fromFile;
        OutputStream out = toFile;
        try {
            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at end of stream, which ends the loop; each pass writes only the len
            // bytes actually read.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } finally {
            if (in != null) {
                in.close();
            }
            try {
                if (out != null) {
                    // Flushing before close pushes any buffered bytes out to the destination.
                    out.flush();
                    out.close();
                }
            } finally {
                if (in != null) {
                    in.close();
                }
            }
        }
    }

    /**
     * Copies the input stream
     */
    public static void copyFile(InputStream fromFile, OutputStream toFile)
            throws IOException {
        InputStream in = fromFile;
        OutputStream out = toFile;
        try {
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } finally {
            if (in != null) {
                in.close();
            }
            try {
                if (out != null) {
                    out.flush();
                    out.close();
                }
            } finally {
                if (in != null) {
                    in.close();
                }
            }
        }

    }

    public static void copyFile(String fromFile, String toFile) throws IOException {
        copyFile(new FileInputStream(fromFile), new FileOutputStream(toFile));
    }

    public static String[] parseSqlFile(BufferedReader sqlFile) throws IOException {
        StringBuilder buffer = new StringBuilder();
        String line;
        String lineTrim;
        String quoteStatus = null;
        while ((line = sqlFile.readLine()) != null) {
            lineTrim = line.trim();

            if (quoteStatus == null) {
                if (lineTrim.startsWith("/*")) {
                    if (!lineTrim.endsWith("*/")) {
                        quoteStatus = "/*";
                    }
                    continue;
                } else if (lineTrim.startsWith("{")) {
                    if (!lineTrim.endsWith("}")) {
                        quoteStatus = "{";
                    }
                    continue;
                }
                // Lines starting with "--" and blank lines add nothing to the output.
                if (lineTrim.startsWith("--") || lineTrim.equals("")) {
                    continue;
                }
                // Each kept line gets a leading space, so a statement split over lines joins back
                // into one: "SELECT a" and "FROM t;" give " SELECT a FROM t;".
                buffer.append(" ").append(lineTrim);
                continue;
            } else if (quoteStatus.equals("/*")) {
                if (lineTrim.endsWith("*/")) {
                    quoteStatus = null;
                    continue;
                }
            } else if (quoteStatus.equals("{")) {
                if (lineTrim.endsWith("}")) {
                    quoteStatus = null;
                    continue;
                }
            }
        }
        sqlFile.close();
        // Every ";" ends a piece; String.split drops trailing empty strings, so " a; b;" gives ["
        // a", " b"].
        return buffer.toString().split(";");
    }
}
