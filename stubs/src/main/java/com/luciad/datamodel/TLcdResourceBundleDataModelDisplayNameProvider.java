/* Stand-in for the core SDK class TLcdResourceBundleDataModelDisplayNameProvider, written from its callers in this project. */
package com.luciad.datamodel;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Gives the types and properties of a data model display names from a resource bundle: keys are
 * {@code TypeName} and {@code TypeName.propertyName}. Without the bundle, names stay as they are.
 */
public class TLcdResourceBundleDataModelDisplayNameProvider {

  private final String fBaseName;

  public TLcdResourceBundleDataModelDisplayNameProvider(String aBaseName) {
    fBaseName = aBaseName;
  }

  void apply(TLcdDataModel aModel) {
    ResourceBundle bundle;
    try {
      bundle = ResourceBundle.getBundle(fBaseName.replace('/', '.'));
    } catch (MissingResourceException e) {
      return;
    }
    for (TLcdDataType type : aModel.getDeclaredTypes()) {
      if (bundle.containsKey(type.getName())) {
        type.fDisplayName = bundle.getString(type.getName());
      }
      for (TLcdDataProperty property : type.getDeclaredProperties()) {
        String key = type.getName() + "." + property.getName();
        if (bundle.containsKey(key)) {
          property.fDisplayName = bundle.getString(key);
        }
      }
    }
  }
}
