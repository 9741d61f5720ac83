/*
 * Writes a Mark as three indexed child elements in the older, deprecated writer framework.
 * getCount tells the superclass how many slots there are, and the superclass then asks getKey and
 * getValue for each index to get the element name and the value to write. The two switches must
 * therefore stay aligned index by index. accepts returns true for every owner.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.XmlElementDescriptor;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.XmlWriteState;
import com.luciad.format.xml.XmlWriter;
import com.luciad.format.xml.handler.ElementKind;
import com.luciad.format.xml.handler.EnclosingWriter;
import com.luciad.format.xml.handler.IndexedElementWriter;
import com.luciad.internal.ogc.util.handler.ElementWriterFactory;
import com.luciad.ogc.sld.style.Mark;

@Deprecated
class DescriptionElementWriter extends IndexedElementWriter {

  /**
   * Shared factory that builds these writers for the mark element.
   */
  public static ElementWriterFactory FACTORY = new DescriptionElementWriterFactory();

  public DescriptionElementWriter(EnclosingWriter enclosingWriter,
                                  XmlWriter ownerWriter,
                                  ElementKind ownerKind,
                                  XmlName elementName,
                                  XmlName[] paramKeys) {
    super(enclosingWriter, ownerKind, elementName, paramKeys);
  }

  protected boolean accepts(final XmlElementDescriptor ownerKind, final XmlWriteState owner) {
    return true;
  }

  // Well-known name, fill and stroke.
  public int getCount(final XmlElementDescriptor ownerKind, final XmlWriteState owner) {
    // Must match the cases in getKey and getValue, which cover indexes 0 to 2.
    return 3;
  }

  public XmlName getKey(final XmlElementDescriptor ownerKind, final XmlWriteState owner, final int index) {
    switch (index) {
      case 0:
        return SldQNames.wellKnownNameElement;
      case 1:
        return SldQNames.fillElement;
      // Any index other than 0 or 1 falls to this branch, so index 2 and any out-of-range index
      // both yield the stroke element name.
      default:
        return SldQNames.strokeElement;
    }
  }


  protected Object getValue(final XmlElementDescriptor ownerKind, final XmlWriteState node, final int index) {
    // The node's object must be a Mark; each value is read from it on demand, for example index 1
    // returns mark.getFill().
    final Mark mark = (Mark) node.getObject();
    switch (index) {
      case 0:
        return mark.getWellKnownName();
      case 1:
        return mark.getFill();
      default:
        return mark.getStroke();
    }
  }

}
