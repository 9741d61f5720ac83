/* Stand-in for the GML 3.2 time binding of the core SDK (gml:TimeInstant, gml:TimePeriod), written for the temporal operands of FES 2.0 filters. */
package com.luciad.internal.format.gml32.xml;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.gml32.model.ELcdGML32TimeIndeterminateValue;
import com.luciad.format.gml32.model.TLcdGML32AbstractTimeGeometricPrimitive;
import com.luciad.format.gml32.model.TLcdGML32TimeInstant;
import com.luciad.format.gml32.model.TLcdGML32TimePeriod;
import com.luciad.format.gml32.model.TLcdGML32TimePosition;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLMarshaller;
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller;
import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedDecoderLibrary;
import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedEncoderLibrary;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.format.xml.bind.schema.ILinXMLNameProvider;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLNameProvider;

import java.util.Collection;
import java.util.Collections;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * Decodes gml:TimeInstant and gml:TimePeriod (GML 3.2) into TLcdGML32TimeInstant and
 * TLcdGML32TimePeriod, and encodes them back. Time positions hold an XMLGregorianCalendar when the
 * text is a date/time, else the text. A period's begin and end hold a TLcdGML32TimePosition
 * (beginPosition/endPosition) or a TLcdGML32TimeInstant (begin/end).
 */
public class TLinGML32TimeLibrary implements ILcdXMLSchemaBasedDecoderLibrary, ILcdXMLSchemaBasedEncoderLibrary {

  public static final String GML = "http://www.opengis.net/gml/3.2";
  private static final QName TIME_INSTANT = new QName(GML, "TimeInstant");
  private static final QName TIME_PERIOD = new QName(GML, "TimePeriod");

  @Override
  public void configureDecoder(TLcdXMLSchemaBasedDecoder aDecoder) {
    ILcdXMLUnmarshaller<Object> unmarshaller = (aReader, aContext) -> readTime(aReader);
    for (QName name : new QName[]{TIME_INSTANT, TIME_PERIOD}) {
      aDecoder.getUnmarshallerProvider().registerUnmarshaller(name, ILcdDataObject.class, unmarshaller);
      aDecoder.getUnmarshallerProvider().registerUnmarshaller(name, Object.class, unmarshaller);
    }
  }

  @Override
  public void configureEncoder(TLcdXMLSchemaBasedEncoder aEncoder) {
    ILcdXMLMarshaller<Object> marshaller = new ILcdXMLMarshaller<Object>() {
      @Override
      public void marshal(Object aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
        writeTime((TLcdGML32AbstractTimeGeometricPrimitive) aObject, aWriter);
      }
    };
    aEncoder.getMarshallerProvider().registerMarshaller(TIME_INSTANT, TLcdGML32TimeInstant.class, marshaller);
    aEncoder.getMarshallerProvider().registerMarshaller(TIME_PERIOD, TLcdGML32TimePeriod.class, marshaller);
    // where any element is allowed (such as a temporal operand), a time object is written under its own element
    TLinXMLNameProvider.fromMapping(aEncoder.getMapping()).add(new ILinXMLNameProvider() {
      @Override
      public Collection<QName> getNames(TLcdDataType aType) {
        return Collections.emptyList();
      }

      @Override
      public QName getName(Object aObject) {
        return aObject instanceof TLcdGML32TimeInstant ? TIME_INSTANT : aObject instanceof TLcdGML32TimePeriod ? TIME_PERIOD : null;
      }
    });
  }

  // ------------------------------------------------------------------------------------ decoding

  /** Reads the time element the reader stands on, to its end tag. */
  static TLcdGML32AbstractTimeGeometricPrimitive readTime(XMLStreamReader aReader) throws XMLStreamException {
    boolean instant = TIME_INSTANT.getLocalPart().equals(aReader.getLocalName());
    TLcdGML32AbstractTimeGeometricPrimitive time = instant ? new TLcdGML32TimeInstant() : new TLcdGML32TimePeriod();
    time.setId(aReader.getAttributeValue(GML, "id"));
    while (aReader.next() != XMLStreamConstants.END_ELEMENT) {
      if (aReader.getEventType() != XMLStreamConstants.START_ELEMENT) {
        continue;
      }
      String name = aReader.getLocalName();
      if (instant && name.equals("timePosition")) {
        time.setValue(TLcdGML32TimeInstant.TIME_POSITION_PROPERTY, readPosition(aReader));
      } else if (!instant && (name.equals("beginPosition") || name.equals("endPosition"))) {
        time.setValue(name.startsWith("begin") ? "begin" : "end", readPosition(aReader));
      } else if (!instant && (name.equals("begin") || name.equals("end"))) {
        ILcdDataObject value = null;
        while (aReader.next() != XMLStreamConstants.END_ELEMENT) {
          if (aReader.getEventType() == XMLStreamConstants.START_ELEMENT) {
            value = readTime(aReader);
          }
        }
        time.setValue(name, value);
      } else {
        skip(aReader);
      }
    }
    return time;
  }

