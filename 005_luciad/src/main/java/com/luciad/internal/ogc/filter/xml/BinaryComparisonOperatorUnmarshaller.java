/*
 * Decodes the six ogc property comparison elements into a TLcdOGCBinaryComparisonOperator by
 * pulling from a StAX reader. The framework enters through unmarshalTypePrivate, which hands off
 * to unmarshalBinaryComparisonOperator. That method reads the optional matchCase attribute and
 * records the element name while the reader is still on the start tag. Then, once
 * unmarshalBaseType returns true, it reads up to two ogc:expression children in document order as
 * the first and second operand.
 */
package com.luciad.internal.ogc.filter.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInDatatypeConverter;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.ogc.filter.model.ILcdOGCExpression;
import com.luciad.ogc.filter.model.TLcdOGCBinaryComparisonOperator;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * XMLPull binding class for <code>TLcdOGCBinaryComparisonOperator</code>.
 * <pre>
 * &lt;xsd:element name="PropertyIsEqualTo" type="ogc:BinaryComparisonOperatorType" substitutionGroup="ogc:comparisonOps"/&gt;
 * &lt;xsd:element name="PropertyIsNotEqualTo" type="ogc:BinaryComparisonOperatorType" substitutionGroup="ogc:comparisonOps"/&gt;
 * &lt;xsd:element name="PropertyIsLessThan" type="ogc:BinaryComparisonOperatorType" substitutionGroup="ogc:comparisonOps"/&gt;
 * &lt;xsd:element name="PropertyIsGreaterThan" type="ogc:BinaryComparisonOperatorType" substitutionGroup="ogc:comparisonOps"/&gt;
 * &lt;xsd:element name="PropertyIsLessThanOrEqualTo" type="ogc:BinaryComparisonOperatorType" substitutionGroup="ogc:comparisonOps"/&gt;
 * &lt;xsd:element name="PropertyIsGreaterThanOrEqualTo" type="ogc:BinaryComparisonOperatorType" substitutionGroup="ogc:comparisonOps"/&gt;
 * &lt;xsd:complexType name="BinaryComparisonOperatorType"&gt;
 *   &lt;xsd:choice minOccurs="2" maxOccurs="2"&gt;
 *     &lt;xsd:element ref="ogc:expression"/&gt;
 *   &lt;/xsd:choice&gt;
 *   &lt;xsd:attribute name="matchCase" type="xsd:boolean" use="optional" default="true"/&gt;
 * &lt;/xsd:complexType&gt;
 * </pre>
 */
class BinaryComparisonOperatorUnmarshaller extends ALinXMLTypeUnmarshaller<TLcdOGCBinaryComparisonOperator> {

  public BinaryComparisonOperatorUnmarshaller(TLcdXMLSchemaBasedDecoder aUnmarshallerContext) {
    super(aUnmarshallerContext, TLcdOGCBinaryComparisonOperator.class, null, null, false);
  }

  protected TLcdOGCBinaryComparisonOperator unmarshalBinaryComparisonOperator(TLcdOGCBinaryComparisonOperator aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // A caller-supplied instance is filled in place, and a null argument creates a fresh operator,
    // so the method never returns null.
    TLcdOGCBinaryComparisonOperator object = aObject == null ? new TLcdOGCBinaryComparisonOperator() : aObject;

    String matchCase = getAttributeValue(aReader, TLinOGCFilterConstants.OGC.Name.matchCase_unqual);
    // When matchCase is absent nothing is set, so the object keeps its prior value or its
    // constructor default; matchCase="false" turns case matching off.
    if (matchCase != null) {
      object.setMatchCase(TLcdXMLBuiltInDatatypeConverter.parseBoolean(matchCase));
    }

    // The element's own name, for example PropertyIsLessThan, is what tells the six comparison
    // kinds apart. It must be mapped here, before unmarshalBaseType moves the reader off the start
    // tag and getName starts returning child names.
    TLinOGCFilterTypeMapping.BINARY_COMPARISON_MAPPING.setQName(object, aReader.getName());
    if (unmarshalBaseType(object, aReader, aContext)) {
      // Each operand is read only if the current child can stand in for ogc:expression; otherwise
      // it stays unset.
      if (isSubstitutableBy(aReader, TLinOGCFilterConstants.OGC.Name.expression)) {
        object.setFirstExpression(unmarshalElement(aReader.getName(), ILcdOGCExpression.class, aReader, aContext));
      }
      // The same test runs again on the child after the first operand, so an element with a single
      // expression child leaves the second operand unset.
      if (isSubstitutableBy(aReader, TLinOGCFilterConstants.OGC.Name.expression)) {
        object.setSecondExpression(unmarshalElement(aReader.getName(), ILcdOGCExpression.class, aReader, aContext));
      }
    }

    return object;
  }

  protected Object unmarshalTypePrivate(Object object, XMLStreamReader reader, ILcdXMLDocumentContext context) throws XMLStreamException {
    // Entry point used by the base class; a null object passes the cast and leads to a new
    // instance.
    return unmarshalBinaryComparisonOperator((TLcdOGCBinaryComparisonOperator) object, reader, context);
  }

}
