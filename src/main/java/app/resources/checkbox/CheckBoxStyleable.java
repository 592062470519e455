/*
 * Pairs one attribute id array with named index constants for reading a custom check box's styled
 * values.
 */
package app.resources.checkbox;

public final class CheckBoxStyleable {
   public static final int[] CustomCheckBox = new int[]{2130968810, 2130968811, 2130968812, 2130968813, 2130968888, 2130969542, 2130969610};
   /**
    * Each constant is a position in the array above; for example, duration 4 picks its fifth id.
    */
   public static final int CustomCheckBox_color_checked = 0;
   public static final int CustomCheckBox_color_tick = 1;
   public static final int CustomCheckBox_color_unchecked = 2;
   public static final int CustomCheckBox_color_unchecked_stroke = 3;
   public static final int CustomCheckBox_duration = 4;
   public static final int CustomCheckBox_small_tick = 5;
   public static final int CustomCheckBox_stroke_width = 6;
}
