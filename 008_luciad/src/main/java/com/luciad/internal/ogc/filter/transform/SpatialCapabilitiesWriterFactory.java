/*
 * Creates SpatialCapabilitiesWriter encoders for SpatialCapabilities objects under the
 * spatial-capabilities type name; SpatialCapabilitiesWriter keeps one instance of this factory in
 * a static field.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.format.xml.EncodingAction;
import com.luciad.format.xml.ObjectEncoder;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.encoder.EncoderContainer;
import com.luciad.format.xml.encoder.EncoderProvider;
import com.luciad.internal.ogc.util.encoding.EncoderFactory;
import com.luciad.internal.ogc.util.encoding.FilterTypeNames;
import com.luciad.ogc.filter.model.capabilities.SpatialCapabilities;

class SpatialCapabilitiesWriterFactory implements EncoderFactory
{
  @Override
  public ObjectEncoder createEncoder(EncoderProvider aInputFactory,
                                     EncodingAction inEncodingAction,
                                     EncoderContainer aContainer,
                                     QName2 aName,
                                     QName2[] aParentNames)
  {
    // aParentNames is not used, and getParentTypeNames returns null, so this factory declares no
    // parent types; each call returns a new writer.
    return new SpatialCapabilitiesWriter(aInputFactory, inEncodingAction, aContainer, aName);
  }

  @Override
  public Class getObjectClass()
  {
    return SpatialCapabilities.class;
  }

  @Override
  public QName2[] getParentTypeNames()
  {
    return null;
  }

  @Override
  public QName2 getTypeName()
  {
    return FilterTypeNames.SPATIAL_CAPABILITIES_TYPE;
  }
}
