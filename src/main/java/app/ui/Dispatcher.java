/*
 * Holds one shared registry of component groups: register appends a group, refresh repaints each
 * group's components in registration order, both synchronized.
 */
package app.ui;

import java.awt.Component;
import java.util.Vector;

/**
 * Keeps the registered groups of components and repaints them.
 */
public class Dispatcher {
	private static Dispatcher instance = new Dispatcher();

	public static Dispatcher getInstance() {
		return instance;
	}

	private Vector groups = new Vector();

	public synchronized void register(ComponentList group) {
		this.groups.addElement(group);
	}

	public synchronized void refresh() {
		for (int i = 0; i < this.groups.size(); i++) {
			ComponentList group = (ComponentList) this.groups.elementAt(i);
			// Each element must be a Component, or the cast throws.
			for (int j = 0; j < group.size(); j++) {
				((Component) group.elementAt(j)).repaint();
			}
		}
	}
}
