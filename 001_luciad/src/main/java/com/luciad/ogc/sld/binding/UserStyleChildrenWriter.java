/*
 * Encodes a PolygonSymbolizer2 as the children of a text-symbolizer element. Up to six optional
 * children are written in a fixed order: geometry, label, font, label placement, halo and fill.
 * Each property is read once, and only a non-null one produces an element through encodeChild, so
 * a symbolizer with nothing set yields no children. UserStyleChildBinder decodes these same names.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.XmlElementName;
import com.luciad.format.xml.XmlEncodingException;
import com.luciad.format.xml.XmlEncodingNode;
import com.luciad.format.xml.XmlEncodingOptions;
import com.luciad.format.xml.XmlOutput;
import com.luciad.format.xml.XmlProcessingContext;
import com.luciad.format.xml.support.AbstractChildrenEncoder;
import com.luciad.format.xml.support.EncoderLibrary;
import com.luciad.format.xml.support.TypeMapping;
import com.luciad.internal.ogc.util.factory.EncoderFactory;
import com.luciad.ogc.sld.style.CssFillStyle;
import com.luciad.ogc.sld.style.DefaultMark;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.Font2;
import com.luciad.ogc.sld.style.Geometry;
import com.luciad.ogc.sld.style.PolygonSymbolizer2;
import com.luciad.ogc.sld.style.ValueChoice;

@Deprecated
class UserStyleChildrenWriter extends AbstractChildrenEncoder {

  public static EncoderFactory FACTORY = new UserStyleChildrenWriterFactory();

  public UserStyleChildrenWriter(EncoderLibrary library, TypeMapping mapping, XmlElementName key,
                                 XmlElementName[] childKeys) {
    super(library, mapping, key, childKeys);
  }

  public void writeChildren(XmlOutput output, XmlEncodingNode node, XmlEncodingOptions options,
                            XmlProcessingContext context) throws XmlEncodingException {
    // The node's object must be a PolygonSymbolizer2, the class that the factory's getTargetClass
    // reports; anything else fails here with a ClassCastException.
    PolygonSymbolizer2 symbolizer = (PolygonSymbolizer2) node.getObject();
    Geometry geom = symbolizer.getGeometry();
    // Null properties are skipped rather than written as empty elements. For example, a symbolizer
    // with only a label and a fill emits exactly two children, label then fill.
    if (geom != null) {
      encodeChild(output, node, SldQNames.geometryElement, geom, options, context);
    }
    Expression labelExpr = symbolizer.getLabel();
    if (labelExpr != null) {
      encodeChild(output, node, SldQNames.labelElement, labelExpr, options, context);
    }
    Font2 font = symbolizer.getFont();
    if (font != null) {
      encodeChild(output, node, SldQNames.fontElement, font, options, context);
    }
    ValueChoice labelPlacement = symbolizer.getLabelPlacement();
    if (labelPlacement != null) {
      encodeChild(output, node, SldQNames.labelPlacementElement, labelPlacement, options, context);
    }
    DefaultMark halo = symbolizer.getHalo();
    if (halo != null) {
      encodeChild(output, node, SldQNames.haloElement, halo, options, context);
    }
    CssFillStyle fill = symbolizer.getFill();
    if (fill != null) {
      encodeChild(output, node, SldQNames.fillElement, fill, options, context);
    }
  }
}
