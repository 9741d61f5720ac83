/*
 * Path step that visits its input and everything reachable below it, in the order a NodeMatcher
 * produces them. setInput builds the matcher, advance pulls the next node, and matchesName asks
 * the matcher about the current node's name.
 */
package com.luciad.internal.ogc.filter.xpath;

import com.luciad.format.xml.QName2;

class DescendantStep extends AbstractPathStep {

  private NodeMatcher sourceMatcher;
  private Object currentObject;
  private final String sourceName;

  DescendantStep( String aSourceName, PathIterable aChild, QName2 aNodeToMatch, Integer aNodeIndex ) {
    super( aChild, aNodeToMatch, aNodeIndex );
    sourceName = aSourceName;
  }

  @Override
  protected boolean matchesName( QName2 aStep ) {
    // Requires setInput to have run first; with a null source name, the input node itself matches
    // only the wildcard.
    return sourceMatcher.matchesName( aStep );
  }

  @Override
  protected Object getObject( ) {
    return currentObject;
  }

  @Override
  protected void setInput( Object aInput ) {
    // A null input gives a null matcher, so advance returns false at once.
    sourceMatcher = NodeMatcher.create( aInput, sourceName );
  }

  @Override
  protected boolean advance( ) {
    if ( sourceMatcher != null && sourceMatcher.hasNext() )  {
      currentObject = sourceMatcher.next();
      return true;
    }
    return false;
  }
}
