package com.jaldaria.dgame.dGameAppAndroidCore;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The bridge to the game. Each event waits here, in order, until the game takes it.
 */
public class dGameAppAndroidLib {
	/**
	 * All fields are final, so an event built on one thread reads complete on the game's thread.
	 */
	public static class Event {
		public final int m_nType;
		public final int m_nValue;
		public final float m_fX;
		public final float m_fY;
		public final String m_sText;
		public final String m_sExtra;

		Event(int nType, int nValue, float fX, float fY, String sText, String sExtra) {
			m_nType = nType;
			m_nValue = nValue;
			m_fX = fX;
			m_fY = fY;
			m_sText = sText;
			m_sExtra = sExtra;
		}
	}

	// The game takes events on its own thread.
	private static final ConcurrentLinkedQueue<Event> m_events = new ConcurrentLinkedQueue<Event>();

	/**
	 * Any thread may call this. It never blocks, and the queue has no bound, so events pile up
	 * until the game takes them.
	 */
	public static void sendEvent(int nType, int nValue, float fX, float fY, String sText, String sExtra) {
		m_events.add(new Event(nType, nValue, fX, fY, sText, sExtra));
	}

	/**
	 * The next event for the game, or null when there is none.
	 */
	public static Event takeEvent() {
		return m_events.poll();
	}
}
