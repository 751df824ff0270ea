package app.ui;

import java.util.Vector;

/**
 * The components of one group, in order.
 */
public class ComponentList extends Vector {
}
