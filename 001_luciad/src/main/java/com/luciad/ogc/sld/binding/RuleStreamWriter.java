/*
 * Marshals a Rule to a StAX writer in the element order the reader expects. The order is Name,
 * Title and Abstract, LegendGraphic, Filter, ElseFilter when the flag is set, both scale
 * denominators, then each symbolizer by index. When marshalBaseType returns false, nothing beyond
 * the base type is written.
 */
package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.filter.xml.TLinOGCFilterConstants;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.internal.ogc.marshal.AbstractMarshaller;
import com.luciad.ogc.sld.style.Rule;

/**
 * Writer for Rule.
 */
class RuleStreamWriter extends AbstractMarshaller<Rule> {

  public RuleStreamWriter(TLcdXMLSchemaBasedEncoder schema) {
    super(schema, Rule.class);
  }

  public void writeContent(Rule parsedJavaObject, XMLStreamWriter out, ILcdXMLDocumentContext context) throws XMLStreamException {

    // Pass Out
    if (marshalBaseType(parsedJavaObject, out, context)) {

      // Name
      if (parsedJavaObject.getName() != null) {
        writeTextElement(out, SldNames.nameElement, parsedJavaObject.getName());
      }

      // Description
      if (parsedJavaObject.getDescription() != null) {
        // Title and abstract are passed to marshalElement even when null; a rule with no
        // description writes neither.
        marshalElement(parsedJavaObject.getDescription().getTitle(), SldNames.titleElement, out, context);
        marshalElement(parsedJavaObject.getDescription().getAbstract(), SldNames.abstractElement, out, context);
      }

      // LegendGraphic
      marshalElement(parsedJavaObject.getDataSource(), SldNames.legendGraphicElement, out, context);

      // Filter
      marshalElement(parsedJavaObject.getFilter(), TLinOGCFilterConstants.OGC.Name.Filter, out, context);

      // ElseFilter
      if( parsedJavaObject.isFlagSet()) {
        // ElseFilter is written as an empty element, with no content.
        writeEmptyElement(SldNames.elseFilterElement, out);
      }

      // MinScale
      writeProperty(parsedJavaObject, SldNames.minScaleDenominatorElement, out, context);

      // MaxScale
      writeProperty(parsedJavaObject, SldNames.maxScaleDenominatorElement, out, context);

      // Symbolizer
      for (int i = 0; i < parsedJavaObject.getSymbolizerCount(); i++) {
        // Symbolizers are written in index order, so a reader that loops over the substitution
        // group gets them back in the same order.
        marshalElement(parsedJavaObject.getSymbolizer(i), SldNames.symbolizerElement, out, context);
      }
    }
  }

  public void marshalTypePrivate(Object parsedJavaObject, XMLStreamWriter out, ILcdXMLDocumentContext context) throws XMLStreamException {
    // This is the base class entry point; the cast requires a Rule.
    writeContent((Rule) parsedJavaObject, out, context);
  }
}
