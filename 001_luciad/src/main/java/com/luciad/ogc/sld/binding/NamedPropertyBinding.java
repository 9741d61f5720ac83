package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.XmlChildBinding;
import com.luciad.format.xml.XmlContext;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.XmlSchema;
import com.luciad.format.xml.handler.CompositeDecoder;
import com.luciad.format.xml.handler.DecoderContext;
import com.luciad.format.xml.handler.HandlerInfo;
import com.luciad.internal.ogc.util.handler.DecoderFactory;
import com.luciad.ogc.sld.style.Font2;

@Deprecated
class NamedPropertyBinding extends CompositeDecoder {
  /**
   * Shared factory that builds this decoder for the font element.
   */
  static DecoderFactory HANDLER_FACTORY = new NamedPropertyBindingFactory();

  /**
   * Constructs a new, empty handler
   *
   * @param aContext  the context in which this handler will be used.
   * @param aSchema   the schema to which this handler is bound.
   * @param aInfo     the information about this handler
   * @param aNullKey  the identifier key for the object that corresponds to null.
   * @param aChildDef the identifier keys of all child objects (handlers) for this object.
   */
  public NamedPropertyBinding(DecoderContext aContext, XmlSchema aSchema, HandlerInfo aInfo, XmlName aNullKey, XmlName[] aChildDef) {
    super(aContext, aSchema, aInfo, aNullKey, aChildDef);
  }

  @Override
  public void addChild(XmlChildBinding aChildBinding, Object aValue, XmlContext aBindingContext) {
    // The object under construction must be a Font2.
    Font2 font2 = (Font2) getCurrentObject(aBindingContext);
    XmlName qname = aChildBinding.getElementName();

    // Only CSS parameter children are accepted, each stored under its own name. Any other child
    // element fails the decode with an IllegalArgumentException.
    if (SldQNames.cssParameterElement.equals(qname)) {
      // The decoded value of a CSS parameter child is expected to be a NamedList.
      NamedList namedList = (NamedList) aValue;
      font2.setParameter(namedList.getName(), namedList);
    } else {
      throw new IllegalArgumentException("Unexpected element " + qname);
    }
  }
}
