/*
 * Part of the backend stand-in (see BackendServer): one group of commands. BackendServer asks
 * each group in turn; a group answers null for a command it does not serve.
 */
package backend;

import java.util.Map;

public interface Commands {

    /** The reply to cmd with its data, from the user whose key is given; null if not served here. */
    String run(String cmd, String data, String key, Map<String, String> form);
}
