/* Stand-in for the core SDK class TLcdDataModel, written from its callers in this project. */
package com.luciad.datamodel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** A named set of data types, which may use types of the models it depends on. Built by {@link TLcdDataModelBuilder}. */
public class TLcdDataModel extends AnnotatedElementSupport {

  private final String fName;
  final Map<String, TLcdDataType> fDeclaredTypes = new LinkedHashMap<>();
  final List<TLcdDataModel> fDependencies = new ArrayList<>();
  String fDisplayName;

  TLcdDataModel(String aName) {
    fName = aName;
  }

  /**
   * True for the models made by {@link TLcdDataModelBuilder#createAnonymousDataModel}, which only
   * group other models. (Added for the WFS server.)
   */
  public boolean isAnonymous() {
    return getName() != null && getName().startsWith("anonymous") && getDeclaredTypes().isEmpty();
  }

  public String getName() {
    return fName;
  }

  public String getDisplayName() {
    return fDisplayName != null ? fDisplayName : fName;
  }

  public TLcdDataType getDeclaredType(String aName) {
    return fDeclaredTypes.get(aName);
  }

  public Set<TLcdDataType> getDeclaredTypes() {
    return Collections.unmodifiableSet(new LinkedHashSet<>(fDeclaredTypes.values()));
  }

  /** Finds a type by name, here first and then in the dependencies. */
  public TLcdDataType getType(String aName) {
    for (TLcdDataModel model : getDependenciesClosure()) {
      TLcdDataType type = model.getDeclaredType(aName);
      if (type != null) {
        return type;
      }
    }
    return null;
  }

  public Set<TLcdDataModel> getDependencies() {
    return Collections.unmodifiableSet(new LinkedHashSet<>(fDependencies));
  }

  /** This model followed by all models it depends on, directly or not. */
  public Set<TLcdDataModel> getDependenciesClosure() {
    Set<TLcdDataModel> result = new LinkedHashSet<>();
    collect(this, result);
    return result;
  }

  private static void collect(TLcdDataModel aModel, Set<TLcdDataModel> aResult) {
    if (aResult.add(aModel)) {
      for (TLcdDataModel dependency : aModel.fDependencies) {
        collect(dependency, aResult);
      }
    }
  }

  @Override
  public String toString() {
    return fName;
  }
}
