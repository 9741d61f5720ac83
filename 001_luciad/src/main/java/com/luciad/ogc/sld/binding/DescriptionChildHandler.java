/*
 * Attaches decoded child values to their parent Mark in the older, deprecated reader framework.
 * The parent is fetched from the context, and the child's element name decides which setter
 * receives the child. Each child is cast directly, so the well-known name must arrive as a String,
 * the fill as a CssFillStyle and the stroke as a Stroke2. Readers of this type are created through
 * the shared factory held in CHILD_FACTORY.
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
import com.luciad.ogc.sld.style.CssFillStyle;
import com.luciad.ogc.sld.style.Mark;
import com.luciad.ogc.sld.style.Stroke2;

@Deprecated
class DescriptionChildHandler extends CompositeElementReader {

  /**
   * Shared factory that builds these handlers for the mark element.
   */
  static final ElementReaderFactory CHILD_FACTORY = new DescriptionChildHandlerFactory();

  public DescriptionChildHandler(final EnclosingReader enclosingReader, final XmlDecoder ownerReader, final ElementKind ownerKind, final XmlName elementName, final XmlName[] subParsers) {
    super(enclosingReader, ownerReader, ownerKind, elementName, subParsers);
  }


  public void addChild(final XmlElementDescriptor ownerKind,
                       final Object owner,
                       final XmlContext context) {
    // The parent object in the context must be a Mark, or the cast throws ClassCastException.
    final Mark parent = (Mark) getParentObject(context);
    final XmlName ownerKey = ownerKind.getName();

    if (SldQNames.wellKnownNameElement.equals(ownerKey)) {
      parent.setWellKnownName((String) owner);
    } else if (SldQNames.fillElement.equals(ownerKey)) {
      parent.setFill((CssFillStyle) owner);
    } else if (SldQNames.strokeElement.equals(ownerKey)) {
      parent.setStroke((Stroke2) owner);
    } else {
      // Any other child name is rejected rather than ignored, so a child added to the mark element
      // also needs a branch here.
      throw new IllegalArgumentException("Unexpected element " + ownerKey);
    }
  }

}
