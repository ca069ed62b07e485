package app.fragment;

/**
 * The library tab's edit state, as TabFragment emits it to its pages: FirstTab while editing,
 * SecondTab once editing ends (first: left without saving, second: saved).
 */
public abstract class ChannelLineupUpdateContinuation {
}
