/*
 * Stand-in for XPopup early 1.x's OnSrcViewUpdateListener (not served by the registry): called
 * when the image viewer moves to another page.
 */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
