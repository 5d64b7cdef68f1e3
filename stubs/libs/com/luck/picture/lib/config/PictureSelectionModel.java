// Stand-in for PictureSelector 2.x's PictureSelectionModel (not served by the registry): only the members this app calls.
// The chained options are accepted and ignored; forResult opens no gallery (the result Intent comes from the caller or a test).
package com.luck.picture.lib.config;

import com.luck.picture.lib.PictureSelector;

public class PictureSelectionModel {
    public PictureSelectionModel(PictureSelector selector, int chooseMode) {
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean scaleEnabled) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hideBottomControls) {
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        return this;
    }

    /** The real picker starts its gallery for this request code; the stand-in starts nothing. */
    public void forResult(int requestCode) {
    }
}
