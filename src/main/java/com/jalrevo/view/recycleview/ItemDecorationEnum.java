/*
 * Two constants with no fields or behaviour, compared only by identity.
 */
package com.jalrevo.view.recycleview;

/**
 * The decorations a picture list can use: a divider line or an even gap.
 */
public enum ItemDecorationEnum {
    LINE,
    SPACE
}
