/*
 * Checks that TestTar.main extracts a fixture, copied to a fixed location, into fixed output
 * paths, and that toUnicode turns UTF-8 bytes stored as Latin-1 characters back into text.
 */
package test;

import static org.junit.Assert.*;
import java.nio.file.*;
import org.junit.Test;

public class TestTarTest
      {
      @Test
      public void mainExtractsArchive() throws Exception
      {
         Path out = Paths.get("C:\\tmp\\tarout/\u00e9");
         // Old outputs are deleted first, so the assertions only see files written by this run.
         Files.deleteIfExists(out.resolve("\u00fc"));
         Files.deleteIfExists(out.resolve("\u00f6"));
         Files.write(Paths.get("C:\\opt_tools_tar\\org.apache.tools.tar\\test\\utf8simple.tar"), Files.readAllBytes(Paths.get("src/test/resources/utf8simple.tar")));
         TestTar.main(null);
         // The expected content is 700 zero bytes, more than one 512-byte block.
         assertArrayEquals(new byte[700], Files.readAllBytes(out.resolve("\u00fc")));
         assertArrayEquals("ok".getBytes(), Files.readAllBytes(out.resolve("\u00f6")));
      }

      @Test
      public void toUnicodeDecodesUtf8() throws Exception
      {
         assertEquals("\u00fcber", TestTar.toUnicode("\u00c3\u00bcber"));
      }

      } // end of class TestTarTest
