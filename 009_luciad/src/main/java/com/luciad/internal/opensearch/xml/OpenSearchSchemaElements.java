/*
 * Builds the twenty OpenSearch schema element descriptors once, when the class is first used, and
 * keeps them in static fields that TLinOpenSearchConstants.Elem republishes. Each descriptor pairs
 * an identifier with a schema type. The identifier uses names from
 * TLinOpenSearchConstants.OpenSearch.Name, and the type comes from that class's Type holder or
 * from the built-in XSD types. Five elements are global, named by a single QName. The other
 * fifteen are local children identified by a two-step path that starts at OpenSearchDescription.
 */
package com.luciad.internal.opensearch.xml;

import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInConstants;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaElement;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaElementIdentifier;

import javax.xml.namespace.QName;

/**
 * Package-private, so code outside this package reaches these descriptors only through
 * TLinOpenSearchConstants.Elem.
 */
class OpenSearchSchemaElements {

  /**
   * These fields are not final and stay null until the static block runs;
   * ElementInitializer.initialize assigns each of the twenty exactly once.
   */
  static TLcdXMLSchemaElement _OpenSearchDescription_Developer;
  static TLcdXMLSchemaElement _Query;
  static TLcdXMLSchemaElement _itemsPerPage;
  static TLcdXMLSchemaElement _OpenSearchDescription_Query;
  static TLcdXMLSchemaElement _OpenSearchDescription_Url;
  static TLcdXMLSchemaElement _OpenSearchDescription_SyndicationRight;
  static TLcdXMLSchemaElement _OpenSearchDescription_AdultContent;
  static TLcdXMLSchemaElement _OpenSearchDescription_Language;
  static TLcdXMLSchemaElement _OpenSearchDescription_OutputEncoding;
  static TLcdXMLSchemaElement _OpenSearchDescription_LongName;
  static TLcdXMLSchemaElement _OpenSearchDescription_ShortName;
  static TLcdXMLSchemaElement _startIndex;
  static TLcdXMLSchemaElement _OpenSearchDescription_Attribution;
  static TLcdXMLSchemaElement _OpenSearchDescription_Image;
  static TLcdXMLSchemaElement _OpenSearchDescription_Contact;
  static TLcdXMLSchemaElement _totalResults;
  static TLcdXMLSchemaElement _OpenSearchDescription;
  static TLcdXMLSchemaElement _OpenSearchDescription_Description;
  static TLcdXMLSchemaElement _OpenSearchDescription_Tags;
  static TLcdXMLSchemaElement _OpenSearchDescription_InputEncoding;

  static {
    // Java runs this block on first active use of the class, before any field read from outside
    // completes, so readers such as the Elem holder see assigned descriptors rather than null.
    ElementInitializer.initialize();
  }

  /**
   * Holds the construction code apart from the field declarations; it is only invoked from the
   * static block above.
   */
  static class ElementInitializer {

    /**
     * Every descriptor is built the same way: an identifier, a type, and null as the third
     * constructor argument. The order of assignments does not matter, because no descriptor reads
     * another.
     */
    static void initialize() {
      // Local form: newInstance takes null and a QName path {OpenSearchDescription, Developer}, so
      // this descriptor matches Developer only as a child of that root element.
      _OpenSearchDescription_Developer = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(null, new QName[]{TLinOpenSearchConstants.OpenSearch.Name.OpenSearchDescription, TLinOpenSearchConstants.OpenSearch.Name.Developer}), TLinOpenSearchConstants.OpenSearch.Type._OpenSearchDescription_Developer, null);

