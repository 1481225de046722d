package com.white.med.live_room.util;

import java.util.ArrayDeque;

/**
 * Lets at most counts triggers through within any window of seconds; the rest are refused.
 */
public class TCFrequeControl {
    private int counts = 1;
    private long windowMs = 1000;
    private final ArrayDeque<Long> times = new ArrayDeque<>();

    public void init(int counts, int seconds) {
        this.counts = counts;
        this.windowMs = seconds * 1000L;
        times.clear();
    }

    public boolean canTrigger() {
        long now = System.currentTimeMillis();
        while (!times.isEmpty() && now - times.peekFirst() >= windowMs) times.pollFirst();
        if (times.size() >= counts) return false;
        times.addLast(now);
        return true;
    }
}
