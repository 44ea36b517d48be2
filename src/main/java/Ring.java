/**
 * A set of 10 text buffers.
 */
final class Ring {

    /**
     * The buffers.
     */
    TextBuffer[] cells;
    /**
     * head and tail are not set here and start at 0.
     */
    int head;
    int tail;

    public Ring(GameCanvas canvas) {
        // All 10 cells are built up front, each with the same canvas.
        cells = new TextBuffer[10];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = new TextBuffer(canvas);
        }
    }
}
