/*
 * Stand-in for XPopup early 1.x's EmptyAnimator (not served by the registry): the no-arg
 * animator that does not animate.
 */
package com.lxj.xpopup.animator;

public class EmptyAnimator extends PopupAnimator {
    public EmptyAnimator() {
    }
}
