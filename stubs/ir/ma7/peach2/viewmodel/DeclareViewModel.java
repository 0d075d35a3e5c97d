// Stands in for ir.ma7.peach2.viewmodel.DeclareViewModel (the app's framework, not served): names the view model class a screen creates.
package ir.ma7.peach2.viewmodel;

import android.arch.lifecycle.ViewModel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DeclareViewModel {

    Class<? extends ViewModel> value();
}
