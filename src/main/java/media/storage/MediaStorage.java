/*
 * Lazily builds one shared instance; its directory stays null until a caller assigns it.
 */
package media.storage;

import java.io.File;

public class MediaStorage {
    public static MediaStorage instance = null;

    public File directory;


    public static MediaStorage getInstance() {
        if (instance == null) {
            instance = new MediaStorage();
        }
        return instance;
    }
}
