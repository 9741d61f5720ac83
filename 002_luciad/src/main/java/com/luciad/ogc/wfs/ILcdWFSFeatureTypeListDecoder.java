package com.luciad.ogc.wfs;

import com.luciad.ogc.common.ILcdInitializationConfig;

import java.io.IOException;

/**
 * Decodes the feature type list of a WFS get capabilities response; read or parse failures are
 * reported as IOException.
 */
public interface ILcdWFSFeatureTypeListDecoder {

  /**
   * Decodes a get capabilities response as returned by a WFS server.
   *
   * @param aSource Describes the XML document containing the get capabilities response.
   * @return An interface that allows you to query the contents of the response.
   * @throws IOException when an I/O error occurs while reading or parsing the document.
   */
  ILcdWFSFeatureTypeList decodeWFSFeatureTypeList(ILcdInitializationConfig aSource) throws IOException;
}
