/*
 * Attaches decoded geometry and stroke children to their parent LineSymbolizer in the older,
 * deprecated reader framework. The child's element name chooses the setter, and any other name is
 * rejected with IllegalArgumentException. Readers come from the shared CHILD_FACTORY, a
 * RuleChildWriterFactory.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.XmlContext;
import com.luciad.format.xml.XmlDecoder;
import com.luciad.format.xml.XmlElementDescriptor;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.handler.CompositeElementReader;
import com.luciad.format.xml.handler.ElementKind;
import com.luciad.format.xml.handler.EnclosingReader;
import com.luciad.internal.ogc.util.handler.ElementReaderFactory;
import com.luciad.ogc.sld.style.Geometry;
import com.luciad.ogc.sld.style.LineSymbolizer;
import com.luciad.ogc.sld.style.Stroke2;

@Deprecated
class RuleChildHandler extends CompositeElementReader {

  static final ElementReaderFactory CHILD_FACTORY = new RuleChildWriterFactory();

  public RuleChildHandler(final EnclosingReader enclosingReader, final XmlDecoder ownerReader, final ElementKind ownerKind, final XmlName elementName, final XmlName[] subParsers) {
    super(enclosingReader, ownerReader, ownerKind, elementName, subParsers);
  }

  @Override
  public void addChild(final XmlElementDescriptor ownerKind,
                       final Object owner,
                       final XmlContext context) {
    // The parent object in the context must be a LineSymbolizer, or the cast throws
    // ClassCastException.
    final LineSymbolizer parent = (LineSymbolizer) getParentObject(context);
    final XmlName ownerKey = ownerKind.getName();

    // The geometry child must be a Geometry and is stored through setFill; the stroke child must
    // be a Stroke2 and is stored through setStyle.
    if (SldQNames.geometryElement.equals(ownerKey)) {
      parent.setFill((Geometry) owner);
    } else if (SldQNames.strokeElement.equals(ownerKey)) {
      parent.setStyle((Stroke2) owner);
    } else {
      // Perpendicular offset and vendor options have no branch here, so such a child reaching this
      // handler raises the exception.
      throw new IllegalArgumentException("Unexpected element " + ownerKey);
    }
  }

}
