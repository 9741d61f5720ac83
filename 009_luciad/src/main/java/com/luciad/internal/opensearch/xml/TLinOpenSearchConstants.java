/*
 * Publishes the OpenSearch namespace as nested constant holders. Name holds QNames: namespaced
 * ones for elements and unqualified ones whose local parts match the attribute suffixes of the
 * type names. Type and Elem re-expose, as final public fields, the schema types from
 * OpenSearchSchemaTypes and the element descriptors from OpenSearchSchemaElements. Enum lists the
 * literal values for SyndicationRight and for the query role. Because Elem and Type copy their
 * sources during class initialization, loading one of them forces the source class to initialize
 * first.
 */
package com.luciad.internal.opensearch.xml;

import com.luciad.format.xml.bind.schema.TLcdXMLSchemaElement;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaType;

import java.util.HashSet;

import javax.xml.namespace.QName;

/**
 * Constants for the OpenSearch schema namespace.
 */
public final class TLinOpenSearchConstants {

  /**
   * The namespace: http://a9.com/-/spec/opensearch/1.1/
   */
  public static final String OPENSEARCH_NS = "http://a9.com/-/spec/opensearch/1.1/";

  /**
   * Private constructor: the outer class only groups the namespace string and the nested holders
   * and is never instantiated.
   */
  private TLinOpenSearchConstants() {
  }

  /**
   * Constants class for the OpenSearch namespace.
   */
  public static final class OpenSearch {

    /**
     * Likewise not instantiable; OpenSearch only scopes the Name, Type, Elem and Enum holders.
     */
    private OpenSearch() {
    }

    /**
     * Name constants class for the OpenSearch namespace.
     */
    public static final class Name {

      /**
       * Name is a pure holder of QName constants, so instances are ruled out.
       */
      private Name() {
      }

