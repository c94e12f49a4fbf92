package com.renvotec.voasd.uizero.fragment;

import com.yyx.beautifylib.view.CropImageView;

/**
 * The crop panel inside the picture editor: a ratio goes to setCropMode, confirm to confirmCrop
 * and cancel to hidePictureEdit.
 */
public class SignCropFragment extends CropFragment {
    public SignCropFragment(SignFragment signFragment) {
        super(new CropHost() {
            @Override
            public void cancelCrop() {
                signFragment.hidePictureEdit();
            }

            @Override
            public void confirmCrop() {
                signFragment.confirmCrop();
            }

            @Override
            public void setCropMode(CropImageView.CropMode mode) {
                signFragment.setCropMode(mode);
            }
        });
    }
}
