/* Stand-in for the core SDK class TLcdGML31ModelDecoder, written from its callers in this project. */
package com.luciad.format.gml31.xml;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.format.gml31.model.TLcdGML31DataTypes;
import com.luciad.internal.format.gmlcommon.ALinGMLVersionModelDecoder;

/**
 * Decodes a GML 3.1 document (a feature collection or one feature) into a model whose elements are
 * data objects with the features' properties and geometries.
 */
public class TLcdGML31ModelDecoder extends ALinGMLVersionModelDecoder {

  /**
   * @param aDataModel the data model of the document's container elements (e.g. the WFS feature
   *                   collection), which the decoded feature types depend on
   */
  public TLcdGML31ModelDecoder( TLcdDataModel aDataModel ) {
    super( aDataModel, "GML31", TLcdGML31DataTypes.getDataModel() );
  }
}
