/*
 * Maps schema type information to data types of the filter data model by trying three rules in
 * order, and returns null when none applies.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.xml.bind.schema.TypeInformation;
import com.luciad.format.xml.bind.schema.annotation.TypeResolver;
import com.luciad.ogc.filter.FilterDataModel;

/**
 * <p>A custom type resolver for the filter schema</p>
 */
class FilterDataTypeResolver implements TypeResolver {

  @Override
  public TLcdDataType resolveType(TypeInformation aTypeInformation) {

    // FeatureIdType is matched by local name in any namespace and is checked first. It therefore
    // becomes a plain string even inside the ogc namespace.
    if (aTypeInformation.hasTypeName() && aTypeInformation.getTypeName().getLocalPart().equals("FeatureIdType")) {
      return TLcdCoreDataTypes.STRING_TYPE;
    }

    // types of the ogc namespace are resolved against the filter data model
    if (aTypeInformation.hasTypeName()
            && aTypeInformation.getTypeName().getNamespaceURI().equals("http://www.opengis.net/ogc")) {
      return FilterDataModel.getDataModel().getDeclaredType(aTypeInformation.getTypeName().getLocalPart());
    } else if (aTypeInformation.getElementNames() != null
            && aTypeInformation.getElementNames().length == 1
            && aTypeInformation.getElementNames()[0].getNamespaceURI().equals("http://www.opengis.net/ogc")) {
      // Information with no ogc type name but exactly one ogc element is looked up by that
      // element's local name with an underscore prefix; for example, element Filter gives _Filter.
      return FilterDataModel.getDataModel().getDeclaredType("_" + aTypeInformation.getElementNames()[0].getLocalPart());
    } else {
      return null;
    }

  }
}
