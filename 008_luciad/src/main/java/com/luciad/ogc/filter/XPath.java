package com.luciad.ogc.filter;

import com.luciad.format.xml.PrefixMap;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.SimplePrefixMap;
import com.luciad.internal.format.xml.PrefixMapNamespaceContext;
import com.luciad.util.PublicCloneable;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.xml.XMLConstants;
import javax.xml.namespace.NamespaceContext;

/**
 * <p>XPath is a simple model of an XPath expression.  It does not cover XPath functions, or logical statements.
 * It can be used to represent a location in an XML tree, using a path.</p>
 * <p/>
 * <p>An XPath path consists of a list of nodes going form the top of the tree to the child.
 * Each node uses a CHILD axis by default; the ATTRIBUTE and DESCENDANT_OR_SELF axes are supported as well.
 * Predicates are limited to integer positions.</p>
 */
public class XPath implements PublicCloneable {

  /**
   * Child axis.
   */
  public static final String CHILD_AXIS = "CHILD";

  /**
   * Attribute axis.
   */
  public static final String ATTRIBUTE_AXIS = "ATTRIBUTE";

  /**
   * Descendant-or-self axis, written as //.
   */
  public static final String DESCENDANT_OR_SELF_AXIS = "DESCENDANT_OR_SELF";

  /**
   * Steps are stored as three parallel lists: the node, predicate and axis at the same index
   * together form one step. All three lists must always have the same length, so every change goes
   * through addStep or removeStep.
   */
  private List<String> axes = new ArrayList<>();
  private List<QName2> nodes = new ArrayList<>();
  private List<Object> predicates = new ArrayList<>();
  /**
   * Caches the hashCode result. Every method that changes the lists must call invalidateCache, or
   * hashCode returns a value for an earlier path.
   */
  private int cachedHash;
  private boolean hashValid;

  /**
   * Constructs a XPath from the given string.
   *
   * @param aXPathString XPath string representation.
   * @param aDefaultNamespace The default namespace for this XPath.
   */
  public XPath( String aXPathString, String aDefaultNamespace ) {
    // The default namespace becomes the mapping for the empty prefix. Unprefixed element names
    // then resolve to it, for example "a/b" with namespace "urn:x" gives two nodes in "urn:x".
    this( aXPathString, createDefaultPrefixMap( aDefaultNamespace ) );
  }

  private static PrefixMap createDefaultPrefixMap( String aDefaultNamespace ) {
    if ( aDefaultNamespace == null ) {
      throw new NullPointerException( "Default namespace of a TLcdOGCXPath can not be null." );
    }
    SimplePrefixMap prefixMap = new SimplePrefixMap();
    prefixMap.addMapping( aDefaultNamespace, XMLConstants.DEFAULT_NS_PREFIX );
    return prefixMap;
  }

  /**
   * Constructs a XPath from the given string.
   *
   * @param aXPathString XPath string representation.
   * @param aPrefixMap The prefix map to use.
   */
  public XPath( String aXPathString, PrefixMap aPrefixMap ) {
    this( aXPathString, new PrefixMapNamespaceContext( aPrefixMap ) );
  }

