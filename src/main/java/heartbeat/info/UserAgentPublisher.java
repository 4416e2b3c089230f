/*
 * Builds a user-agent string from library versions. The container's set is formatted once at
 * construction. Each getUserAgent call appends the current contents of the shared HeartBeatStorage
 * set when that set is non-empty.
 */
package heartbeat.info;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class UserAgentPublisher implements HeartBeatInfo {
  private final String baseUserAgent;
  private final HeartBeatStorage heartBeatStorage;

  UserAgentPublisher(Set<LibraryVersion> libraryVersions, HeartBeatStorage heartBeatStorage) {
    this.baseUserAgent = formatLibraryVersions(libraryVersions);
    this.heartBeatStorage = heartBeatStorage;
  }

  @Override
  public String getUserAgent() {
    if (this.heartBeatStorage.getHeartBeats().isEmpty()) {
      return this.baseUserAgent;
    }
    // E.g. a base of "lib1/1.0" plus a stored entry lib2/2.3 gives "lib1/1.0 lib2/2.3".
    return this.baseUserAgent + ' ' + formatLibraryVersions(this.heartBeatStorage.getHeartBeats());
  }

  /**
   * Writes name/version pairs separated by single spaces, in the set's iteration order; an empty
   * set yields an empty string.
   */
  private static String formatLibraryVersions(Set<LibraryVersion> libraryVersions) {
    StringBuilder sb = new StringBuilder();
    Iterator<LibraryVersion> iterator = libraryVersions.iterator();
    while (iterator.hasNext()) {
      LibraryVersion libraryVersion = iterator.next();
      sb.append(libraryVersion.getLibraryName());
      sb.append('/');
      sb.append(libraryVersion.getVersion());
      if (iterator.hasNext()) {
        sb.append(' ');
      }
    }
    return sb.toString();
  }

  public static Component<HeartBeatInfo> component() {
    Component.Builder<HeartBeatInfo> builder = Component.a(HeartBeatInfo.class);
    builder.add(Dependency.b(LibraryVersion.class));
    // The factory passes the container's LibraryVersion set and the HeartBeatStorage singleton, so
    // every publisher reads the same storage.
    builder.factory(container -> new UserAgentPublisher(container.d(LibraryVersion.class), HeartBeatStorage.getInstance()));
    return builder.b();
  }
}
