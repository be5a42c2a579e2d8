/*
 * Wraps a component's own factory so that each instance it creates is built inside a named trace
 * section. create pushes the trace name, calls the component's factory with the container, and
 * pops the trace in a finally block.
 */
package app.tracing;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.tracing.FirebaseTrace;

public final class TracedComponentFactory implements ComponentFactory {
    public final String traceName;
    public final Component component;

    public TracedComponentFactory(String traceName, Component component) {
        this.traceName = traceName;
        this.component = component;
    }

    @Override
    public final Object create(ComponentContainer container) {
        Object result;
        try {
            FirebaseTrace.pushTrace(traceName);
            result = component.getFactory().create(container);
        } finally {
            FirebaseTrace.popTrace();
        }
        return result;
    }
}
