/*
 * Provides filter-evaluation property retrievers for CSW records of the 2.0.2 or 3.0.0 record
 * type. getPropertyRetriever accepts only single-step XPaths whose QName is in the supported list.
 * It then normalises the namespace and returns a retriever for Dublin Core elements, the bounding
 * box, AnyText or the temporal extent, and returns null for anything else. The supported list
 * depends on the record type chosen at construction and is built once, when first needed. The
 * insertEmptyValues flag, also fixed at construction, makes retrievers return placeholder values
 * instead of empty results, so records that lack a value can still be matched by a filter.
 */
package com.luciad.ogc.csw.record;

import com.luciad.format.gml32.model.ELcdGML32TimeIndeterminateValue;
import com.luciad.format.gml32.model.TLcdGML32TimePeriod;
import com.luciad.format.gml32.model.TLcdGML32TimePosition;
import com.luciad.format.metadata.dc.model.TLcdDCElemSimpleLiteral;
import com.luciad.internal.ogc.csw.TLinCSWManualConstants;
import com.luciad.internal.ogc.csw.xml.TLinCSWConstants;
import com.luciad.internal.ogc.csw30.xml.TLinCSW30Constants;
import com.luciad.internal.ogc.ows.xml20.TLinOWS20Constants;
import com.luciad.internal.ogc.ows.xmlsuper.TLinOWSConstants;
import com.luciad.ogc.csw.model.TLcdCSWRecord;
import com.luciad.ogc.csw.model.TLcdCSWTemporalExtent;
import com.luciad.ogc.filter.evaluator.ILcdPropertyRetriever;
import com.luciad.ogc.filter.evaluator.ILcdPropertyRetrieverProvider;
import com.luciad.ogc.filter.model.TLcdOGCXPath;
import com.luciad.ogc.ows.model.TLcdOWSBoundingBox;
import com.luciad.shape.shape2D.TLcdXYBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.namespace.QName;

public class TLcdCSWRecordPropertyRetrieverProvider implements ILcdPropertyRetrieverProvider {

  /**
   * Null until getSupportedProperties first builds and caches it.
   */
  private List<QName> supportedProperties;
  private final boolean insertEmptyValues;
  private final TLcdCSWRecordType recordType;

  /**
   * Same as the two-argument constructor with insertEmptyValues false.
   */
  public TLcdCSWRecordPropertyRetrieverProvider(TLcdCSWRecordType aRecordType) {
    this(aRecordType, false);
  }

  /**
   * When {@code insertEmptyValues} equals {@code true}, then the retrieved values will contain an empty String as value
   * when a retrieved property was null. This behavior makes it possible to filter on attributes with null values such that
   * they don't have to be excluded from the result set.
   *
   * @param aCSWRecordType     the {@link TLcdCSWRecordType}
   * @param aInsertEmptyValues
   */
  public TLcdCSWRecordPropertyRetrieverProvider(TLcdCSWRecordType aCSWRecordType, boolean aInsertEmptyValues) {
    insertEmptyValues = aInsertEmptyValues;
    // Any other record type, including null, is rejected here, so recordType is always one of
    // these two.
    if (aCSWRecordType != TLcdCSWRecordType.CSW_300 && aCSWRecordType != TLcdCSWRecordType.CSW_202) {
      throw new IllegalArgumentException(
          "This provider only supports CSW 2.0.2 and CSW 3.0.0 record types");
    }

    recordType = aCSWRecordType;
  }

  public boolean isInsertEmptyValues() {
    return insertEmptyValues;
  }

