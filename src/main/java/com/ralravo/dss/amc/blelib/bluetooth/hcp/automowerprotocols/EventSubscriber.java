/*
 * Keeps a list of event subscriptions and delivers each incoming event to those whose channel and
 * event list match. Each subscription starts its own 90-second timer when created, and the timer
 * calls the callback's onTimeout. The timer is cancelled only when the subscription is removed. A
 * single-event subscription is removed once one matching event is delivered; other subscriptions
 * stay until unSubscribeForEvents is called with their callback.
 */
package com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols;

import com.ralravo.dss.amc.blelib.bluetooth.BluetoothMowerInterface;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Event;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class EventSubscriber {

	private List<EventSubscription> subscriptions = new ArrayList<>();

	public void subscribeForEvents(List<Event> eventList,
								   int channelId,
								   boolean singleEvent,
								   BluetoothMowerInterface.EventCallback callback) {
		EventSubscription subscription = new EventSubscription(eventList, channelId, singleEvent, callback);
		subscriptions.add(subscription);
	}

	/**
	 * Compares callbacks by identity and removes every subscription registered with that callback,
	 * cancelling each one's timer.
	 */
	public void unSubscribeForEvents(BluetoothMowerInterface.EventCallback callback) {
		Iterator<EventSubscription> iterator = subscriptions.iterator();
		while (iterator.hasNext()) {
			EventSubscription subscription = iterator.next();
			if (subscription.callback == callback) {
				subscription.stopTimeoutTimer();
				iterator.remove();
			}
		}
	}

	public void notifyObservers(Event event, long channelId) {
		List<EventSubscription> subscribers = new ArrayList<>();

		// Get list of subscribers for the event first, to avoid
		// a ConcurrentModificationException if one of the
		// callbacks calls unSubscribeForEvents().

		for (EventSubscription subscription : subscriptions) {
			if ((subscription.channelId == channelId) && subscription.isSubscribedForEvent(event)) {
				subscribers.add(subscription);
			}
		}

		// Single-event subscriptions are removed before any callback runs, so a callback that
		// subscribes again is not dropped by this same notification.
		removeSubscribersForEvent(event, channelId);
		runEventCallbacks(subscribers, event);
	}

	private void removeSubscribersForEvent(Event event, long channelId) {
		Iterator<EventSubscription> iterator = subscriptions.iterator();
		while (iterator.hasNext()) {
			EventSubscription subscription = iterator.next();
			if ((subscription.channelId == channelId) && subscription.isSubscribedForEvent(event) && subscription.isSingleEvent) {
				subscription.stopTimeoutTimer();
				iterator.remove();
			}
		}
	}

	private void runEventCallbacks(List<EventSubscription> subscribers, Event event) {
		for (EventSubscription subscriber : subscribers) {
			subscriber.callback.onEvent(event);
		}
	}

	private class EventSubscription {
		List<Event> events;
		int channelId;
		boolean isSingleEvent;
		BluetoothMowerInterface.EventCallback callback;
		Timer timeoutTimer;

		EventSubscription(List<Event> events, int channelId, boolean isSingleEvent, BluetoothMowerInterface.EventCallback callback) {
			this.events = events;
			this.channelId = channelId;
			this.isSingleEvent = isSingleEvent;
			this.callback = callback;
			// The timeout is 90000 ms. The Timer runs on its own background thread, so onTimeout
			// is called off the caller's thread. It fires even after matching events have arrived,
			// unless the subscription was removed first.
			startTimeoutTimer(90000);
		}

		private void startTimeoutTimer(int duration) {
			timeoutTimer = new Timer();
			TimerTask timerTask = new TimerTask() {
				@Override
				public void run() {
					handleTimeout();
				}
			};
			timeoutTimer.schedule(timerTask, duration);
		}

		private void handleTimeout() {
			callback.onTimeout();
		}

		public void stopTimeoutTimer() {
			if (timeoutTimer != null) {
				timeoutTimer.cancel();
				timeoutTimer = null;
			}
		}

		boolean isSubscribedForEvent(Event event) {
			for (Event subscribedEvent : events) {
				// An event matches when both its module and its event ID are equal; any other
				// fields are ignored.
				if ((subscribedEvent.getModule() == event.getModule()) && (subscribedEvent.getEventId() == event.getEventId())) {
					return true;
				}
			}

			return false;
		}
	}

}
