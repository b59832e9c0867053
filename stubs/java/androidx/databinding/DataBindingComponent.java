/*
 * Stand-in for androidx.databinding:databinding-runtime (not served here): the component handed
 * to the mappers; this project declares no binding adapters, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
