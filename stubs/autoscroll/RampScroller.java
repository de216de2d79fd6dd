// Stand-in for AndroidX Core's AutoScrollHelper.ClampedScroller (no real library here).
package autoscroll;

public class RampScroller {
    public long startTime = Long.MIN_VALUE, stopTime, deltaTime;
    public float stopValue, velocity;
    public int rampUpDuration = 500, rampDownDuration = 500;

    // Ramp value at a time: up to 0.5 over rampUpDuration, then towards 1 after a stop.
    public float getValueAt(long now) {
        if (now < startTime) return 0f;
        if (stopTime < 0 || now < stopTime) {
            return 0.5f * clamp((now - startTime) / (float) rampUpDuration);
        }
        return (1 - stopValue) + stopValue * clamp((now - stopTime) / (float) rampDownDuration);
    }

    private static float clamp(float v) {
        return Math.max(0f, Math.min(1f, v));
    }
}
