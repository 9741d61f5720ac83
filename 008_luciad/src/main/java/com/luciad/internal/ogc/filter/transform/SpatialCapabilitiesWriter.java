/*
 * Writes a SpatialCapabilities object: first its qualified names, or the default name when it has
 * none, then the same object again as the spatial-operators child. The static factory field holds
 * a SpatialCapabilitiesWriterFactory, which constructs instances of this class.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.format.xml.EncoderSession;
import com.luciad.format.xml.EncodingAction;
import com.luciad.format.xml.EncodingContext;
import com.luciad.format.xml.EncodingElement;
import com.luciad.format.xml.EncodingException;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XMLOutputBuilder;
import com.luciad.format.xml.encoder.AbstractTypeEncoder;
import com.luciad.format.xml.encoder.EncoderContainer;
import com.luciad.format.xml.encoder.EncoderProvider;
import com.luciad.internal.ogc.util.encoding.EncoderFactory;
import com.luciad.internal.ogc.util.encoding.FilterTypeNames;
import com.luciad.ogc.filter.model.capabilities.SpatialCapabilities;

@Deprecated
class SpatialCapabilitiesWriter extends AbstractTypeEncoder
{
  static final EncoderFactory factory = new SpatialCapabilitiesWriterFactory();

  public SpatialCapabilitiesWriter(EncoderProvider aInputFactory,
                                   EncodingAction inEncodingAction,
                                   EncoderContainer aContainer,
                                   QName2 aName)
  {
    super(aInputFactory, inEncodingAction, aContainer, aName);
  }

  public void encode(EncoderSession inEncoderBudget,
                     EncodingElement inElement,
                     XMLOutputBuilder inBuilder,
                     EncodingContext inContext)
      throws EncodingException
  {

    Object object = inElement.getObject();
    // Null fails this check too, so the message then reports null as the received class; nothing
    // is written before the exception is thrown.
    if (!(object instanceof SpatialCapabilities)) {
      throw new IllegalArgumentException("Error while encoding the type <http://www.opengis.net/ogc Spatial_CapabilitiesType>" +
                                         "the expected class is [TLcdOGCSpatialFilterCapabilities] " +
                                         "but the received class is [" + (object != null ? object.getClass() : null) + "]");
    }
    SpatialCapabilities spatialCaps = (SpatialCapabilities) object;

    if (spatialCaps.getQualifiedNameCount() > 0) {
      // The names are copied into an array because encodeQualifiedNames takes one; with a count of
      // 2, qNames holds getQualifiedName(0) and then getQualifiedName(1).
      QName2 qNames[] = new QName2[spatialCaps.getQualifiedNameCount()];
      for (int i = 0; i < spatialCaps.getQualifiedNameCount(); i++) {
        qNames[i] = spatialCaps.getQualifiedName(i);
      }
      encodeQualifiedNames(inEncoderBudget,
                inElement,
                FilterTypeNames.QUALIFIED_NAMES_ELEMENT,
                qNames,
                inBuilder,
                inContext);
    } else {
      // An empty list still writes a qualified-names element, holding exactly one entry,
      // DEFAULT_QUALIFIED_NAME.
      encodeQualifiedNames(inEncoderBudget,
                inElement,
                FilterTypeNames.QUALIFIED_NAMES_ELEMENT,
                new QName2[] {SpatialCapabilities.DEFAULT_QUALIFIED_NAME},
                inBuilder,
                inContext);
    }

    if (spatialCaps != null) {
      // The whole capabilities object, not a part of it, is passed as the operators element's
      // content. Its encoder must therefore accept SpatialCapabilities, which is the class
      // SpatialCapabilitiesFactory declares for its SpatialOperatorsEncoder.
      encodeChild(inEncoderBudget,
                inElement,
                FilterTypeNames.SPATIAL_OPERATORS_ELEMENT,
                spatialCaps,
                inBuilder,
                inContext);
    }

  }

}
