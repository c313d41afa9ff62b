package blur;

/**
 * How strongly and how finely an image is blurred, and the colour laid over it.
 */
public class BlurOptions {
    /** The blur radius, in pixels of the sampled image. */
    public int radius = 25;
    /** The image is shrunk by this factor before blurring. */
    public int sampling = 1;
    /** The colour drawn over the blurred image; 0 for none. */
    public int tint = 0;
}
