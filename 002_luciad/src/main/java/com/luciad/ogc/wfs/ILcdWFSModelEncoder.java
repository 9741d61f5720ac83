package com.luciad.ogc.wfs;

import com.luciad.model.ILcdModelEncoder;

/**
 * <p>A shape list encoder interface describes a class that encodes a model.
 * This interface is given to an ILcdWFSGetFeatureSerializer such that it is able to serialize
 * properly.
 * </p>
 * <p>A specific feature of this encoder is that it tells you the content type that is expected
 * when serialized.
 * </p>
 */
public interface ILcdWFSModelEncoder extends ILcdModelEncoder {

  /**
   * Returns the MIME type that describes the content type for this encoder.
   *
   * @return The Mime type of the encoder.
   */
  String getContentType();

}
