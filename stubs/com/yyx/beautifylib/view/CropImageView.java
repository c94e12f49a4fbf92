package com.yyx.beautifylib.view;

/**
 * Stand-in for the beautify library's crop view (not served by any registry): only its CropMode
 * ratios, width to height.
 */
public class CropImageView {
    public enum CropMode {
        RATIO_1_1(1, 1), RATIO_4_3(4, 3), RATIO_3_4(3, 4), RATIO_16_9(16, 9);

        public final int width;
        public final int height;

        CropMode(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
