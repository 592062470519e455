/*
 * Groups three attribute id arrays, each followed by named index constants that give positions
 * within that array.
 */
package app.resources.material;

public final class MaterialStyleable {
   public static final int[] MaterialIconViewFormat = new int[]{2130969146, 2130969147, 2130969148};
   public static final int MaterialIconViewFormat_materialIcon = 0;
   public static final int MaterialIconViewFormat_materialIconColor = 1;
   public static final int MaterialIconViewFormat_materialIconSize = 2;
   /**
    * The menu group and menu item arrays hold the same two ids in the same order, so both use
    * indexes 0 and 1.
    */
   public static final int[] MaterialMenuGroup = new int[]{16843230, 16843231};
   public static final int MaterialMenuGroup_android_menuCategory = 0;
   public static final int MaterialMenuGroup_android_orderInCategory = 1;
   public static final int[] MaterialMenuItem = new int[]{16843230, 16843231};
   public static final int MaterialMenuItem_android_menuCategory = 0;
   public static final int MaterialMenuItem_android_orderInCategory = 1;
}
