/*
 * Converts catalogue queryables into Atom entries and back by walking one table that pairs each
 * Atom entry property with the getter of the matching queryable list. The constructor fills that
 * table and derives its reverse. transform walks the reverse to fill a new entry, then adds an
 * identifier element and the bounding boxes built by QueryableToCswRecord. invert walks the table
 * to append string values to a new queryable's lists. Both directions send each value through
 * convertValues and convertValue, which reduce it to one plain value and then rebuild it as the
 * target type.
 */
package com.luciad.ogc.csw.record;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.transformation.ALcdObjectTransformation;
import com.luciad.format.metadata.atom.model.TLcdAtomCategory;
import com.luciad.format.metadata.atom.model.TLcdAtomDateTime;
import com.luciad.format.metadata.atom.model.TLcdAtomEntry;
import com.luciad.format.metadata.atom.model.TLcdAtomId;
import com.luciad.format.metadata.atom.model.TLcdAtomLink;
import com.luciad.format.metadata.atom.model.TLcdAtomPerson;
import com.luciad.format.metadata.atom.model.TLcdAtomRelCode;
import com.luciad.format.metadata.atom.model.TLcdAtomText;
import com.luciad.format.metadata.dc.model.TLcdDCElemSimpleLiteral;
import com.luciad.internal.ogc.csw.util.TLinCSWDateUtil;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Transforms TLcdCSWQueryable object into TLcdAtomEntry object.
 */
class QueryableAtomEntryTransformation extends ALcdObjectTransformation {

  private static final ILcdLogger LOGGER = TLcdLoggerFactory.getLogger(QueryableAtomEntryTransformation.class);
  /**
   * Keyed by Atom entry property. Each value returns the queryable's own list for that property,
   * so callers add to that list in place rather than set a new one.
   */
  private final Map<TLcdDataProperty, Function> propertyGetters = new HashMap<>();
  /**
   * Reverse of propertyGetters, built once in the constructor. Its keys are the getter function
   * objects themselves, so lookups depend on those exact instances.
   */
  private final Map<Function, TLcdDataProperty> propertySetters;

  QueryableAtomEntryTransformation() {
    propertyGetters.put(TLcdAtomEntry.TITLES_PROPERTY, (Function<TLcdCSWQueryable, List>) TLcdCSWQueryable::getTitles);
    propertyGetters.put(TLcdAtomEntry.AUTHORS_PROPERTY, (Function<TLcdCSWQueryable, List>) TLcdCSWQueryable::getCreators);
    propertyGetters.put(TLcdAtomEntry.CATEGORIES_PROPERTY, (Function<TLcdCSWQueryable, List>) TLcdCSWQueryable::getSubjects);
    propertyGetters.put(TLcdAtomEntry.SUMMARY_PROPERTY, (Function<TLcdCSWQueryable, List>) TLcdCSWQueryable::getAbstracts);
    propertyGetters.put(TLcdAtomEntry.CONTRIBUTORS_PROPERTY, (Function<TLcdCSWQueryable, List>) TLcdCSWQueryable::getContributors);
    propertyGetters.put(TLcdAtomEntry.UPDATED_PROPERTY, (Function<TLcdCSWQueryable, List>) TLcdCSWQueryable::getModified);
    propertyGetters.put(TLcdAtomEntry.IDS_PROPERTY, (Function<TLcdCSWQueryable, List>) TLcdCSWQueryable::getIdentifiers);
    propertyGetters.put(TLcdAtomEntry.LANGUAGE_PROPERTY, (Function<TLcdCSWQueryable, List>) TLcdCSWQueryable::getLanguage);
    propertyGetters.put(TLcdAtomEntry.RIGHTS_PROPERTY, (Function<TLcdCSWQueryable, List>) TLcdCSWQueryable::getRights);
    // The inversion needs the nine getter functions to be distinct keys, because Collectors.toMap
    // throws IllegalStateException on a duplicate key.
    propertySetters = propertyGetters.entrySet().stream().collect(Collectors.toMap(Map.Entry::getValue, Map.Entry::getKey));
  }

  @Override
  public Object transform(Object aSource, Map<Object, Object> aContext) {
    // Only queryables are accepted. Anything else, including null, is rejected with
    // IllegalArgumentException.
    if (!(aSource instanceof TLcdCSWQueryable)) {
      throw new IllegalArgumentException("Expected object of type TLcdCSWQueryable, but got " + aSource + " instead.");
    }
    TLcdCSWQueryable queryable = (TLcdCSWQueryable) aSource;
    TLcdAtomEntry result = new TLcdAtomEntry();
    // The mapped properties are filled first. The DC identifier and the bounding boxes below go
    // into the entry's open list of extra elements.
    copyQueryableToEntry(queryable, result, propertySetters);
    // All identifiers are copied again, unconverted, as one DC identifier literal, in addition to
    // the Atom IDs already set from the same list.
    TLcdDCElemSimpleLiteral dcIdentifier = new TLcdDCElemSimpleLiteral();
    dcIdentifier.setType(TLcdDCElemSimpleLiteral.IDENTIFIER);
    dcIdentifier.getContent().addAll(queryable.getIdentifiers());
    result.getAny().add(dcIdentifier);
    // The shared helper pairs boxes with CRS definitions, so its CRS fallback rules apply to
    // entries as well.
    result.getAny().addAll(QueryableToCswRecord.toBoundingBoxes(queryable));
    return result;
  }

  @Override
  protected Object invert(Object aSource, Map<Object, Object> aContext) {
    if (!(aSource instanceof TLcdAtomEntry)) {
      throw new IllegalArgumentException("Expected object of type TLcdAtomEntry, but got " + aSource + " instead.");
    }
    TLcdCSWQueryable result = new TLcdCSWQueryable();
    // Every Atom property is read back as plain strings, whatever its Atom type, and appended to
    // the new queryable's lists.
    copyEntryToQueryable((TLcdAtomEntry) aSource, result, propertyGetters);
    return result;
  }

