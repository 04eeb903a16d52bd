package zeusees.tracking;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the zeusees face tracker (HyperLandmark's native FaceTracking, not served here): the detection
 * models and engine are not rebuilt, so it finds no face in the frames it is given.
 */
public class FaceTracking {

    /** The folder of the tracker's model files; the stand-in reads none. */
    public FaceTracking(String modelPath) {
    }

    /** Starts tracking on the first NV21 frame. */
    public void FaceTrackingInit(byte[] data, int height, int width) {
    }

    /** Tracks on the next frame. */
    public void Update(byte[] data, int height, int width) {
    }

    /** The faces tracked in the last frame: none. */
    public List<Face> getTrackingInfo() {
        return new ArrayList<>();
    }
}
