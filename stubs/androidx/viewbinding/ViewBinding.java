// Stand-in for androidx.viewbinding (Google's Maven only, not served here): the type the generated bindings implement.
package androidx.viewbinding;

import android.view.View;
import androidx.annotation.NonNull;

/** A generated view binding: gives the root view of the layout it was inflated from. */
public interface ViewBinding {
  @NonNull
  View getRoot();
}