  /**
   * Constructs a XPath from the given string.
   * <p/>
   *
   * @param aXPathString XPath string representation.
   * @param aPrefixMap The prefix map to use.
   */
  public XPath( String aXPathString, NamespaceContext aPrefixMap ) {
    if ( aPrefixMap == null ) {
      throw new NullPointerException( "The prefix map of a TLcdOGCXPath cannot be null." );
    }
    if ( aXPathString != null ) {
      // The tokenizer also returns the "/" delimiters so that "/" and "//" can be told apart. For
      // example, "a//b" yields the tokens "a", "/", "/", "b".
      StringTokenizer tokenizer = new StringTokenizer( aXPathString, "/", true );
      while ( tokenizer.hasMoreTokens() ) {
        // There is a node
        String xp = tokenizer.nextToken();
        boolean descendant = false;
        // A leading "/" is consumed before the name. A trailing "/" or "//" adds no step, so "a/"
        // and "a" both give one step.
        if ( xp.equals( "/" ) ) {
          if ( tokenizer.hasMoreTokens() ) {
            xp = tokenizer.nextToken();
            if ( xp.equals( "/" ) ) {
              descendant = true;
              if ( tokenizer.hasMoreTokens() ) {
                xp = tokenizer.nextToken();
              } else {
                continue;
              }
            }

          } else {
            continue;
          }
        }

        boolean child = true;
        String axis;
        int start;
        // An unprefixed attribute name gets no namespace, because child is false. Only element
        // names pick up the default namespace.
        if ( xp.startsWith( "@" ) ) {
          axis = descendant ? DESCENDANT_OR_SELF_AXIS : ATTRIBUTE_AXIS;
          start = descendant ? 0 : 1;
          child = false;
        } else {
          axis = descendant ? DESCENDANT_OR_SELF_AXIS : CHILD_AXIS;
          start = 0;
        }

        // The search starts after the optional "@", so the "[" of a predicate is found after the
        // name.
        int predStart = xp.indexOf( '[', start );

        Integer predicate;
        int end;
        if ( predStart >= 0 ) {
          end = predStart;

          int predEnd = xp.indexOf( ']', predStart + 1 );
          if ( predEnd >= 0 ) {
            String predicateString = xp.substring( predStart + 1, predEnd );
            // "[2]" and "[position()=2]" both give the predicate 2. Anything that is not an
            // integer makes Integer.valueOf throw NumberFormatException.
            if ( predicateString.startsWith( POSITION_PREDICATE_PREFIX ) ) {
              predicateString = predicateString.substring( POSITION_PREDICATE_PREFIX.length() );
            }
            predicate = Integer.valueOf( predicateString );
          } else {
            throw new IllegalArgumentException( "Predicate not properly closed : " + xp );
          }
        } else {
          end = xp.length();
          predicate = null;
        }

        QName2 qnam = null;
        // A token with no name before its predicate, such as "[1]", adds a step whose node is
        // null.
        if ( end > start ) {
          qnam = parseNodeName( xp.substring( start, end ), aPrefixMap, child );
        }

        addStep( qnam, axis, predicate );
      }
    }
  }

  private static final String POSITION_PREDICATE_PREFIX = "position()=";

  private QName2 parseNodeName( String aString, NamespaceContext aPrefixMap, boolean aChild ) {
    String nameSpace = null;
    // The prefix is split off only when the colon is not the first character. ":a" is therefore
    // taken as a whole local name.
    int separent = aString.indexOf( ":" );
    String localName;
    if ( separent > 0 ) {
      String prefix = aString.substring( 0, separent );
      nameSpace = aPrefixMap.getNamespaceURI( prefix );
      localName = aString.substring( separent + 1 );
    } else {
      localName = aString;
      // Attributes are skipped here, so an unprefixed attribute keeps a null namespace.
      if ( aChild ) {
        nameSpace = aPrefixMap.getNamespaceURI( "" );
      }
    }
    return QName2.create( nameSpace, localName );
  }

  /**
   * Returns the number of nodes in this path.
   *
   * @return the number of nodes in this path.
   */
  public int getStepCount() {
    return nodes.size();
  }

  /**
   * Returns one of the nodes of this path, or <code>null</code> for a step without a name.
   *
   * @param aIndex the index of the <code>XPath</code>'s node to return.
   * @return one of the nodes of this path.
   */
  public QName2 getNode( int aIndex ) {
    return nodes.get( aIndex );
  }

  /**
   * Returns the predicate at the given index of this XPathexpression.
   *
   * @param aIndex The index of the node for which to return the predicate.
   * @return The predicate at the given index of this XPathexpression.
   */
  public Object getPredicate( int aIndex ) {
    return predicates.get( aIndex );
  }

  /**
   * Returns the axis for the node at the given index.
   *
   * @param aIndex The index of the node for which to return the axis.
   * @return The axis for the node at the given index.
   */
  public String getAxis( int aIndex ) {
    return axes.get( aIndex );
  }