  public ILcdPropertyRetriever getPropertyRetriever(final TLcdOGCXPath aXPath) {
    // The QName must appear in the supported list exactly, before any normalisation; multi-step
    // paths and unlisted names get no retriever.
    if (aXPath.getStepCount() != 1 || !getSupportedProperties().contains(aXPath.getStepName(0).asQName())) {
      return null;
    }

    // Only the namespace is normalised, so versioned CSW and OWS namespaces can be matched by the
    // branches below; the local name is used as it stands.
    String namespace = normalizeQName(aXPath.getStepName(0).asQName()).getNamespaceURI();
    String queryable = aXPath.getStepName(0).getLocalName();

    // Both Dublin Core namespaces share one retriever that reads the record contents stored under
    // the requested QName.
    if ("http://purl.org/dc/elements/1.1/".equals(namespace) || "http://purl.org/dc/terms/".equals(namespace)) {
      return new ILcdPropertyRetriever() {
        @Override
        public Object retrieveProperty(Object aObject) {
          if (aObject instanceof TLcdCSWRecord) {
            TLcdCSWRecord record = (TLcdCSWRecord) aObject;
            // missing values become an empty string, except for the date and modified properties
            QName qName = aXPath.getStepName(0).asQName();
            List<Object> contents = record.getContents(qName);
            // An empty result becomes a one-element list holding "" only when the flag is set and
            // the name is neither date nor modified; those two stay empty even with the flag.
            if (contents.isEmpty() && insertEmptyValues && !(TLcdDCElemSimpleLiteral.DATE.equals(qName) || TLcdDCElemSimpleLiteral.MODIFIED.equals(qName))) {
              return Collections.singletonList("");
            } else {
              return contents;
            }
          } else {
            // Only this branch checks the object type; the other retrievers cast directly and fail
            // with a ClassCastException on other objects.
            throw new IllegalArgumentException("Expected TLcdCSWRecord but got " + aObject);
          }
        }

        public Class getPropertyClass() {
          return List.class;
        }
      };
    } else if (namespace.equals("http://www.opengis.net/ows/super") && queryable.equals(TLinOWSConstants.OWS.Name.BoundingBox.getLocalPart())) {
      return new ILcdPropertyRetriever() {
        @Override
        public Object retrieveProperty(Object aObject) {
          TLcdCSWRecord record = (TLcdCSWRecord) aObject;
          // With the flag set and no boxes, returns one empty TLcdXYBounds object that is not
          // wrapped in a list.
          if (insertEmptyValues && record.getBoundingBox().isEmpty()) {
            return new TLcdXYBounds();
          } else {
            // Otherwise each OWS bounding box is converted to its bounds, keeping the record's
            // order.
            return record.getBoundingBox().stream().map(TLcdOWSBoundingBox::getBounds).collect(Collectors.toList());
          }
        }

        public Class getPropertyClass() {
          return List.class;
        }
      };
    } else if (queryable.equals(TLinCSWManualConstants.ANY_TEXT.getLocalPart())) {
      return new ILcdPropertyRetriever() {
        @Override
        public Object retrieveProperty(Object aObject) {
          List<Object> result = new ArrayList<Object>();
          TLcdCSWRecord record = (TLcdCSWRecord) aObject;
          // Flattens the content of every Dublin Core element into one list; a record without
          // elements yields an empty list, and insertEmptyValues has no effect here.
          for (TLcdDCElemSimpleLiteral element : record.getDCElements()) {
            result.addAll(element.getContent());
          }
          return result;
        }

        public Class getPropertyClass() {
          return List.class;
        }
      };
    } else if (queryable.equals(TLinCSWConstants.CSW.Name.TemporalExtent.getLocalPart())) {
      return new ILcdPropertyRetriever() {
        @Override
        public Object retrieveProperty(Object aObject) {
          List<TLcdCSWTemporalExtent> temporalExtent = ((TLcdCSWRecord) aObject).getTemporalExtent();
          if (temporalExtent.isEmpty()) {
            // With the flag set, an unbounded period whose two ends are both UNKNOWN stands in for
            // a missing extent; without the flag the result is null.
            return insertEmptyValues ? new TLcdGML32TimePeriod(new TLcdGML32TimePosition(ELcdGML32TimeIndeterminateValue.UNKNOWN),
                                                               // add unbound temporal period
                                                               new TLcdGML32TimePosition(ELcdGML32TimeIndeterminateValue.UNKNOWN)) : null;
          } else {
            // Only the first temporal extent is used; any later ones are ignored.
            return temporalExtent.get(0);
          }
        }

        public Class getPropertyClass() {
          return TLcdGML32TimePeriod.class;
        }
      };
    } else {
      return null;
    }
  }


