package heartbeat.info;

/**
 * Name/version pair; create always yields a LibraryVersionValue.
 */
abstract class LibraryVersion2 {
  static LibraryVersion2 create(String name, String version) {
    return new LibraryVersionValue(name, version);
  }

  public abstract String getLibraryName();

  public abstract String getVersion();
}
