/*
 * Round-trips raw pixel bytes through PNG.write and back through ImageIO, for four, three and one
 * bytes a pixel. It checks the size and every sample, so each row kind built by pixels must decode
 * back whatever filter the writer chose for it.
 */
package tjm.tdg.algorithms;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PNGTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Rows that favour different filters: a ramp (sub), the same ramp again (up), a ramp that
     * grows down the rows too (average, paeth), noise (none), and a row of high bytes that wrap
     * when subtracted.
     */
    private static byte[] pixels(int width, int height, int comp)
    {
        byte[] data = new byte[width * height * comp];
        // A fixed seed keeps the noise rows the same on every run.
        Random random = new Random(7);
        for (int y = 0; y < height; y++) {
            for (int i = 0; i < width * comp; i++) {
                int value;
                switch (y % 5) {
                case 0: case 1: value = i * 3; break;
                case 2: value = i * 2 + y * 5; break;
                case 3: value = random.nextInt(256); break;
                default: value = 250 - (i % 7); break;
                }
                // The cast keeps the low 8 bits, so any value over 255 wraps.
                data[y * width * comp + i] = (byte) value;
            }
        }
        return data;
    }

    private void assertRoundTrip(int comp) throws Exception
    {
        // Ten rows give each of the five row kinds twice.
        int width = 9, height = 10;
        byte[] data = pixels(width, height, comp);
        File file = folder.newFile();
        PNG.write(file, data, 0, width, height, comp);

        BufferedImage image = ImageIO.read(file);
        assertEquals(width, image.getWidth());
        assertEquals(height, image.getHeight());
        int[] sample = new int[comp];
        for (int y = 0; y < height; y++)
            for (int x = 0; x < width; x++) {
                image.getRaster().getPixel(x, y, sample);
                for (int c = 0; c < comp; c++)
                    assertEquals("pixel " + x + "," + y, data[(y * width + x) * comp + c] & 0xFF, sample[c]);
            }
    }

    @Test
    public void rowsDecodeBackToTheSameBytesWhateverFilterTheyPick() throws Exception
    {
        assertRoundTrip(4);
        assertRoundTrip(3);
        assertRoundTrip(1);
    }
}
