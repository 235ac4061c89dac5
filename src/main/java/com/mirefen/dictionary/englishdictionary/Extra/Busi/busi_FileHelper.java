/*
 * Copies byte streams and files, and splits a SQL script into statements. The FileInputStream
 * overload and the path overload both end in the stream copy, which closes both streams it
 * receives, so callers must not reuse them.
 */
package com.mirefen.dictionary.englishdictionary.Extra.Busi;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class busi_FileHelper {

	public static void copyFile(FileInputStream fromFile, FileOutputStream toFile) throws IOException {
		copyFile((InputStream)fromFile, (OutputStream)toFile);
	}
	
	public static void copyFile(InputStream in, OutputStream out) throws IOException{
		byte[] buffer = new byte[1024];
		int read;
		try{
			// The loop ends when read returns -1 at end of stream, and also on a return of 0.
			while ((read = in.read(buffer)) > 0) {
				out.write(buffer, 0, read);
			}

		}
		finally{
			// The output is flushed and closed first; the nested finally still closes the input if
			// that throws.
			try{
			if(out!=null){
				out.flush();
				out.close();
			}
			
			}
			finally{
				if(in!=null){
					in.close();
				}

			}
		}
			
	}
	
	public static void copyFile(String from, String to) throws IOException{
		FileInputStream fromFile = new FileInputStream(from);

		FileOutputStream toFile;
		try {
			toFile = new FileOutputStream(to);
		} catch (IOException e) {
			// If opening the target fails, the already opened source is closed before the
			// exception is rethrown.
			fromFile.close();
			throw e;
		}

		busi_FileHelper.copyFile(fromFile, toFile);

	}
	
	public static String[] parseSqlFile(BufferedReader sqlFile) throws IOException{
		StringBuilder mFile = new StringBuilder();
		String line;
		String flag = null;
		while ((line = sqlFile.readLine())!=null){
			line = line.trim();
			if(flag==null){
				// Comment and brace blocks are recognised only at line starts and ends. A line
				// that both opens and closes one is skipped alone; otherwise flag skips lines
				// until a closing line.
				if(line.startsWith("/*")){
					if(!line.endsWith("*/"))
						flag = "/*";
					continue;
				} else if(line.startsWith("{")){
					if(!line.endsWith("}"))
						flag = "{";
					continue;
				}else if(!line.startsWith("--")&&!line.equals("")){
					// Each line is preceded by a space, so "SELECT a" followed by "FROM t"
					// becomes " SELECT a FROM t".
					mFile.append(" ").append(line);
				}
			}else{
				if(flag.equals("/*")&&line.endsWith("*/")){
					flag=null;
				}else if(flag.equals("{")&&line.endsWith("}")){
					flag = null;
				}
			}
		}
		// The reader passed in is closed here.
		sqlFile.close();
		// Every ";" splits, including one inside a string literal. A trailing empty piece is
		// dropped, so "A;B;" gives [" A", "B"].
		return mFile.toString().split(";");
	}
	
}
