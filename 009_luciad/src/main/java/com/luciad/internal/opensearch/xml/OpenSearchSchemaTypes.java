/*
 * Builds a fixed collection of XML schema type objects for the OpenSearch query type and for the
 * elements nested inside the OpenSearchDescription element, and exposes them through one shared
 * set. Loading the class runs the static block, which first calls the nested initializer to create
 * the set and assign every field, then adds each field to the set. Each type is a
 * TLcdXMLSchemaType wrapping a TLcdXMLSchemaTypeIdentifier built from QName constants in
 * TLinOpenSearchConstants, with null as the second constructor argument throughout.
 */
package com.luciad.internal.opensearch.xml;

import com.luciad.format.xml.bind.schema.TLcdXMLSchemaType;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaTypeIdentifier;

import java.util.HashSet;

import javax.xml.namespace.QName;

public class OpenSearchSchemaTypes {
  /**
   * Set of all 23 schema types declared below, filled once when the class loads; it stays null
   * until the nested initializer assigns it.
   */
  public static HashSet<TLcdXMLSchemaType> SchemaTypes;
  /**
   * Root of the query group: the one type built with newGlobalTypeInstance instead of newInstance.
   */
  static TLcdXMLSchemaType queryType;
  /**
   * This and the other queryType__ fields pass the queryType QName first, a null path second and
   * an unqualified name third, giving six entries under queryType.
   */
  static TLcdXMLSchemaType queryType__title;
  /**
   * This and the other _OpenSearchDescription_ fields pass null first and an element path second,
   * starting from OpenSearchDescription.
   */
  static TLcdXMLSchemaType _OpenSearchDescription_Url__template;
  static TLcdXMLSchemaType queryType__count;
  static TLcdXMLSchemaType _OpenSearchDescription_Url__type;
  static TLcdXMLSchemaType _OpenSearchDescription_LongName;
  static TLcdXMLSchemaType queryType__startPage;
  static TLcdXMLSchemaType _OpenSearchDescription_Url__pageOffset;
  /**
   * The Url path has no name of its own; the four Url__ fields reuse the same two-element path and
   * add a name.
   */
  static TLcdXMLSchemaType _OpenSearchDescription_Url;
  static TLcdXMLSchemaType _OpenSearchDescription_Url__indexOffset;
  static TLcdXMLSchemaType _OpenSearchDescription_Attribution;
  static TLcdXMLSchemaType queryType__totalResults;
  /**
   * Image follows the same pattern as Url, with width and height as its two named entries.
   */
  static TLcdXMLSchemaType _OpenSearchDescription_Image;
  static TLcdXMLSchemaType _OpenSearchDescription_ShortName;
  static TLcdXMLSchemaType _OpenSearchDescription_Developer;
  static TLcdXMLSchemaType _OpenSearchDescription_Description;
  static TLcdXMLSchemaType _OpenSearchDescription_SyndicationRight;
  static TLcdXMLSchemaType queryType__startIndex;
  static TLcdXMLSchemaType _OpenSearchDescription_Image__width;
  static TLcdXMLSchemaType queryType__role;
  static TLcdXMLSchemaType _OpenSearchDescription_Tags;
  static TLcdXMLSchemaType _OpenSearchDescription_Image__height;
  /**
   * Built from a path of OpenSearchDescription alone, with no name, so it is the shortest path in
   * the class.
   */
  static TLcdXMLSchemaType _OpenSearchDescription;