      // Global form: newGlobalElementInstance takes only the element's QName, so Query is
      // identified as a top-level element.
      _Query = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOpenSearchConstants.OpenSearch.Name.Query), TLinOpenSearchConstants.OpenSearch.Type.queryType, null);

      // Typed with the built-in XSD positiveInteger. startIndex and totalResults below use the
      // same type and are global too.
      _itemsPerPage = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOpenSearchConstants.OpenSearch.Name.itemsPerPage), TLcdXMLBuiltInConstants.XSD.Type.positiveInteger, null);

      // Shares queryType with the global _Query but uses the local path under
      // OpenSearchDescription, giving two distinct descriptors for one element name.
      _OpenSearchDescription_Query = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(null, new QName[]{TLinOpenSearchConstants.OpenSearch.Name.OpenSearchDescription, TLinOpenSearchConstants.OpenSearch.Name.Query}), TLinOpenSearchConstants.OpenSearch.Type.queryType, null);

      _OpenSearchDescription_Url = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(null, new QName[]{TLinOpenSearchConstants.OpenSearch.Name.OpenSearchDescription, TLinOpenSearchConstants.OpenSearch.Name.Url}), TLinOpenSearchConstants.OpenSearch.Type._OpenSearchDescription_Url, null);

      _OpenSearchDescription_SyndicationRight = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(null, new QName[]{TLinOpenSearchConstants.OpenSearch.Name.OpenSearchDescription, TLinOpenSearchConstants.OpenSearch.Name.SyndicationRight}), TLinOpenSearchConstants.OpenSearch.Type._OpenSearchDescription_SyndicationRight, null);

      // AdultContent is typed as the built-in anyType. Language, OutputEncoding, Contact and
      // InputEncoding are also typed that way, so none of these five children has an
      // OpenSearch-specific type.
      _OpenSearchDescription_AdultContent = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(null, new QName[]{TLinOpenSearchConstants.OpenSearch.Name.OpenSearchDescription, TLinOpenSearchConstants.OpenSearch.Name.AdultContent}), TLcdXMLBuiltInConstants.XSD.Type.anyType, null);

      _OpenSearchDescription_Language = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(null, new QName[]{TLinOpenSearchConstants.OpenSearch.Name.OpenSearchDescription, TLinOpenSearchConstants.OpenSearch.Name.Language}), TLcdXMLBuiltInConstants.XSD.Type.anyType, null);

      _OpenSearchDescription_OutputEncoding = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(null, new QName[]{TLinOpenSearchConstants.OpenSearch.Name.OpenSearchDescription, TLinOpenSearchConstants.OpenSearch.Name.OutputEncoding}), TLcdXMLBuiltInConstants.XSD.Type.anyType, null);

      _OpenSearchDescription_LongName = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(null, new QName[]{TLinOpenSearchConstants.OpenSearch.Name.OpenSearchDescription, TLinOpenSearchConstants.OpenSearch.Name.LongName}), TLinOpenSearchConstants.OpenSearch.Type._OpenSearchDescription_LongName, null);

      _OpenSearchDescription_ShortName = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(null, new QName[]{TLinOpenSearchConstants.OpenSearch.Name.OpenSearchDescription, TLinOpenSearchConstants.OpenSearch.Name.ShortName}), TLinOpenSearchConstants.OpenSearch.Type._OpenSearchDescription_ShortName, null);

      // Global element typed positiveInteger. Its namespaced QName differs from the unqualified
      // startIndex name used for query attributes.
      _startIndex = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOpenSearchConstants.OpenSearch.Name.startIndex), TLcdXMLBuiltInConstants.XSD.Type.positiveInteger, null);

      _OpenSearchDescription_Attribution = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(null, new QName[]{TLinOpenSearchConstants.OpenSearch.Name.OpenSearchDescription, TLinOpenSearchConstants.OpenSearch.Name.Attribution}), TLinOpenSearchConstants.OpenSearch.Type._OpenSearchDescription_Attribution, null);

      _OpenSearchDescription_Image = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(null, new QName[]{TLinOpenSearchConstants.OpenSearch.Name.OpenSearchDescription, TLinOpenSearchConstants.OpenSearch.Name.Image}), TLinOpenSearchConstants.OpenSearch.Type._OpenSearchDescription_Image, null);

      _OpenSearchDescription_Contact = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(null, new QName[]{TLinOpenSearchConstants.OpenSearch.Name.OpenSearchDescription, TLinOpenSearchConstants.OpenSearch.Name.Contact}), TLcdXMLBuiltInConstants.XSD.Type.anyType, null);

      // Global element typed positiveInteger, distinct from the unqualified totalResults name by
      // namespace.
      _totalResults = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOpenSearchConstants.OpenSearch.Name.totalResults), TLcdXMLBuiltInConstants.XSD.Type.positiveInteger, null);

      // Root element; its QName is the first step of the path of each of the fifteen local
      // descriptors in this method.
      _OpenSearchDescription = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newGlobalElementInstance(TLinOpenSearchConstants.OpenSearch.Name.OpenSearchDescription), TLinOpenSearchConstants.OpenSearch.Type._OpenSearchDescription, null);

      _OpenSearchDescription_Description = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(null, new QName[]{TLinOpenSearchConstants.OpenSearch.Name.OpenSearchDescription, TLinOpenSearchConstants.OpenSearch.Name.Description}), TLinOpenSearchConstants.OpenSearch.Type._OpenSearchDescription_Description, null);

      _OpenSearchDescription_Tags = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(null, new QName[]{TLinOpenSearchConstants.OpenSearch.Name.OpenSearchDescription, TLinOpenSearchConstants.OpenSearch.Name.Tags}), TLinOpenSearchConstants.OpenSearch.Type._OpenSearchDescription_Tags, null);

      // Last of the five anyType children; it pairs the root with the namespaced InputEncoding
      // name, not with the unqualified inputEncoding name.
      _OpenSearchDescription_InputEncoding = new TLcdXMLSchemaElement(TLcdXMLSchemaElementIdentifier.newInstance(null, new QName[]{TLinOpenSearchConstants.OpenSearch.Name.OpenSearchDescription, TLinOpenSearchConstants.OpenSearch.Name.InputEncoding}), TLcdXMLBuiltInConstants.XSD.Type.anyType, null);
    }
  }
}
