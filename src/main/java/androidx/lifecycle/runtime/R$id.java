/*
 * Declares a single int constant in the id resource type of this package.
 */
package androidx.lifecycle.runtime;

public abstract class R$id {
    public static final int view_tree_lifecycle_owner = 2131296619;
}
