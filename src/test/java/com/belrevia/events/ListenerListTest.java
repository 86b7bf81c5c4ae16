/*
 * Checks that iterating a ListenerList walks a snapshot: a listener added inside the loop is
 * stored but not visited, so the loop runs once and two listeners remain.
 */
package com.belrevia.events;

import static org.junit.Assert.assertEquals;

import java.util.EventListener;

import org.junit.Test;

public class ListenerListTest {

	@Test
	public void iteratesASnapshotThatMissesListenersAddedMeanwhile() {
		ListenerList list = new ListenerList();
		list.listeners.add(new EventListener() {});
		int seen = 0;
		for (EventListener listener : list) {
			list.listeners.add(new EventListener() {});
			seen++;
		}
		assertEquals(1, seen);
		assertEquals(2, list.listeners.size());
	}
}
