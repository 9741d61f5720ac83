/* Stand-in for the core SDK class TLcdGML31ModelDecoder, written from its callers in this project. */
package com.luciad.format.gml31.xml;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.gml31.model.TLcdGML31DataTypes;
import com.luciad.internal.format.gmlcommon.TLinGMLFeatureCollectionDecoder;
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
 * Decodes a GML 3.1 document (a feature collection or one feature) into a model whose elements are
 * data objects with the features' properties and geometries.
 */
public class TLcdGML31ModelDecoder {

  private final TLcdDataModel fDataModel;
  private ILcdInputStreamFactory fInputStreamFactory = new TLcdInputStreamFactory();
  private ILcdModelReferenceParser fModelReferenceParser;
  private Map<QName, TLcdDataType> fTypeCache;

  /**
   * @param aDataModel the data model of the document's container elements (e.g. the WFS feature
   *                   collection), which the decoded feature types depend on
   */
  public TLcdGML31ModelDecoder( TLcdDataModel aDataModel ) {
    fDataModel = aDataModel;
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
    return TLinGMLFeatureCollectionDecoder.decode( bytes, aSourceName, "GML31",
                                                   Arrays.asList( TLcdGML31DataTypes.getDataModel(), fDataModel ),
                                                   fModelReferenceParser, fTypeCache );
  }
}
