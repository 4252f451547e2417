// Stand-in for androidx.viewbinding:viewbinding, which no registry here serves: only the member
// that the project's view bindings implement.
package androidx.viewbinding;

import android.view.View;

/** A class that holds a layout's views; getRoot gives the layout's outermost view. */
public interface ViewBinding {
  View getRoot();
}
