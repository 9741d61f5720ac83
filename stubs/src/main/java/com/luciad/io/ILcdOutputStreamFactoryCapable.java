/* Stand-in for the core SDK interface com.luciad.io.ILcdOutputStreamFactoryCapable, written from its callers in this project. */
package com.luciad.io;

/** An object that opens its destinations through a settable output stream factory. */
public interface ILcdOutputStreamFactoryCapable {
  void setOutputStreamFactory(ILcdOutputStreamFactory aOutputStreamFactory);

  ILcdOutputStreamFactory getOutputStreamFactory();
}
