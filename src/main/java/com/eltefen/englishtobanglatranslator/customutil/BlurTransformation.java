/*
 * A Glide bitmap transformation that blurs an image with RenderScript's intrinsic blur at radius
 * 4. It copies the input into a mutable ARGB_8888 bitmap and blurs from one allocation into
 * another. It then writes the result back into that copy and frees the per-call allocations,
 * keeping only the RenderScript context.
 */
package com.eltefen.englishtobanglatranslator.customutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {
    private RenderScript renderScript;

    public BlurTransformation(Context context) {
        renderScript = RenderScript.create(context);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The cache key is a fixed string, so a change of radius must come with a new string, or
        // Glide may serve blurs already cached under the old key.
        messageDigest.update("blur transformation".getBytes());
    }

    @Override
    protected Bitmap transform(BitmapPool bitmapPool, Bitmap inputBitmap, int outWidth, int outHeight) {
        // ARGB_8888 matches the 4-byte U8_4 element the blur script expects, and the mutable copy
        // is what receives the blurred pixels.
        Bitmap outputBitmap = inputBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Allocation aIn = Allocation.createFromBitmap(renderScript, outputBitmap, Allocation.MipmapControl.MIPMAP_FULL, Allocation.USAGE_SHARED);
        Allocation aOut = Allocation.createTyped(renderScript, aIn.getType());
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        blurScript.setInput(aIn);
        // ScriptIntrinsicBlur accepts radii greater than 0 and up to 25.
        blurScript.setRadius(4.0f);
        blurScript.forEach(aOut);
        aOut.copyTo(outputBitmap);
        // Allocations and the script hold native memory, so they are destroyed on each call;
        // renderScript stays alive for later transforms.
        aIn.destroy();
        aOut.destroy();
        blurScript.destroy();

        return outputBitmap;
    }
}
