package heartbeat.info;

/**
 * Gives the user agent string that names the registered libraries.
 */
public interface HeartBeatInfo {
  /**
   * The tests expect "name/version" pairs separated by single spaces.
   */
  String getUserAgent();
}
