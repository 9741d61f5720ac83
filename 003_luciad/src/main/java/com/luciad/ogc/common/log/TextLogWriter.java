/*
 * Writes the same five record fields as plain text into a dated log file, and adds each new file's
 * absolute path to an undated catalog file. open resolves the file through LogFileNamer, creates
 * it or appends to it, and leaves a buffered writer for writeRecord. writeRecord starts each
 * record on a new line and reopens the file when the date changes. close flushes and releases the
 * writer.
 */
package com.luciad.ogc.common.log;

import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

class TextLogWriter extends LogSink {

    private static ILcdLogger sLogger = TLcdLoggerFactory.getLogger(TextLogWriter.class.getName());

    private LogFileNamer fileNamer = new LogFileNamer();
  /**
   * createWriter always supplies a BufferedWriter here, which the cast in writeRecord relies on.
   */
  private Writer       fWriter;
    private String logRoot;
    private String logPrefix;

    @Override
    public boolean open(String aLogRoot, String aLogPrefix) throws SecurityException {
        try {
            //create the log and the catalog files
            logRoot = aLogRoot;
            logPrefix = aLogPrefix;
            File destination = fileNamer.createLogFile(aLogRoot, aLogPrefix);
            boolean append_to_log;
            // A new day's file starts empty and has its path appended to the catalog; an existing
            // file is appended to and leaves the catalog unchanged.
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
                Writer writer = createWriter(catalog, append_to_catalog);
              try {
                // The catalog receives the path text exactly as it is, with no line separator
                // added here.
                writer.write(destination.getAbsolutePath());
                writer.flush();
              } finally {
                writer.close();
              }
            } else {
                append_to_log = true;
            }

            fWriter = createWriter(destination, append_to_log);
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
            // Reopens with the saved root and prefix; if that fails the old writer is already
            // closed, so an IOException is raised instead of writing.
            close();
            boolean successful = open (logRoot, logPrefix);
            if (!successful) {
                throw new IOException();
            }
        }

        //write the record for the performed action
      ( (BufferedWriter) fWriter).newLine();
      fWriter.write(aAction); //actual operation
      fWriter.write(aSourceIP); //ip of the requesting machine
      // The port is written as decimal text, so 8080 becomes "8080", and the start and end markers
      // write "0".
      fWriter.write(String.valueOf(aSourcePort)); //port of the requesting machine
      fWriter.write(aSessionID); //random session id used to group subsequent requests
      fWriter.write(aSequence); //long value representing time in milliseconds
    }

    @Override
    public void close() throws IOException {
        if (fWriter != null) {
            Writer writer = fWriter;
            // Cleared before flushing, so a second close does nothing even if this flush or close
            // throws.
            fWriter = null;
            try {
                writer.flush();
            } finally {
                writer.close();
            }
        }
    }

    /**
     * FileWriter uses the platform's default character encoding; aAppend true keeps the existing
     * text.
     */
    private Writer createWriter(File aFile, boolean aAppend) throws FileNotFoundException, IOException, SecurityException {
        //create buffered writer
        FileWriter file_outputstream = new FileWriter(aFile.getAbsolutePath(), aAppend);
        return new BufferedWriter(file_outputstream);
    }

}
