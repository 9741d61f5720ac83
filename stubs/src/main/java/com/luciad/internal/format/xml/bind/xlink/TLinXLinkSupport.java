/* Stand-in for the core SDK class com.luciad.internal.format.xml.bind.xlink.TLinXLinkSupport, written from its callers in this project. */
package com.luciad.internal.format.xml.bind.xlink;

import com.luciad.format.xml.bind.xlink.model.TLcdXLinkSimpleLink;

/** Follows XLink references. */
public final class TLinXLinkSupport {
  private TLinXLinkSupport() {
  }

  /** The object a link refers to once resolved; a link that is not resolved, and any other object, is returned as is. */
  public static Object getLinkedObject(Object aObject) {
    if (aObject instanceof TLcdXLinkSimpleLink) {
      Object target = ((TLcdXLinkSimpleLink) aObject).getLinkedObject();
      return target != null ? target : aObject;
    }
    return aObject;
  }
}
