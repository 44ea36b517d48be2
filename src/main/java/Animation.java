/*
 * Plays a looping frame sequence from the shared GameCanvas.sprites table. Each frame shows for
 * its duration, then the index steps and wraps to loopStart. draw advances time only while both
 * camera bounds are at or below zero, then draws the current frame with its per-frame offsets.
 * update advances time without drawing.
 */
import javax.microedition.lcdui.Graphics;

public final class Animation {
	short spriteIndex;

	short[] frameSequence;

	short[] frameDurations;

	short frameCount;

	short frameIndex;

	long elapsedTime;

	short loopStart;

	int offsetX;

	int offsetY;

	boolean finished;

	public Animation() {
		frameSequence = new short[10];

		for (int i = 0; i < 10; i++) {
			frameSequence[i] = 0;
		}

		frameDurations = new short[20];

		for (int i = 0; i < 20; i++) {
			frameDurations[i] = 150;
		}
	}

	final void draw(final Graphics g, final int x, final int y,
			final boolean useAlt) {
		if ((spriteIndex < 0) || (frameCount <= 0)
				|| (GameCanvas.sprites[spriteIndex] == null)) {
			return;
		}

		if ((GameCanvas.cameraBoundX <= 0)
				&& (GameCanvas.cameraBoundY <= 0)) {
			elapsedTime += GameCanvas.deltaMs;
		}

		// At most one frame is advanced per call and the surplus time is dropped: with the default
		// 150 and a 400 step, the frame moves by one, not two.
		if (elapsedTime > frameDurations[frameIndex]) {
			frameIndex++;
			elapsedTime = 0L;
		}

		if (frameIndex >= frameCount) {
			if (loopStart < frameCount) {
				frameIndex = loopStart;
			} else {
				frameIndex = 0;
			}
		}

		final short useAnim = frameSequence[frameIndex];

		int drawOffset;
		int drawOffsetY;

		if (GameCanvas.sprites[spriteIndex].offsetX == null) {
			drawOffsetY = 0;
		} else {
			drawOffsetY =  GameCanvas.sprites[spriteIndex].offsetX[useAnim];
		}

		if (GameCanvas.sprites[spriteIndex].mirroredOffsetX == null) {
			drawOffset = 0;
		} else {
			drawOffset = GameCanvas.sprites[spriteIndex].mirroredOffsetX[useAnim];
		}

		// Each frame owns four shorts in frameRects, so frame 3 reads entries 12 to 15; entries 2
		// and 3 are passed before entries 0 and 1.
		final short[] xOffset = GameCanvas.sprites[spriteIndex].frameRects;
		int offset;

		if (GameCanvas.sprites[spriteIndex].offsetY == null) {
			offset = 0;
		} else {
			offset = GameCanvas.sprites[spriteIndex].offsetY[useAnim];
		}

		if (useAlt) {
			GameCanvas.sprites[spriteIndex].drawRegionSafe(g, x + drawOffset,
					y + offset, xOffset[(useAnim << 2) + 2],
					xOffset[(useAnim << 2) + 3], xOffset[useAnim << 2],
					xOffset[(useAnim << 2) + 1]);
			return;
		} else {
			GameCanvas.sprites[spriteIndex].drawClipped(g, x + drawOffsetY, y
					+ offset, xOffset[(useAnim << 2) + 2],
					xOffset[(useAnim << 2) + 3], xOffset[useAnim << 2],
					xOffset[(useAnim << 2) + 1]);
		}
	}

	/**
	 * Unlike draw, this steps time unconditionally and wraps straight to loopStart without
	 * checking it against frameCount.
	 */
	final void update() {
		elapsedTime += GameCanvas.deltaMs;

		if (elapsedTime > frameDurations[frameIndex]) {
			frameIndex++;

			if (frameIndex >= frameCount) {
				frameIndex = loopStart;
			}

			elapsedTime = 0L;
		}
	}
}
