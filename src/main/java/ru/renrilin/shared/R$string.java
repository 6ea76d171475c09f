/*
 * Holds one string resource id as a compile-time int constant.
 */
package ru.renrilin.shared;

public final class R$string {
    public static final int define_fastadapter = 2131886182;
}
