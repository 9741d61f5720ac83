/*
 * Adds no behaviour to AbstractTypeEncoder. It exists so that LegacyTypeEncoderFactory, exposed
 * through the static factory field, can build an encoder for the element names that factory
 * supplies.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.format.xml.QName2;
import com.luciad.format.xml.encoding.AbstractTypeEncoder;
import com.luciad.format.xml.encoding.EncoderLibrary;
import com.luciad.format.xml.encoding.EncoderSettings;
import com.luciad.internal.ogc.util.encoding.EncoderFactory;

@Deprecated
class LegacyTypeEncoder extends AbstractTypeEncoder {
  static final EncoderFactory factory = new LegacyTypeEncoderFactory();

  /**
   * Passes element names and no schema to the base constructor, matching LegacyFilterEncoder.
   */
  public LegacyTypeEncoder(EncoderLibrary library, EncoderSettings settings, QName2 typeName, QName2[] elementNames) {
    super(library, settings, typeName, elementNames);
  }
}
