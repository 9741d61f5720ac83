/*
 * Builds the paths of the dated log file and the undated catalog file under a root directory, and
 * creates the directory when it is absent. createLogFile also records the date it used. Writers
 * compare that date with getCurrentDate to notice a change of day. Neither method creates the file
 * itself; the writers do that.
 */
package com.luciad.ogc.common.log;

import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

class LogFileNamer {

  private static ILcdLogger sLogger = TLcdLoggerFactory.getLogger(LogFileNamer.class.getName());

    static final String EXTENSION = ".txt";

    /**
     * Month and day have no leading zeros, so a log file is named like
     * luciad_web_log.<year>-<month>-<day>.txt for the prefix the filter passes.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-M-d");
    /**
     * Null until createLogFile runs, so a comparison with the current date made before then
     * reports a change.
     */
    private String fileDate;


    public String getCurrentDate() {
        return dateFormat.format(Calendar.getInstance().getTime());
    }

    public String getFileDate() {
        return fileDate;
    }


    /**
     * Only builds the File object, joining directory and name with "/"; the trace messages tell a
     * new directory apart from a file being appended to.
     */
    public File createLogFile(String aLogPath, String aLogPrefix) throws IOException, SecurityException {
        //determine log file name
        fileDate = getCurrentDate();
        File log_path = new File(aLogPath);
        String filename = aLogPrefix + "." + fileDate + EXTENSION;
        File destination = new File(aLogPath + "/" + filename);
        if (!log_path.exists()) {
            sLogger.trace("Creating log path and file: " + destination.getAbsolutePath(), this);
            log_path.mkdirs();
        } else {
            if (destination.exists()) {
                sLogger.trace("Log file " + destination.getAbsolutePath() + " already exists. Appending log information." , this);
            }
        }
        return destination;
    }

    public File createCatalogFile(String aCatalogPath, String aCatalogPrefix) throws IOException, SecurityException {
        File catalog_path = new File(aCatalogPath);
        // The name carries no date, so one catalog per root and prefix collects entries across
        // days.
        String filename = aCatalogPrefix + EXTENSION;
        File catalog = new File(aCatalogPath + "/" + filename);
        if (!catalog_path.exists()) {
            catalog_path.mkdirs();
        }
        return catalog;
    }

}
