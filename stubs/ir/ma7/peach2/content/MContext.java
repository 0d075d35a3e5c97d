// Stands in for ir.ma7.peach2.content.MContext (the app's framework, not served): something that has a Context.
package ir.ma7.peach2.content;

import android.content.Context;

public interface MContext {

    Context getContext();
}
