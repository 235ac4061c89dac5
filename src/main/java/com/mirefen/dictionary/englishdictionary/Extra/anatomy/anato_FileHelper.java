package com.mirefen.dictionary.englishdictionary.Extra.anatomy;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stream and file helpers. Every copyFile overload closes both streams when it finishes.
 */
public class anato_FileHelper {
    /**
     * 
     * Copy file
     * 
     * @param source
     *            Input
     * @param destination
     *            output
     * @throws java.io.IOException
     */
    public static void copyFile(FileInputStream source,
                                FileOutputStream destination) throws IOException {
        // The casts select the InputStream/OutputStream overload instead of recursing into this
        // one.
        copyFile((InputStream) source, (OutputStream) destination);
    }

    /**
     * 
     * Copy file
     * 
     * @param source
     *            InputStream
     * @param destination
     *            OutputStream
     * @throws java.io.IOException
     */
    public static void copyFile(InputStream source, OutputStream destination)
            throws IOException {
        try {
            byte[] buffer = new byte[1024];
            int length;
            // Copies in chunks of at most 1024 bytes until read returns -1 at end of stream.
            while ((length = source.read(buffer)) > 0) {
                destination.write(buffer, 0, length);
            }
        } finally {
            // The nested finally still closes the source if flushing or closing the destination
            // throws.
            try {
                if (destination != null) {
                    destination.flush();
                    destination.close();
                }
            } finally {
                if (source != null) {
                    source.close();
                }
            }
        }
    }

    /**
     * 
     * Copy file
     * 
     * @param source
     *            File path
     * @param destination
     *            File path
     * @throws java.io.IOException
     */
    public static void copyFile(String source, String destination)
            throws IOException {
        InputStream sourceStream = new FileInputStream(source);
        OutputStream destinationStream;
        try {
            destinationStream = new FileOutputStream(destination);
        } catch (IOException e) {
            sourceStream.close();
            throw e;
        }
        anato_FileHelper.copyFile(sourceStream, destinationStream);
    }

    /**
     * Parse sql file into statements split on ';', skipping comments and blank lines.
     * @throws java.io.IOException
     */
    public static String[] parseSqlFile(BufferedReader reader) throws IOException {
        StringBuilder fileContents = new StringBuilder();
        String line = null;
        String missClosedClause = null;
        // Kept lines are trimmed and appended, each after a space.
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (missClosedClause != null) {
                // Skip lines until the open block is closed, including the closing line
                if (missClosedClause.equals("/*") && line.endsWith("*/")) {
                    missClosedClause = null;
                } else if (missClosedClause.equals("{") && line.endsWith("}")) {
                    missClosedClause = null;
                }
                continue;
            } else if (line.startsWith("/*")) {
                if (!line.endsWith("*/")) {
                    missClosedClause = "/*";
                }
                continue;
            } else if (line.startsWith("{")) {
                if (!line.endsWith("}")) {
                    missClosedClause = "{";
                }
                continue;
            }
            // Lines starting with "--" and blank lines are dropped.
            if (line.startsWith("--") || line.equals("")) {
            } else {
                fileContents.append(" ").append(line);
            }
        }
        reader.close();
        String contentWithBreakers = fileContents.toString();
        // Splits on every ';'. Trailing empty pieces are dropped by split, and empty input yields
        // one empty string.
        return contentWithBreakers.split(";");
    }
}
