/* Stand-in for the core SDK class TLcdDCElemSimpleLiteral, written from its callers in this project. */
package com.luciad.format.metadata.dc.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.util.ILcdCloneable;

import java.net.URI;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.namespace.QName;

/**
 * A Dublin Core element value: the element name (its type), the content, an optional scheme and
 * language.
 */
public class TLcdDCElemSimpleLiteral extends TLcdDataObject implements ILcdCloneable {

  public static final String DC_NAMESPACE = "http://purl.org/dc/elements/1.1/";
  public static final String DCT_NAMESPACE = "http://purl.org/dc/terms/";

  public static final QName TITLE = new QName(DC_NAMESPACE, "title");
  public static final QName CREATOR = new QName(DC_NAMESPACE, "creator");
  public static final QName SUBJECT = new QName(DC_NAMESPACE, "subject");
  public static final QName DESCRIPTION = new QName(DC_NAMESPACE, "description");
  public static final QName PUBLISHER = new QName(DC_NAMESPACE, "publisher");
  public static final QName CONTRIBUTOR = new QName(DC_NAMESPACE, "contributor");
  public static final QName DATE = new QName(DC_NAMESPACE, "date");
  public static final QName TYPE = new QName(DC_NAMESPACE, "type");
  public static final QName FORMAT = new QName(DC_NAMESPACE, "format");
  public static final QName IDENTIFIER = new QName(DC_NAMESPACE, "identifier");
  public static final QName SOURCE = new QName(DC_NAMESPACE, "source");
  public static final QName LANGUAGE = new QName(DC_NAMESPACE, "language");
  public static final QName RELATION = new QName(DC_NAMESPACE, "relation");
  public static final QName COVERAGE = new QName(DC_NAMESPACE, "coverage");
  public static final QName RIGHTS = new QName(DC_NAMESPACE, "rights");
  public static final QName ABSTRACT = new QName(DCT_NAMESPACE, "abstract");
  public static final QName MODIFIED = new QName(DCT_NAMESPACE, "modified");
  public static final QName REFERENCES = new QName(DCT_NAMESPACE, "references");
  public static final QName SPATIAL = new QName(DCT_NAMESPACE, "spatial");

  public static final TLcdDataProperty CONTENT_PROPERTY = TLcdDCElemDataTypes.SimpleLiteral.getDeclaredProperty("content");
  public static final TLcdDataProperty SCHEME_PROPERTY = TLcdDCElemDataTypes.SimpleLiteral.getDeclaredProperty("scheme");
  public static final TLcdDataProperty TYPE_PROPERTY = TLcdDCElemDataTypes.SimpleLiteral.getDeclaredProperty("type");

  public TLcdDCElemSimpleLiteral() {
    this(TLcdDCElemDataTypes.SimpleLiteral);
  }

  public TLcdDCElemSimpleLiteral(TLcdDataType aType) {
    super(aType);
  }

  /**
   * A literal for the given element holding one value (no value when it is null).
   */
  public TLcdDCElemSimpleLiteral(QName aType, Object aValue) {
    this();
    setType(aType);
    if (aValue != null) {
      getContent().add(aValue);
    }
  }

  /** The name of the DC element this literal is a value of. */
  public QName getType() {
    return (QName) getValue(TYPE_PROPERTY);
  }

  public void setType(QName aType) {
    setValue(TYPE_PROPERTY, aType);
  }

  @SuppressWarnings("unchecked")
  public List<Object> getContent() {
    return (List<Object>) getValue(CONTENT_PROPERTY);
  }

  /** The content as text: the string forms of the content values, concatenated. */
  public String getStringValue() {
    return getContent().stream().map(String::valueOf).collect(Collectors.joining());
  }

  public URI getScheme() {
    return (URI) getValue(SCHEME_PROPERTY);
  }

  public void setScheme(URI aScheme) {
    setValue(SCHEME_PROPERTY, aScheme);
  }
}
