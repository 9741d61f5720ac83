/* Stand-in for the core SDK class com.luciad.view.gxy.painter.TLcdGXYBoundsPainter, written from its callers in this project. */
package com.luciad.view.gxy.painter;

import com.luciad.view.gxy.TLcdGXYShapePainter;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Paints bounds: their outline or their inside (see {@link TLcdGXYShapePainter}).
 */
public class TLcdGXYBoundsPainter extends TLcdGXYShapePainter {

  private final PropertyChangeSupport fListeners = new PropertyChangeSupport(this);

  public void addPropertyChangeListener(PropertyChangeListener aListener) {
    fListeners.addPropertyChangeListener(aListener);
  }

  public void removePropertyChangeListener(PropertyChangeListener aListener) {
    fListeners.removePropertyChangeListener(aListener);
  }
}
