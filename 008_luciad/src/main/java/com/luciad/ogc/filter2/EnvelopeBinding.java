package com.luciad.ogc.filter2;

import com.luciad.format.xml.QName2;
import com.luciad.format.xml.SchemaContext;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.XmlNode;
import com.luciad.format.xml.binder.AbstractElementEncoder;
import com.luciad.format.xml.binder.EncoderRegistry;
import com.luciad.format.xml.binder.NodeFactory;
import com.luciad.internal.format.gmlcommon.GmlReferenceUtil;
import com.luciad.model.ILcdModelReference;
import com.luciad.ogc.filter.BinarySpatial;
import com.luciad.ogc.filter.BoundingBox;
import com.luciad.ogc.filter.DistanceBuffer;
import com.luciad.reference.NavigableReference;
import com.luciad.shape.Bounds;
import com.luciad.shape.shape2D.EditablePoint2D;

/**
 *  This class encodes a {@link Bounds} as a gml:EnvelopeType element.
 *  eg.
 *  <pre>
 *    <complexType name="EnvelopeType">
 *      <sequence>
 *        <element ref="gml:lowerCorner"/>
 *        <element ref="gml:upperCorner"/>
 *      </sequence>
 *      <attributeGroup ref="gml:SRSReferenceGroup"/>
 *    </complexType>
 *  </pre>
 */
@Deprecated
class EnvelopeBinding extends AbstractElementEncoder {

  /** The element qualified-name. */
  static final QName2 ENVELOPE_TYPE = QName2.create("http://www.opengis.net/gml", "EnvelopeType");

  private static final QName2 LOWER_CORNER = QName2.create("http://www.opengis.net/gml", "lowerCorner");
  private static final QName2 UPPER_CORNER = QName2.create("http://www.opengis.net/gml", "upperCorner");
  private static final QName2 SRS_NAME_ATTR = QName2.create(null, "srsName");

  /**
   * Class constructor.
   *
   * @param aRegistry      owning binding
   * @param aSchemaCtx     the schema context
   * @param aNodeFactory   the node creation factory
   */
  public EnvelopeBinding(EncoderRegistry aRegistry, SchemaContext aSchemaCtx, NodeFactory aNodeFactory) {
    // The element type is always ENVELOPE_TYPE. This constructor takes no QName.
    super(aRegistry, aSchemaCtx, aNodeFactory, ENVELOPE_TYPE);
  }

  /**
   * Prepares the name of each attribute. {@link #SRS_NAME_ATTR} is the only attribute.
   *
   * @param aParent the owning element or null (root)
   * @param aNode   the node holding this element decoded data
   * @return the qualified-name of the attribute.
   */
  protected QName2 attributeName(XmlElement aParent, XmlNode aNode, int anIx) {
    // Only index 0 exists. attributeCount reports it only when a reference resolves.
    if (anIx == 0) {
      return SRS_NAME_ATTR;
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Prepares the value of each attribute. Tries to resolve a navigatable reference,
   * throws an IndexOutOfBoundsException if there is none.
   *
   * @param aParent the owning element or null (root)
   * @param aNode   the node holding this element decoded data
   * @return the attribute value
   */
  protected Object attributeValue(XmlElement aParent, XmlNode aNode, int anIx) {
    NavigableReference ref;
    // The reference is resolved again here rather than cached, so it must resolve as it did in
    // attributeCount or index 0 throws IndexOutOfBoundsException. A reference that is not an
    // ILcdModelReference fails the cast with ClassCastException.
    if ((anIx == 0) && (null != (ref = referenceOf(aNode)))) {
      return GmlReferenceUtil.toSrsName((ILcdModelReference) ref);
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Tells the number of attributes: 1 if a reference can be resolved, 0 otherwise.
   *
   * @param aParent the owning element or null (root)
   * @param aNode   the node holding this element decoded data
   * @return the number of attributes
   */
  protected int attributeCount(XmlElement aParent, XmlNode aNode) {
   // When no reference resolves, the srsName attribute is left out rather than written empty.
   return (null != referenceOf(aNode)) ? 1 : 0;
  }

  /**
   * Prepares the qualified-name of each child element.
   *
   * @param aParent the owning element or null (root)
   * @param aNode   the node holding this element decoded data
   * @return the qualified-name of the child element
   */
  protected QName2 childName(XmlElement aParent, XmlNode aNode, int anIx) {
    if (anIx == 0) {
      return LOWER_CORNER;
    } else if (anIx == 1) {
      return UPPER_CORNER;
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Prepares the value of each child element: the location of the bounds for {@link #LOWER_CORNER},
   * the location translated by the width and height for {@link #UPPER_CORNER}.
   *
   * @param aParent the owning element or null (root)
   * @param aNode   the node holding this element decoded data
   * @return the child node data.
   */
  protected Object childValue(XmlElement aParent, XmlNode aNode, int anIx) {
    // The node data must be a Bounds. Anything else throws ClassCastException.
    Bounds box = (Bounds) aNode.getData();
    if (anIx == 0) {
      return box.getLocation();
    } else if (anIx == 1) {
      // The location is cloned so that translating it does not move the bounds' own location.
      // Example: location (10, 20), width 5 and height 3 give a lower corner of (10, 20) and an
      // upper corner of (15, 23).
      EditablePoint2D upperCorner = box.getLocation().cloneAs2DEditablePoint();
      upperCorner.translate2D(box.getWidth(), box.getHeight());
      return upperCorner;
    } else {
      throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Returns the number of child nodes. Always returns 2.
   *
   * @param aParent the owning element or null (root)
   * @param aNode   the node holding this element decoded data
   * @return the number of child nodes
   */
  protected int childCount(XmlElement aParent, XmlNode aNode) {
    return 2;
  }

  /**
   * Tries to resolve the geo-reference of the object two levels up in the node path.
   * Supports {@link BinarySpatial}, {@link DistanceBuffer} and {@link BoundingBox} geo-referenced objects.
   *
   * @param aNode the node holding this element decoded data
   * @return the reference or null
   */
  protected NavigableReference referenceOf(XmlNode aNode) {
    // The data two levels up the node path is read at depth - 2. Example: depth 3 reads index 1.
    // Nodes at depth 0 or 1 have no such entry, so no srsName is written for them.
    if (aNode.getDepth() > 1) {
      Object closeFilter = aNode.getDataAt(aNode.getDepth() - 2);
      // Only these three filter types supply a reference. Any other data there yields null, and
      // the envelope is written without srsName.
      if (closeFilter instanceof BinarySpatial) {
        return ((BinarySpatial) closeFilter).getReferenceSystem();
      } else if (closeFilter instanceof DistanceBuffer) {
        return ((DistanceBuffer) closeFilter).getReference();
      } else if (closeFilter instanceof BoundingBox)  {
        return ((BoundingBox) closeFilter).getReferenceSystem();
      } else {
        return null;
      }
    }
    return null;
  }

}
