/*
 * Reads 512-byte tar headers from a buffered stream, creates directories and regular files under
 * the destination, and copies each file's data blocks; data of other entry types is read and
 * discarded. closeArchive closes the stream after extraction.
 */
package org.apache.tools.tar.n2;

import java.io.*;
import java.util.Arrays;

/**
 * Extracts a tar archive; entry names are UTF-8.
 */
public class TarArchive
      {
      /**
       * The archive.
       */
      private DataInputStream in;

      public TarArchive(InputStream inStream, int blockSize)
      {
         in = new DataInputStream(new BufferedInputStream(inStream, blockSize));
      }

      public void extractContents(File destDir)
      throws IOException
      {
         byte[] h = new byte[512];
         // Reading one byte first lets a clean end of stream end the loop before readFully would
         // throw.
         while(in.read(h, 0, 1) > 0)
            {
            in.readFully(h, 1, 511);
            if(Arrays.equals(h, new byte[512]))
               return;
            File f = new File(new File(destDir, field(h, 345, 155)), field(h, 0, 100));
            OutputStream out = null;
            if(h[156] == '5')
               f.mkdirs();
            else if(h[156] == '0' || h[156] == 0)
               {
               f.getParentFile().mkdirs();
               out = new FileOutputStream(f);
               }
            // The size is octal; for example, 700 bytes reads two blocks and writes 512, then 188,
            // after which size goes negative and the loop stops.
            for(long size = Long.parseLong(new String(h, 124, 12).trim(), 8); size > 0; size -= 512)
               {
               in.readFully(h);
               if(out != null)
                  out.write(h, 0, (int) Math.min(size, 512));
               }
            if(out != null)
               out.close();
            }
      }

      private static String field(byte[] h, int off, int len)
      throws IOException
      {
         // Cuts the text at the first NUL, so a name that fills the whole field keeps all of its
         // bytes.
         return new String(h, off, len, "UTF-8").replaceAll("(?s)\0.*", "");
      }

      public void closeArchive()
      throws IOException
      {
         in.close();
      }

      } // end of class TarArchive
