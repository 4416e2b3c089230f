package heartbeat.info;

import com.google.firebase.components.Component;

public class LibraryVersionComponent {
  public static Component<?> create(String sdkName, String version) {
    // Registers this pair as a LibraryVersion2 value for the component container.
    return Component.a(LibraryVersion2.create(sdkName, version), LibraryVersion2.class);
  }
}
