// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served by the registry): only the members this app calls.
// The gallery/camera is a device service: forResult opens nothing and picks nothing. The pick comes back as the
// Intent that the caller's onActivityResult reads with obtainMultipleResult; putIntentResult makes such an Intent
// (a caller or a test hands it files).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureSelectionModel;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureSelector() {
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector();
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode);
    }

    /** The picked media held by a result Intent (empty list when none). */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data != null) {
            Object list = data.getSerializableExtra(EXTRA_RESULT_SELECTION);
            if (list instanceof List) {
                result.addAll((List<LocalMedia>) list);
            }
        }
        return result;
    }

    /** A result Intent holding the given media, as the picker hands back with RESULT_OK. */
    public static Intent putIntentResult(List<LocalMedia> data) {
        return new Intent().putExtra(EXTRA_RESULT_SELECTION, new ArrayList<>(data));
    }

    /** A result Intent for local files: each path becomes a LocalMedia with path == compressPath. */
    public static Intent putIntentResult(String... paths) {
        List<LocalMedia> list = new ArrayList<>();
        for (String path : paths) {
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            media.setCompressPath(path);
            list.add(media);
        }
        return putIntentResult(list);
    }
}
