/**
 * A text buffer of ten 16-character rows.
 */
final class TextBuffer {

    char[] chars;
    char[][] rows;
    int cursor;
    int rowCount;

    public TextBuffer(GameCanvas canvas) {
        // The canvas argument is not kept. chars holds one 16-character row, and rows holds ten
        // more.
        chars = new char[16];
        rows = new char[10][16];
    }
}
