/* Stand-in for the core SDK class TLcdGML2ModelDecoder, written from its callers in this project. */
package com.luciad.format.gml2.xml;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.format.gml2.model.TLcdGML2DataTypes;
import com.luciad.internal.format.gmlcommon.ALinGMLVersionModelDecoder;

/**
 * Decodes a GML 2 document (a feature collection or one feature) into a model whose elements are
 * data objects with the features' properties and geometries.
 */
public class TLcdGML2ModelDecoder extends ALinGMLVersionModelDecoder {

  /**
   * @param aDataModel the data model of the document's container elements (e.g. the WFS feature
   *                   collection), which the decoded feature types depend on
   */
  public TLcdGML2ModelDecoder( TLcdDataModel aDataModel ) {
    super( aDataModel, "GML2", TLcdGML2DataTypes.getDataModel() );
  }
}
