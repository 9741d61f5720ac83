/*
 * Extends the base request with a list of qualified type names and an output format string.
 * Service, version and handle come from the base request.
 */
package com.luciad.internal.ogc.wfs.common.model;

import com.luciad.datamodel.TLcdDataType;
import java.util.List;
import javax.xml.namespace.QName;

/**
 * A DescribeFeatureType request: the type names and the schema output format.
 */
public class TLinWFSDescribeFeatureType extends TLinWFSBaseRequest {

  public TLinWFSDescribeFeatureType() {
    this(TLinWFS20DataTypes.DescribeFeatureTypeType);
  }

  public TLinWFSDescribeFeatureType(TLcdDataType aType) {
    super(aType);
  }

  /**
   * Only a getter exists, and the names list is cast without checking its elements.
   */
  @SuppressWarnings("unchecked")
  public List<QName> getTypeName() {
    return (List<QName>) getValue("typeName");
  }

  public String getOutputFormat() {
    return (String) getValue("outputFormat");
  }

  public void setOutputFormat(String aValue) {
    setValue("outputFormat", aValue);
  }

}