      /**
       * The namespace.
       */
      public static final String OPENSEARCH_NS = "http://a9.com/-/spec/opensearch/1.1/";
      /**
       * Names built with a null namespace URI have no namespace in QName, so they are unqualified
       * names; most match a type suffix in Type, for example template_unqual and
       * _OpenSearchDescription_Url__template.
       */
      public static final QName template_unqual = new QName(null, "template");
      public static final QName startPage_unqual = new QName(null, "startPage");
      /**
       * QName equality compares only the namespace URI and the local part, so this namespaced
       * Attribution never equals an unqualified name with the same local part.
       */
      public static final QName Attribution = new QName("http://a9.com/-/spec/opensearch/1.1/", "Attribution");
      public static final QName queryType = new QName("http://a9.com/-/spec/opensearch/1.1/", "queryType");
      public static final QName role_unqual = new QName(null, "role");
      public static final QName Contact = new QName("http://a9.com/-/spec/opensearch/1.1/", "Contact");
      public static final QName searchTerms_unqual = new QName(null, "searchTerms");
      public static final QName language_unqual = new QName(null, "language");
      public static final QName AdultContent = new QName("http://a9.com/-/spec/opensearch/1.1/", "AdultContent");
      public static final QName title_unqual = new QName(null, "title");
      public static final QName type_unqual = new QName(null, "type");
      public static final QName totalResults_unqual = new QName(null, "totalResults");
      public static final QName startIndex_unqual = new QName(null, "startIndex");
      public static final QName pageOffset_unqual = new QName(null, "pageOffset");
      public static final QName LongName = new QName("http://a9.com/-/spec/opensearch/1.1/", "LongName");
      public static final QName InputEncoding = new QName("http://a9.com/-/spec/opensearch/1.1/", "InputEncoding");
      public static final QName height_unqual = new QName(null, "height");
      public static final QName Image = new QName("http://a9.com/-/spec/opensearch/1.1/", "Image");
      public static final QName Url = new QName("http://a9.com/-/spec/opensearch/1.1/", "Url");
      /**
       * First step in every local element path built in OpenSearchSchemaElements, and also the
       * name of the global root element.
       */
      public static final QName OpenSearchDescription = new QName("http://a9.com/-/spec/opensearch/1.1/", "OpenSearchDescription");
      public static final QName Developer = new QName("http://a9.com/-/spec/opensearch/1.1/", "Developer");
      public static final QName ShortName = new QName("http://a9.com/-/spec/opensearch/1.1/", "ShortName");
      /**
       * Used both as a global element name and as a child under OpenSearchDescription; both
       * descriptors carry queryType.
       */
      public static final QName Query = new QName("http://a9.com/-/spec/opensearch/1.1/", "Query");
      public static final QName count_unqual = new QName(null, "count");
      public static final QName SyndicationRight = new QName("http://a9.com/-/spec/opensearch/1.1/", "SyndicationRight");
      public static final QName Description = new QName("http://a9.com/-/spec/opensearch/1.1/", "Description");
      /**
       * inputEncoding_unqual and outputEncoding_unqual differ from InputEncoding and
       * OutputEncoding in both case and namespace, so they never match those element names.
       */
      public static final QName inputEncoding_unqual = new QName(null, "inputEncoding");
      public static final QName outputEncoding_unqual = new QName(null, "outputEncoding");
      public static final QName Tags = new QName("http://a9.com/-/spec/opensearch/1.1/", "Tags");
      public static final QName indexOffset_unqual = new QName(null, "indexOffset");
      public static final QName OutputEncoding = new QName("http://a9.com/-/spec/opensearch/1.1/", "OutputEncoding");
      public static final QName width_unqual = new QName(null, "width");
      public static final QName Language = new QName("http://a9.com/-/spec/opensearch/1.1/", "Language");
      /**
       * Global element name typed positiveInteger in OpenSearchSchemaElements, like totalResults
       * and startIndex below.
       */
      public static final QName itemsPerPage = new QName("http://a9.com/-/spec/opensearch/1.1/", "itemsPerPage");
      /**
       * Shares its local part with totalResults_unqual but not its namespace, so lookups keyed by
       * QName keep the two apart.
       */
      public static final QName totalResults = new QName("http://a9.com/-/spec/opensearch/1.1/", "totalResults");
      /**
       * Same split as totalResults: this namespaced name identifies the global element, while
       * startIndex_unqual pairs with queryType__startIndex.
       */
      public static final QName startIndex = new QName("http://a9.com/-/spec/opensearch/1.1/", "startIndex");
    }

    /**
     * Type constants class for the OpenSearch namespace.
     */
    public static final class Type {

      /**
       * Type only re-exposes schema types, so it cannot be constructed.
       */
      private Type() {
      }

