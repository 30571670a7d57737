// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime, not served).
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class ViewDataBinding extends BaseObservable {
    private final View root;
    private final Observable[] observed;
    private final Observable.OnPropertyChangedCallback rebind = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            requestRebind();
        }
    };

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.root = root;
        observed = new Observable[localFieldCount];
    }

    public View getRoot() {
        return root;
    }

    /** Applies the layout's expressions; each Impl overrides it. */
    protected void executeBindings() {
    }

    public void executePendingBindings() {
        executeBindings();
    }

    /** Rebinds now on the main thread, else posts the rebind to it. */
    protected void requestRebind() {
        // The library never rebinds inline; it batches one pending rebind onto the next frame.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            executeBindings();
        } else {
            new Handler(Looper.getMainLooper()).post(this::executeBindings);
        }
    }

    /** Watches observable for field localFieldId in place of the one watched before. */
    protected void updateRegistration(int localFieldId, Observable observable) {
        // The library registers weakly and rebinds only when the Impl's onFieldChange accepts the
        // change.
        Observable previous = observed[localFieldId];
        if (previous == observable) {
            return;
        }
        if (previous != null) {
            previous.removeOnPropertyChangedCallback(rebind);
        }
        observed[localFieldId] = observable;
        if (observable != null) {
            observable.addOnPropertyChangedCallback(rebind);
        }
    }
}
