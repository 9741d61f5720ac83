/* Stand-in for the core SDK class com.luciad.io.TLcdFileOutputStreamFactory, written from its callers in this project. */
package com.luciad.io;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Opens files for writing; missing parent folders are created. */
public class TLcdFileOutputStreamFactory implements ILcdOutputStreamFactory {
  @Override
  public OutputStream createOutputStream(String aDestinationName) throws IOException {
    File file = new File(aDestinationName);
    File parent = file.getAbsoluteFile().getParentFile();
    if (parent != null) {
      parent.mkdirs();
    }
    return new BufferedOutputStream(new FileOutputStream(file));
  }
}