      /**
       * The set of schema types of the namespace.
       */
      public static final HashSet<TLcdXMLSchemaType> SchemaTypes = OpenSearchSchemaTypes.SchemaTypes;
      /**
       * Each Type field is final and takes the reference OpenSearchSchemaTypes holds when Type
       * initializes; a later reassignment in that class would not reach these fields. queryType is
       * shared by the global Query element and the OpenSearchDescription Query child.
       */
      public static final TLcdXMLSchemaType queryType = OpenSearchSchemaTypes.queryType;
      /**
       * Names built as owner, double underscore, attribute pair with an unqualified name in Name,
       * here queryType with title_unqual.
       */
      public static final TLcdXMLSchemaType queryType__title = OpenSearchSchemaTypes.queryType__title;
      public static final TLcdXMLSchemaType _OpenSearchDescription_Url__template = OpenSearchSchemaTypes._OpenSearchDescription_Url__template;
      public static final TLcdXMLSchemaType queryType__count = OpenSearchSchemaTypes.queryType__count;
      public static final TLcdXMLSchemaType _OpenSearchDescription_Url__type = OpenSearchSchemaTypes._OpenSearchDescription_Url__type;
      public static final TLcdXMLSchemaType _OpenSearchDescription_LongName = OpenSearchSchemaTypes._OpenSearchDescription_LongName;
      public static final TLcdXMLSchemaType queryType__startPage = OpenSearchSchemaTypes.queryType__startPage;
      public static final TLcdXMLSchemaType _OpenSearchDescription_Url__pageOffset = OpenSearchSchemaTypes._OpenSearchDescription_Url__pageOffset;
      /**
       * Type of the Url child element; its template, type, pageOffset and indexOffset parts have
       * their own entries here.
       */
      public static final TLcdXMLSchemaType _OpenSearchDescription_Url = OpenSearchSchemaTypes._OpenSearchDescription_Url;
      public static final TLcdXMLSchemaType _OpenSearchDescription_Url__indexOffset = OpenSearchSchemaTypes._OpenSearchDescription_Url__indexOffset;
      public static final TLcdXMLSchemaType _OpenSearchDescription_Attribution = OpenSearchSchemaTypes._OpenSearchDescription_Attribution;
      public static final TLcdXMLSchemaType queryType__totalResults = OpenSearchSchemaTypes.queryType__totalResults;
      public static final TLcdXMLSchemaType _OpenSearchDescription_Image = OpenSearchSchemaTypes._OpenSearchDescription_Image;
      public static final TLcdXMLSchemaType _OpenSearchDescription_ShortName = OpenSearchSchemaTypes._OpenSearchDescription_ShortName;
      public static final TLcdXMLSchemaType _OpenSearchDescription_Developer = OpenSearchSchemaTypes._OpenSearchDescription_Developer;
      public static final TLcdXMLSchemaType _OpenSearchDescription_Description = OpenSearchSchemaTypes._OpenSearchDescription_Description;
      /**
       * Type of the SyndicationRight child; Enum holds four literal values whose constant names
       * carry this type name as a prefix.
       */
      public static final TLcdXMLSchemaType _OpenSearchDescription_SyndicationRight = OpenSearchSchemaTypes._OpenSearchDescription_SyndicationRight;
      public static final TLcdXMLSchemaType queryType__startIndex = OpenSearchSchemaTypes.queryType__startIndex;
      public static final TLcdXMLSchemaType _OpenSearchDescription_Image__width = OpenSearchSchemaTypes._OpenSearchDescription_Image__width;
      /**
       * Enum holds six role literals whose constant names start with queryType__role.
       */
      public static final TLcdXMLSchemaType queryType__role = OpenSearchSchemaTypes.queryType__role;
      public static final TLcdXMLSchemaType _OpenSearchDescription_Tags = OpenSearchSchemaTypes._OpenSearchDescription_Tags;
      public static final TLcdXMLSchemaType _OpenSearchDescription_Image__height = OpenSearchSchemaTypes._OpenSearchDescription_Image__height;
      /**
       * Type given to the global OpenSearchDescription element descriptor.
       */
      public static final TLcdXMLSchemaType _OpenSearchDescription = OpenSearchSchemaTypes._OpenSearchDescription;
    }

    /**
     * Element constants class for the OpenSearch namespace.
     */
    public static final class Elem {

      /**
       * Elem only re-exposes element descriptors and is never instantiated.
       */
      private Elem() {
      }

