/*
 * Pairs ScalarCapabilities objects with the single SIMPLE_ARITHMETIC element name and gives no
 * type name. Each encoder it creates is a LegacyFilterEncoder built from the caller's library,
 * settings and names.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlEncoder;
import com.luciad.format.xml.XmlSchema;
import com.luciad.format.xml.encoding.EncoderLibrary;
import com.luciad.format.xml.encoding.EncoderSettings;
import com.luciad.internal.ogc.util.encoding.EncoderFactory;
import com.luciad.internal.ogc.util.encoding.OgcXmlNames;
import com.luciad.ogc.filter.model.capabilities.ScalarCapabilities;

class LegacyFilterEncoderFactory implements EncoderFactory {
  @Override
  public XmlEncoder createEncoder(EncoderLibrary library, XmlSchema schema, EncoderSettings settings, QName2 typeName, QName2[] elementNames) {
    // The schema argument is dropped; only the library, settings, type name and element names
    // reach the encoder.
    return new LegacyFilterEncoder(library, settings, typeName, elementNames);
  }

  @Override
  public Class getObjectClass() {
    return ScalarCapabilities.class;
  }

  @Override
  public QName2 getTypeName() {
    // A null type name leaves the element names below as the only names this factory supplies.
    return null;
  }

  @Override
  public QName2[] getElementNames() {
    // A new array is built on every call, so a caller that changes it affects no other caller.
    return new QName2[]{OgcXmlNames.SIMPLE_ARITHMETIC};
  }
}
