/*
 * Interface with no methods; GalleryAdapter implements it so it can pass itself to
 * MediaItemView.setListener.
 */
package c.a.a.f.k.b.gallery;

public interface MediaItemListener {

}