      /**
       * Reading a field of OpenSearchSchemaElements makes Java initialize that class, running its
       * static block before the value is copied. Each Elem field therefore gets the assigned
       * descriptor, and as a final copy it keeps that reference.
       */
      public static final TLcdXMLSchemaElement _OpenSearchDescription_Developer = OpenSearchSchemaElements._OpenSearchDescription_Developer;
      /**
       * Global Query descriptor; _OpenSearchDescription_Query below is a separate object for the
       * same name under the root.
       */
      public static final TLcdXMLSchemaElement _Query = OpenSearchSchemaElements._Query;
      public static final TLcdXMLSchemaElement _itemsPerPage = OpenSearchSchemaElements._itemsPerPage;
      public static final TLcdXMLSchemaElement _OpenSearchDescription_Query = OpenSearchSchemaElements._OpenSearchDescription_Query;
      public static final TLcdXMLSchemaElement _OpenSearchDescription_Url = OpenSearchSchemaElements._OpenSearchDescription_Url;
      public static final TLcdXMLSchemaElement _OpenSearchDescription_SyndicationRight = OpenSearchSchemaElements._OpenSearchDescription_SyndicationRight;
      public static final TLcdXMLSchemaElement _OpenSearchDescription_AdultContent = OpenSearchSchemaElements._OpenSearchDescription_AdultContent;
      public static final TLcdXMLSchemaElement _OpenSearchDescription_Language = OpenSearchSchemaElements._OpenSearchDescription_Language;
      public static final TLcdXMLSchemaElement _OpenSearchDescription_OutputEncoding = OpenSearchSchemaElements._OpenSearchDescription_OutputEncoding;
      public static final TLcdXMLSchemaElement _OpenSearchDescription_LongName = OpenSearchSchemaElements._OpenSearchDescription_LongName;
      public static final TLcdXMLSchemaElement _OpenSearchDescription_ShortName = OpenSearchSchemaElements._OpenSearchDescription_ShortName;
      /**
       * Global startIndex descriptor typed positiveInteger, as are _itemsPerPage and
       * _totalResults.
       */
      public static final TLcdXMLSchemaElement _startIndex = OpenSearchSchemaElements._startIndex;
      public static final TLcdXMLSchemaElement _OpenSearchDescription_Attribution = OpenSearchSchemaElements._OpenSearchDescription_Attribution;
      public static final TLcdXMLSchemaElement _OpenSearchDescription_Image = OpenSearchSchemaElements._OpenSearchDescription_Image;
      public static final TLcdXMLSchemaElement _OpenSearchDescription_Contact = OpenSearchSchemaElements._OpenSearchDescription_Contact;
      public static final TLcdXMLSchemaElement _totalResults = OpenSearchSchemaElements._totalResults;
      /**
       * Root element descriptor; fifteen of the entries here are its children, identified by paths
       * that start at this element.
       */
      public static final TLcdXMLSchemaElement _OpenSearchDescription = OpenSearchSchemaElements._OpenSearchDescription;
      public static final TLcdXMLSchemaElement _OpenSearchDescription_Description = OpenSearchSchemaElements._OpenSearchDescription_Description;
      public static final TLcdXMLSchemaElement _OpenSearchDescription_Tags = OpenSearchSchemaElements._OpenSearchDescription_Tags;
      public static final TLcdXMLSchemaElement _OpenSearchDescription_InputEncoding = OpenSearchSchemaElements._OpenSearchDescription_InputEncoding;
    }

    /**
     * Enumeration constants class for the OpenSearch namespace.
     */
    public static final class Enum {

      /**
       * Enum is a pure holder of string literals, so it cannot be instantiated.
       */
      private Enum() {
      }

      /**
       * Literal values for SyndicationRight; there are four of them, and the matching is on the
       * exact lowercase text.
       */
      public static final String _OpenSearchDescription_SyndicationRight_OPEN = "open";
      public static final String _OpenSearchDescription_SyndicationRight_LIMITED = "limited";
      public static final String _OpenSearchDescription_SyndicationRight_PRIVATE = "private";
      public static final String _OpenSearchDescription_SyndicationRight_CLOSED = "closed";
      /**
       * Literal values for the query role; there are six of them, and each is the exact lowercase
       * text.
       */
      public static final String queryType__role_REQUEST = "request";
      public static final String queryType__role_EXAMPLE = "example";
      public static final String queryType__role_RELATED = "related";
      public static final String queryType__role_CORRECTION = "correction";
      public static final String queryType__role_SUBSET = "subset";
      public static final String queryType__role_SUPERSET = "superset";
    }

  }
}
