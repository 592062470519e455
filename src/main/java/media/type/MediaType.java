/*
 * The three media kinds: gallery, photo and video.
 */
package media.type;

public enum MediaType {
    Gallery,
    Photo,
    Video
    ;

    MediaType() {
    }
}
