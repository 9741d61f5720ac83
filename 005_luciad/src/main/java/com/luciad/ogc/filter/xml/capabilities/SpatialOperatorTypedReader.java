package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLElementReader;
import com.luciad.format.xml.ILcdXMLElementReaderProvider;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectFactoryProvider;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementReaderProvider;
import com.luciad.internal.ogc.util.xml.ALinNSPrefixCollectingXMLElementReader;
import com.luciad.internal.ogc.util.xml.ALinNSPrefixCollectingXMLTypedElementReader;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialOperator;
import com.luciad.util.ILcdAssocSet;

import java.util.Vector;

/**
 * Typed reader of ogc spatial operator elements. Each spatial operator child element
 * (BBOX, Equals, ..., DWithin) is read into a <code>TLcdOGCSpatialOperator</code>
 * carrying the operator's name.
 */
@Deprecated
class SpatialOperatorTypedReader extends ALinNSPrefixCollectingXMLTypedElementReader {

  /**
   * Creates a new <code>SpatialOperatorTypedReader</code>.
   *
   * @param aElementReaderProvider dispenser of element readers
   * @param aObjectFactoryProvider factory that creates new data objects
   * @param aSchemaProvider        schema provider that provides read-only information about all schemas to be used
   * @param aElementName          name of element this typed reader will be held responsible for
   */
  public SpatialOperatorTypedReader(ILcdXMLTypedElementReaderProvider aElementReaderProvider, ILcdXMLObjectFactoryProvider aObjectFactoryProvider, ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aElementName) {
    super(aElementReaderProvider, aObjectFactoryProvider, aSchemaProvider, aElementName);
  }

  /**
   * Handles an existing name-object combination.
   *
   * @param aName           name stack from document root to current element
   * @param aObjectResult   object that will be returned for child element
   * @param aDocumentContext context in which the current XML document is being processed
   */
  @Override
  public void handleChild(ILcdXMLNameStack aName, Object aObjectResult, ILcdXMLDocumentContext aDocumentContext) {
    // Children are only collected when the current object is a Vector, such as one from
    // VectorObjectFactory2; any other current object leaves partial_result null and sends every
    // child to the default handling.
    Vector partial_result = null;
    if (getCurrentObject(aDocumentContext) instanceof Vector) {
      partial_result = (Vector) getCurrentObject(aDocumentContext);
    }

    //If the name is an ogc name and the partial result is a vector...
    if (isOgcNamespace(aName.peekName()) && partial_result != null) {
      // Only TLcdOGCSpatialOperator results are appended, in document order; any other result from
      // an ogc child goes to the default handling.
      if (aObjectResult instanceof TLcdOGCSpatialOperator) {
        //...then the object is a SpatialOperator, which should be added to the vector
        partial_result.addElement(aObjectResult);
      }
      else {
        //Otherwise the default handling applies
        super.handleChild(aName, aObjectResult, aDocumentContext);
      }
    }
    else {
      super.handleChild(aName, aObjectResult, aDocumentContext);
    }
  }

  /**
   * Gives the reader for this element's child.
   * For a spatial operator child it returns a reader creating a <code>TLcdOGCSpatialOperator</code>,
   * otherwise the default reader.
   *
   * @param aName           name of child element
   * @param aPropertySet    properties set to this element
   * @param aDocumentContext context in which the current XML document is being processed
   * @return reader capable of processing child element
   */
  @Override
  public ILcdXMLElementReader getChildReader(ILcdXMLNameStack aName, ILcdAssocSet aPropertySet, ILcdXMLDocumentContext aDocumentContext) {
    // Operator names are matched ignoring case and without checking the namespace, so a "bbox"
    // element in any namespace gets the operator reader.
    String localName = aName.peekName().getLocalName();
    if (localName.equalsIgnoreCase("BBOX") ||
        localName.equalsIgnoreCase("Equals") ||
        localName.equalsIgnoreCase("Disjoint") ||
        localName.equalsIgnoreCase("Intersect") ||
        localName.equalsIgnoreCase("Touches") ||
        localName.equalsIgnoreCase("Crosses") ||
        localName.equalsIgnoreCase("Within") ||
        localName.equalsIgnoreCase("Contains") ||
        localName.equalsIgnoreCase("Overlaps") ||
        localName.equalsIgnoreCase("Beyond") ||
        localName.equalsIgnoreCase("DWithin")
      ) {
      // This list must stay equal to the one in createObject: a name accepted here but missing
      // there would give a null result.
      return new SpatialOperatorElementReader(getElementReaderProvider(), getObjectFactoryProvider());
    }
    return super.getChildReader(aName, aPropertySet, aDocumentContext);
  }

  /**
   * Reader that creates a spatial operator named after the element's local name.
   */
  private class SpatialOperatorElementReader extends ALinNSPrefixCollectingXMLElementReader {
    protected SpatialOperatorElementReader(ILcdXMLElementReaderProvider aElementReaderProvider, ILcdXMLObjectFactoryProvider aObjectFactoryProvider) {
      super(aElementReaderProvider, aObjectFactoryProvider);
    }

    protected Object createObject(ILcdXMLNameStack aName, ILcdAssocSet aPropertySet, ILcdXMLDocumentContext aDocumentContext) {
      // The operator gets the fixed spelling, not the element's own: a "dwithin" element yields an
      // operator named "DWithin".
      String localName = aName.peekName().getLocalName();

      if (localName.equalsIgnoreCase("BBOX")) {
        return new TLcdOGCSpatialOperator("BBOX");
      }
      else if (localName.equalsIgnoreCase("Equals")) {
        return new TLcdOGCSpatialOperator("Equals");
      }
      else if (localName.equalsIgnoreCase("Disjoint")) {
        return new TLcdOGCSpatialOperator("Disjoint");
      }
      else if (localName.equalsIgnoreCase("Intersect")) {
        return new TLcdOGCSpatialOperator("Intersect");
      }
      else if (localName.equalsIgnoreCase("Touches")) {
        return new TLcdOGCSpatialOperator("Touches");
      }
      else if (localName.equalsIgnoreCase("Crosses")) {
        return new TLcdOGCSpatialOperator("Crosses");
      }
      else if (localName.equalsIgnoreCase("Within")) {
        return new TLcdOGCSpatialOperator("Within");
      }
      else if (localName.equalsIgnoreCase("Contains")) {
        return new TLcdOGCSpatialOperator("Contains");
      }
      else if (localName.equalsIgnoreCase("Overlaps")) {
        return new TLcdOGCSpatialOperator("Overlaps");
      }
      else if (localName.equalsIgnoreCase("Beyond")) {
        return new TLcdOGCSpatialOperator("Beyond");
      }
      else if (localName.equalsIgnoreCase("DWithin")) {
        return new TLcdOGCSpatialOperator("DWithin");
      }
      else {
        // Not reached through getChildReader, which is the only place this private reader is
        // created and which only hands it the eleven names above.
        return null;
      }
    }
  }

  //Checks the TLcdXMLName to see if it's in the Ogc namespace
  boolean isOgcNamespace(TLcdXMLName aName) {
    // The namespace URI is compared ignoring case, so a differently capitalized ogc URI also
    // counts as the ogc namespace.
    return aName.getNameSpaceURI().equalsIgnoreCase("http://www.opengis.net/ogc");
  }
}
