package com.renvotec.voasd.uizero.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.yyx.beautifylib.view.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The picture being edited, shown scaled into the view. Texts, stickers and strokes are painted
 * into the picture itself; while cropping is on, a frame of the crop ratio marks what cropImage()
 * keeps. Save mode hides that frame.
 */
public class BeautifyImageView extends View {
    private final Paint picturePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF shown = new RectF();
    private Bitmap image;
    private boolean drawEnabled;
    private boolean cropEnabled;
    private boolean saveMode;
    private CropImageView.CropMode cropMode = CropImageView.CropMode.RATIO_1_1;
    private float lastX;
    private float lastY;

    public BeautifyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4);
        framePaint.setColor(Color.WHITE);
        framePaint.setShadowLayer(2, 0, 0, Color.BLACK);
        strokePaint.setStrokeWidth(8);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setColor(Color.BLACK);
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        invalidate();
    }

    /** While on, a finger paints strokes on the picture. */
    public void setDrawEnabled(boolean enabled) {
        drawEnabled = enabled;
    }

    /** Turning cropping on also ends save mode, so that the frame shows again. */
    public void setCropEnabled(boolean enabled) {
        cropEnabled = enabled;
        saveMode = saveMode && !enabled;
        invalidate();
    }

    public void setCropMode(CropImageView.CropMode mode) {
        cropMode = mode;
        invalidate();
    }

    public void setSaveMode(boolean saveMode) {
        this.saveMode = saveMode;
        invalidate();
    }

    /** Keeps the largest centred part of the picture that has the crop ratio. */
    public void cropImage() {
        RectF keep = cropFrame(image.getWidth(), image.getHeight());
        image = Bitmap.createBitmap(image, Math.round(keep.left), Math.round(keep.top),
                Math.round(keep.width()), Math.round(keep.height())).copy(Bitmap.Config.ARGB_8888, true);
        invalidate();
    }

    /** Paints the text across the middle of the picture. */
    public void addText(String text, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(image.getWidth() / 8f);
        float baseline = image.getHeight() / 2f - (paint.ascent() + paint.descent()) / 2;
        new Canvas(image).drawText(text, image.getWidth() / 2f, baseline, paint);
        invalidate();
    }

    /** Paints the drawable in the middle of the picture, a third of its shorter side wide. */
    public void addSticker(int resId) {
        Drawable sticker = ContextCompat.getDrawable(getContext(), resId);
        int size = Math.min(image.getWidth(), image.getHeight()) / 3;
        int left = (image.getWidth() - size) / 2;
        int top = (image.getHeight() - size) / 2;
        sticker.setBounds(left, top, left + size, top + size);
        sticker.draw(new Canvas(image));
        invalidate();
    }

    /** Writes the picture as a PNG file into the app's pictures folder and returns its path. */
    public String saveImage() {
        File file = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "picture_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file.getAbsolutePath();
    }

    private RectF cropFrame(float width, float height) {
        float scale = Math.min(width / cropMode.width, height / cropMode.height);
        float w = cropMode.width * scale;
        float h = cropMode.height * scale;
        return new RectF((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image == null) {
            return;
        }
        float scale = Math.min(getWidth() / (float) image.getWidth(), getHeight() / (float) image.getHeight());
        float w = image.getWidth() * scale;
        float h = image.getHeight() * scale;
        shown.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        canvas.drawBitmap(image, null, shown, picturePaint);
        if (cropEnabled && !saveMode) {
            RectF frame = cropFrame(w, h);
            frame.offset(shown.left, shown.top);
            canvas.drawRect(frame, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawEnabled || image == null || shown.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float x = (event.getX() - shown.left) * image.getWidth() / shown.width();
        float y = (event.getY() - shown.top) * image.getHeight() / shown.height();
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            new Canvas(image).drawLine(lastX, lastY, x, y, strokePaint);
            invalidate();
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
