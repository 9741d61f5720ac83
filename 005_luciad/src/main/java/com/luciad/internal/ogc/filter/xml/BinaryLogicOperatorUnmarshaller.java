/*
 * Decodes ogc:And and ogc:Or elements into a TLcdOGCBinaryLogicOperator. unmarshalTypePrivate
 * hands the framework's object to unmarshalBinaryLogicOperator, which records the element name to
 * tell And from Or. Then, once unmarshalBaseType returns true, it collects the nested comparison,
 * spatial or logic conditions, each decoded by unmarshalElement; a nested condition may itself be
 * an And or Or.
 */
package com.luciad.internal.ogc.filter.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.ogc.filter.model.ILcdOGCCondition;
import com.luciad.ogc.filter.model.TLcdOGCBinaryLogicOperator;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * XMLPull binding class for <code>TLcdOGCBinaryLogicOperator</code>.
 * <pre>
 * &lt;xsd:element name="And" type="ogc:BinaryLogicOpType" substitutionGroup="ogc:logicOps"/&gt;
 * &lt;xsd:element name="Or" type="ogc:BinaryLogicOpType" substitutionGroup="ogc:logicOps"/&gt;
 * &lt;xsd:complexType name="BinaryLogicOpType"&gt;
 *   &lt;xsd:sequence maxOccurs="2"&gt;
 *     &lt;xsd:group ref="ogc:BooleanOperator"/&gt;
 *   &lt;/xsd:sequence&gt;
 * &lt;/xsd:complexType&gt;
 * &lt;xsd:group name="BooleanOperator"&gt;
 *   &lt;xsd:choice&gt;
 *     &lt;xsd:element ref="ogc:comparisonOps"/&gt;
 *     &lt;xsd:element ref="ogc:spatialOps"/&gt;
 *     &lt;xsd:element ref="ogc:logicOps"/&gt;
 *   &lt;/xsd:choice&gt;
 * &lt;/xsd:group&gt;
 * </pre>
 */
class BinaryLogicOperatorUnmarshaller extends ALinXMLTypeUnmarshaller<TLcdOGCBinaryLogicOperator> {

  public BinaryLogicOperatorUnmarshaller(TLcdXMLSchemaBasedDecoder aUnmarshallerContext) {
    super(aUnmarshallerContext, TLcdOGCBinaryLogicOperator.class, null, null, false);
  }

  protected TLcdOGCBinaryLogicOperator unmarshalBinaryLogicOperator(TLcdOGCBinaryLogicOperator aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // Reuses the given instance, or creates one when the argument is null.
    TLcdOGCBinaryLogicOperator object = aObject == null ? new TLcdOGCBinaryLogicOperator() : aObject;

    // Must run while the reader is still on the And or Or start tag, since afterwards getName
    // returns the child names.
    TLinOGCFilterTypeMapping.BINARY_LOGIC_OPERATOR_MAPPING.setQName(object, aReader.getName());
    if (unmarshalBaseType(object, aReader, aContext)) {
      // Adds one condition per consecutive child that substitutes for comparisonOps, spatialOps or
      // logicOps, in document order, and stops at the first child that matches none. An element
      // with no children leaves the operator without conditions. Example: an And holding
      // PropertyIsEqualTo and then Within yields two conditions, with the equality first.
      while (isSubstitutableBy(aReader, TLinOGCFilterConstants.OGC.Name.comparisonOps) ||
             isSubstitutableBy(aReader, TLinOGCFilterConstants.OGC.Name.spatialOps) ||
             isSubstitutableBy(aReader, TLinOGCFilterConstants.OGC.Name.logicOps)) {
        object.addCondition(unmarshalElement(aReader.getName(), ILcdOGCCondition.class, aReader, aContext));
      }
    }
    return object;
  }

  protected Object unmarshalTypePrivate(Object object, XMLStreamReader reader, ILcdXMLDocumentContext context) throws XMLStreamException {
    // Base-class hook; a null object passes the cast and leads to a new operator.
    return unmarshalBinaryLogicOperator((TLcdOGCBinaryLogicOperator) object, reader, context);
  }

}
