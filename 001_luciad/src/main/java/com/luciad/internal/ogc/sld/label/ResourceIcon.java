/*
 * An icon backed by an image at a path, loaded on the first size or paint request and reused after
 * that. It acts as its own icon provider, returning itself for every object. Equality and hash
 * depend on name and path only.
 */
package com.luciad.internal.ogc.sld.label;

import com.luciad.gui.ILcdIcon;
import com.luciad.gui.ILcdObjectIconProvider;
import com.luciad.gui.TLcdImageIcon;

import java.awt.Component;
import java.awt.Graphics;

public class ResourceIcon implements ILcdIcon, ILcdObjectIconProvider, Cloneable {

  private String name;
  /**
   * Null until ensureDelegate runs.
   */
  private TLcdImageIcon delegate;
  private String path;

  public ResourceIcon(String aPath, String aName) {
    path = aPath;
    name = aName;
  }

  public String getName2() {
    return name;
  }

  /**
   * Called at the top of each size and paint method, so the image is loaded at most once per
   * instance.
   */
  private void ensureDelegate() {
    if (delegate == null) {
      delegate = new TLcdImageIcon(path);
    }
  }

  public void setName(String aName) {
    name = aName;
  }

  @Override
  public int getIconWidth() {
    ensureDelegate();
    return delegate.getIconWidth();
  }

  @Override
  public int getIconHeight() {
    ensureDelegate();
    return delegate.getIconHeight();
  }

  @Override
  public void paintIcon(Component c, Graphics g, int x, int y) {
    ensureDelegate();
    delegate.paintIcon(c, g, x, y);
  }

  @Override
  public Object clone() {
    try {
      // Shallow copy: a clone made after loading shares the loaded delegate, while one made before
      // loading loads its own.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw new InternalError("Clone not supported for " + getClass().getName() + ".");
    }
  }

  @Override
  public ILcdIcon getIcon(Object aObject) throws IllegalArgumentException {
    // aObject is ignored; every object gets this same icon, matching canGetIcon.
    return this;
  }

  @Override
  public boolean canGetIcon(Object aObject) {
    return true;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    ResourceIcon that = (ResourceIcon) o;

    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    // The delegate is left out, so loading the icon changes neither equality nor the hash.
    return path != null ? path.equals(that.path) : that.path == null;
  }

  @Override
  public int hashCode() {
    int result = (name != null ? name.hashCode() : 0);
    result = 31 * result + (path != null ? path.hashCode() : 0);
    return result;
  }
}