  /**
   * Maps the CSW 2.0.2 and 3.0 namespaces to the CSW super namespace, and the three OWS namespace
   * variants to the OWS super namespace. The local part is kept, so CSW 2.0.2 AnyText becomes
   * super-namespace AnyText; all other namespaces are returned unchanged.
   */
  static QName normalizeQName(QName aQName) {
    String namespace = aQName.getNamespaceURI();
    if (namespace.equals("http://www.opengis.net/cat/csw/2.0.2") || namespace.equals("http://www.opengis.net/cat/csw/3.0")) {
      return new QName("http://www.opengis.net/cat/csw/super", aQName.getLocalPart());
    } else if (namespace.equals("http://www.opengis.net/ows") || namespace.equals("http://www.opengis.net/ows/1.1")) {
      return new QName("http://www.opengis.net/ows/super", aQName.getLocalPart());
    } else if (namespace.equals("http://www.opengis.net/ows/2.0")) {
      return new QName("http://www.opengis.net/ows/super", aQName.getLocalPart());
    } else {
      return aQName;
    }
  }

  /**
   * Builds the list on the first call and afterwards returns the same cached list object, so
   * changes made through the result change what later lookups accept.
   */
  public List<QName> getSupportedProperties() {
    if (supportedProperties == null) {
      List<QName> list = new ArrayList<QName>();
      // The fifteen Dublin Core elements are listed for both record types; with the two entries
      // below a 2.0.2 provider has 17 names and a 3.0.0 provider has 18.
      list.add(TLcdDCElemSimpleLiteral.TITLE);
      list.add(TLcdDCElemSimpleLiteral.CREATOR);
      list.add(TLcdDCElemSimpleLiteral.SUBJECT);
      list.add(TLcdDCElemSimpleLiteral.ABSTRACT);
      list.add(TLcdDCElemSimpleLiteral.PUBLISHER);
      list.add(TLcdDCElemSimpleLiteral.CONTRIBUTOR);
      list.add(TLcdDCElemSimpleLiteral.MODIFIED);
      list.add(TLcdDCElemSimpleLiteral.DATE);
      list.add(TLcdDCElemSimpleLiteral.TYPE);
      list.add(TLcdDCElemSimpleLiteral.FORMAT);
      list.add(TLcdDCElemSimpleLiteral.IDENTIFIER);
      list.add(TLcdDCElemSimpleLiteral.SOURCE);
      list.add(TLcdDCElemSimpleLiteral.LANGUAGE);
      list.add(TLcdDCElemSimpleLiteral.RELATION);
      list.add(TLcdDCElemSimpleLiteral.RIGHTS);
      // BoundingBox and AnyText use the OWS and CSW namespaces that match the record type, so a
      // 2.0.2 filter cannot use the 3.0 names, and a 3.0 filter cannot use the 2.0.2 names.
      list.add(recordType == TLcdCSWRecordType.CSW_202 ? com.luciad.internal.format.ows.xml.TLinOWSConstants.OWS.Name.BoundingBox : TLinOWS20Constants.OWS20.Name.BoundingBox);
      list.add(recordType == TLcdCSWRecordType.CSW_202 ? new QName("http://www.opengis.net/cat/csw/2.0.2", "AnyText") : new QName("http://www.opengis.net/cat/csw/3.0", "AnyText"));

      if (recordType == TLcdCSWRecordType.CSW_300) {
        list.add(TLinCSW30Constants.CSW30.Name.TemporalExtent);
      }

      this.supportedProperties = list;
    }
    return supportedProperties;
  }
}
