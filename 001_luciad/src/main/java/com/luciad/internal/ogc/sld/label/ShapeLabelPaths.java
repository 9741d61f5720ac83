package com.luciad.internal.ogc.sld.label;

import com.luciad.view.TLcdLabelIdentifier;
import com.luciad.view.gxy.AWTPath;
import com.luciad.view.gxy.ILcdGXYContext;
import com.luciad.view.gxy.GXYPath;
import com.luciad.view.gxy.labeling.algorithm.placement.LabelPathProvider;
import com.luciad.view.gxy.painter.PathAppender;

import java.util.List;

/**
 * Paths wrapper for shapes.
 */
class ShapeLabelPaths implements LabelPathProvider {

  final TextSymbolizerLabelPainter owner;

  ShapeLabelPaths(TextSymbolizerLabelPainter owner) {
    this.owner = owner;
  }

  public boolean getPathsSFCT(Object aGroupLabel, List<TLcdLabelIdentifier> aLabels, ILcdGXYContext aView,
                              List<GXYPath> outLabelPaths) {
    // The painter is picked for the shape derived from the group label and must be a PathAppender,
    // or the cast fails.
    final PathAppender pathPainter = (PathAppender) owner.gxyPainter.getGXYPainter(TextLabelPainter.toLabelShape(aGroupLabel));
    AWTPath fullPath =
        new AWTPath(100, 1, -Integer.MAX_VALUE, Integer.MAX_VALUE);
    pathPainter.appendAWTPath(aView, 17, fullPath);
    // all labels have the same path
    for (int i = 0; i < aLabels.size(); i++) {
      outLabelPaths.add(i, fullPath);
    }
    return true;
  }
}