  /**
   * Adds one node to this path.
   *
   * @param aQName  the name of the node to add to this path.
   * @param aAxis the axis of the node.
   * @param aPredicate The predicate of the node, may be <code>null</code>.
   */
  public void addStep( QName2 aQName, String aAxis, Object aPredicate ) {
    nodes.add( aQName );
    predicates.add( aPredicate );
    axes.add( aAxis );
    invalidateCache();
  }

  /**
   * Removes the node, predicate and axis at the given index.
   *
   * @param aIndex The index for which the node is to be removed.
   */
  public void removeStep( int aIndex ) {
    nodes.remove( aIndex );
    predicates.remove( aIndex );
    axes.remove( aIndex );
    invalidateCache();
  }

  /**
   * Compares two <code>XPath</code>s.
   *
   * @param aObject the object to compare this <code>XPath</code> with.
   * @return <code>true</code> if the two <code>XPath</code>s are equal.
   */
  @Override
  public boolean equals( Object aObject ) {
    if ( aObject == this ) {
      return true;
    }

    if ( !( aObject instanceof XPath ) ) {
      return false;
    }

    XPath object = (XPath) aObject;
    if ( object.getStepCount() != getStepCount() ) {
      return false;
    }
    boolean res = true;
    // Steps are compared in order; two null nodes, axes or predicates count as equal. The loop
    // stops at the first step that differs.
    for ( int i = 0; i < getStepCount() && res; i++ ) {
      QName2 n0 = getNode( i );
      QName2 n1 = object.getNode( i );
      res = res && ( n0 == null && n1 == null || n0 != null && ( n0.equals( n1 ) ) );
      String axis0 = getAxis( i );
      String axis1 = object.getAxis( i );
      res = res && ( axis0 == null && axis1 == null || axis0 != null && ( axis0.equals( axis1 ) ) );
      Object p0 = getPredicate( i );
      Object p1 = object.getPredicate( i );
      res = res && ( p0 == null && p1 == null || p0 != null && p0.equals( p1 ) );
    }
    return res;
  }

  @Override
  public int hashCode() {
    if ( !hashValid ) {
      // Built from the same three lists that equals compares, so equal paths give equal hashes.
      cachedHash = axes.hashCode() + 7 * predicates.hashCode() + 23 * nodes.hashCode();
      hashValid = true;
    }
    return cachedHash;
  }

  private void invalidateCache() {
    hashValid = false;
  }

  /**
   * Returns the string representation of this <code>XPath</code>.
   *
   * @return the string representation of this <code>XPath</code>.
   */
  @Override
  public String toString() {
    String res = "";
    for ( int i = 0; i < nodes.size(); i++ ) {
      if ( !res.isEmpty() ) {
        res += "/";
      }
      QName2 node = nodes.get( i );
      if ( DESCENDANT_OR_SELF_AXIS.equals( getAxis( i ) ) ) {
        // A descendant step written first replaces the whole string with "//". A later one appends
        // a second "/" after the separator, so CHILD a then DESCENDANT_OR_SELF b prints "a//b".
        if ( i == 0 ) {
          res = "//";
        } else {
          res += "/";
        }
      }
      if ( ATTRIBUTE_AXIS.equals( getAxis( i ) ) ) {
        res += "@";
      }
      res += node.toQName().toString();
      if ( getPredicate( i ) != null ) {
        res += "[" + getPredicate( i ) + "]";
      }
    }
    return res;
  }

  /**
   * Returns a copy of this XPath.
   *
   * @return a copy of this XPath.
   */
  @Override
  public Object clone() {
    XPath clone;
    try {
      clone = (XPath) super.clone();
    } catch ( CloneNotSupportedException e ) {
      // Converts the checked exception so that clone() declares none.
      throw new UnsupportedOperationException( e );
    }
    // The clone gets its own lists, so adding or removing steps on either path leaves the other
    // unchanged. The QName2 elements themselves are shared.
    clone.axes = new ArrayList<String>( axes );
    clone.predicates = new ArrayList<Object>( predicates );
    clone.nodes = new ArrayList<QName2>( nodes );
    return clone;
  }

}
