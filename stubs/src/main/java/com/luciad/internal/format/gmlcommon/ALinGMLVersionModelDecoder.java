/* Shared part of the stand-ins of the core SDK classes TLcdGML2ModelDecoder and TLcdGML31ModelDecoder, written from their callers in this project. */
package com.luciad.internal.format.gmlcommon;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.internal.io.TLinIOUtil;
import com.luciad.io.ILcdInputStreamFactory;
import com.luciad.io.TLcdInputStreamFactory;
import com.luciad.model.ILcdModel;
import com.luciad.model.ILcdModelReferenceParser;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Decodes a GML document of one version (a feature collection or one feature) into a model whose
 * elements are data objects with the features' properties and geometries.
 */
public abstract class ALinGMLVersionModelDecoder {

  private final TLcdDataModel fDataModel;
  private final String fFormat;
  private final TLcdDataModel fGMLDataModel;
  private ILcdInputStreamFactory fInputStreamFactory = new TLcdInputStreamFactory();
  private ILcdModelReferenceParser fModelReferenceParser;
  private Map<QName, TLcdDataType> fTypeCache;

  /**
   * @param aDataModel    the data model of the document's container elements (e.g. the WFS feature
   *                      collection), which the decoded feature types depend on
   * @param aFormat       the format name of the decoded models (GML2, GML31)
   * @param aGMLDataModel the data model of the GML version
   */
  protected ALinGMLVersionModelDecoder( TLcdDataModel aDataModel, String aFormat, TLcdDataModel aGMLDataModel ) {
    fDataModel = aDataModel;
    fFormat = aFormat;
    fGMLDataModel = aGMLDataModel;
  }

  public TLcdDataModel getDataModel() {
    return fDataModel;
  }

  public void setInputStreamFactory( ILcdInputStreamFactory aInputStreamFactory ) {
    fInputStreamFactory = aInputStreamFactory;
  }

  public void setModelReferenceParser( ILcdModelReferenceParser aModelReferenceParser ) {
    fModelReferenceParser = aModelReferenceParser;
  }

  /**
   * With the cache on, feature types decoded before are reused for documents with the same types.
   */
  public void setUseApplicationSchemaCache( boolean aUseCache ) {
    fTypeCache = aUseCache ? new HashMap<QName, TLcdDataType>() : null;
  }

  public ILcdModel decode( String aSourceName ) throws IOException {
    byte[] bytes = TLinIOUtil.convertToByteArrayAndClose( fInputStreamFactory.createInputStream( aSourceName ) );
    return TLinGMLFeatureCollectionDecoder.decode( bytes, aSourceName, fFormat,
                                                   Arrays.asList( fGMLDataModel, fDataModel ),
                                                   fModelReferenceParser, fTypeCache );
  }
}
