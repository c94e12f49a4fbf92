package com.renvotec.voasd.uizero.data;

import com.lh.sucaiojdqwe.R;
import com.renvotec.voasd.uizero.App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * The pictures the screens offer, as resource ids. Each call builds a new list.
 */
public final class IconRepository {
    /** Sticker groups: getStickers takes 0 to STICKER_GROUPS - 1. */
    public static final int STICKER_GROUPS = 2;

    private IconRepository() {
    }

    /** 1:1, 4:3, 3:4 and 16:9, in the order CropFragment maps them. */
    public static ArrayList<Integer> getCropRatios() {
        return new ArrayList<>(Arrays.asList(R.mipmap.crop_1_1, R.mipmap.crop_4_3,
                R.mipmap.crop_3_4, R.mipmap.crop_16_9));
    }

    public static ArrayList<Integer> getMenu1Icons() {
        return mipmaps("ic_icons1_", 28);
    }

    public static ArrayList<Integer> getMenu2Icons() {
        return mipmaps("ic_icons2_", 28);
    }

    public static ArrayList<Integer> getMenu3Icons() {
        return mipmaps("ic_icons3_", 20);
    }

    public static ArrayList<Integer> getMenu4Icons() {
        return mipmaps("ic_icons4_", 28);
    }

    public static ArrayList<Integer> getBackgrounds() {
        return mipmaps("bg", 4);
    }

    /** Thumbnails of getBackgrounds(), in the same order: the pictures themselves, scaled down. */
    public static ArrayList<Integer> getBackgroundIcons() {
        return getBackgrounds();
    }

    /** Colour resource ids. */
    public static ArrayList<Integer> getColors() {
        return new ArrayList<>(Arrays.asList(R.color.black, R.color.white, R.color.red,
                R.color.orange, R.color.yellow, R.color.green, R.color.blue, R.color.purple,
                R.color.colora4));
    }

    public static ArrayList<Integer> getStickers(int group) {
        return mipmaps("sticker" + (group + 1) + "_", 4);
    }

    /** prefix01 to prefix{count}, looked up by name among the mipmaps. */
    private static ArrayList<Integer> mipmaps(String prefix, int count) {
        App app = App.getInstance();
        ArrayList<Integer> ids = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            String name = String.format(Locale.ROOT, "%s%02d", prefix, i);
            ids.add(app.getResources().getIdentifier(name, "mipmap", app.getPackageName()));
        }
        return ids;
    }
}
