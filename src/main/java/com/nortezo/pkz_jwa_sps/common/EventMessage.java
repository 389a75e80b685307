/*
 * EventBus payload: an event name such as "refresh_order" that subscribers compare on, and an
 * extra string that stays null with the one-argument constructor.
 */
package com.nortezo.pkz_jwa_sps.common;

public class EventMessage {
    private String event;
    private String extra;

    public EventMessage(String event) {
        this.event = event;
    }

    public EventMessage(String event, String extra) {
        this.event = event;
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }

    public String getEvent() {
        return event;
    }
}
