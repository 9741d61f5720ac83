package com.luciad.internal.ogc.wfs.common.model;

/**
 * The action of a WFS 2.0 update property (the action attribute of ValueReference): replace the
 * value, insert it before or after, or remove it.
 */
public enum ELinWFSUpdateAction {
  REPLACE("replace"),
  INSERT_BEFORE("insertBefore"),
  INSERT_AFTER("insertAfter"),
  REMOVE("remove");

  private final String fValue;

  ELinWFSUpdateAction(String aValue) {
    fValue = aValue;
  }

  /**
   * @throws IllegalArgumentException for an unknown action
   */
  public static ELinWFSUpdateAction fromValue(String aValue) {
    for (ELinWFSUpdateAction value : values()) {
      if (value.fValue.equals(aValue)) {
        return value;
      }
    }
    throw new IllegalArgumentException("Not an update action: " + aValue);
  }

  @Override
  public String toString() {
    return fValue;
  }
}
