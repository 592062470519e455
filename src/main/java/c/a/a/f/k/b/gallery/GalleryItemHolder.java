/*
 * Interface with no methods; GalleryAdapter.setHolder takes an implementation of it and holds it
 * weakly.
 */
package c.a.a.f.k.b.gallery;

public interface GalleryItemHolder {

}
