/*
 * Stand-in for AndroidAutoSize (not served here): the marker of an activity that AutoSize leaves
 * unscaled. This project does not scale screens, so the marker carries no behaviour.
 */
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
