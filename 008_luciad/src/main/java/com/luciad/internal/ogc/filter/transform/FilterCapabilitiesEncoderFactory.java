/*
 * FilterCodecRegistry queries this factory for the names and target class under which to register,
 * and for a new FilterCapabilitiesEncoder. create passes every argument except the element factory
 * on to the encoder.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.format.xml.ElementFactory;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlEncoder;
import com.luciad.format.xml.encoder.EncoderContext;
import com.luciad.format.xml.encoder.ModelTypeBinding;
import com.luciad.internal.ogc.util.encoding.EncoderFactory;
import com.luciad.internal.ogc.util.encoding.OgcElementNames;
import com.luciad.ogc.model.filter.capabilities.FilterCapabilities;

class FilterCapabilitiesEncoderFactory implements EncoderFactory {
  @Override
  public XmlEncoder create(EncoderContext aEncoderContext, ElementFactory aElementFactory,
                           ModelTypeBinding aModelTypeBinding, QName2 aElementName, QName2[] aSubElemNames) {
    return new FilterCapabilitiesEncoder(aEncoderContext, aModelTypeBinding, aElementName, aSubElemNames);
  }

  @Override
  public QName2 getElementName() {
    // The registry receives null as the element name; the single sub-element name below identifies
    // the capabilities element instead.
    return null;
  }

  @Override
  public QName2[] getSubElementNames() {
    QName2[] required = new QName2[1];
    // no element name is required, only the filter capabilities sub element
    required[0] = OgcElementNames.FILTER_CAPABILITIES;
    return required;
  }

  @Override
  public Class getTargetClass() {
    return FilterCapabilities.class;
  }
}
