/*
 * Serializable, iterable holder of EventListener objects that callers add through the public
 * CopyOnWriteArrayList, whose iterators walk a snapshot.
 */
package com.belrevia.events;

import java.io.Serializable;
import java.util.EventListener;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerList implements Serializable, Iterable<EventListener> {

    public final CopyOnWriteArrayList<EventListener> listeners;

	public ListenerList() {

	    listeners = new CopyOnWriteArrayList<EventListener>();
	}

	@Override
	public final Iterator<EventListener> iterator() {

		return listeners.iterator();
	}
}