  static {
    // Must run before any add, because it both creates the set and assigns the fields. Adding
    // first would throw a NullPointerException on the null set, or put null entries into it.
    SchemaTypeInitializer.initialize();
    // The adds follow the field declaration order and cover every field once: 7 under queryType, 5
    // under Url, 3 under Image, 7 other description children and the root, 23 in all.
    SchemaTypes.add(queryType);
    SchemaTypes.add(queryType__title);
    SchemaTypes.add(_OpenSearchDescription_Url__template);
    SchemaTypes.add(queryType__count);
    SchemaTypes.add(_OpenSearchDescription_Url__type);
    SchemaTypes.add(_OpenSearchDescription_LongName);
    SchemaTypes.add(queryType__startPage);
    SchemaTypes.add(_OpenSearchDescription_Url__pageOffset);
    SchemaTypes.add(_OpenSearchDescription_Url);
    SchemaTypes.add(_OpenSearchDescription_Url__indexOffset);
    SchemaTypes.add(_OpenSearchDescription_Attribution);
    SchemaTypes.add(queryType__totalResults);
    SchemaTypes.add(_OpenSearchDescription_Image);
    SchemaTypes.add(_OpenSearchDescription_ShortName);
    SchemaTypes.add(_OpenSearchDescription_Developer);
    SchemaTypes.add(_OpenSearchDescription_Description);
    SchemaTypes.add(_OpenSearchDescription_SyndicationRight);
    SchemaTypes.add(queryType__startIndex);
    SchemaTypes.add(_OpenSearchDescription_Image__width);
    SchemaTypes.add(queryType__role);
    SchemaTypes.add(_OpenSearchDescription_Tags);
    SchemaTypes.add(_OpenSearchDescription_Image__height);
    // The root description type is added last, after all of its nested entries.
    SchemaTypes.add(_OpenSearchDescription);
  }

