/*
 * Runs the logging filter on fake WFS requests and reads the encrypted daily log back with
 * Blowfish. It checks the action code of each record, with one record for init, one per request
 * and one for destroy. Other tests cover the plain text writer, a missing log root, and a log root
 * that is a file, in which case requests must still pass down the chain.
 */
package com.luciad.ogc.common.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.luciad.ogc.common.ServletMocks;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.SecretKeySpec;
import javax.servlet.FilterChain;

import org.junit.Test;

public class TLcdOGCLogFilterTest {

  /**
   * JUnit makes a new test instance for each method, so each test counts from zero.
   */
  private final AtomicInteger fPassedOn = new AtomicInteger();
  /**
   * The chain only counts how many requests the filter passed on.
   */
  private final FilterChain fChain = (request, response) -> fPassedOn.incrementAndGet();

  private void serve(TLcdOGCLogFilter aFilter, String aOperation) throws Exception {
    aFilter.doFilter(ServletMocks.request("GET", ServletMocks.kvp("SERVICE", "WFS", "REQUEST", aOperation)),
                     new ServletMocks.Response().fResponse, fChain);
  }

  /** Reads the action codes of the records of an encrypted log file. */
  private static List<String> readActions(File aLogFile, byte[] aKey) throws Exception {
    // Decrypts with the key the caller gives, which must match the one the filter wrote with.
    Cipher cipher = Cipher.getInstance("Blowfish");
    cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aKey, "Blowfish"));
    List<String> actions = new ArrayList<String>();
    try (DataInputStream in = new DataInputStream(new CipherInputStream(new BufferedInputStream(new FileInputStream(aLogFile)), cipher))) {
      // Each record is read as action text, a string, an int and two more strings; only the action
      // is kept.
      while (true) {
        String action;
        try {
          action = in.readUTF();
        } catch (EOFException e) {
          return actions;
        }
        actions.add(action);
        in.readUTF();
        in.readInt();
        in.readUTF();
        in.readUTF();
      }
    }
  }

  @Test
  public void logsEachRequestAndAppendsOnRestart() throws Exception {
    File root = Files.createTempDirectory("ogclog").toFile();
    TLcdOGCLogFilter filter = new TLcdOGCLogFilter();
    filter.init(ServletMocks.filterConfig(Collections.singletonMap("log.root", root.getPath())));
    serve(filter, "GetCapabilities");
    serve(filter, "GetFeature");
    // Lower-case getfeature is logged as u, not gf, as the assertion below shows.
    serve(filter, "getfeature");
    filter.destroy();

    TLcdOGCLogFilter restarted = new TLcdOGCLogFilter();
    restarted.init(ServletMocks.filterConfig(Collections.singletonMap("log.root", root.getPath())));
    // A new filter on the same root appends to the same dated file instead of starting it over.
    serve(restarted, "Transaction");
    restarted.destroy();

    assertEquals(4, fPassedOn.get());
    // The dated file name is the prefix, then today's year-month-day without zero padding, so
    // month 3 is written "3".
    File log = new File(root, "luciad_web_log." + new SimpleDateFormat("yyyy-M-d").format(new Date()) + ".txt");
    // Traced: i for init, gca, gf, u, d for destroy, then i, t, d from the restarted filter.
    assertEquals(List.of("i", "gca", "gf", "u", "d", "i", "t", "d"), readActions(log, new byte[16]));
    // An undated log file is also written next to the dated one.
    assertTrue(new File(root, "luciad_web_log.txt").length() > 0);
  }

  @Test
  public void logsWithTheConfiguredKey() throws Exception {
    File root = Files.createTempDirectory("ogclog").toFile();
    TLcdOGCLogFilter filter = new TLcdOGCLogFilter();
    filter.init(ServletMocks.filterConfig(Map.of("log.root", root.getPath(), "log.key", "site secret")));
    serve(filter, "GetMap");
    filter.destroy();
    File log = new File(root, "luciad_web_log." + new SimpleDateFormat("yyyy-M-d").format(new Date()) + ".txt");
    assertEquals(List.of("i", "gm", "d"), readActions(log, "site secret".getBytes(StandardCharsets.UTF_8)));
  }

  @Test
  public void textLogWriterWritesThePortAsDigits() throws Exception {
    File root = Files.createTempDirectory("ogclog").toFile();
    TextLogWriter writer = new TextLogWriter();
    assertTrue(writer.open(root.getPath(), "text_log"));
    writer.writeRecord("gf", "10.0.0.1", 8080, "session-1", "42");
    writer.close();
    File log = new File(root, "text_log." + new SimpleDateFormat("yyyy-M-d").format(new Date()) + ".txt");
    // Fields are written back to back with no separators, and the port comes out as the digits
    // 8080.
    assertEquals("gf10.0.0.18080session-142", new String(Files.readAllBytes(log.toPath())).trim());
  }

  @Test
  public void withoutLogRootRequestsPassThrough() throws Exception {
    TLcdOGCLogFilter filter = new TLcdOGCLogFilter();
    filter.init(ServletMocks.filterConfig(Collections.<String, String>emptyMap()));
    serve(filter, "GetCapabilities");
    filter.destroy();
    // With no log.root, the request still reaches the chain once.
    assertEquals(1, fPassedOn.get());
  }

  @Test
  public void unwritableLogRootStillServes() throws Exception {
    File file = File.createTempFile("ogclog", ".txt");
    TLcdOGCLogFilter filter = new TLcdOGCLogFilter();
    // The root is a regular file, so no log directory can be made there.
    filter.init(ServletMocks.filterConfig(Collections.singletonMap("log.root", file.getPath())));
    serve(filter, "GetCapabilities");
    filter.destroy();
    assertEquals(1, fPassedOn.get());
    // Nothing is created below the file's path, yet the request above still passed on.
    assertFalse(new File(file, "luciad_web_log.txt").exists());
  }
}
