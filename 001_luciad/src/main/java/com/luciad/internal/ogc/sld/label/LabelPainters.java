/*
 * Static helpers that treat a list of label painters as one combined label source. Labels are
 * numbered across the whole list: an ILcdGXYEditableLabelPainter owns a run of getLabelCount
 * indices and any other ILcdGXYLabelPainter2 owns one. Each per-label method first calls
 * findLabelTarget, which maps the global label index to one painter and writes the local label
 * index, location index and label location into it. It then calls isValidLocation and only after
 * that delegates to the painter, so the painter's state is set before it is queried. On failure
 * paintLabel, isLabelTouched2 and getLabelCursor2 return quietly, while labelBounds and
 * labelAnchorPoint throw TLcdNoBoundsException.
 */
package com.luciad.internal.ogc.sld.label;

import com.luciad.util.TLcdNoBoundsException;
import com.luciad.view.TLcdLabelLocation;
import com.luciad.view.gxy.ILcdGXYContext;
import com.luciad.view.gxy.ILcdGXYEditableLabelPainter;
import com.luciad.view.gxy.ILcdGXYLabelPainter2;
import com.luciad.view.gxy.ILcdGXYMultiLabelPainter;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.List;

public class LabelPainters {

  /**
   * Only static helpers; no instances are created.
   */
  private LabelPainters() {
  }

  /**
   * ILcdGXYMultiLabelPainter is checked first and contributes its own label count. Any other ILcdGXYLabelPainter2
   * counts as one, and other objects count as zero.
   */
  public static int countLabels( List<?> aPainters, Graphics graphics, ILcdGXYContext context ) {
    int result = 0;
    // Example: a multi-label painter reporting 3 labels, a plain ILcdGXYLabelPainter2 and a String
    // give 3 + 1 + 0 = 4.
    for ( Object next : aPainters ) {
      //compound painter.
      if ( next instanceof ILcdGXYMultiLabelPainter ) {
        result += ( (ILcdGXYMultiLabelPainter) next ).getLabelCount( graphics, context );
      } else if ( next instanceof ILcdGXYLabelPainter2 ) {
        //a single label painter counts as one label.
        result++;
      }
    }

    return result;
  }

  /**
   * Nothing is painted when no painter owns the label, when its location index is out of range, or
   * when the resolved location fails isValidLocation.
   */
  public static void paintLabel( List<?> aPainters, ILcdGXYEditableLabelPainter aLabelArea, Graphics aGraphics, int aDetailLevel, ILcdGXYContext aXYView ) {
    ILcdGXYLabelPainter2 labelPainter = findLabelTarget( aPainters, aLabelArea, aGraphics, aXYView );

    // isValidLocation reports true for a null painter, so the null check below is still needed.
    if ( !isValidLocation( aGraphics, labelPainter ) ) {
      return;
    }

    if ( labelPainter != null ) {
      labelPainter.paintLabel( aGraphics, aDetailLevel, aXYView );
    }
  }

  /**
   * Keeps a running count of the labels owned by earlier painters. Example: painters [editable
   * with 2 labels, plain, editable with 3] and label index 3: 3 < 0 + 2 fails, so the count
   * becomes 2; the plain painter holds index 2, so the count becomes 3; then 3 < 3 + 3 holds, and
   * the third painter gets local index 0. Returns null when the location index is not below the
   * owner's possible location count, or when the index lies past every label.
   */
  private static ILcdGXYLabelPainter2 findLabelTarget(List<?> aPainters, ILcdGXYEditableLabelPainter aLabelArea, Graphics aGraphics, ILcdGXYContext aXYView) {
    int labelIndexCounter = 0;
    for ( Object painter : aPainters ) {
      // ILcdGXYEditableLabelPainter is a subtype of ILcdGXYLabelPainter2 (it is returned as one),
      // so this branch must come first or editable painters would be counted as a single label.
      if ( painter instanceof ILcdGXYEditableLabelPainter ) {
        ILcdGXYEditableLabelPainter editablePainter = (ILcdGXYEditableLabelPainter) painter;
        int labelCount = editablePainter.getLabelCount( aGraphics, aXYView );

        //Check if we have the correct label index.
        if ( aLabelArea.getLabelIndex() < labelIndexCounter + labelCount ) {
          if ( aLabelArea.getLocationIndex() < editablePainter.getPossibleLocationCount( aGraphics ) ) {
            // The area's index is global, so the painter gets it relative to the start of its own
            // block.
            editablePainter.setLabelIndex( aLabelArea.getLabelIndex() - labelIndexCounter );
            editablePainter.setLocationIndex( aLabelArea.getLocationIndex() );
            // The label location is copied as well, and isValidLocation later prefers that
            // location's index over the painter's own.
            editablePainter.setLabelLocation( aLabelArea.getLabelLocation() );
            return editablePainter;
          } else {
            return null;
          }
        } else {
          labelIndexCounter += labelCount;
        }
      } else if ( painter instanceof ILcdGXYLabelPainter2 ) {
        // The post-increment compares first and then advances, so a plain painter owns exactly the
        // index equal to the count before it.
        if ( labelIndexCounter++ == aLabelArea.getLabelIndex() ) {
          ILcdGXYLabelPainter2 labelPainter = (ILcdGXYLabelPainter2) painter;
          if ( aLabelArea.getLocationIndex() < labelPainter.getPossibleLocationCount( aGraphics ) ) {
            labelPainter.setLocationIndex( aLabelArea.getLocationIndex() );
            return labelPainter;
          } else {
            return null;
          }
        }
      }
    }
    return null;
  }

