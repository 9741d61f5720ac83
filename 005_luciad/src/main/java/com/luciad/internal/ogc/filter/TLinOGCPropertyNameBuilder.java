package com.luciad.internal.ogc.filter;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.ogc.filter.model.TLcdOGCFilterFactory;
import com.luciad.ogc.filter.model.TLcdOGCLiteral;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;
import com.luciad.ogc.filter.model.TLcdOGCXPath;

import java.util.Arrays;
import java.util.List;

public final class TLinOGCPropertyNameBuilder {

  /**
   * Constructs a {@link TLcdOGCPropertyName} whose {@link TLcdOGCXPath} leads from the given feature type
   * through the given properties.
   * <p>
   * @param aFeatureType The root type to start from.
   * @param aProperties The properties to traverse, each one a child of the previous.
   * @return the property name, or null if no path from the feature type to the first property is found.
   */
  public static TLcdOGCPropertyName property(TLcdDataType aFeatureType,
                                             TLcdDataProperty... aProperties) {

    // aProperties must have at least one element. The path to its first property is looked up from
    // the feature type, and all given properties are appended after that path.
    java.util.List<TLcdDataProperty> dataPath = TLinGMLPropertyExtractor.getPropertyPathTo(aFeatureType, aProperties[0]);
    if (dataPath != null) {
      dataPath.addAll(Arrays.asList(aProperties));
      return createPropertyName(dataPath);
    } else {
      return null;
    }
  }

  /**
   * The path found to aToDataType is turned into a property name as is.
   */
  public static TLcdOGCPropertyName property(TLcdDataType aFeatureType, TLcdDataType aToDataType) {
    List<TLcdDataProperty> dataPath = TLinGMLPropertyExtractor.getPropertyPathTo(aFeatureType, aToDataType);
    return createPropertyName(dataPath);
  }

  /**
   * Same as the varargs overload, so aProperties must not be empty.
   */
  public static TLcdOGCPropertyName property(TLcdDataType aFeatureType, java.util.List<TLcdDataProperty> aProperties) {
    java.util.List<TLcdDataProperty> dataPath = TLinGMLPropertyExtractor.getPropertyPathTo(aFeatureType, aProperties.get(0));
    if (dataPath == null) {
      return null;
    }
    dataPath.addAll(aProperties);
    return createPropertyName(dataPath);
  }

  private static TLcdOGCPropertyName createPropertyName(java.util.List<TLcdDataProperty> dataPath) {
    // The path must not be empty, because createXPath reads the declaring type of its first
    // element.
    TLcdOGCXPath xpath = TLinOGCPropertyToXPath.getInstance().createXPath(dataPath.toArray(new TLcdDataProperty[dataPath.size()]));
    return new TLcdOGCPropertyName(xpath);
  }

  public static TLcdOGCLiteral integer(Number aInteger) {
    return TLcdOGCFilterFactory.literal(aInteger);
  }

  private TLinOGCPropertyNameBuilder() {
  }
}
