package com.github.cytetec.library.eventbus;

/**
 * An event posted on EventBus: a code and an optional payload.
 */
public class EventCenter {

    private final int eventCode;
    /**
     * Null when the event is built with a code alone.
     */
    private final Object data;

    public EventCenter(int eventCode) {
        this(eventCode, null);
    }

    public EventCenter(int eventCode, Object data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public int getEventCode() {
        return eventCode;
    }

    public Object getData() {
        return data;
    }
}
