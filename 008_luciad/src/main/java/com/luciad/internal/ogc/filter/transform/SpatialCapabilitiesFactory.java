/*
 * Supplies SpatialOperatorsEncoder as the encoder for SpatialCapabilities objects under the
 * spatial-operators type name, with no parent type names.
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

class SpatialCapabilitiesFactory
    implements EncoderFactory
{
  @Override
  public ObjectEncoder createEncoder(EncoderProvider aInputFactory,
                                     EncodingAction inEncodingAction,
                                     EncoderContainer aContainer,
                                     QName2 aName,
                                     QName2[] aParentNames)
  {
    // The parent names are ignored and each call builds a new encoder.
    // SpatialCapabilitiesWriterFactory covers the same object class under the spatial-capabilities
    // type name instead.
    return new SpatialOperatorsEncoder(aInputFactory, inEncodingAction, aContainer, aName);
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
    return FilterTypeNames.SPATIAL_OPERATORS_TYPE;
  }
}
