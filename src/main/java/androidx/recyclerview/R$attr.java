/*
 * Declares a single int constant in the attr resource type of this package.
 */
package androidx.recyclerview;

public abstract class R$attr {
  public static final int recyclerViewStyle = 2130903496;
}
