/*
 * Looks up style expressions by name in a list property of another data object, through a lazily
 * built name table. setEntry edits that list directly, and the table is rebuilt only after
 * invalidateOn receives the tracked property. Callers must therefore invalidate after changing
 * entries before getByName sees the change.
 */
package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.internal.ogc.sld.model.NamedStyleObject;

import java.util.Hashtable;
import java.util.List;

/**
 * Keeps track of the named entries stored in a list property of a data object,
 * with a cached lookup by name.
 */
class NamedEntries {
  /**
   * Guarded by lock; null means the table must be rebuilt from the list on the next lookup.
   */
  private Hashtable<String, Expression> cache = null;
  private final Object lock = new Object();

  private TLcdDataObject source;
  private TLcdDataProperty property;

  public NamedEntries( TLcdDataObject aSource, TLcdDataProperty aProperty ) {
    source = aSource;
    property = aProperty;
  }

  private List<NamedStyleObject> getEntries(){
    return (List<NamedStyleObject>) source.getValue( property );
  }

  public Expression getByName( String aName ) {
    Hashtable<String, Expression> styles = getCache();
    return styles.get( aName );
  }

  public void invalidateOn(TLcdDataProperty aTLcdDataProperty) {
    if ( property.equals(aTLcdDataProperty) ){
      synchronized ( lock ){
        cache = null;
      }
    }
  }

  public void setEntry(String aName, Expression aStyle ){
    List<NamedStyleObject> entries = getEntries();
    // Removes only the first entry with the given name, and the break stops iterating over a list
    // that was just modified.
    for ( NamedStyleObject entry : entries ) {
      if (aName.equals(entry.getName())){
        entries.remove( entry );
        break;
      }
    }

    // A null style makes this call a pure removal.
    if ( aStyle != null ){
      NamedStyleObject newEntry = new NamedStyleObject();
      newEntry.setName( aName );
      newEntry.setStyle( aStyle );
      getEntries().add( newEntry );
    }
  }

  private Hashtable<String, Expression> getCache() {
    synchronized ( lock ){
      if (cache == null){
        List<NamedStyleObject> entries = getEntries();
        cache = new Hashtable<String, Expression>(  );
        for ( NamedStyleObject entry : entries ) {
          // Hashtable rejects null keys and values, so an entry without a name or style throws
          // NullPointerException here; for duplicate names the later entry wins.
          cache.put( entry.getName(), entry.getStyle() );
        }
      }
      return cache;
    }
  }
}
