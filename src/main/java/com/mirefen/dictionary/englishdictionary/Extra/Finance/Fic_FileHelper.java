/*
 * Copies streams and files byte for byte, and splits a SQL script into statements. The stream copy
 * closes both streams when it ends, so callers hand over the streams they pass.
 * Fic_DatabaseInitializer uses it to copy the bundled database out of the assets.
 */
package com.mirefen.dictionary.englishdictionary.Extra.Finance;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Fic_FileHelper 
{
    public static void copyFile(FileInputStream fromFile, FileOutputStream toFile) throws IOException 
    {
        copyFile((InputStream) fromFile, (OutputStream) toFile);
    }
    
    public static void copyFile(InputStream fromFile, OutputStream toFile) throws IOException	
    {
        // Copies in 1 KB chunks. read returns -1 at the end of the stream, which ends the loop.
        byte[] buffer = new byte[1024];
        int bytesRead;
        
        try 
        {
            while ((bytesRead = fromFile.read(buffer)) > 0) 
            {
                toFile.write(buffer, 0, bytesRead);
            }
        } 
        finally 
        {
            // The output is flushed and closed first, and the nested finally still closes the
            // input if that step throws.
            try 
            {
                if (toFile != null) 
                {
                    toFile.flush();
                    toFile.close();
                }
            } 
            finally 
            {
                if (fromFile != null)
                {
                    fromFile.close();
                }
            }
        }
    }
    
    public static void copyFile(String fromFile, String toFile) throws IOException
    {
        // The input is opened first. If opening the output then fails, the input is closed before
        // the exception is rethrown, so no stream is left open.
        FileInputStream fromFileInputStream = new FileInputStream(fromFile);
        FileOutputStream toFileOutputStream;
        try
        {
            toFileOutputStream = new FileOutputStream(toFile);
        }
        catch (IOException e)
        {
            fromFileInputStream.close();
            throw e;
        }
        copyFile(fromFileInputStream, toFileOutputStream);
    }
    
    public static String[] parseSqlFile(BufferedReader sqlFile) throws IOException
    {
        // marker of the comment block being skipped, null when outside one
        String section = null;
        StringBuilder sb = new StringBuilder();
        
        while (true)
        {
            String line = sqlFile.readLine();
            
            if (line == null)
            {
                break;
            }
            
            line = line.trim();
            
            if (section == null)
            {
                if (line.startsWith("/*"))  // multi-line comment
                {
                    if (line.endsWith("*/"))
                    {
                        section = null;
                    }
                    else
                    {
                        section = "/*";
                    }
                }
                else if (line.startsWith("{"))  // block in braces
                {
                    if (line.endsWith("}"))
                    {
                        section = null;
                    }
                    else
                    {
                        section = "{";
                    }
                }
                else if (line.startsWith("--") == false && line.equals("") == false)
                {
                    sb.append(" ").append(line);
                }
            }
            else
            {
                if (section.equals("/*"))
                {
                    if (line.endsWith("*/"))
                    {
                        section = null;
                    }
                }
                else if (section.equals("{"))
                {
                    if (line.endsWith("}"))
                    {
                        section = null;
                    }
                }
            }
        }
        
        // The reader is closed here, so the caller must not read from it afterwards.
        sqlFile.close();
        
        // split drops trailing empty strings, so "A;B;" gives [" A","B"]. A ';' inside a string
        // literal also splits.
        return sb.toString().split(";");
    }
    
}
