/* Stand-in for the core SDK interface com.luciad.io.ILcdOutputStreamFactory, written from its callers in this project. */
package com.luciad.io;

import java.io.IOException;
import java.io.OutputStream;

/** Opens an output stream for a destination name. */
public interface ILcdOutputStreamFactory {
  OutputStream createOutputStream(String aDestinationName) throws IOException;
}
