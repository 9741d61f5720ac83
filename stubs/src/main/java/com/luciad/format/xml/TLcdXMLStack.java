/* Stand-in for the core SDK's name and object stacks, written from the callers of ILcdXMLEditableNameStack and ILcdXMLEditableObjectStack in this project. */
package com.luciad.format.xml;

import java.util.ArrayList;
import java.util.List;

/** One list-backed stack that serves as both the name stack and the object stack. */
public class TLcdXMLStack implements ILcdXMLEditableNameStack, ILcdXMLEditableObjectStack {
  private final List<TLcdXMLName> fNames = new ArrayList<>();
  private final List<Object> fObjects = new ArrayList<>();

  public TLcdXMLName peekName() { return fNames.isEmpty() ? null : fNames.get(fNames.size() - 1); }
  public int getNameCount() { return fNames.size(); }
  public TLcdXMLName getName(int aIndex) { return fNames.get(aIndex); }
  public void pushName(TLcdXMLName aName) { fNames.add(aName); }
  public TLcdXMLName popName() { return fNames.remove(fNames.size() - 1); }
  public Object peekObject() { return fObjects.isEmpty() ? null : fObjects.get(fObjects.size() - 1); }
  public int getObjectCount() { return fObjects.size(); }
  public Object getObject(int aIndex) { return fObjects.get(aIndex); }
  public void pushObject(Object aObject) { fObjects.add(aObject); }
  public Object popObject() { return fObjects.remove(fObjects.size() - 1); }

  @Override
  public String toString() { return fNames.toString(); }
}
