/*
 * Abstract name and version pair; create always returns a LibraryVersionValue.
 */
package heartbeat.info;

abstract class LibraryVersion {
  static LibraryVersion create(String name, String version) {
    return new LibraryVersionValue(name, version);
  }

  public abstract String getLibraryName();

  public abstract String getVersion();
}
