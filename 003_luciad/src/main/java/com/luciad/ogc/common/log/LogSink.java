/*
 * Base type for log writers: open prepares the destination and returns false on failure,
 * writeRecord stores one record, and close releases the destination.
 */
package com.luciad.ogc.common.log;

import java.io.IOException;

abstract class LogSink {

    abstract boolean open(String aLogRoot, String aLogPrefix) throws SecurityException;

    /**
     * Does nothing by default, so a subclass that does not override it drops every record.
     */
    synchronized void writeRecord(String aAction, String aSourceIP, int aSourcePort, String aSessionID, String aSequence)
    throws IOException {
    }

    abstract void close() throws IOException;
}
