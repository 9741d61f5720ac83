/* Stand-in for the core SDK class TLcdModelChangedEvent, written from its callers in this project. */
package com.luciad.model;

import java.util.Collections;
import java.util.EventObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** The changes of a model since the last event: which elements were added, removed or changed. */
public class TLcdModelChangedEvent extends EventObject {

  public static final int OBJECTS_ADDED = 1;
  public static final int OBJECTS_REMOVED = 2;
  public static final int OBJECTS_CHANGED = 4;


  private final int fCode;
  private final Map<Object, Integer> fChanges;

  public TLcdModelChangedEvent(ILcdModel aModel, int aCode, Map<Object, Integer> aChanges) {
    super(aModel);
    fCode = aCode;
    fChanges = Collections.unmodifiableMap(new LinkedHashMap<>(aChanges));
  }

  public ILcdModel getModel() {
    return (ILcdModel) getSource();
  }

  public int getCode() {
    return fCode;
  }

  public Set<Object> elements() {
    return fChanges.keySet();
  }
}
