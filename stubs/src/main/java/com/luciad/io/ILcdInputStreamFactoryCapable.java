/* Stand-in for the core SDK interface com.luciad.io.ILcdInputStreamFactoryCapable, written from its callers in this project. */
package com.luciad.io;

/** An object that opens its sources through a settable input stream factory. */
public interface ILcdInputStreamFactoryCapable {
  void setInputStreamFactory(ILcdInputStreamFactory aInputStreamFactory);

  ILcdInputStreamFactory getInputStreamFactory();
}
