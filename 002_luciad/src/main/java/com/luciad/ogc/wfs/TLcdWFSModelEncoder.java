/*
 * Adapts a general model encoder for WFS output by pairing it with a content type. Display name,
 * save and export, and their checks, all go straight to the delegate. Equality and hashing combine
 * the delegate and the content type, so wrappers of equal delegates with different content types
 * are not equal.
 */
package com.luciad.ogc.wfs;

import com.luciad.internal.util.TLinCheck;
import com.luciad.model.ILcdModel;
import com.luciad.model.ILcdModelEncoder;

import java.io.IOException;

public class TLcdWFSModelEncoder implements ILcdWFSModelEncoder {

  private final ILcdModelEncoder delegate;
  private final String contentType;

  public TLcdWFSModelEncoder(ILcdModelEncoder aDelegate, String aContentType) {
    // The delegate must be non-null, while the content type may be null; equals, hashCode and
    // toString all handle a null content type.
    TLinCheck.checkNotNull(aDelegate, "Delegate ILcdModelDecoder must not be null");
    delegate = aDelegate;
    contentType = aContentType;
  }

  @Override
  public String getContentType() {
    return contentType;
  }

  @Override
  public String getDisplayName() {
    return delegate.getDisplayName();
  }

  @Override
  public boolean canSave(ILcdModel aModel) {
    return delegate.canSave(aModel);
  }

  @Override
  public void save(ILcdModel aModel) throws IllegalArgumentException, IOException {
    delegate.save(aModel);
  }

  @Override
  public boolean canExport(ILcdModel aModel, String aDestinationName) {
    return delegate.canExport(aModel, aDestinationName);
  }

  @Override
  public void export(ILcdModel aModel, String aDestinationName) throws IllegalArgumentException, IOException {
    delegate.export(aModel, aDestinationName);
  }

  @Override
  public String toString() {
    // For example, a delegate printing "X" with content type "text/xml" gives "X (text/xml)".
    return delegate.toString() + " (" + contentType + ")";
  }

  @Override
  public boolean equals(Object aObject) {
    if (this == aObject) {
      return true;
    }
    // Compares exact classes, so a subclass instance never equals a plain instance.
    if (aObject == null || getClass() != aObject.getClass()) {
      return false;
    }

    TLcdWFSModelEncoder that = (TLcdWFSModelEncoder) aObject;

    if (contentType != null ? !contentType.equals(that.contentType) : that.contentType != null) {
      return false;
    }
    if (!delegate.equals(that.delegate)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // For example, a delegate hash of 7 with a null content type gives 31 * 7 + 0 = 217.
    int result = delegate.hashCode();
    result = 31 * result + (contentType != null ? contentType.hashCode() : 0);
    return result;
  }
}
