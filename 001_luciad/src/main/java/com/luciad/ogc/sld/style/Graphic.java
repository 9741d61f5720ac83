package com.luciad.ogc.sld.style;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

/**
 * Definition of a graphic element. It serves as the container object for marks and external graphics.
 */
public class Graphic extends StyleContainer {

  static final ILcdLogger LOGGER = TLcdLoggerFactory.getLogger( Graphic.class.getName() );

  public Graphic() {
    // no children at creation time
  }

  /**
   * Creates a graphic with the specified fill, stroke and label, and with the initial content.
   *
   * @param aFill     the fill
   * @param aStroke   the stroke
   * @param aLabel    the label
   * @param aContents the initial graphic content elements
   */
  public Graphic( Expression aFill, Expression aStroke, Expression aLabel, Object[] aContents ) {
    setFill( aFill );
    setStroke( aStroke );
    setLabel( aLabel );

    // Elements are added in array order. Entries that are neither Mark nor UserStyle are skipped
    // with a warning, and a null array throws NullPointerException.
    for ( Object o : aContents ) {
      addElement( o );
    }
  }


  public Graphic( TLcdDataType aDataType ) {
    super( aDataType );
  }

  /**
   * Returns the number of elements contained in this graphic.
   *
   * @return the number of elements in this graphic
   */
  public int getElementCount() {
    return getChildren().size();
  }

  /**
   * Adds an element to this graphic. Other kinds of elements are logged and ignored.
   *
   * @param aElement a {@link Mark} or a {@link UserStyle}
   */
  public void addElement( Object aElement ) {
    // Only Mark and UserStyle are accepted; anything else is logged and dropped. A null element
    // fails the type test and then throws NullPointerException from getClass in the warning.
    if ( aElement instanceof Mark || aElement instanceof UserStyle ) {
      getChildren().add( (ILcdDataObject) aElement );
    } else {
      LOGGER.warn( "Graphics can only contain External Graphics or Marks, not a " + aElement.getClass() );
    }
  }

  /**
   * Inserts an element into this graphic at the given index. Other kinds of elements are logged and ignored.
   *
   * @param aElement a {@link Mark} or a {@link UserStyle}
   * @param index    the index at which to insert the aElement
   */
  public void insertElement( Object aElement, int index ) {
    if ( aElement instanceof Mark || aElement instanceof UserStyle ) {
      // The index may range from 0 to the current element count; values outside that range throw
      // IndexOutOfBoundsException.
      getChildren().add( index, (ILcdDataObject) aElement );
    } else {
      LOGGER.warn( "Graphics can only contain External Graphics or Marks, not a " + aElement.getClass() );
    }
  }

  /**
   * Removes a previously added element from this graphic.
   *
   * @param aElement the element to remove.
   */
  public void removeElement( Object aElement ) {
    // Removing an element that is not present leaves the graphic unchanged.
    getChildren().remove( aElement );
  }

  /**
   * Returns whether or not this graphic contains a {@link Mark} at the given index.
   *
   * @param aIndex the index of the element.
   *
   * @return {@code true} if the graphic contains a {@link Mark} at the given index,
   *         otherwise {@code false}
   */
  public boolean isExternalGraphicAt( int aIndex ) {
    return getChildren().get( aIndex ) instanceof Mark;
  }

  /**
   * Returns whether or not this graphic contains a {@link UserStyle} at the given index.
   *
   * @param aIndex the index of the element.
   *
   * @return {@code true} if the graphic contains a {@link UserStyle} at the given index, otherwise {@code false}
   */
  public boolean isMarkAt( int aIndex ) {
    return getChildren().get( aIndex ) instanceof UserStyle;
  }

  /**
   * Returns the element stored at the given index.
   *
   * @param aIndex the index of the element to get.
   *
   * @return the element stored at the given index.
   */
  public Object getElementAt( int aIndex ) {
    return getChildren().get( aIndex );
  }

  /**
   * Returns the {@link Mark} stored at the given index.
   *
   * @param aIndex the index of the element to get.
   *
   * @return the element stored at the given index.
   */
  public Mark getExternalGraphicAt( int aIndex ) {
    // Throws ClassCastException when the element at that index is not a Mark.
    return (Mark) getChildren().get( aIndex );
  }

  /**
   * Returns the {@link UserStyle} stored at the given index.
   *
   * @param aIndex the index of the element to get.
   *
   * @return the element stored at the given index.
   */
  public UserStyle getMarkAt( int aIndex ) {
    // Throws ClassCastException when the element at that index is not a UserStyle.
    return (UserStyle) getChildren().get( aIndex );
  }

  public static GraphicBuilder<Graphic> newBuilder() {
    // The identity converter makes the builder return the built Graphic itself.
    return new GraphicBuilder<Graphic>( new GraphicIdentity() );
  }
}
