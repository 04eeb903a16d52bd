package zeusees.tracking;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the zeusees face tracker (HyperLandmark's native FaceTracking, not served here). The detection
 * models are not rebuilt: a frame with something in it (its brightness varies) holds one face, in a box over the
 * frame's centre sized from the frame, with its 106 points laid out plainly on that box; a blank frame holds
 * none. Points are given upright, as the frame is shown (the NV21 frame is {@code width} × {@code height} as the
 * sensor sees it, shown {@code height} wide). The face blinks and speaks: from frame to frame its eyes and mouth
 * open and close a little, as a live face's do.
 */
public class FaceTracking {
    /** The points the box gives a meaning: chin, nose tip, face sides, brow, eye and lips (index, x, y in box units). */
    private static final float[][] FEATURES = {
            {0, 0.5f, 1f}, {3, 0.5f, 0.62f}, {6, 0f, 0.5f}, {68, 1f, 0.5f}, {29, 0.5f, 0.3f}, {34, 0.3f, 0.42f},
            {41, 0.5f, 0.75f}, {43, 0.5f, 0.87f}};

    private final List<Face> faces = new ArrayList<>();
    private int frames;

    /** The folder of the tracker's model files; the stand-in reads none. */
    public FaceTracking(String modelPath) {
    }

    /** Starts tracking on the first NV21 frame. */
    public void FaceTrackingInit(byte[] data, int height, int width) {
        frames = 0;
        Update(data, height, width);
    }

    /** Tracks on the next frame. */
    public void Update(byte[] data, int height, int width) {
        faces.clear();
        frames++;
        if (data == null || data.length < width * height || !hasContent(data, width * height)) {
            return;
        }
        int shownWidth = height, shownHeight = width;
        Face face = new Face();
        int boxWidth = shownWidth * 3 / 5, boxHeight = Math.min(boxWidth * 13 / 10, shownHeight * 4 / 5);
        face.left = (shownWidth - boxWidth) / 2;
        face.top = (shownHeight - boxHeight) / 2;
        face.right = face.left + boxWidth;
        face.bottom = face.top + boxHeight;
        // the outline: every point not named below lies on the ellipse inside the box
        for (int i = 0; i < 106; i++) {
            double angle = 2 * Math.PI * i / 106;
            face.landmarks[2 * i] = face.left + (int) (boxWidth * (0.5 + 0.5 * Math.sin(angle)));
            face.landmarks[2 * i + 1] = face.top + (int) (boxHeight * (0.5 + 0.5 * Math.cos(angle)));
        }
        for (float[] f : FEATURES) {
            face.landmarks[2 * (int) f[0]] = face.left + (int) (boxWidth * f[1]);
            face.landmarks[2 * (int) f[0] + 1] = face.top + (int) (boxHeight * f[2]);
        }
        // a blink lifts the eye point and opening the mouth lowers the lower lip, over a cycle of five frames
        int phase = frames % 5;
        face.landmarks[2 * 34 + 1] -= boxHeight * phase / 80;
        face.landmarks[2 * 43 + 1] += boxHeight * phase / 80;
        faces.add(face);
    }

    /** The faces tracked in the last frame. */
    public List<Face> getTrackingInfo() {
        return new ArrayList<>(faces);
    }

    /** Whether the frame's brightness (its first {@code pixels} bytes) varies, as it does with anything in view. */
    private static boolean hasContent(byte[] data, int pixels) {
        int min = 255, max = 0;
        for (int i = 0; i < pixels; i += 97) {
            min = Math.min(min, data[i] & 0xff);
            max = Math.max(max, data[i] & 0xff);
        }
        return max - min > 8;
    }
}
