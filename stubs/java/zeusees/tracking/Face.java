package zeusees.tracking;

/**
 * Stand-in for the zeusees face tracker's Face (HyperLandmark, not served here): a face's box in the frame and
 * its 106 landmark points as x,y pairs.
 */
public class Face {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int[] landmarks = new int[212];
}
