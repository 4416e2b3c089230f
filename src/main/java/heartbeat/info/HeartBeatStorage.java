/*
 * Process-wide singleton holding the LibraryVersion set that UserAgentPublisher appends to its
 * user agent.
 */
package heartbeat.info;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class HeartBeatStorage {
  private static volatile HeartBeatStorage instance = null;
  private final Set<LibraryVersion> heartBeats = new HashSet<>();

  HeartBeatStorage() {
  }

  /**
   * Returns a live read-only view, not a copy, so callers cannot modify the set.
   */
  Set<LibraryVersion> getHeartBeats() {
    synchronized (this.heartBeats) {
      return Collections.unmodifiableSet(this.heartBeats);
    }
  }

  public static HeartBeatStorage getInstance() {
    // Double-checked locking: the volatile field is read once into a local on the fast path, then
    // rechecked under the class lock so only one instance is ever created.
    HeartBeatStorage heartBeatStorage = instance;
    if (heartBeatStorage == null) {
      synchronized (HeartBeatStorage.class) {
        heartBeatStorage = instance;
        if (heartBeatStorage == null) {
          instance = new HeartBeatStorage();
          heartBeatStorage = instance;
        }
      }
    }
    return heartBeatStorage;
  }
}
