package com.luciad.internal.ogc.wfs;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.ogc.wfs.ILcdWFSFeatureType;
import com.luciad.ogc.wfs.TLcdWFSRequestContext;
import com.luciad.ogc.wfs.TLcdWFSServiceException;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * Interface to decode a particular set of WFS output formats.
 */
public interface ILinWFSFeatureDecoder {

  /**
   * Decodes the given inputstream into one or more WFS Features, according to the corresponding schema types.
   * @param aInputStream The inputstream containing the WFS data.
   * @param aNamespaceURI the namespace that is used for the feature collection.
   * @param aFeatureCollectionName the name of the feature collection.
   * @param aOutputModels The output that will be filled in when decoding is applied to the given inputstream.
   * @param aRequestContext the request context.
   * @param aRequestFeatureTypes feature types that are requested.
   */
  public void decodeFeaturesSFCT( InputStream aInputStream, String aNamespaceURI, String aFeatureCollectionName,
                                 TLcdDataModel[] aOutputModels,  TLcdWFSRequestContext aRequestContext,
                                 Map<Object, ILcdWFSFeatureType> aRequestFeatureTypes)
      throws TLcdWFSServiceException, IOException;

  /**
   * Get the supported formats of this decoder for the given WFS version.
   * @param aWFSVersion the WFS version.
   * @return a list of formats.
   */
  public List<String> getSupportedFormats(String aWFSVersion);

}
