/*
 * Registers two library versions and the user-agent publisher with a component runtime, then
 * prints the user agent built from them, which the matching test expects to read "fire-core/20.1.0
 * kotlin/1.9.0".
 */
import com.google.firebase.components.ComponentRuntime;

import heartbeat.info.HeartBeatInfo;
import heartbeat.info.LibraryVersionComponent;
import heartbeat.info.UserAgentPublisher;

import java.util.Arrays;

public class UserAgentExample {
    public static void main(String[] args) {
        ComponentRuntime runtime = new ComponentRuntime(Arrays.asList(
                LibraryVersionComponent.create("fire-core", "20.1.0"),
                LibraryVersionComponent.create("kotlin", "1.9.0"),
                UserAgentPublisher.component()));
        System.out.println(runtime.get(HeartBeatInfo.class).getUserAgent());
    }
}