  /**
   * Appends rather than replaces, so a target that already holds values keeps them. A property
   * missing from the source adds nothing, because convertValues turns null into an empty list.
   */
  private void copyEntryToQueryable(ILcdDataObject aSource, Object aTargetSFCT, Map<TLcdDataProperty, Function> aMap) {
    for (TLcdDataProperty sourceProperty : aMap.keySet()) {
      Object sourceValue = aSource.getValue(sourceProperty);
      Function targetGetter = aMap.get(sourceProperty);
      List targetList = (List) targetGetter.apply(aTargetSFCT);
      targetList.addAll(convertValues(sourceValue, TLcdCoreDataTypes.STRING_TYPE));
    }
  }

  /**
   * Collection properties receive every converted value, while single-valued ones take only the
   * first. For example, two source values for a single-valued property set only the first, and
   * zero converted values leave it unset.
   */
  private void copyQueryableToEntry(Object aSource, ILcdDataObject aTargetSFCT, Map<Function, TLcdDataProperty> aMap) {
    for (Function sourceGetter : aMap.keySet()) {
      Object sourceValue = sourceGetter.apply(aSource);
      TLcdDataProperty targetProperty = aMap.get(sourceGetter);
      Collection convertedValues = convertValues(sourceValue, targetProperty.getType());
      if (targetProperty.isCollection()) {
        // The list the entry returns for the property is filled directly, so the values end up in
        // the entry itself.
        List targetList = (List) aTargetSFCT.getValue(targetProperty);
        targetList.addAll(convertedValues);
      } else {
        if (convertedValues.iterator().hasNext()) {
          aTargetSFCT.setValue(targetProperty, convertedValues.iterator().next());
        }
      }
    }
  }

  private Collection convertValues(Object aSource, TLcdDataType aTargetType) {
    // A single value is wrapped in a one-element list so both property kinds share one conversion
    // path. A missing value yields an empty list, and values that cannot be converted are skipped.
    Collection sourceList = aSource instanceof Collection ? (Collection) aSource : aSource == null ? Collections.emptyList() : Collections.singletonList(aSource);
    // The result is a new list in the source's iteration order, so it never aliases the source
    // collection.
    return (List) sourceList.stream().map(sourceValue -> convertValue(sourceValue, aTargetType)).filter(Objects::nonNull).collect(Collectors.toList());
  }

  /**
   * Works in two steps. First, each Atom value is reduced to one plain value, keeping only the
   * first text content or the first person name. Then that value is rebuilt as whichever Atom
   * class the target type can hold, and the casts in the second step depend on the first step
   * producing strings.
   */
  private Object convertValue(Object aSourceValue, TLcdDataType aTargetType) {
    Object targetValue;
    // normalize the input
    if (aSourceValue instanceof TLcdAtomText) {
      targetValue = ((TLcdAtomText) aSourceValue).getContent().get(0);
    } else if (aSourceValue instanceof TLcdAtomPerson) {
      targetValue = ((TLcdAtomPerson) aSourceValue).getNames().get(0);
    } else if (aSourceValue instanceof TLcdAtomCategory) {
      targetValue = ((TLcdAtomCategory) aSourceValue).getTerm();
    } else if (aSourceValue instanceof TLcdAtomDateTime) {
      // Dates travel as ISO 8601 strings, the same form that the date branch below parses back.
      targetValue = TLinCSWDateUtil.createISO8601StringForGregorianCalendar(((TLcdAtomDateTime) aSourceValue).getDateTime());
    } else if (aSourceValue instanceof TLcdAtomId) {
      targetValue = ((TLcdAtomId) aSourceValue).getId().toString();
    } else if (aSourceValue instanceof TLcdAtomLink) {
      targetValue = ((TLcdAtomLink) aSourceValue).getType();
    } else {
      // Any other value, such as a plain string from a queryable list, falls back to toString.
      targetValue = aSourceValue.toString();
    }

    // convert to output type
    if (aTargetType.getInstanceClass().isAssignableFrom(TLcdAtomText.class)) {
      targetValue = new TLcdAtomText((String) targetValue);
    } else if (aTargetType.getInstanceClass().isAssignableFrom(TLcdAtomPerson.class)) {
      targetValue = new TLcdAtomPerson((String) targetValue);
    } else if (aTargetType.getInstanceClass().isAssignableFrom(TLcdAtomCategory.class)) {
      targetValue = new TLcdAtomCategory((String) targetValue);
    } else if (aTargetType.getInstanceClass().isAssignableFrom(TLcdAtomDateTime.class)) {
      targetValue = new TLcdAtomDateTime(TLinCSWDateUtil.createGregorianCalendarForISO8601String((String) targetValue));
    } else if (aTargetType.getInstanceClass().isAssignableFrom(TLcdAtomId.class)) {
      try {
        // Example: a string such as "a b" fails URI parsing because of the space, so it is logged
        // and becomes null, and convertValues then drops it.
        targetValue = new TLcdAtomId(new URI((String) targetValue));
      } catch (URISyntaxException ignored) {
        LOGGER.warn("Could not transform " + targetValue + " into an Atom ID");
        targetValue = null;
      }
    } else if (aTargetType.getInstanceClass().isAssignableFrom(TLcdAtomLink.class)) {
      // Rebuilt links always carry the enclosure relation, whatever relation the source link had.
      targetValue = new TLcdAtomLink((String) targetValue, TLcdAtomRelCode.ENCLOSURE);
    }
    return targetValue;
  }
}
