// Stand-in for uCrop's UCropActivity: crops without a screen. It decodes the source image, takes the
// largest centred area of the requested aspect ratio, scales it to fit the max size, writes it as a
// JPEG to the destination Uri and finishes with RESULT_OK (output Uri) or RESULT_ERROR (the error).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            crop(intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI), output,
                    intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f), intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f),
                    intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0), intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    private void crop(Uri input, Uri output, float ratioX, float ratioY, int maxWidth, int maxHeight) throws IOException {
        if (input == null || output == null) throw new IOException("input and output Uri are required");
        Bitmap source;
        try (InputStream in = "file".equals(input.getScheme())
                ? new java.io.FileInputStream(input.getPath()) : getContentResolver().openInputStream(input)) {
            source = BitmapFactory.decodeStream(in);
        }
        if (source == null) throw new IOException("cannot decode image " + input);
        int width = source.getWidth();
        int height = source.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        if (ratioX > 0 && ratioY > 0) {
            float ratio = ratioX / ratioY;
            if (width / (float) height > ratio) cropWidth = Math.round(height * ratio);
            else cropHeight = Math.round(width / ratio);
        }
        Bitmap cropped = Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
        float scale = 1f;
        if (maxWidth > 0 && cropWidth > maxWidth) scale = Math.min(scale, maxWidth / (float) cropWidth);
        if (maxHeight > 0 && cropHeight > maxHeight) scale = Math.min(scale, maxHeight / (float) cropHeight);
        Bitmap result = scale < 1f
                ? Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropWidth * scale)), Math.max(1, Math.round(cropHeight * scale)), true)
                : cropped;
        // A file Uri is written as a file (as uCrop does); content Uris through the resolver.
        try (OutputStream out = "file".equals(output.getScheme())
                ? new java.io.FileOutputStream(output.getPath()) : getContentResolver().openOutputStream(output)) {
            if (out == null || !result.compress(Bitmap.CompressFormat.JPEG, 90, out)) throw new IOException("cannot write " + output);
        }
    }
}
