/*
 * Supplies the label path for path-based placement from a shape fixed at construction, not from
 * the group label passed in. Each call asks the owner's painter provider for that shape's painter,
 * has it append the outline to a new AWTPath, and gives every requested label that same path
 * object.
 */
package com.luciad.internal.ogc.sld.label;

import com.luciad.view.TLcdLabelIdentifier;
import com.luciad.view.gxy.AWTPath;
import com.luciad.view.gxy.ILcdGXYContext;
import com.luciad.view.gxy.GXYPath;
import com.luciad.view.gxy.labeling.algorithm.placement.LabelPathProvider;
import com.luciad.view.gxy.painter.PathAppender;

import java.util.List;

class ObjectLabelPaths implements LabelPathProvider {

  final TextSymbolizerLabelPainter owner;
  final Object domainObject;

  ObjectLabelPaths(TextSymbolizerLabelPainter owner, Object shape) {
    this.owner = owner;
    this.domainObject = shape;
  }

  public boolean getPathsSFCT(Object aGroupLabel, List<TLcdLabelIdentifier> aLabels, ILcdGXYContext aView, List<GXYPath> outLabelPaths) {
    // The painter provider must return a PathAppender for the stored shape, or the cast fails.
    final PathAppender pathPainter = (PathAppender) owner.gxyPainter.getGXYPainter(domainObject);
    AWTPath fullPath = new AWTPath(
        100, 1, -Integer.MAX_VALUE, Integer.MAX_VALUE);
    pathPainter.appendAWTPath(aView, 17, fullPath);
    // all labels have the same path
    for (int i = 0; i < aLabels.size(); i++) {
      // add(i, …) inserts at index i and shifts any existing entries, so an empty output list ends
      // up with one entry per label.
      outLabelPaths.add(i, fullPath);
    }
    return true;
  }
}
