/*
 * Declares three int constants in the dimen resource type, all named for fast scrolling.
 */
package androidx.recyclerview;

public abstract class R$dimen {
  public static final int fastscroll_default_thickness = 2131099741;
  
  public static final int fastscroll_margin = 2131099742;
  
  public static final int fastscroll_minimum_range = 2131099743;
}
