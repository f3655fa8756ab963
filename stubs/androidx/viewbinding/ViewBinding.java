/*
 * Stand-in for androidx.viewbinding.ViewBinding (served only from Google's repository, which this
 * build cannot reach): the interface that the given databinding/*Binding classes implement.
 */
package androidx.viewbinding;

import android.view.View;
import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
