/* Stand-in for a core SDK labeling algorithm type, written from its callers in this project. */
package com.luciad.view.gxy.labeling.algorithm.placement;

import com.luciad.view.TLcdLabelIdentifier;
import com.luciad.view.gxy.GXYPath;
import com.luciad.view.gxy.ILcdGXYContext;

import java.util.List;

/** Gives the paths along which labels are placed. */
public interface LabelPathProvider {

  /** Adds one path per label to outLabelPaths; returns whether paths were found. */
  boolean getPathsSFCT(Object aGroupLabel, List<TLcdLabelIdentifier> aLabels, ILcdGXYContext aContext, List<GXYPath> outLabelPaths);
}
