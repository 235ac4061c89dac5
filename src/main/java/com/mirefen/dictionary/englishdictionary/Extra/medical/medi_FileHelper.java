package com.mirefen.dictionary.englishdictionary.Extra.medical;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

/**
 * Copy helpers for streams and files, plus a simple splitter for .sql text.
 */
public class medi_FileHelper {

	/**
     * Copies the file through its channels.
     * @param fromStream Input from file
     * @param out Output to file
     * @throws IOException
     */
	public static void copyFile(FileInputStream fromStream, FileOutputStream out) throws IOException{
        FileChannel fromChannel = null;
        FileChannel toChannel = null;
        try {
            fromChannel = fromStream.getChannel();
            toChannel = out.getChannel();
            fromChannel.transferTo(0, fromChannel.size(), toChannel);
        } finally {
            // The nested finally closes the output channel even if closing the input throws.
            // Closing a stream's channel also closes that stream.
            try {
                if (fromChannel != null) {
                    fromChannel.close();
                }
            } finally {
                if (toChannel != null) {
                    toChannel.close();
                }
            }
        }
    }
	
	   /**
     * Copies the file.
     * @param in Input from file
     * @param out Output to file
     * @throws IOException
     */
    public static void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        try{
        // Reads in 1 KB chunks and stops at end of stream, when read returns -1.
        while((read = in.read(buffer)) > 0){
                out.write(buffer, 0, read);
        }   
        }finally{
                // Both streams are closed here, so callers must not reuse them. Output is flushed
                // before it is closed.
                try{
                        if(out != null){
                                out.flush();
                                out.close();
                        }
                    }finally{
                        if(in != null){
                                in.close();
                        } 
                    }   
        }
   }
    
   /**
     * Copies the file
     * @param fromFile path
     * @param toFile path
     * @throws IOException
     */
    public static void copyFile(String fromFile, String toFile) throws IOException {
        FileInputStream inputStream = new FileInputStream(fromFile);
        FileOutputStream outputStream;
        try {
            outputStream = new FileOutputStream(toFile);
        } catch (IOException e) {
            inputStream.close();
            throw e;
        }
        // Goes through the FileInputStream overload, which closes both files. An existing toFile
        // is truncated when it is opened.
        copyFile(inputStream, outputStream);
    }

    /**
     * Parse .sql file. Returns an array of SQL statements.
     * Parser ignores comments and empty lines.
     * @param sqlFile BufferedReader
     * @throws IOException
    */
   public static String[] parseSqlFile(BufferedReader sqlFile) throws IOException{
    // Kept lines are trimmed and appended after a space each, so "a" and "b" on two lines
    // become " a b".
    StringBuilder sql = new StringBuilder();
    String line = null;
    String comment = null;

    while( (line=sqlFile.readLine()) != null ){
            line = line.trim();
            if( comment == null ){
                    if( line.startsWith("/*") ){
                            if( !line.endsWith("*/") ){
                                    comment = "/*";
                            }
                    }else if( line.startsWith("{") ){
                            if( !line.endsWith("}") ){
                                    comment = "{";
                            }
                    }else if( line.startsWith("--") || line.equals("") ){
                            /* Ignore sql comment */
                    }else{
                            sql.append(" ").append(line);
                    }
            }else{
                    if( comment.equals("/*") ){
                            if( line.endsWith("*/") )
                                    comment = null;
                    }else if( comment.equals("{") ){
                            if( line.endsWith("}") )
                                    comment = null;
                    }
            }
    }
    sqlFile.close();
    // Splits on every ';', including any inside string literals. Trailing empty pieces are
    // dropped, so "a;b;" gives [" a", "b"].
    return sql.toString().split(";"); // Split lines by sql operator ";"
    }
   
}
