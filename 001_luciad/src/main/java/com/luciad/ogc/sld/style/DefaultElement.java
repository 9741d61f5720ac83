/*
 * A concrete ElementBase, built either with the default type or with a given data type.
 */
package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataType;

public class DefaultElement extends ElementBase {

  public DefaultElement() {
  }

  public DefaultElement(TLcdDataType type) {
    super(type);
  }
}
