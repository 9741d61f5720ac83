/*
 * Writes access-log records as binary DataOutputStream fields into a dated file under a root
 * directory, and adds the absolute path of each newly created log file to a catalog file for the
 * prefix. open must run first: it resolves the dated file through LogFileNamer, creates it or
 * appends to it, and leaves the shared stream ready for writeRecord. Before each record,
 * writeRecord compares today's date with the date the current file was opened for. When they
 * differ, it closes the file and reopens, so records go to the new day's file. close flushes and
 * releases the stream.
 */
package com.luciad.ogc.common.log;

import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

class BinaryLogWriter extends LogSink {

  private static ILcdLogger sLogger = TLcdLoggerFactory.getLogger(BinaryLogWriter.class.getName());

    /**
     * Remembers the date the open file was named for, which writeRecord uses to detect a change of
     * day.
     */
    private LogFileNamer fileNamer = new LogFileNamer();
    private DataOutputStream outputStream;
    /**
     * The root and prefix are kept so that writeRecord can reopen a file with the same settings
     * when the day changes.
     */
    private String logRoot;
    private String logPrefix;

    @Override
    public boolean open(String aLogRoot, String aLogPrefix) throws SecurityException {
        try {
            logRoot = aLogRoot;
            logPrefix = aLogPrefix;
            File destination = fileNamer.createLogFile(aLogRoot, aLogPrefix);

            boolean append_to_log;

            // A missing file means a new day's log, so it starts empty and its path goes into the
            // catalog; an existing file is appended to and the catalog is left untouched.
            if (!destination.exists()) {
                append_to_log = false;
                destination.createNewFile();

                //create file name catalog
                File catalog = fileNamer.createCatalogFile(aLogRoot, aLogPrefix);
                boolean append_to_catalog;
                if (!catalog.exists()) {
                    append_to_catalog = false;
                    catalog.createNewFile();
                } else {
                    append_to_catalog = true;
                }
                DataOutputStream catalog_stream = createStream(catalog, append_to_catalog);
              try {
                // writeUTF stores the path as a two-byte length followed by modified UTF-8, so a
                // reader can take catalog entries one at a time with readUTF.
                catalog_stream.writeUTF(destination.getAbsolutePath());
                catalog_stream.flush();
              } finally {
                catalog_stream.close();
              }
            } else {
                append_to_log = true;
            }

            outputStream = createStream(destination, append_to_log);
            return true;
        } catch (FileNotFoundException e) {
          sLogger.error("Log file not found: " + e.getMessage(), this);
        } catch (IOException e) {
          sLogger.error("IOException while opening log file: " + e.getMessage(), this);
        }
        return false;
    }



    @Override
    synchronized void writeRecord(String aAction, String aSourceIP, int aSourcePort, String aSessionID, String aSequence)
      throws IOException
  {
      //we might need to flip to another date
        if (!fileNamer.getCurrentDate().equals(fileNamer.getFileDate())) {
            // Reopening uses the root and prefix saved by open; if it fails the stream has already
            // been closed, so an IOException is raised to the caller.
            close();
            boolean successful = open (logRoot, logPrefix);
            if (!successful) {
                throw new IOException();
            }
        }

        //write the record for the performed action
      outputStream.writeUTF(aAction); //actual operation
      // Each record holds four length-prefixed UTF strings and one four-byte big-endian int, in
      // the fixed order action, IP, port, session, sequence; a reader must use the same order.
      outputStream.writeUTF(aSourceIP); //ip of the requesting machine
      outputStream.writeInt(aSourcePort); //port of the requesting machine
      outputStream.writeUTF(aSessionID); //random session id used to group subsequent requests
      outputStream.writeUTF(aSequence); //long value representing time in milliseconds
    }

    @Override
    public void close() throws IOException {
        if (outputStream != null) {
            // The field is cleared before flushing, so a second close does nothing even if this
            // flush or close throws.
            DataOutputStream stream = outputStream;
            outputStream = null;
            try {
                stream.flush();
            } finally {
                stream.close();
            }
        }
    }

    /**
     * The buffer means records reach the disk only when the buffer fills, on flush or on close;
     * aAppend true keeps the existing bytes.
     */
    private DataOutputStream createStream(File aFile, boolean aAppend) throws FileNotFoundException, IOException, SecurityException {
        //create buffered data stream
      FileOutputStream file_outputstream = new FileOutputStream(aFile.getAbsolutePath(), aAppend);
        BufferedOutputStream buffered_outputstream = new BufferedOutputStream(file_outputstream);
        return new DataOutputStream(buffered_outputstream);
    }

}
