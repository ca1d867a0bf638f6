/*
 * Extracts one fixed tar file into a fixed directory. It opens a stream, wraps it in a TarArchive
 * and calls extractContents, printing any exception. The finally block closes the archive and then
 * the stream, each in its own try so one failure cannot skip the other.
 */
package test;

import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;

import org.apache.tools.tar.n2.TarArchive;

public class TestTar
      {
      /**
       * 512 * 1024 = 524288, given to TarArchive as its block size.
       */
      private final static int TAR_BLOCK_SIZE = 512 * 1024;

      public static void main(String[] args)
      {
      final String tfileName = "C:\\opt_tools_tar\\org.apache.tools.tar\\test\\utf8simple.tar";
      final String dest = "C:\\tmp\\tarout";
         System.out.println("Using source file: '" + tfileName + "'");
         System.out.println("Using destination dir: '" + dest + "'");
         FileInputStream fis = null;
         TarArchive ta = null;
         try
            {
            fis = new FileInputStream(tfileName);
            ta = new TarArchive(fis, TestTar.TAR_BLOCK_SIZE);
            ta.extractContents(new File(dest));
            }
         catch(Exception e)
            {
            e.printStackTrace();
            }
         finally
            {
            // If opening failed, ta or fis is still null, and the resulting exception is swallowed
            // here.
            try
               { ta.closeArchive(); }
            catch(Exception ignore) {}
            try
               { fis.close(); }
            catch(Exception ignore) {}
            }
         return;
      }
   
   public static String toUnicode(String utf8)
   throws UnsupportedEncodingException
   {
      // ISO-8859-1 maps each char 0–255 back to one byte, which is then decoded as UTF-8, e.g.
      // chars "Ã©" (0xC3 0xA9) become "é".
      return new String(utf8.getBytes("ISO-8859-1"), "UTF-8");
   }   
      
      
      } // end of class TestTar
