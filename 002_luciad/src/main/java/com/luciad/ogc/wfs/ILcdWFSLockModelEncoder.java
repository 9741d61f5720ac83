package com.luciad.ogc.wfs;

import com.luciad.model.ILcdModel;

import java.io.IOException;

/**
 * An interface used to encode the locked features of a model to another model. This interface may
 * only be used when locking is used, since this is when the WFS service can encode multiple
 * features at once. The interface operates on the full model. Further refinement of what to include
 * from the model is left to the implementation. The state of the model's features can be checked
 * using its associated lock.
 */
public interface ILcdWFSLockModelEncoder {

  /**
   * Export the given model if necessary to the given model URL. May do nothing if it decides not
   * to export during this call.
   *
   * @param aModel The IModel to be exported. This is the only supported parameter, for a lock
   * encoder.
   * @param aDestinationName The destination name, indicating where to put the encoded model.
   * @param aLockID The ID of the lock that holds the model's locked features.
   * @throws IllegalArgumentException Is thrown when you request an encoding for a model that is not
   * supported.
   * @throws IOException              is thrown when the encoding could not be executed during
   * export.
   */
  void export( ILcdModel aModel, String aDestinationName, String aLockID ) throws IllegalArgumentException, IOException;

}