  /**
   * @return The largest possible location count of the label painters in aPainters list.
   */
  public static int maxLocationCount(List<?> aPainters, Graphics aGraphics) {
    // Returns 0 for an empty list or a list without ILcdGXYLabelPainter2 entries.
    int maxLocationCount = 0;
    for (int i = 0; i < aPainters.size(); i++) {
      Object painter = aPainters.get(i);
      if (painter instanceof ILcdGXYLabelPainter2) {
        ILcdGXYLabelPainter2 labelPainter = (ILcdGXYLabelPainter2) painter;
        maxLocationCount = Math.max(maxLocationCount, labelPainter.getPossibleLocationCount(aGraphics));
      }
    }
    return maxLocationCount;
  }

  /**
   * Verifies whether the location index is valid for the given painter.
   */
  private static boolean isValidLocation(Graphics aGraphics, ILcdGXYLabelPainter2 aPainter) {
    if (aPainter == null) {
      // Return true if aPainter == null, as the error is already handled by the caller.
      return true;
    }

    int count = aPainter.getPossibleLocationCount(aGraphics);
    int locationIndex = aPainter.getLocationIndex();

    // For editable painters, a non-null label location overrides the painter's own location index.
    if (aPainter instanceof ILcdGXYEditableLabelPainter) {
      ILcdGXYEditableLabelPainter editablePainter = (ILcdGXYEditableLabelPainter) aPainter;
      TLcdLabelLocation location = editablePainter.getLabelLocation();
      if (location != null) {
        locationIndex = location.getLocationIndex();
      }
    }

    // Negative indices pass and only indices at or above the count fail. With count 4: -1 and 3
    // pass, 4 fails.
    return locationIndex <= -1 || locationIndex < count;
  }


  /**
   * Unlike paintLabel, a missing target or invalid location raises TLcdNoBoundsException.
   */
  public static double labelBounds( List<?> aPainters, ILcdGXYEditableLabelPainter aLabelArea, Graphics aGraphics, int aDetailLevel, ILcdGXYContext aXYView, Rectangle result ) throws TLcdNoBoundsException  {
    // On success, result is filled by labelBoundsSFCT and that call's return value is passed on.
    ILcdGXYLabelPainter2 labelPainter = findLabelTarget( aPainters, aLabelArea, aGraphics, aXYView );

    if ( !isValidLocation( aGraphics, labelPainter ) ) {
      throw new TLcdNoBoundsException( "Invalid location index" );
    }

    if ( labelPainter != null ) {
      return labelPainter.labelBoundsSFCT( aGraphics, aDetailLevel, aXYView, result );
    } else {
      throw new TLcdNoBoundsException( "No label for this label location" );
    }
  }

  /**
   * Returns false for a missing target, an invalid location, or a target that is not an
   * ILcdGXYEditableLabelPainter.
   */
  public static boolean isLabelTouched2( ILcdGXYEditableLabelPainter aLabelArea, List<?> aPainters, Graphics aGraphics, int aDetailLevel, ILcdGXYContext aXYView ) {
    ILcdGXYLabelPainter2 labelPainter = findLabelTarget( aPainters, aLabelArea, aGraphics, aXYView );

    if ( !isValidLocation( aGraphics, labelPainter ) ) {
      return false;
    }

    if ( labelPainter instanceof ILcdGXYEditableLabelPainter ) {
      ILcdGXYEditableLabelPainter editablePainter = (ILcdGXYEditableLabelPainter) labelPainter;
      return editablePainter.isLabelTouched( aGraphics, aDetailLevel, aXYView );
    } else {
      return false;
    }
  }

  /**
   * A target that is found but is not editable also throws the "No label" exception, because only
   * editable painters provide labelAnchorPointSFCT.
   */
  public static void labelAnchorPoint( ILcdGXYEditableLabelPainter aLabelArea, List<?> aPainters, Graphics aGraphics, int aDetailLevel, ILcdGXYContext aXYView, Point aResult ) throws TLcdNoBoundsException {
    ILcdGXYLabelPainter2 labelPainter = findLabelTarget( aPainters, aLabelArea, aGraphics, aXYView );

    if ( !isValidLocation( aGraphics, labelPainter ) ) {
      throw new TLcdNoBoundsException( "Invalid location index" );
    }

    if ( labelPainter instanceof ILcdGXYEditableLabelPainter ) {
      ILcdGXYEditableLabelPainter editablePainter = (ILcdGXYEditableLabelPainter) labelPainter;
      editablePainter.labelAnchorPointSFCT( aGraphics, aDetailLevel, aXYView, aResult );
    } else {
      throw new TLcdNoBoundsException( "No label for this label location" );
    }

  }

  /**
   * Returns null for every failure case, just as when the painter itself has no cursor.
   */
  public static Cursor getLabelCursor2( ILcdGXYEditableLabelPainter aLabelArea, List<?> aPainters, Graphics aGraphics, int aDetailLevel, ILcdGXYContext aXYView ) {
    ILcdGXYLabelPainter2 labelPainter = findLabelTarget( aPainters, aLabelArea, aGraphics, aXYView );

    if ( !isValidLocation( aGraphics, labelPainter ) ) {
      return null;
    }

    if ( labelPainter instanceof ILcdGXYEditableLabelPainter ) {
      ILcdGXYEditableLabelPainter editablePainter = (ILcdGXYEditableLabelPainter) labelPainter;
      return ( editablePainter.getLabelCursor( aGraphics, aDetailLevel, aXYView ) );
    } else {
      return null;
    }
  }
}
