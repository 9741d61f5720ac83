package com.luciad.ogc.wfs;

import com.luciad.model.ILcdModel;
import com.luciad.model.ILcdModelEncoder;

/**
 * Factory methods that can be used by TLcdWFSServer to create the right model encoder for the
 * serialization of a model.
 */
public interface ILcdWFSServerModelEncoderFactory {

  /**
   * Creates a model encoder that is capable of encoding the given model to its serialized form.
   * <p/>
   * Returns null if no suited encoder could be found that is able to encode this model in the
   * right format.
   *
   * @param aModel Model for which to create the right encoder.
   * @return An encoder suitable for encoding the given model to a serialized representation. In
   * case no such encoder could be created, returns <code>null</code>.
   */
  ILcdModelEncoder createModelEncoder( ILcdModel aModel );

}
