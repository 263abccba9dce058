/*
 * Stand-in for com.daasuu:EasingInterpolator, which ShineButton needs and no registry here serves:
 * only the easing curve that ShineButton names.
 */
package com.daasuu.ei;

public enum Ease {
    QUART_OUT
}
