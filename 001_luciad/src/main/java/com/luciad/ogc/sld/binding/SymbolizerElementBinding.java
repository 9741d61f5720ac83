/*
 * Writes the children of a CssFillStyle. If a graphic is present it becomes a graphic fill
 * element, written by an inner value binding. After it come up to two CSS parameter elements,
 * "fill" and then "fill-opacity", each written by an inner named-list writer. Both inner writers
 * are built once in the constructor from the same adapter factories and reused on every write.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.ContentHolder;
import com.luciad.format.xml.ParentElement;
import com.luciad.format.xml.WriteContext;
import com.luciad.format.xml.XmlBindingException;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.XmlOutput;
import com.luciad.format.xml.binder.ContentTypeAdapterFactory;
import com.luciad.format.xml.binder.ElementContentWriter;
import com.luciad.format.xml.binder.TypeAdapterFactory;
import com.luciad.internal.ogc.util.binding.ElementBindingFactory;
import com.luciad.ogc.sld.style.CssFillStyle;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.Graphic;

import static com.luciad.ogc.sld.binding.SldElements.cssParameterElement;
import static com.luciad.ogc.sld.binding.SldElements.graphicElement;
import static com.luciad.ogc.sld.binding.SldElements.graphicFillElement;

@Deprecated
class SymbolizerElementBinding extends ElementContentWriter {

  /**
   * Shared factory registered in BindingRegistry.
   */
  public static ElementBindingFactory factory = new SymbolizerElementBindingFactory();
  /**
   * Writes each CSS parameter element. The name given to it through a NamedListHolder becomes part
   * of the output.
   */
  private final NamedListWriter strokeParser;
  /**
   * Writes the graphic fill element with its graphic content.
   */
  private final ValueElementBinding fillParser;

  public SymbolizerElementBinding(TypeAdapterFactory adapterFactory, ContentTypeAdapterFactory contentTypeAdapterFactory, XmlName binderElement, XmlName[] handledElements) {
    super(adapterFactory, contentTypeAdapterFactory, binderElement, handledElements);
    // Handles the graphic fill element and is given the graphic element as an extra argument.
    fillParser = new ValueElementBinding(adapterFactory,
                                         contentTypeAdapterFactory,
                                         null,
                                         new XmlName[]{graphicFillElement},
                                         graphicElement);
    // Handles only the CSS parameter element.
    strokeParser = new NamedListWriter(adapterFactory,
                                       contentTypeAdapterFactory,
                                       null,
                                       new XmlName[]{cssParameterElement});
  }

  @Override
  public void writeChildren(XmlOutput aWriter, ContentHolder aContentTypeAdapter, WriteContext aContext, ParentElement aParent) throws XmlBindingException {
    // The content holder's object must be a CssFillStyle.
    CssFillStyle symbolizer = (CssFillStyle) aContentTypeAdapter.getObject();
    Graphic fill = symbolizer.getLayerItem();
    // With no graphic, the graphic fill element is left out entirely.
    if (fill != null) {
      fillParser.writeElement(aWriter, aContentTypeAdapter, graphicFillElement,
                              fill, aContext, aParent);
    }

    // Only "fill" and "fill-opacity" are written here, in that order. Any other CSS parameter on
    // the style is not written by this method. A parameter that looks up as null is skipped.
    Expression stroke = symbolizer.getCssParameter("fill");
    if (stroke != null) {
      // Pairs the expression with its parameter name so the writer can output that name.
      NamedListHolder holder = new NamedListHolder(stroke, "fill");
      strokeParser.writeElement(aWriter, aContentTypeAdapter, cssParameterElement,
                                holder, aContext, aParent);
    }
    stroke = symbolizer.getCssParameter("fill-opacity");
    if (stroke != null) {
      NamedListHolder holder = new NamedListHolder(stroke, "fill-opacity");
      strokeParser.writeElement(aWriter, aContentTypeAdapter, cssParameterElement,
                                holder, aContext, aParent);
    }
  }
}
