package heartbeat.info;

import com.google.firebase.components.Component;

public class LibraryVersionComponent {
  public static Component<?> create(String sdkName, String version) {
    // Registers this pair as a LibraryVersion value for the component container.
    return Component.a(LibraryVersion.create(sdkName, version), LibraryVersion.class);
  }
}
