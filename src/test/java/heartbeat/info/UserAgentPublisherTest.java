/*
 * Checks that the user agent joins each registered name and version with "/" and separates the
 * pairs with a space, in the order the components are listed. Also checks that
 * LibraryVersion.create throws NullPointerException for a null name or version, and that two
 * versions are equal for the same pair but unequal when the version differs.
 */
package heartbeat.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import com.google.firebase.components.ComponentRuntime;

import java.util.Arrays;

import org.junit.Test;

public class UserAgentPublisherTest {

  @Test
  public void userAgentListsTheRegisteredVersions() {
    ComponentRuntime runtime = new ComponentRuntime(Arrays.asList(
        LibraryVersionComponent.create("fire-core", "20.1.0"),
        LibraryVersionComponent.create("kotlin", "1.9.0"),
        UserAgentPublisher.component()));
    assertEquals("fire-core/20.1.0 kotlin/1.9.0", runtime.get(HeartBeatInfo.class).getUserAgent());
  }

  @Test
  public void libraryVersionRefusesNullsAndComparesByPair() {
    assertThrows(NullPointerException.class, () -> LibraryVersion.create(null, "1"));
    assertThrows(NullPointerException.class, () -> LibraryVersion.create("a", null));
    assertEquals(LibraryVersion.create("a", "1"), LibraryVersion.create("a", "1"));
    assertNotEquals(LibraryVersion.create("a", "1"), LibraryVersion.create("a", "2"));
  }
}
