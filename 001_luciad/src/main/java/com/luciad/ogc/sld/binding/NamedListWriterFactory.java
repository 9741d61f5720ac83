/*
 * Registers NamedListWriter for objects of class NamedListHolder. These objects are written under
 * the CSS parameter element as a substitute, with no fixed element name.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.ElementWriter;
import com.luciad.format.xml.OutputSchema;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.handler.BindingSet;
import com.luciad.format.xml.handler.WriterConfiguration;
import com.luciad.internal.ogc.util.binding.ElementWriterFactory;

class NamedListWriterFactory implements ElementWriterFactory {

  public ElementWriter createBinding(WriterConfiguration context, OutputSchema schema, BindingSet parentBinding, XmlName elementName, XmlName[] substitutes) {
    return new NamedListWriter(context, parentBinding, elementName, substitutes);
  }

  public Class getBoundClass() {
    return NamedListHolder.class;
  }

  public XmlName getElementName() {
    return null;
  }

  /**
   * A new array is returned on every call.
   */
  public XmlName[] getSubstitutes() {
    return new XmlName[]{
        SldQNames.cssParameterElement,
    };
  }
}
