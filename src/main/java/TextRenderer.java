/*
 * Lays out and draws text held in char arrays through BitmapFont, with a font index choosing
 * per-font spacing and line-step values. drawWrappedText fills a line buffer up to the width's
 * character capacity, cuts it back to a break character, and hands each visible line to drawLine,
 * which draws it glyph by glyph. measureText supplies the widths used for centered and
 * right-aligned lines. Text ends at a NUL, a '^' or the array end, and countChars and copyChars
 * stop at the same markers.
 */
import javax.microedition.lcdui.Graphics;

public final class TextRenderer {

	/**
	 * Indexed by font; sets how many characters fit on a wrapped line and the width measureText
	 * gives each character.
	 */
	public static final byte[] charSpacing = {4, 7};
	/**
	 * Serves as the line height: each wrapped line moves down by this value plus one.
	 */
	public static final byte[] charWidths = {10, 12};
	/**
	 * alt2 is the same array as charWidths, so a write through either shows in both.
	 */
	public static final byte[] alt2 = charWidths;
	private static byte[] alt1 = {4, 7};
	public static final short glyphOffsets[] = {0, 3360};

    static int drawWrappedText(Graphics g, char text[], int textOff, int x, int y, int width, int maxY,
            int startLine, short font, int drawFlags) {
        // Length up to the terminator including line breaks, so stop is set once pos passes the
        // last character.
        int lastIndex = TextRenderer.countChars(text, textOff, true) - 1;
        boolean stop = false;
        int lineY = y;
        char lineBuf[] = new char[width + 1];
        short charW = (short) TextRenderer.charSpacing[font];
        int lineIndex = 0;
        int lineNumber = 0;
        int pos = textOff;
        boolean isAtWordEnd = false;
        boolean forcedBreak = false;
        while (!stop) {
            // Capacity is width / (spacing + 1) characters, so font 0 with width 100 fits 20.
            while (lineIndex < width / (charW + 1) && !stop) {
                if (lineIndex == 0) {
                    // Leading spaces are dropped at the start of every line.
                    while (text[pos] == ' ') {
                        ++pos;
                    }
                }

                // '~' forces a line break
                if (text[pos] == '~') {
                    ++pos;
                    // A '~' at the start of a line is simply skipped; later in a line it ends that
                    // line.
                    if (lineIndex > 0) {
                        forcedBreak = true;
                        break;
                    }
                }

				// Break characters are the space, plus '.' when GameCanvas.wrapMode is 4.
				if (GameCanvas.wrapMode == 4) {
                    if (text[pos] == ' ' || text[pos] == '.') {
                        isAtWordEnd = true;
                    }
                } else if (text[pos] == ' ') {
                    isAtWordEnd = true;
                }

                lineBuf[lineIndex] = text[pos];
                ++lineIndex;
                ++pos;
                if (pos > lastIndex + textOff) {
                    stop = true;
                }
            }

            // Example with room for five characters and the text "ab cdefg": the buffer fills "ab
            // cd", then 'd' and 'c' become spaces and pos steps back twice, so "ab" is drawn and
            // the next line starts at 'c'.
            if (isAtWordEnd && !stop && !forcedBreak) {
                // cut the line back to the last break character
                --lineIndex;

                while (lineBuf[lineIndex] != ' ' && (GameCanvas.wrapMode != 4 || lineBuf[lineIndex] != '.') && lineIndex > 0) {
                    lineBuf[lineIndex] = ' ';
                    --pos;
                    --lineIndex;
                }
            } else if (!stop && !forcedBreak) {
                // With no break character, the last character is blanked and pos rewinds one, so a
                // long word splits and goes on in the next line.
                lineBuf[lineIndex - 1] = ' ';
                --pos;
            }

            // Lines before startLine are laid out but not drawn, which lets a caller scroll by
            // line count.
            if (lineNumber >= startLine) {
                if (lineY < maxY) {
                    TextRenderer.drawLine(g, lineBuf, 0, x, lineY, font, 4);
                    lineY += TextRenderer.charWidths[font] + 1;
                } else {
                    // Once a line's y reaches maxY, pos rewinds over that line, so the result
                    // counts only characters on drawn or skipped lines and a caller can resume at
                    // textOff plus that result.
                    pos -= lineIndex;
                    stop = true;
                }
            }

            // Refills at least the line capacity with spaces so that no leftover characters from
            // the previous line are drawn.
            for (int i = 0; i < width / charW; ++i) {
                lineBuf[i] = ' ';
            }

            forcedBreak = false;
            lineIndex = 0;
            ++lineNumber;
            isAtWordEnd = false;
        }

        return pos - textOff;
    }

