package com.tellevia.memory.cache;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Utils {
	
	/**
	 * Copies in 1024-byte chunks until read returns -1. A failed read or write ends the copy and is
	 * thrown on to the caller, and both streams stay open for the caller.
	 */
	public static void CopyStream(InputStream inputStream, 
			OutputStream outputStream) throws IOException {
		
		byte[] buffer = new byte[1024];

		int length = 0;

		while ((length = inputStream.read(buffer, 0, buffer.length)) != -1) {

			outputStream.write(buffer, 0, length);
		}
	}

}
