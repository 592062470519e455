package camera.size.model;

import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public class SizeCollection {
    public final androidx.collection.ArrayMap<AspectRatio, SortedSet<PixelSize>> sizesByRatio = new androidx.collection.ArrayMap();

    /**
     * Files the size under the first existing ratio it matches, or under a new ratio with a fresh
     * sorted set.
     */
    public boolean addSize(PixelSize size) {
        Iterator iterator = this.sizesByRatio.keySet().iterator();

        AspectRatio ratio;
        do {
            if(!iterator.hasNext()) {
                SortedSet<PixelSize> sizes = new TreeSet();
                sizes.add(size);
                this.sizesByRatio.put(AspectRatio.of(size.width, size.height), sizes);
                return true;
            }

            ratio = (AspectRatio)iterator.next();
        } while(!ratio.matches(size));

        SortedSet sizes = this.sizesByRatio.get(ratio);
        // contains uses compareTo, so a different size of equal area counts as present and returns
        // false.
        if(sizes.contains(size)) {
            return false;
        } else {
            sizes.add(size);
            return true;
        }
    }

    public Set<AspectRatio> getRatios() {
        return this.sizesByRatio.keySet();
    }

    public SortedSet<PixelSize> getSizes(AspectRatio ratio) {
        return this.sizesByRatio.get(ratio);
    }
}
