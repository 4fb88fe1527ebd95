// Stand-in for the androidx.databinding runtime (databinding-runtime is not served): the component that carries instance binding adapters; the app declares none.
package androidx.databinding;

public interface DataBindingComponent {
}
