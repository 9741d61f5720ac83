/* Stand-in for the core SDK's document context implementation, written from the callers of ILcdXMLDocumentContext in this project. */
package com.luciad.internal.format.xml.bind;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Global values plus one frame of values per open element. */
public class TLinXMLDocumentContext implements ILcdXMLDocumentContext {
  /** Global key under which an encoder keeps itself in the contexts it creates. */
  public static final String ENCODER = "TLinXMLDocumentContext.encoder";

  private final Map<Object, Object> fGlobal = new HashMap<>();
  private final Deque<Map<Object, Object>> fFrames = new ArrayDeque<>();

  public TLinXMLDocumentContext() {
    fFrames.push(new HashMap<>());
  }

  @Override
  public Object get(Object aKey, Scope aScope) {
    if (aScope == Scope.GLOBAL) {
      return fGlobal.get(aKey);
    }
    if (aScope == Scope.ELEMENT) {
      return fFrames.peek().get(aKey);
    }
    for (Iterator<Map<Object, Object>> it = fFrames.iterator(); it.hasNext(); ) {
      Map<Object, Object> frame = it.next();
      if (frame.containsKey(aKey)) {
        return frame.get(aKey);
      }
    }
    return null;
  }

  @Override
  public void put(Object aKey, Scope aScope, Object aValue) {
    if (aScope == Scope.GLOBAL) {
      fGlobal.put(aKey, aValue);
    } else {
      fFrames.peek().put(aKey, aValue);
    }
  }

  /** Called by the decoder and encoder when an element starts. */
  public void startElement() {
    fFrames.push(new HashMap<>());
  }

  /** Called by the decoder and encoder when an element ends. */
  public void endElement() {
    if (fFrames.size() > 1) {
      fFrames.pop();
    }
  }

  public static void startElement(ILcdXMLDocumentContext aContext) {
    if (aContext instanceof TLinXMLDocumentContext) {
      ((TLinXMLDocumentContext) aContext).startElement();
    }
  }

  public static void endElement(ILcdXMLDocumentContext aContext) {
    if (aContext instanceof TLinXMLDocumentContext) {
      ((TLinXMLDocumentContext) aContext).endElement();
    }
  }
}