  private static TLcdGML32TimePosition readPosition(XMLStreamReader aReader) throws XMLStreamException {
    TLcdGML32TimePosition position = new TLcdGML32TimePosition();
    String indeterminate = aReader.getAttributeValue(null, "indeterminatePosition");
    if (indeterminate != null) {
      for (ELcdGML32TimeIndeterminateValue value : ELcdGML32TimeIndeterminateValue.values()) {
        if (value.toString().equalsIgnoreCase(indeterminate) || value.name().equalsIgnoreCase(indeterminate)) {
          position.setIndeterminatePosition(value);
        }
      }
    }
    position.setValue("frame", aReader.getAttributeValue(null, "frame"));
    String text = aReader.getElementText().trim();
    if (!text.isEmpty()) {
      position.setValueObject(parse(text));
    }
    return position;
  }

  private static Object parse(String aText) {
    try {
      return DatatypeFactory.newInstance().newXMLGregorianCalendar(aText);
    } catch (IllegalArgumentException | DatatypeConfigurationException e) {
      return aText;
    }
  }

  private static void skip(XMLStreamReader aReader) throws XMLStreamException {
    int depth = 1;
    while (depth > 0) {
      int event = aReader.next();
      depth += event == XMLStreamConstants.START_ELEMENT ? 1 : event == XMLStreamConstants.END_ELEMENT ? -1 : 0;
    }
  }

  // ------------------------------------------------------------------------------------ encoding

  static void writeTime(TLcdGML32AbstractTimeGeometricPrimitive aTime, XMLStreamWriter aWriter) throws XMLStreamException {
    boolean instant = aTime instanceof TLcdGML32TimeInstant;
    String prefix = aWriter.getPrefix(GML);
    boolean declare = prefix == null;
    prefix = declare ? "gml" : prefix;
    aWriter.writeStartElement(prefix, instant ? "TimeInstant" : "TimePeriod", GML);
    if (declare) {
      aWriter.writeNamespace(prefix, GML);
    }
    String id = aTime.getId() != null ? aTime.getId() : "time." + System.identityHashCode(aTime);
    aWriter.writeAttribute(prefix, GML, "id", id);
    if (instant) {
      writePosition((TLcdGML32TimePosition) aTime.getValue(TLcdGML32TimeInstant.TIME_POSITION_PROPERTY), prefix, "timePosition", aWriter);
    } else {
      for (String bound : new String[]{"begin", "end"}) {
        Object value = aTime.getValue(bound);
        if (value instanceof TLcdGML32TimePosition) {
          writePosition((TLcdGML32TimePosition) value, prefix, bound + "Position", aWriter);
        } else if (value instanceof TLcdGML32AbstractTimeGeometricPrimitive) {
          aWriter.writeStartElement(prefix, bound, GML);
          writeTime((TLcdGML32AbstractTimeGeometricPrimitive) value, aWriter);
          aWriter.writeEndElement();
        }
      }
    }
    aWriter.writeEndElement();
  }

  private static void writePosition(TLcdGML32TimePosition aPosition, String aPrefix, String aName, XMLStreamWriter aWriter) throws XMLStreamException {
    aWriter.writeStartElement(aPrefix, aName, GML);
    if (aPosition != null) {
      if (aPosition.getValue("frame") != null) {
        aWriter.writeAttribute("frame", (String) aPosition.getValue("frame"));
      }
      if (aPosition.getIndeterminatePosition() != null) {
        aWriter.writeAttribute("indeterminatePosition", aPosition.getIndeterminatePosition().toString());
      }
      Object value = aPosition.getValueObject();
      if (value != null) {
        aWriter.writeCharacters(value instanceof XMLGregorianCalendar ? ((XMLGregorianCalendar) value).toXMLFormat() : value.toString());
      }
    }
    aWriter.writeEndElement();
  }
}
