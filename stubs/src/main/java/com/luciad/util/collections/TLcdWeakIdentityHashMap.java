/* Stand-in for the core SDK class TLcdWeakIdentityHashMap, written from its callers in this project. */
package com.luciad.util.collections;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** A map with weakly held keys compared by identity. */
public class TLcdWeakIdentityHashMap<K, V> extends AbstractMap<K, V> {

  private final Map<Key<K>, V> fMap = new HashMap<>();
  private final ReferenceQueue<K> fQueue = new ReferenceQueue<>();

  private static final class Key<K> extends WeakReference<K> {
    private final int fHash;

    Key(K aKey, ReferenceQueue<K> aQueue) {
      super(aKey, aQueue);
      fHash = System.identityHashCode(aKey);
    }

    @Override
    public int hashCode() {
      return fHash;
    }

    @Override
    public boolean equals(Object aObject) {
      return aObject instanceof Key && ((Key<?>) aObject).get() == get() && get() != null || aObject == this;
    }
  }

  private void expunge() {
    for (Object ref; (ref = fQueue.poll()) != null; ) {
      fMap.remove(ref);
    }
  }

  @Override
  public V get(Object aKey) {
    expunge();
    return fMap.get(new Key<>(aKey, null));
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean containsKey(Object aKey) {
    expunge();
    return fMap.containsKey(new Key<>(aKey, null));
  }

  @Override
  public V put(K aKey, V aValue) {
    expunge();
    return fMap.put(new Key<>(aKey, fQueue), aValue);
  }

  @Override
  public V remove(Object aKey) {
    expunge();
    return fMap.remove(new Key<>(aKey, null));
  }

  @Override
  public Set<Entry<K, V>> entrySet() {
    expunge();
    // This stub copies the live entries into a new set, so changes to that set leave the map
    // unchanged, unlike the java.util.Map contract, whose entry set is a view backed by the map.
    Set<Entry<K, V>> entries = new HashSet<>();
    for (Map.Entry<Key<K>, V> entry : fMap.entrySet()) {
      K key = entry.getKey().get();
      if (key != null) {
        entries.add(new SimpleEntry<>(key, entry.getValue()));
      }
    }
    return entries;
  }
}
