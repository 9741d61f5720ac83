package com.luciad.internal.ogc.wfs.gml;

import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.gmlcommon.transformation.TLcdGMLTransformer;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.wfs.common.ELinWFSFormat;
import com.luciad.model.ILcdModel;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The basic GML 3.1.1 encoder of WFS 1.x feature collections, for models whose features have no
 * WFS feature type of their own: the application schema is derived from the data model of the
 * features, its namespace being the data model's name. Subclasses may change the schema locations
 * written for namespaces with {@link #createSchemaLocation}.
 */
public class WfsGml31ModelEncoder extends AbstractWfsGml31ModelEncoder {

  private boolean fAutoEncodeSchema = true;

  public WfsGml31ModelEncoder() {
    super(new TLcdXMLSchemaBasedEncoder());
  }

  /**
   * Whether {@link #export} also writes the schema of the model next to the document (default
   * true). The WFS writes schemas through DescribeFeatureType instead.
   */
  public void setAutoEncodeSchema(boolean aAutoEncodeSchema) {
    fAutoEncodeSchema = aAutoEncodeSchema;
  }

  public boolean isAutoEncodeSchema() {
    return fAutoEncodeSchema;
  }

  /**
   * @param aNamespaceURI          a namespace used in the document
   * @param aDefaultSchemaLocation the location known for it, may be null
   * @param aDestinationName       the destination of the document
   * @return the schema location to write for the namespace
   */
  protected String createSchemaLocation(String aNamespaceURI, String aDefaultSchemaLocation, String aDestinationName) {
    if (aDefaultSchemaLocation != null) {
      return aDefaultSchemaLocation;
    }
    String name = new File(aDestinationName).getName();
    int dot = name.lastIndexOf('.');
    return (dot > 0 ? name.substring(0, dot) : name) + ".xsd";
  }

  @Override
  public void export(ILcdModel aModel, String aDestinationName, String aLockID) throws IOException {
    Map<String, String> defaultLocations = new HashMap<String, String>(getNamespaceMap());
    for (String namespace : getNamespaceMap().keySet()) {
      getNamespaceMap().put(namespace, createSchemaLocation(namespace, getNamespaceMap().get(namespace), aDestinationName));
    }
    try {
      super.export(aModel, aDestinationName, aLockID);
    } finally {
      getNamespaceMap().putAll(defaultLocations);
    }
    if (fAutoEncodeSchema && getTransformer(aModel) != null) {
      exportSchema(aModel, createSchemaLocation(getTransformer(aModel).getTargetNamespace(), null, aDestinationName));
    }
  }

  @Override
  protected TLcdGMLTransformer createTransformer(TLcdDataType aSourceDataType) {
    if (aSourceDataType == null) {
      return null;
    }
    return ELinWFSFormat.GML31.createTransformation(aSourceDataType.getDataModel(),
                                                    aSourceDataType.getDataModel().getName() + ELinWFSFormat.GML31.getNamespaceSuffix(),
                                                    null);
  }
}
