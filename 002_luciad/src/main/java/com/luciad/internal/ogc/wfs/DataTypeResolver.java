package com.luciad.internal.ogc.wfs;

import com.luciad.datamodel.TLcdDataType;
import com.luciad.internal.ogc.wfs.common.ELinWFSFormat;

import javax.xml.namespace.QName;

/**
 * Resolver interface that maps a schema QName onto a {@link TLcdDataType}.
 */
public interface DataTypeResolver {

  /**
   * Map a data type QName onto the TLcdDataType it represents.
   * @param aName data type's qualified name.
   * @param aFormat the format.
   * @return the TLcdDataType that was found.
   */
  public TLcdDataType resolveDataType(QName aName, ELinWFSFormat aFormat);
}
