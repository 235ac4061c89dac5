/*
 * Stand-in for the device's text-recognition engine, which can't be had here. It hands the image
 * file to Debian's tesseract (packages tesseract-ocr and tesseract-ocr-eng) and returns the text
 * it reads, lines kept, surrounding blank space trimmed ("" when it reads nothing).
 */
package standin.textrecognition;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class TextRecognizer {

    public static String recognize(File image) throws IOException {
        File log = File.createTempFile("tesseract", ".log");
        try {
            Process process = new ProcessBuilder("tesseract", image.getAbsolutePath(), "stdout")
                    .redirectError(log)
                    .start();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            InputStream in = process.getInputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            int exit = process.waitFor();
            if (exit != 0) {
                throw new IOException("tesseract exited with " + exit + ": "
                        + new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8).trim());
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8).trim();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("interrupted while reading " + image, e);
        } finally {
            log.delete();
        }
    }
}
