// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which is not
// served: only the members the project calls.
package androidx.databinding;

/** Marker for the component handed to generated bindings; the project uses none. */
public interface DataBindingComponent {
}