  /**
   * Keeps every assignment in one method that only the outer static block calls, so the fields are
   * set exactly once during class loading.
   */
  static class SchemaTypeInitializer {
    static void initialize() {
      // A new set replaces any earlier value, so calling initialize again would discard the types
      // already added.
      SchemaTypes = new HashSet<TLcdXMLSchemaType>();
      // The only identifier made with newGlobalTypeInstance; it takes just the queryType QName.
      queryType = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(
          TLinOpenSearchConstants.OpenSearch.Name.queryType),
                                        null);
      // Shape used for names on queryType: the type QName, no path (null), then an unqualified
      // name constant such as title_unqual.
      queryType__title = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newInstance(
          TLinOpenSearchConstants.OpenSearch.Name.queryType, null,
          TLinOpenSearchConstants.OpenSearch.Name.title_unqual), null);
      // Shape used for names under an element path: no type QName (null), a path array ending in
      // Url, then an unqualified name.
      _OpenSearchDescription_Url__template = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newInstance(
          null, new QName[] {
          TLinOpenSearchConstants.OpenSearch.Name.OpenSearchDescription,
          TLinOpenSearchConstants.OpenSearch.Name.Url},
          TLinOpenSearchConstants.OpenSearch.Name.template_unqual), null);
      queryType__count = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newInstance(
          TLinOpenSearchConstants.OpenSearch.Name.queryType,
          null,
          TLinOpenSearchConstants.OpenSearch.Name.count_unqual), null);
      _OpenSearchDescription_Url__type = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newInstance(
          null,
          new QName[] {TLinOpenSearchConstants.OpenSearch.Name.OpenSearchDescription,
              TLinOpenSearchConstants.OpenSearch.Name.Url},
          TLinOpenSearchConstants.OpenSearch.Name.type_unqual), null);
      // With null as the third argument, the identifier stops at the element on the path itself;
      // LongName and the other direct children of the description use this form.
      _OpenSearchDescription_LongName = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newInstance(
          null,
          new QName[] {TLinOpenSearchConstants.OpenSearch.Name.OpenSearchDescription,
              TLinOpenSearchConstants.OpenSearch.Name.LongName},
          null), null);
      queryType__startPage = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newInstance(
          TLinOpenSearchConstants.OpenSearch.Name.queryType,
          null,
          TLinOpenSearchConstants.OpenSearch.Name.startPage_unqual), null);
      // Same two-element path as template and type; only the unqualified name differs.
      _OpenSearchDescription_Url__pageOffset = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newInstance(
          null,
          new QName[] {TLinOpenSearchConstants.OpenSearch.Name.OpenSearchDescription,
              TLinOpenSearchConstants.OpenSearch.Name.Url},
          TLinOpenSearchConstants.OpenSearch.Name.pageOffset_unqual), null);
      // The Url entry itself, told apart from its four named siblings only by the null third
      // argument.
      _OpenSearchDescription_Url = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newInstance(
          null,
          new QName[] {TLinOpenSearchConstants.OpenSearch.Name.OpenSearchDescription,
              TLinOpenSearchConstants.OpenSearch.Name.Url},
          null), null);
      // indexOffset completes the four names on Url, after template, type and pageOffset.
      _OpenSearchDescription_Url__indexOffset = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newInstance(
          null,
          new QName[] {TLinOpenSearchConstants.OpenSearch.Name.OpenSearchDescription,
              TLinOpenSearchConstants.OpenSearch.Name.Url},
          TLinOpenSearchConstants.OpenSearch.Name.indexOffset_unqual),
                                                                       null);
      _OpenSearchDescription_Attribution = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newInstance(
          null,
          new QName[] {TLinOpenSearchConstants.OpenSearch.Name.OpenSearchDescription,
              TLinOpenSearchConstants.OpenSearch.Name.Attribution},
          null), null);
      // totalResults follows the same queryType shape as title, count, startPage, startIndex and
      // role.
      queryType__totalResults = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newInstance(
          TLinOpenSearchConstants.OpenSearch.Name.queryType,
          null,
          TLinOpenSearchConstants.OpenSearch.Name.totalResults_unqual),
                                                      null);
      // Image as an element: a path ending in Image and no name; width and height below reuse this
      // path.
      _OpenSearchDescription_Image = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newInstance(
          null,
          new QName[] {TLinOpenSearchConstants.OpenSearch.Name.OpenSearchDescription,
              TLinOpenSearchConstants.OpenSearch.Name.Image},
          null), null);
      _OpenSearchDescription_ShortName = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newInstance(
          null,
          new QName[] {TLinOpenSearchConstants.OpenSearch.Name.OpenSearchDescription,
              TLinOpenSearchConstants.OpenSearch.Name.ShortName},
          null), null);
      _OpenSearchDescription_Developer = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newInstance(
          null,
          new QName[] {TLinOpenSearchConstants.OpenSearch.Name.OpenSearchDescription,
              TLinOpenSearchConstants.OpenSearch.Name.Developer},
          null), null);
      _OpenSearchDescription_Description = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newInstance(
          null,
          new QName[] {
          TLinOpenSearchConstants.OpenSearch.Name.OpenSearchDescription,
          TLinOpenSearchConstants.OpenSearch.Name.Description},
          null), null);
      // SyndicationRight uses the same path-without-name form as LongName, Attribution, ShortName,
      // Developer, Description and Tags.
      _OpenSearchDescription_SyndicationRight = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newInstance(
          null,
          new QName[] {TLinOpenSearchConstants.OpenSearch.Name.OpenSearchDescription,
              TLinOpenSearchConstants.OpenSearch.Name.SyndicationRight},
          null), null);
      queryType__startIndex = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newInstance(
          TLinOpenSearchConstants.OpenSearch.Name.queryType,
          null,
          TLinOpenSearchConstants.OpenSearch.Name.startIndex_unqual), null);
      // width and height differ from the Image entry only by their name constants.
      _OpenSearchDescription_Image__width = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newInstance(
          null, new QName[] {
          TLinOpenSearchConstants.OpenSearch.Name.OpenSearchDescription,
          TLinOpenSearchConstants.OpenSearch.Name.Image},
          TLinOpenSearchConstants.OpenSearch.Name.width_unqual), null);
      // role is the last of the six queryType names to be built.
      queryType__role = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newInstance(
          TLinOpenSearchConstants.OpenSearch.Name.queryType,
          null,
          TLinOpenSearchConstants.OpenSearch.Name.role_unqual), null);
      _OpenSearchDescription_Tags = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newInstance(
          null,
          new QName[] {TLinOpenSearchConstants.OpenSearch.Name.OpenSearchDescription,
              TLinOpenSearchConstants.OpenSearch.Name.Tags},
          null), null);
      _OpenSearchDescription_Image__height = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newInstance(
          null, new QName[] {
          TLinOpenSearchConstants.OpenSearch.Name.OpenSearchDescription,
          TLinOpenSearchConstants.OpenSearch.Name.Image},
          TLinOpenSearchConstants.OpenSearch.Name.height_unqual), null);
      // A single-element path, so this entry is the parent from which every other description path
      // starts.
      _OpenSearchDescription = new TLcdXMLSchemaType(TLcdXMLSchemaTypeIdentifier.newInstance(
          null,
          new QName[] {TLinOpenSearchConstants.OpenSearch.Name.OpenSearchDescription},
          null), null);
    }
  }
}
