/*
 * Loads one font image and its glyph map into static arrays shared by all callers, then draws text
 * a character at a time by clipping to each glyph's rectangle. drawGlyph loads the font on first
 * use. drawGlyphs blits the bitmap when the current color is white and recolors the glyph pixels
 * otherwise. Every character advances by the width of glyph 0 plus one pixel.
 */
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BitmapFont {

    private static BitmapFont instance;
    private static Image[] images;
    private static int[] lineHeight;
    private static int[][][] glyphRects;
    /**
     * Maps a character code 0-255 to its glyph index; codes the map never lists stay 0 and draw as
     * glyph 0.
     */
    private static char[][] charIndex;
    private static short advance;

    public BitmapFont() {
        instance = this;
        loadFont();
    }

    private static void loadFont() {
        lineHeight = new int[1];
        images = new Image[1];
        charIndex = new char[1][256];
        glyphRects = new int[1][][];
		String name = "font";
        
		int idx = 0;
		int x;
		
        try {
            images[idx] = Image.createImage(new StringBuffer().append("/").append(name).append(".png").toString());

            // The map bytes are the line height and the glyph count, then for each glyph its x, y,
            // a packed size byte, a code count and that many character codes.
            InputStream in = instance.getClass().getResourceAsStream(new StringBuffer().append("/").append(name).append(".map").toString());
            lineHeight[idx] = in.read();
            int charCount = in.read();
            glyphRects[idx] = new int[charCount][4];

            for (int i = 0; i < charCount; i++) {
                glyphRects[idx][i][0] = in.read();
                glyphRects[idx][i][1] = in.read();

                // width in the high nibble, height in the low nibble
                x = in.read();
                // A size byte of 0x57 gives width 5 and height 7, so neither dimension can exceed
                // 15.
                glyphRects[idx][i][2] = (x & 0xF0) >> 4;
                glyphRects[idx][i][3] = x & 0xF;

                x = in.read();
                for (int j = 0; j < x; j++) {
                    int c = 0xFF & in.read();
                    charIndex[idx][c] = (char) i;
                }
            }

            in.close();
        } catch (Exception ex) {
			ex.printStackTrace();
        }

        advance = (short) glyphRects[idx][0][2];
    }

    private static void drawGlyphs(int fontIdx, Graphics g, char str[], int x, int y, int anchor) {
        // Bit 32 centers the text on x and bit 64 makes the text end at x.
        if ((anchor & 32) != 0) {
            x -= measureGlyphs(str, 0, anchor) / 2;
        } else if ((anchor & 64) != 0) {
            x -= measureGlyphs(str, 0, anchor);
        }
        try {
            int len = str.length;
            int clipX = g.getClipX();
            int clipY = g.getClipY();
            int clipW = g.getClipWidth();
            int clipH = g.getClipHeight();
            for (int k = 0; k < len; k++) {
                // A character above 255 falls outside the table; the exception is caught and the
                // rest of the string is not drawn.
                int idx = BitmapFont.charIndex[fontIdx][str[k]];
                
                int sx = BitmapFont.glyphRects[fontIdx][idx][0];
                int sy = BitmapFont.glyphRects[fontIdx][idx][1];
                int sw = BitmapFont.glyphRects[fontIdx][idx][2];
                int sh = BitmapFont.glyphRects[fontIdx][idx][3];
                // Restoring the saved clip first stops one glyph's clip from narrowing the next.
                g.setClip(clipX, clipY, clipW, clipH);
                g.clipRect(x, y, sw, sh);
                if(g.getColor() != 0xFFFFFF){
                    // recolor the opaque pixels of the glyph with the current color
                    int[] pixel= new int[sw * sh];
                    images[fontIdx].getRGB(pixel, 0, sw, sx, sy, sw, sh);
                    for(int j = 0; j < sw * sh; j++){
                        if((pixel[j] >>> 24) == 255){
                            // Opaque pixels take the current color at full alpha; partly
                            // transparent pixels keep their own value.
                            pixel[j] = 0xFF000000 | (g.getColor() >> 32);
                        }
                    }
                    g.drawRGB(pixel, 0, sw, x, y, sw, sh, true);
                }else{
                    // Offsetting by the glyph's source position lands that glyph at (x, y) while
                    // the clip hides the rest of the bitmap.
                    g.drawImage(images[fontIdx], x - sx, y - sy, 0);
                }

                x += BitmapFont.glyphRects[fontIdx][idx][2] + 1;

            }
            g.setClip(clipX, clipY, clipW, clipH);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static int measureGlyphs(char str[], int start, int flags) {
        // Example: an advance of 5 and three characters give (5 + 1) × 3 = 18.
        return (advance + 1) * str.length;
    }

    public static int drawGlyph(Graphics g, char chr, int x, int y, int anchor) {

        if(images == null){
            new BitmapFont();
            loadFont();
        }
        
        drawGlyphs(0, g, new StringBuffer().append("").append(chr).toString().toCharArray(), x, y, anchor);
        return advance + 1;
    }
}
