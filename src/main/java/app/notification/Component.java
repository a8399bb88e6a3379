/*
 * Gives measurement parts a started flag; start sets it and returns the same object, so creation
 * and start fit in one expression.
 */
package app.notification;

/**
 * A part of a measurement service. Its service starts it; the ensure checks refuse it before.
 */
public class Component {
    public boolean started;

    public static <T extends Component> T start(T component) {
        component.started = true;
        return component;
    }
}
