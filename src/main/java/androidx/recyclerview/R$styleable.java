/*
 * Groups RecyclerView attribute resource IDs into one twelve-entry array and gives each attribute
 * its index into that array; the twelve index constants cover slots 0 to 11 once each.
 */
package androidx.recyclerview;

public abstract class R$styleable {
  /**
   * The entry order here fixes the indexes below; for example, RecyclerView_layoutManager is 8,
   * which is the ninth entry, 2130903321.
   */
  public static final int[] RecyclerView = new int[] { 16842948, 16842987, 16842993, 2130903252, 2130903253, 2130903254, 2130903255, 2130903256, 2130903321, 2130903501, 2130903525, 2130903536 };
  
  public static final int RecyclerView_android_clipToPadding = 1;
  
  public static final int RecyclerView_android_descendantFocusability = 2;
  
  public static final int RecyclerView_android_orientation = 0;
  
  public static final int RecyclerView_fastScrollEnabled = 3;
  
  public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
  
  public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
  
  public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
  
  public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
  
  public static final int RecyclerView_layoutManager = 8;
  
  public static final int RecyclerView_reverseLayout = 9;
  
  public static final int RecyclerView_spanCount = 10;
  
  public static final int RecyclerView_stackFromEnd = 11;
}
