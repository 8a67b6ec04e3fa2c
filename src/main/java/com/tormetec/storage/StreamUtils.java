package com.tormetec.storage;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Util class for stream-related operations like copying.
 * Currently used to copy the database from the APK assets folder to the database
 * path on the device.
 */
public final class StreamUtils
{

	/**
	 * Copies the contents of the 'from' stream to the 'to' stream.  Both
	 * streams are closed upon completion.
	 * 
	 * @param from
	 * @param to
	 * @throws IOException
	 */
	public static void copy(InputStream from, OutputStream to) throws IOException
	{
		try
		{
			// Copies in 1024-byte chunks and writes only the bytes actually read, so a 2500-byte
			// stream goes out as 1024, 1024 and 452.
			byte[] buffer = new byte[1024];
			int bytesRead;
			while((bytesRead = from.read(buffer)) > 0)
			{
				to.write(buffer, 0, bytesRead);
			}
		}
		finally
		{
			try
			{
				if(to != null)
				{
					// The nested finally closes the output even when flush throws.
					try
					{
						to.flush();
					}
					finally
					{
						to.close();
					}
				}
			}
			finally
			{
				// The input stream is closed even if flushing or closing the output failed.
				if(from != null)
				{
					from.close();
				}
			}
		}
	}
}
