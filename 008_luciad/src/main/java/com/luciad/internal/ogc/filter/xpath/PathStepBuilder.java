/*
 * Turns the steps of an XPath into a chain of path steps over data objects: child axes become
 * ChildStep and descendant-or-self axes become DescendantStep. It also tests whether a root
 * object's data type name matches a step.
 */
package com.luciad.internal.ogc.filter.xpath;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.format.xml.QName2;
import com.luciad.ogc.filter.XPath;

class PathStepBuilder extends AbstractPathEvaluator {

  PathStepBuilder( XPath aXPath ) {
    super( aXPath );
  }

  @Override
  PathIterable buildStep( XPath aXPath, int aFirstStep, ContextHolder aContextHolder ) {
    // Each new step wraps the previous one as its child, so the first step built wraps the context
    // holder.
    PathIterable last = aContextHolder;

    for ( int idx = aFirstStep; idx < aXPath.getStepCount(); idx++ ) {
      final String axis = aXPath.getAxis( idx );

      if ( "CHILD".equals( axis ) ) {
        // The predicate is cast to Integer, so a predicate of any other type throws
        // ClassCastException here.
        last = new ChildStep( last, aXPath.getNode( idx ), (Integer) aXPath.getPredicate( idx ) );
      } else if ( "DESCENDANT_OR_SELF".equals( axis ) ) {
        last = new DescendantStep( null, last, aXPath.getNode( idx ), (Integer) aXPath.getPredicate( idx ) );
      } else {
        // Any other axis discards the steps built so far and returns an iterable that applies the
        // evaluator to null.
        return pev -> pev.applyOn( null );
      }
    }

    return last;
  }

  @Override
  boolean matchesRoot( QName2 aStep, Object aObject ) {
    if ( aObject instanceof ILcdDataObject ) {
      ILcdDataObject root = (ILcdDataObject) aObject;
      // Compares the data type name with the local name only; a value that is not a data object
      // never matches.
      return root.getDataType().getName().equals( aStep.getLocalName() );
    }
    return false;
  }

  @Override
  Class computeResultType() {
    return null;
  }
}