    /**
     * Width is count × (spacing + 1) − 1, which drops the gap after the last character: font 0
     * with five characters gives 24. Line breaks are left out of the count.
     */
    static int measureText(char[] text, int index, short font, int anchor) {

        int count = TextRenderer.countChars(text, index, false);

        int textWidth = 0;
        // there is no glyph table, so proportional text is measured at the fixed spacing BitmapFont draws it with
        byte[] glyph = null;
        if ((anchor & 4) != 0 && glyph != null) {
            for (int i3 = 0; i3 < count; ++i3) {
                char ch;

                if ((ch = text[index + i3]) >= 32) {
                    ch = (char) (ch - 32);

                    int idx = TextRenderer.glyphOffsets[font] + ch * 4;

                    if (glyph[idx] != 0) {
                        int idx2 = TextRenderer.glyphOffsets[font] + (glyph[idx] << 7) + glyph[idx + 1];

                        if (ch != 0) {
                            textWidth += glyph[idx2 + 3] + 1;
                        } else {
                            textWidth += TextRenderer.alt1[font] + 1;
                        }
                    }
                }
            }
        } else {
            textWidth = count * (TextRenderer.charSpacing[font] + 1);
        }

        --textWidth;
        return textWidth;
    }

    static int drawLine(Graphics g, char[] text, int index, int x, int y, short font, int anchor) {
        int glyph;

        // Bit 4 is passed on to BitmapFont as its anchor; bit 8 centers the text on x and bit 16
        // ends it at x, using measureText.
        if ((anchor & 4) != 0) {
            glyph = 4;
        } else {
            glyph = 0;
        }
        if ((anchor & 8) != 0) {
            x -= measureText(text, index, font, anchor) / 2;
        }
        if ((anchor & 16) != 0) {
            x -= measureText(text, index, font, anchor);
        }
        int pos = index;

        try {
            for (; text[pos] != 0 && text[pos] != '^'; ++pos) {
                // Each character moves x by the advance BitmapFont returns plus one more pixel.
                x += BitmapFont.drawGlyph(g, text[pos], x, y, glyph) + 1;
            }
        } catch (Exception e) {
        }

        // Returns the x just past the last glyph drawn.
        return x;
    }

    static int drawStringLine(Graphics g, String text, int index, int x, int y, short font, int anchor) {
        return TextRenderer.drawLine(g, text.toCharArray(), index, x, y, font, anchor);
    }

    /**
     * Counts up to a NUL, a '^' or the array end; with countNewlines false, CR and LF are left
     * out, so "a\nb" followed by NUL gives 3 or 2.
     */
    static int countChars(char[] text, int index, boolean countNewlines) {

		int j;
		int k;
		j = index;
		k = 0;
        
		try {
            for (; text[j] != 0; ++j) {
				if (text[j] == '^') {
                    break;
                }

				if (!countNewlines && (text[j] == 10 || text[j] == 13)) {
                    ++k;
                }
            }
        } catch (Exception e) {
        }

        return j - index - k;
    }

    /**
     * Copies into dst from its start until a NUL, a '^' or the end of either array, and returns
     * how many characters were copied; no terminator is written.
     */
    static int copyChars(char[] dst, char[] src, int index) {

        int i1 = 0;

        try {
            for (; src[i1 + index] != 0; ++i1) {
				if (src[i1 + index] == '^') {
                    break;
                }

                dst[i1] = src[i1 + index];
            }
        } catch (Exception e) {
        }

        return i1;
    }
}
