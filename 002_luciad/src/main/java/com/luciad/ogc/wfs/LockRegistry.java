/*
 * Maps lock IDs to WFS locks and issues those IDs. registerLock stores a lock under a fresh random
 * hex ID. unregisterLock removes the lock and hands its ID back to the generator, which keeps the
 * ID reserved for one day, so a released ID is not reissued within that window.
 */
package com.luciad.ogc.wfs;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

class LockRegistry {
  private ConcurrentHashMap<String, ALcdWFSLock> locksById = new ConcurrentHashMap<String, ALcdWFSLock>();

  /**
   * One day in milliseconds: 1000 × 60 × 60 × 24 = 86,400,000.
   */
  private final static long SESSION_ID_TTL = 1000l * 60 * 60 * 24;
  private SessionIdGenerator sessionIdGenerator = new SessionIdGenerator(SESSION_ID_TTL);

  public String registerLock(ALcdWFSLock aLock) {
    String id = sessionIdGenerator.nextId();
    locksById.put(id, aLock);
    return id;
  }

  public void unregisterLock(String aLockId) {
    locksById.remove(aLockId);
    sessionIdGenerator.releaseId(aLockId);
  }

  public Iterable<ALcdWFSLock> getLocks() {
    // A live view of the map's values, so registrations and removals made during iteration may or
    // may not show up.
    return locksById.values();
  }

  public ALcdWFSLock getLock(String aLockId) {
    return locksById.get(aLockId);
  }

  private static class SessionIdGenerator {
    private static final int ID_BYTE_COUNT = 10;

    private Random random = new SecureRandom();
    /**
     * Every issued ID not yet purged; nextId draws again whenever a new ID collides with one of
     * these.
     */
    private Set<String> issuedIds = new HashSet<String>();
    /**
     * Release deadlines of released IDs; each ID stays in issuedIds until removeExpired finds that
     * its deadline has passed.
     */
    private Map<String, Long> expiryTimes = new HashMap<String, Long>();
    private long timeToLive;

    public SessionIdGenerator(long aSessionIDTTL) {
      timeToLive = aSessionIDTTL;
    }

    public synchronized String nextId() {
      // Expired IDs are purged only here, so they stay reserved until the next ID is issued.
      removeExpired();
      String sessionID = generateId();
      while (issuedIds.contains(sessionID)) {
        sessionID = generateId();
      }

      issuedIds.add(sessionID);
      return sessionID;
    }

    private String generateId() {
      byte[] bytes = new byte[ID_BYTE_COUNT];
      // The 10 random bytes become 20 uppercase hex characters, high nibble first; for example,
      // byte 0x3C gives 3 then C.
      random.nextBytes(bytes);

      StringBuffer result = new StringBuffer();
      for (int i = 0; i < bytes.length; i++) {
        // hex digits
        byte b1 = (byte) ((bytes[i] & 0xF0) >> 4);
        byte b2 = (byte) (bytes[i] & 0x0F);

        if (b1 < 10) {
          result.append((char) ('0' + b1));
        } else {
          result.append((char) ('A' + (b1 - 10)));
        }
        if (b2 < 10) {
          result.append((char) ('0' + b2));
        } else {
          result.append((char) ('A' + (b2 - 10)));
        }
      }
      return result.toString();
    }

    public synchronized void releaseId(String aLockID) {
      // With a zero lifetime the ID is freed at once; otherwise its deadline becomes the current
      // time plus the lifetime.
      if (timeToLive == 0) {
        issuedIds.remove(aLockID);
      } else {
        expiryTimes.put(aLockID, System.currentTimeMillis() + timeToLive);
      }
    }

    private void removeExpired() {
      long currentTime = System.currentTimeMillis();
      Iterator<String> sessionIDs = expiryTimes.keySet().iterator();
      while (sessionIDs.hasNext()) {
        String sessionID = sessionIDs.next();
        if (currentTime > expiryTimes.get(sessionID)) {
          sessionIDs.remove();
          issuedIds.remove(sessionID);
        }
      }
    }
  }
}
