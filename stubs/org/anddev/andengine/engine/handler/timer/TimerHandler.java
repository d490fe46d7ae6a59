// Stand-in for AndEngine: calls back each time its interval has passed (once, unless it resets itself).
package org.anddev.andengine.engine.handler.timer;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	private final float mInterval;
	private final boolean mAutoReset;
	private final ITimerCallback mCallback;
	private float mSecondsElapsed;
	private boolean mDone;

	public TimerHandler(final float pInterval, final boolean pAutoReset, final ITimerCallback pCallback) {
		mInterval = pInterval;
		mAutoReset = pAutoReset;
		mCallback = pCallback;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		mSecondsElapsed += pSecondsElapsed;
		while (!mDone && mSecondsElapsed >= mInterval) {
			mSecondsElapsed -= mInterval;
			mDone = !mAutoReset;
			mCallback.onTimePassed(this);
		}
	}

	@Override
	public void reset() {
		mSecondsElapsed = 0;
		mDone = false;
	}
}
