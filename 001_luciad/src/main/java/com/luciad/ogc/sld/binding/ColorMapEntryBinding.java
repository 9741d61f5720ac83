package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.XmlChildBinding;
import com.luciad.format.xml.XmlContext;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.XmlSchema;
import com.luciad.format.xml.handler.CompositeDecoder;
import com.luciad.format.xml.handler.DecoderContext;
import com.luciad.format.xml.handler.HandlerInfo;
import com.luciad.internal.ogc.util.handler.DecoderFactory;
import com.luciad.ogc.sld.style.LineSymbolizer;
import com.luciad.ogc.sld.style.PolygonSymbolizer;
import com.luciad.ogc.sld.style.SymbolizerChoice;

@Deprecated
class ColorMapEntryBinding extends CompositeDecoder {
  /**
   * Shared factory that builds this decoder for the image outline element.
   */
  static final DecoderFactory HANDLER_FACTORY = new ColorMapEntryBindingFactory();

  /**
   * Constructs a new, empty handler
   *
   * @param aContext  the context in which this handler will be used.
   * @param aSchema   the schema to which this handler is bound.
   * @param aInfo     the information about this handler
   * @param aNullKey  the identifier key for the object that corresponds to null.
   * @param aChildDef the identifier keys of all child objects (handlers) for this object.
   */
  public ColorMapEntryBinding(DecoderContext aContext, XmlSchema aSchema, HandlerInfo aInfo, XmlName aNullKey, XmlName[] aChildDef) {
    super(aContext, aSchema, aInfo, aNullKey, aChildDef);
  }

  @Override
  public void addChild(XmlChildBinding aChildBinding, Object aValue, XmlContext aBindingContext) {
    // The object under construction must be a SymbolizerChoice.
    SymbolizerChoice choice = (SymbolizerChoice) getCurrentObject(aBindingContext);
    XmlName qname = aChildBinding.getElementName();

    // Each symbolizer child sets the matching side of the choice, so a line and a polygon child
    // both end up set. Any other element fails with an IllegalArgumentException.
    if (SldQNames.lineSymbolizerElement.equals(qname)) {
      choice.setLineSymbolizer((LineSymbolizer) aValue);
    } else if (SldQNames.polygonSymbolizerElement.equals(qname)) {
      choice.setPolygonSymbolizer((PolygonSymbolizer) aValue);
    } else {
      throw new IllegalArgumentException("Unexpected element " + qname);
    }
  }
}
