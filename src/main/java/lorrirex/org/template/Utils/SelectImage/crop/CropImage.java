/*
 * Runs the crop screen: onCreate reads the path and options from the intent, decodes a
 * sampled-down copy of the image into CropImageView and wires the save and cancel buttons to their
 * listener classes. sampleSize is shared state: loadBitmap sets it, and saveCrop multiplies the
 * frame by it to map shown pixels back onto the file. On save the region is cut from the full-size
 * file, not from the shown copy, so the sampling does not lower the saved crop's resolution.
 */
package lorrirex.org.template.Utils.SelectImage.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.yoozcar.app.R;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops the image at the "image-path" extra. "aspectX"/"aspectY" fix the frame's shape (1 and 1
 * for a square; 0 leaves it free). With "saveFile" the crop replaces the file; the result
 * carries the path back under "image-path" with RESULT_OK, or RESULT_CANCELED when the user
 * gives up or the image cannot be read.
 */
public class CropImage extends AppCompatActivity {

    /**
     * The same key names the input file and the path returned in the result.
     */
    public static final String IMAGE_PATH = "image-path";

    /**
     * Larger images are shown sampled down; the crop itself is cut from the full image.
     */
    public static final int MAX_SHOWN_SIDE = 2048;

    public String imagePath;
    public boolean saveFile;
    public int sampleSize = 1;
    public CropImageView cropView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_image);
        cropView = findViewById(R.id.cropView);

        Bundle extras = getIntent().getExtras();
        imagePath = extras.getString(IMAGE_PATH);
        saveFile = extras.getBoolean("saveFile", false);
        // A null bitmap means the file could not be decoded, so the screen closes as cancelled
        // before any view is wired.
        Bitmap bitmap = loadBitmap();
        if (bitmap == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        cropView.setImage(bitmap, extras.getInt("aspectX", 0), extras.getInt("aspectY", 0));

        findViewById(R.id.btnCropSave).setOnClickListener(new CropSaveClickListener(this));
        findViewById(R.id.btnCropCancel).setOnClickListener(new CropCancelClickListener(this));
    }

    public Bitmap loadBitmap() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        sampleSize = 1;
        // Doubles until the longest side fits: for a 5000 by 3000 image the side goes 5000, 2500,
        // then 1250 at sampleSize 4. An unreadable file leaves outWidth at -1, so the loop stops
        // at 1.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SHOWN_SIDE) {
            sampleSize *= 2;
        }
        // Fresh options, so inJustDecodeBounds is off for the real decode.
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(imagePath, options);
    }

    public void saveCrop() {
        Rect shown = cropView.getCropRect();
        // Maps the shown frame back to file pixels: with sampleSize 4, a frame from (100, 50) to
        // (400, 350) becomes (400, 200) to (1600, 1400).
        Rect rect = new Rect(shown.left * sampleSize, shown.top * sampleSize,
                shown.right * sampleSize, shown.bottom * sampleSize);
        if (saveFile) {
            try {
                BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(imagePath, false);
                // Clamps the scaled rectangle to the full image, since multiplying back can run
                // past its true edges.
                rect.intersect(0, 0, decoder.getWidth(), decoder.getHeight());
                Bitmap cropped = decoder.decodeRegion(rect, new BitmapFactory.Options());
                // The decoder is released before the same file is opened again for writing.
                decoder.recycle();
                FileOutputStream out = new FileOutputStream(imagePath);
                try {
                    cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } finally {
                    out.close();
                }
            } catch (IOException e) {
                Log.i("CropImage", "crop not saved: " + e);
                Toast.makeText(this, "خطا در ذخیره تصویر", Toast.LENGTH_LONG).show();
                // A failed read or write shows a toast and returns cancelled, with no path in the
                // result.
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
        }
        // Without saveFile nothing is written, and the caller gets back the unchanged path.
        Intent result = new Intent();
        result.putExtra(IMAGE_PATH, imagePath);
        setResult(RESULT_OK, result);
        finish();
    }

    public void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
