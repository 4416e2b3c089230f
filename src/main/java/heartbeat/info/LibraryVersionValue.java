/*
 * Immutable LibraryVersion whose name and version are never null. It is compared by value, so
 * equal pairs collapse in sets.
 */
package heartbeat.info;

final class LibraryVersionValue extends LibraryVersion {
  private final String libraryName;
  private final String version;

  LibraryVersionValue(String libraryName, String version) {
    // The name is checked first: (null, null) fails with "Null libraryName", while ("lib", null)
    // fails with "Null version".
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    }
    this.libraryName = libraryName;
    if (version != null) {
      this.version = version;
      return;
    }
    throw new NullPointerException("Null version");
  }

  @Override
  public String getLibraryName() {
    return this.libraryName;
  }

  @Override
  public String getVersion() {
    return this.version;
  }

  public String toString() {
    return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
  }

  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Compares against any LibraryVersion, not only this class, so equal pairs from other
    // subclasses match.
    if (obj instanceof LibraryVersion) {
      LibraryVersion libraryVersion = (LibraryVersion) obj;
      return this.libraryName.equals(libraryVersion.getLibraryName()) && this.version.equals(libraryVersion.getVersion());
    }
    return false;
  }

  public int hashCode() {
    // Mixes both field hashes with the constant 1000003. Int overflow wraps silently, and equal
    // name and version pairs always give equal hashes.
    return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
  }
}
