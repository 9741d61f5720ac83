/*
 * Encodes the geometry operands of SpatialCapabilities, or of a single SpatialOperator, as a run
 * of GeometryOperand child elements, one per operand. getChildCount and getChildValue test the
 * node object the same way, checking SpatialCapabilities first, and delegate counting and indexed
 * lookup to it. getChildName gives every index the same element name. No attributes, text or nil
 * children are produced, and any other node object yields no children.
 */
package com.luciad.ogc.filter3;

import com.luciad.format.xml.CompositeEncoder;
import com.luciad.format.xml.EncoderLookup;
import com.luciad.format.xml.ObjectChecker;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.XmlNode;
import com.luciad.ogc.filter.model.capabilities.SpatialCapabilities;
import com.luciad.ogc.filter.model.capabilities.SpatialOperator;

/**
 * <code>GeometryOperandEncoder</code> takes care of adding <code>GeometryOperand</code> elements to encoded
 * <code>SpatialCapabilities</code> as well as <code>SpatialOperator</code> objects.
 */
@Deprecated
class GeometryOperandEncoder extends CompositeEncoder {

  /**
   * Creates a new <code>GeometryOperandEncoder</code> instance based on the given parameters.
   */
  public GeometryOperandEncoder(EncoderLookup aObjectLookup,
                                ObjectChecker aObjectChecker) {
    super(aObjectLookup,
          aObjectChecker);
  }

  /**
   * GeometryOperand children are plain elements without attributes, so the attribute accessors
   * return nothing.
   */
  @Override
  public QName2 getAttributeName(XmlElement aXmlElement,
                              XmlNode aXmlNode,
                              int index) {
    return null;
  }

  @Override
  public Object getAttributeValue(XmlElement aXmlElement,
                               XmlNode aXmlNode,
                               int index) {
    return null;
  }

  @Override
  public String getAttributeText(XmlElement aXmlElement,
                                XmlNode aXmlNode,
                                int index) {
    return null;
  }

  @Override
  public int getAttributeCount(XmlElement aXmlElement,
                             XmlNode aXmlNode) {
    return 0;
  }

  /**
   * The name depends on neither the index nor the node, so the count from getChildCount alone
   * decides how many GeometryOperand elements appear.
   */
  @Override
  public QName2 getChildName(XmlElement aXmlElement,
                                XmlNode aXmlNode,
                                int index) {
    return QName2.create("http://www.opengis.net/ogc", "GeometryOperand");
  }

  /**
   * The index runs from 0 to getChildCount minus 1. With two operands, indexes 0 and 1 map to
   * getGeometryOperand(0) and getGeometryOperand(1) on whichever model type the node holds.
   */
  @Override
  public Object getChildValue(XmlElement aXmlElement,
                                XmlNode aXmlNode,
                                int index) {
    SpatialCapabilities lFilterCapabilities = null;
    SpatialOperator lFilter = null;
    if ((aXmlNode.getObject() != null) && (aXmlNode.getObject() instanceof SpatialCapabilities)) {
      lFilterCapabilities = (SpatialCapabilities) aXmlNode.getObject();
    }
    if ((aXmlNode.getObject() != null) && (aXmlNode.getObject() instanceof SpatialOperator)) {
      lFilter = (SpatialOperator) aXmlNode.getObject();
    }
    // SpatialCapabilities is checked first, so a node object that is both types is read as
    // capabilities.
    if (lFilterCapabilities != null) {
      return lFilterCapabilities.getGeometryOperand(index);
    }
    else if (lFilter != null) {
      return lFilter.getGeometryOperand(index);
    }
    else {
      return null;
    }
  }

  @Override
  public String getChildText(XmlElement aXmlElement,
                                XmlNode aXmlNode,
                                int index) {
    return null;
  }

  /**
   * This must use the same type tests and order as getChildValue, so that every counted index has
   * a value.
   */
  @Override
  public int getChildCount(XmlElement aXmlElement,
                             XmlNode aXmlNode) {
    SpatialCapabilities lFilterCapabilities = null;
    SpatialOperator lFilter = null;
    if ((aXmlNode.getObject() != null) && (aXmlNode.getObject() instanceof SpatialCapabilities)) {
      lFilterCapabilities = (SpatialCapabilities) aXmlNode.getObject();
    }
    if ((aXmlNode.getObject() != null) && (aXmlNode.getObject() instanceof SpatialOperator)) {
      lFilter = (SpatialOperator) aXmlNode.getObject();
    }
    if (lFilterCapabilities != null) {
      return lFilterCapabilities.getGeometryOperandCount();
    }
    else if (lFilter != null) {
      return lFilter.getGeometryOperandCount();
    }
    else {
      return 0;
    }
  }

  @Override
  public boolean isChildNil(XmlElement aXmlElement,
                                 XmlNode aXmlNode,
                                 int index) {
    return false;
  }
}
