/*
 * Converts the NV21 bytes inside the rectangle to RGB with integer factors, then writes them
 * through ImageIO's JPEG writer at the quality requested.
 */
package stubs.device;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

/**
 * Stand-in for the phone's JPEG encoder of camera frames (YuvImage.compressToJpeg), which Robolectric leaves
 * empty: an NV21 frame's rectangle is turned to RGB and written as a JPEG of the asked quality. Other formats
 * are refused, as the phone refuses formats it cannot encode.
 */
@Implements(YuvImage.class)
public class Nv21Jpeg {
    @RealObject
    private YuvImage image;

    @Implementation
    protected boolean compressToJpeg(Rect rect, int quality, OutputStream stream) {
        // This stub returns false for every format but NV21, unlike Android, which also encodes
        // YUY2 frames.
        if (image.getYuvFormat() != ImageFormat.NV21) {
            return false;
        }
        byte[] data = image.getYuvData();
        int width = image.getWidth(), height = image.getHeight();
        BufferedImage rgb = new BufferedImage(rect.width(), rect.height(), BufferedImage.TYPE_INT_RGB);
        for (int y = rect.top; y < rect.bottom; y++) {
            for (int x = rect.left; x < rect.right; x++) {
                int luma = (data[y * width + x] & 0xff) - 16;
                int uv = width * height + y / 2 * width + x / 2 * 2;
                int v = (data[uv] & 0xff) - 128, u = (data[uv + 1] & 0xff) - 128;
                int r = FrontCamera.clamp(298 * luma + 409 * v + 128 >> 8);
                int g = FrontCamera.clamp(298 * luma - 100 * u - 208 * v + 128 >> 8);
                int b = FrontCamera.clamp(298 * luma + 516 * u + 128 >> 8);
                rgb.setRGB(x - rect.left, y - rect.top, r << 16 | g << 8 | b);
            }
        }
        ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
        try (ImageOutputStream out = ImageIO.createImageOutputStream(stream)) {
            ImageWriteParam param = writer.getDefaultWriteParam();
            param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
            param.setCompressionQuality(quality / 100f);
            writer.setOutput(out);
            writer.write(null, new IIOImage(rgb, null, null), param);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            writer.dispose();
        }
    }
}
