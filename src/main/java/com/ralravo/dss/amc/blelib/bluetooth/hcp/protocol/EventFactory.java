/*
 * Keeps one shared registry that maps a (module, event id) pair to a template Event and hands out
 * fresh objects of that template's class. Callers first register templates with addEvents, which
 * keys each one by its getModule and getEventId. getEvent then builds an EventKey from the
 * incoming pair, looks up the template and reflectively creates a new object of the same runtime
 * class, so the registered template itself is never handed out. Unknown pairs give null, and
 * reflection failures are wrapped in the unchecked EventFactoryException. The single instance is
 * created lazily through a holder class.
 */
package com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Event;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventFactory {
	/**
	 * Template events keyed by module and event id. A later event with the same pair replaces the
	 * earlier one.
	 */
	final Map<EventKey, Event> eventMap = new HashMap<EventKey, Event>();	
	
    /**
     * Value key for the registry. Equality and hash use only the two ints, so a freshly built key
     * finds a template stored under an equal key.
     */
    public static class EventKey {
        private final int module;
        private final int eventId;

        public EventKey(int msgType, int eventId) {
        	this.module = msgType;
        	this.eventId = eventId;
        }

        public int getMessageType() {
			return module;
		}

		public int getEventId() {
			return eventId;
		}

		@Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + eventId;
            result = prime * result + module;
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            EventKey other = (EventKey) obj;            
            if (eventId != other.eventId)
                return false;
            if (module != other.module)
                return false;
            return true;
        }
    }
    
    private EventFactory() {
        // Hide constructor to ensure a singleton.
    }

    /**
     * The template is used only to find a class, so each call returns a new, empty event and never
     * shares parameter lists between callers.
     */
    public Event getEvent(int msgtype, int eventid) {    	
    	EventKey key = new EventKey(msgtype, eventid);
    	// Lookup the event by key    	
    	Event template = eventMap.get(key);    	
    	if (template != null) {    		    		   		
   			// Create a new instance of the registered event's class
    		Event event;
			try {
				// Class.newInstance needs an accessible no-argument constructor. Event's own
				// constructor takes two ints, so each registered subclass must declare one, or
				// this throws.
				event = (Event) template.getClass().newInstance();
				return event;
			} catch (InstantiationException | IllegalAccessException e) {
				throw new EventFactoryException("Could not create new instance of event for msgtype " + msgtype + " and eventid " + eventid, e);
			}
    	} 
    	
    	// Returned when no template is registered for the pair, including before addEvents has
    	// ever been called.
    	return null;
    }

	/**
	 * Replaces the whole registry rather than adding to it, so each call must pass the complete
	 * list of events.
	 */
	public void addEvents(List<Event> events) {
		eventMap.clear();
		for (Event event : events) {
			eventMap.put(createKey(event), event);
		}
	}
	
	private EventKey createKey(Event event) {
		return new EventKey(event.getModule(), event.getEventId());
	}
	
	/**
	 * The holder class is loaded on first call, which creates the instance exactly once.
	 */
	public static synchronized EventFactory getSharedInstance() {
	   return EventFactoryHelper.INSTANCE;
	}
	
	private static class EventFactoryHelper {
		   private static final EventFactory INSTANCE = new EventFactory();
		}    
	
    public static class EventFactoryException extends RuntimeException {
		private static final long serialVersionUID = 1L;

		public EventFactoryException(String string,	Throwable e) {
			super(string, e);
		}    	   
    }
}
