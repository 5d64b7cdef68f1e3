/*
 * Stand-in for XPopup early 1.x's PopupAnimator (not served by the registry): only the type.
 */
package com.lxj.xpopup.animator;

public abstract class PopupAnimator {
}
