/*
 * Receives each parsed child of a fill symbolizer element and stores it on the parent
 * CssFillStyle. A graphic fill becomes the layer item, a CSS parameter is stored under the name it
 * carries, and any other element makes it throw.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.ParentElement;
import com.luciad.format.xml.SchemaContext;
import com.luciad.format.xml.XmlContext;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.binder.ChildElementReader;
import com.luciad.format.xml.binder.ContentTypeAdapterFactory;
import com.luciad.format.xml.binder.ReadAdapterFactory;
import com.luciad.internal.ogc.util.binding.ElementReaderFactory;
import com.luciad.ogc.sld.style.CssFillStyle;
import com.luciad.ogc.sld.style.Graphic;

import static com.luciad.ogc.sld.binding.SldElements.cssParameterElement;
import static com.luciad.ogc.sld.binding.SldElements.graphicFillElement;

@Deprecated
class SymbolizerReader extends ChildElementReader {

  /**
   * The shared factory for this reader is a StyleBindingFactory.
   */
  static final ElementReaderFactory factory = new StyleBindingFactory();

  public SymbolizerReader(ReadAdapterFactory aReaderFactory,
                          SchemaContext aContext,
                          ContentTypeAdapterFactory aChildContentType,
                          XmlName aSelf,
                          XmlName[] aExpectedChildren) {
    super(aReaderFactory, aContext, aChildContentType, aSelf, aExpectedChildren);
  }

  @Override
  public void addChild(XmlContext aContext, Object aSymbolizer, ParentElement aParent) {
    // The parent object must be a CssFillStyle.
    CssFillStyle symbolizer = (CssFillStyle) getParentObject(aParent);
    XmlName element = aContext.getElementName();
    if (graphicFillElement.equals(element)) {
      // The value must be a Graphic. A second graphic fill replaces the first.
      symbolizer.setLayerItem((Graphic) aSymbolizer);
    } else if (cssParameterElement.equals(element)) {
      // The parameter key is taken from the NamedList's own name, so a repeated name, such as two
      // "fill" parameters, overwrites the earlier value.
      NamedList value = (NamedList) aSymbolizer;
      symbolizer.setCssParameter(value.getName(), value);
    } else {
      // Unknown element names are rejected, not ignored.
      throw new IllegalArgumentException("Unexpected element " + element);
    }
  }
}
