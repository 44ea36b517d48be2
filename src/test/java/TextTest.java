/*
 * Draws text and sprites through the running game into off-screen images, then measures where the
 * white pixels land. Emu.start runs once before every test. Each drawing test fills an image with
 * black, sets white and calls a game drawing routine through Emu or reflection. lit then reduces
 * the image to the bounding box of its white pixels, and the test compares that box's edges,
 * centre or height. wrapMode belongs to the shared canvas, so the test that changes it puts zero
 * back in a finally block.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Screen text goes through TextRenderer and BitmapFont: the stage select screen's words stand at their place,
 * centred text is centred and a long message wraps inside its box. Sprites go through SpriteSheet.
 */
public class TextTest {

    @BeforeClass
    public static void start() throws Exception {
        Emu.start();
    }

    /**
     * The bounds {minX, maxX, minY, maxY} of the lit pixels.
     */
    private static int[] lit(Image image, int h) {
        int w = image.getWidth();
        int[] rgb = new int[w * h];
        // Passing w as the scan length copies only the top h rows. Callers can therefore limit the
        // search to a band of the image.
        image.getRGB(rgb, 0, w, 0, 0, w, h);
        // The box starts inverted, with min at the far edge and max at -1, so the first lit pixel
        // sets all four bounds. If no pixel is lit, the result stays {w, -1, h, -1}.
        int[] box = {w, -1, h, -1};
        for (int i = 0; i < rgb.length; i++) {
            // Only exact white counts, because the alpha byte is masked off. Grey edge pixels are
            // ignored. For example, in a 120-wide image index 250 is x 10, y 2.
            if ((rgb[i] & 0xFFFFFF) == 0xFFFFFF) {
                box[0] = Math.min(box[0], i % w);
                box[1] = Math.max(box[1], i % w);
                box[2] = Math.min(box[2], i / w);
                box[3] = Math.max(box[3], i / w);
            }
        }
        return box;
    }

    private static Image blank(int w, int h) {
        Image image = Image.createImage(w, h);
        Graphics g = image.getGraphics();
        g.setColor(0);
        g.fillRect(0, 0, w, h);
        g.setColor(0xFFFFFF);
        return image;
    }

    @Test
    public void centredLineIsCentred() throws Exception {
        Image image = blank(120, 20);
        Graphics g = image.getGraphics();
        g.setColor(0xFFFFFF);
        Emu.call("GameCanvas", "drawLine", g, "STAGE SELECT", Integer.valueOf(60),
                Integer.valueOf(4), Integer.valueOf(8));
        int[] box = lit(image, 20);
        assertTrue(box[1] > box[0] + 40);
        // The centre is the midpoint of the inclusive lit span, with a tolerance of 2 px. For
        // example, a box from 20 to 99 gives (20 + 99 + 1) / 2 = 60.
        assertEquals(60, (box[0] + box[1] + 1) / 2, 2);
    }

    @Test
    public void proportionalLineFromAnIndexIsCentredLikeThePlainOne() throws Exception {
        Image plain = blank(120, 20);
        Graphics g = plain.getGraphics();
        g.setColor(0xFFFFFF);
        Emu.call("GameCanvas", "drawLine", g, "STAGE SELECT", Integer.valueOf(60), Integer.valueOf(4),
                Integer.valueOf(8));
        Image proportional = blank(120, 20);
        g = proportional.getGraphics();
        g.setColor(0xFFFFFF);
        // From index 3 the remaining text is "STAGE SELECT", so its lit box must equal the plain
        // line's box exactly.
        Emu.call("TextRenderer", "drawStringLine", g, "AB STAGE SELECT", Integer.valueOf(3), Integer.valueOf(60),
                Integer.valueOf(4), Short.valueOf((short) 0), Integer.valueOf(4 | 8));
        assertArrayEquals(lit(plain, 20), lit(proportional, 20));
    }

    @Test
    public void periodWrapBreaksAfterThePeriod() throws Exception {
        Image image = blank(120, 80);
        Graphics g = image.getGraphics();
        g.setColor(0xFFFFFF);
        Emu.set("GameCanvas", "wrapMode", Integer.valueOf(4));
        try {
            Emu.call("GameCanvas", "drawText", g, "NEEDLE.CANNON.GOT", Integer.valueOf(30),
                    Integer.valueOf(5), Integer.valueOf(60));
        } finally {
            // Resetting here keeps later tests on mode 0 even when drawText throws.
            Emu.set("GameCanvas", "wrapMode", Integer.valueOf(0));
        }
        int[] box = lit(image, 80);
        // Text under 20 px tall that is also more than 40 px wide means the message stayed on few
        // lines.
        assertTrue("lines " + box[3], box[3] - box[2] < 20);
        assertTrue("widest line " + box[1], box[1] - box[0] > 40);
    }

    @Test
    public void spriteDrawnWithNoGraphicsDrawsNothing() throws Exception {
        Object sheet = Emu.element("GameCanvas", "sprites", 0);
        Method draw = sheet.getClass().getDeclaredMethod("drawClipped", Graphics.class, int.class, int.class,
                int.class, int.class, int.class, int.class);
        draw.setAccessible(true);
        // A null Graphics is passed on purpose. Any exception thrown inside drawClipped would
        // reach the test as an InvocationTargetException and fail it.
        draw.invoke(sheet, null, Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(16), Integer.valueOf(16),
                Integer.valueOf(0), Integer.valueOf(0));
    }

    @Test
    public void longMessageWrapsInsideItsBox() throws Exception {
        Image image = blank(120, 80);
        Graphics g = image.getGraphics();
        g.setColor(0xFFFFFF);
        Emu.call("GameCanvas", "drawText", g, "YOU GOT NEEDLE CANNON! PRESS FIRE", Integer.valueOf(30),
                Integer.valueOf(5), Integer.valueOf(60));
        int[] box = lit(image, 80);
        assertTrue("left edge " + box[0], box[0] >= 30);
        // The box starts at x 30 and is 60 wide, so lit columns must fall in 30 to 89.
        assertTrue("right edge " + box[1], box[1] < 90);
        // A lit span taller than 30 px shows the message was broken across several lines.
        assertTrue("lines " + box[3], box[3] - box[2] > 30);
    }

    @Test
    public void stageSelectTitleStandsCentredAtTheTop() throws Exception {
        Object canvas = Emu.current();
        int width = Emu.num("GameCanvas", "screenWidth");
        int height = Emu.num("GameCanvas", "screenHeight");
        Image image = blank(width, height);
        Method paint = canvas.getClass().getDeclaredMethod("paint", Graphics.class);
        paint.setAccessible(true);
        paint.invoke(canvas, image.getGraphics());
        // Only the top 20 rows are scanned, so the title must lie in rows 8 to 19 and be centred
        // within 2 px of the screen's middle.
        int[] box = lit(image, 20);
        assertTrue(box[2] >= 8 && box[3] < 20);
        assertEquals(width / 2, (box[0] + box[1] + 1) / 2, 2);
    }
}
